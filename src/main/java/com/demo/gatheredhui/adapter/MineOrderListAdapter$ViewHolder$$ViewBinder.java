/*
 * Binds the views of one order-list row to the fields of MineOrderListAdapter.ViewHolder, and is
 * used when ButterKnife.bind(this, view) runs in the holder's constructor. bind resolves each of
 * the eleven ids against the source view and assigns the result to the matching field. unbind
 * clears the same eleven fields, so the two methods must be kept in step whenever a field is added
 * to or removed from the holder.
 */
package com.demo.gatheredhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

public class MineOrderListAdapter$ViewHolder$$ViewBinder<T extends MineOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder decides how source is searched; here source is the inflated row view passed in by
     * the holder. findRequiredView fails with the given field description when an id is absent, so
     * every id below must exist in the item_mineorder layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_ordersn, "field 'textOrdersn'");
        target.textOrdersn = finder.castView(view, R.id.text_ordersn, "field 'textOrdersn'");
        view = finder.findRequiredView(source, R.id.orderimg, "field 'orderimg'");
        target.orderimg = finder.castView(view, R.id.orderimg, "field 'orderimg'");
        view = finder.findRequiredView(source, R.id.text_orderName, "field 'textOrderName'");
        target.textOrderName = finder.castView(view, R.id.text_orderName, "field 'textOrderName'");
        view = finder.findRequiredView(source, R.id.text_orderStatus, "field 'textOrderStatus'");
        target.textOrderStatus = finder.castView(view, R.id.text_orderStatus, "field 'textOrderStatus'");
        view = finder.findRequiredView(source, R.id.text_orderTime, "field 'textOrderTime'");
        target.textOrderTime = finder.castView(view, R.id.text_orderTime, "field 'textOrderTime'");
        view = finder.findRequiredView(source, R.id.text_orderOverTime, "field 'textOrderOverTime'");
        target.textOrderOverTime = finder.castView(view, R.id.text_orderOverTime, "field 'textOrderOverTime'");
        view = finder.findRequiredView(source, R.id.text_orderMenu, "field 'textOrderMenu'");
        target.textOrderMenu = finder.castView(view, R.id.text_orderMenu, "field 'textOrderMenu'");
        // castView takes its target type from the field, so text_orderMap and text_orderPhone are
        // cast to LinearLayout despite their text_ prefix. A layout whose view type does not match
        // fails at bind time.
        view = finder.findRequiredView(source, R.id.text_orderMap, "field 'textOrderMap'");
        target.textOrderMap = finder.castView(view, R.id.text_orderMap, "field 'textOrderMap'");
        view = finder.findRequiredView(source, R.id.text_orderPhone, "field 'textOrderPhone'");
        target.textOrderPhone = finder.castView(view, R.id.text_orderPhone, "field 'textOrderPhone'");
        view = finder.findRequiredView(source, R.id.text_orderyuTime, "field 'textOrderyuTime'");
        target.textOrderyuTime = finder.castView(view, R.id.text_orderyuTime, "field 'textOrderyuTime'");
        view = finder.findRequiredView(source, R.id.text_paystatus, "field 'textPayStatus'");
        target.textPayStatus = finder.castView(view, R.id.text_paystatus, "field 'textPayStatus'");
    }

    /**
     * Nulls every bound field so the holder no longer refers to the row's views.
     */
    @Override public void unbind(T target) {
        target.textOrdersn = null;
        target.orderimg = null;
        target.textOrderName = null;
        target.textOrderStatus = null;
        target.textOrderTime = null;
        target.textOrderOverTime = null;
        target.textOrderMenu = null;
        target.textOrderMap = null;
        target.textOrderPhone = null;
        target.textOrderyuTime = null;
        target.textPayStatus = null;
    }
}
