/*
 * Connects the eleven view fields of OrderMerIngAdapter.ViewHolder to views in an inflated row and
 * clears them on unbind. ButterKnife.bind in that holder's constructor uses this class, so each
 * lookup here must correspond to one @Bind field there. The ids are app-wide R constants shared
 * with the other order binder; the layout the adapter inflates decides which views they resolve
 * to.
 */
package com.demo.gatheredhui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

public class OrderMerIngAdapter$ViewHolder$$ViewBinder<T extends OrderMerIngAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of another type throws, and the exception
   * names the quoted field.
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
    // text_orderYuTime differs in case from text_orderyuTime used by the other order row, so they
    // are distinct ids.
    view = finder.findRequiredView(source, R.id.text_orderYuTime, "field 'textOrderYuTime'");
    target.textOrderYuTime = finder.castView(view, R.id.text_orderYuTime, "field 'textOrderYuTime'");
    view = finder.findRequiredView(source, R.id.text_orderMenu, "field 'textOrderMenu'");
    target.textOrderMenu = finder.castView(view, R.id.text_orderMenu, "field 'textOrderMenu'");
    view = finder.findRequiredView(source, R.id.text_orderMoney, "field 'textOrderMoney'");
    target.textOrderMoney = finder.castView(view, R.id.text_orderMoney, "field 'textOrderMoney'");
    // These three targets are cast to LinearLayout, matching the holder's declared types.
    view = finder.findRequiredView(source, R.id.text_orderMap, "field 'textOrderMap'");
    target.textOrderMap = finder.castView(view, R.id.text_orderMap, "field 'textOrderMap'");
    view = finder.findRequiredView(source, R.id.text_orderPhone, "field 'textOrderPhone'");
    target.textOrderPhone = finder.castView(view, R.id.text_orderPhone, "field 'textOrderPhone'");
    view = finder.findRequiredView(source, R.id.text_orderOrderStatus, "field 'textOrderOrderStatus'");
    target.textOrderOrderStatus = finder.castView(view, R.id.text_orderOrderStatus, "field 'textOrderOrderStatus'");
  }

  /**
   * Nulls every field set in bind, so holder access after this throws until the next bind.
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
    target.textOrderPhone = null;
    target.textOrderOrderStatus = null;
  }
}
