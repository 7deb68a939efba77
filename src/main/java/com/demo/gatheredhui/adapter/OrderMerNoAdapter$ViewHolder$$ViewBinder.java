/*
 * Wires each view of an order row into an OrderMerNoAdapter.ViewHolder and later releases those
 * views. bind looks up each of the fourteen view ids in the source row with findRequiredView. In
 * ButterKnife that call fails with the quoted field description if the id is absent. castView then
 * converts the view to the field's declared type and fails, naming the field, if the types differ.
 * unbind sets the same fields back to null, so the holder no longer keeps the row's views.
 */
package com.demo.gatheredhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

/**
 * ButterKnife.bind finds this class by appending $$ViewBinder to the holder's nested class name,
 * so the two names must stay in step.
 */
public class OrderMerNoAdapter$ViewHolder$$ViewBinder<T extends OrderMerNoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind in the holder's constructor; the single
   * local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_ordersn, "field 'textOrdersn'");
    target.textOrdersn = finder.castView(view, R.id.text_ordersn, "field 'textOrdersn'");
    view = finder.findRequiredView(source, R.id.text_orderStatus, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.text_orderStatus, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_orderName, "field 'textOrderName'");
    target.textOrderName = finder.castView(view, R.id.text_orderName, "field 'textOrderName'");
    view = finder.findRequiredView(source, R.id.text_orderTime, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_orderTime, "field 'textOrderTime'");
    view = finder.findRequiredView(source, R.id.text_orderOverTime, "field 'textOrderOverTime'");
    target.textOrderOverTime = finder.castView(view, R.id.text_orderOverTime, "field 'textOrderOverTime'");
    view = finder.findRequiredView(source, R.id.text_orderYuTime, "field 'textOrderYuTime'");
    target.textOrderYuTime = finder.castView(view, R.id.text_orderYuTime, "field 'textOrderYuTime'");
    view = finder.findRequiredView(source, R.id.text_orderMenu, "field 'textOrderMenu'");
    target.textOrderMenu = finder.castView(view, R.id.text_orderMenu, "field 'textOrderMenu'");
    view = finder.findRequiredView(source, R.id.text_orderMoney, "field 'textOrderMoney'");
    target.textOrderMoney = finder.castView(view, R.id.text_orderMoney, "field 'textOrderMoney'");
    // castView takes its result type from the field it is assigned to, so textOrderMap receives a
    // LinearLayout here, as the holder declares, despite its name.
    view = finder.findRequiredView(source, R.id.text_orderMap, "field 'textOrderMap'");
    target.textOrderMap = finder.castView(view, R.id.text_orderMap, "field 'textOrderMap'");
    view = finder.findRequiredView(source, R.id.text_orderOrderStatus, "field 'textOrderOrderStatus'");
    target.textOrderOrderStatus = finder.castView(view, R.id.text_orderOrderStatus, "field 'textOrderOrderStatus'");
    // viewLinegone is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_linegone, "field 'viewLinegone'");
    target.viewLinegone = view;
    view = finder.findRequiredView(source, R.id.linear_gone, "field 'linearGone'");
    target.linearGone = finder.castView(view, R.id.linear_gone, "field 'linearGone'");
    view = finder.findRequiredView(source, R.id.text_statusleft, "field 'textStatusleft'");
    target.textStatusleft = finder.castView(view, R.id.text_statusleft, "field 'textStatusleft'");
    view = finder.findRequiredView(source, R.id.img_statusleft, "field 'imgStatusleft'");
    target.imgStatusleft = finder.castView(view, R.id.img_statusleft, "field 'imgStatusleft'");
  }

  /**
   * Must clear every field that bind sets; a field left out would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.textOrdersn = null;
    target.textOrderStatus = null;
    target.textOrderName = null;
    target.textOrderTime = null;
    target.textOrderOverTime = null;
    target.textOrderYuTime = null;
    target.textOrderMenu = null;
    target.textOrderMoney = null;
    target.textOrderMap = null;
    target.textOrderOrderStatus = null;
    target.viewLinegone = null;
    target.linearGone = null;
    target.textStatusleft = null;
    target.imgStatusleft = null;
  }
}
