/*
 * Binds the views of MineOrderDetailActivity to its fields. bind looks up each required view by id
 * in source, casts it to the field's type and stores it on target. It also gives the relative_back
 * view a debounced click listener that calls target.onClick(). unbind sets the same ten fields
 * back to null, so they must be bound again before use.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.CustomListView;

public class MineOrderDetailActivity$$ViewBinder <T extends MineOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. The quoted text passed with each id names the field
        // or method, so an error about a missing view says which one it was.
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        // castView returns the view as the type of the field it is assigned to. Here that is
        // TextView, and at listview_menu it is CustomListView.
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_ordersn, "field 'textOrdersn'");
        target.textOrdersn = finder.castView(view, R.id.text_ordersn, "field 'textOrdersn'");
        view = finder.findRequiredView(source, R.id.text_orderName, "field 'textOrderName'");
        target.textOrderName = finder.castView(view, R.id.text_orderName, "field 'textOrderName'");
        view = finder.findRequiredView(source, R.id.text_orderpopNum, "field 'textOrderpopNum'");
        target.textOrderpopNum = finder.castView(view, R.id.text_orderpopNum, "field 'textOrderpopNum'");
        view = finder.findRequiredView(source, R.id.text_orderTime, "field 'textOrderTime'");
        target.textOrderTime = finder.castView(view, R.id.text_orderTime, "field 'textOrderTime'");
        view = finder.findRequiredView(source, R.id.text_orderOverTime, "field 'textOrderOverTime'");
        target.textOrderOverTime = finder.castView(view, R.id.text_orderOverTime, "field 'textOrderOverTime'");
        view = finder.findRequiredView(source, R.id.listview_menu, "field 'listviewMenu'");
        target.listviewMenu = finder.castView(view, R.id.listview_menu, "field 'listviewMenu'");
        view = finder.findRequiredView(source, R.id.text_ordetail_amount, "field 'textOrdetailAmount'");
        target.textOrdetailAmount = finder.castView(view, R.id.text_ordetail_amount, "field 'textOrdetailAmount'");
        view = finder.findRequiredView(source, R.id.text_ordetail_needamount, "field 'textOrdetailNeedamount'");
        target.textOrdetailNeedamount = finder.castView(view, R.id.text_ordetail_needamount, "field 'textOrdetailNeedamount'");
        view = finder.findRequiredView(source, R.id.relative_needpay, "field 'relativeNeedpay'");
        target.relativeNeedpay = finder.castView(view, R.id.relative_needpay, "field 'relativeNeedpay'");
        // relative_back is looked up only to attach the listener, so no field holds it and unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
        // DebouncingOnClickListener calls doClick for the first tap and drops further taps that
        // arrive in quick succession, so repeated taps do not each call onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are nulled here. The listener on relative_back stays on that
        // view.
        target.textTitle = null;
        target.textOrdersn = null;
        target.textOrderName = null;
        target.textOrderpopNum = null;
        target.textOrderTime = null;
        target.textOrderOverTime = null;
        target.listviewMenu = null;
        target.textOrdetailAmount = null;
        target.textOrdetailNeedamount = null;
        target.relativeNeedpay = null;
    }
}
