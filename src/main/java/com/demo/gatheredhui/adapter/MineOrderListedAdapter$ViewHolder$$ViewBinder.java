/*
 * Connects every view field of MineOrderListedAdapter.ViewHolder to its view in an inflated row,
 * and later clears them. bind looks up each id in source through the finder and casts the view to
 * the type declared on the field. unbind sets the same thirteen fields back to null.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's class
 * name plus the $$ViewBinder suffix. The ids and fields here must therefore match that holder's
 * @Bind annotations one for one.
 */
package com.demo.gatheredhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.SpringProgressView;

public class MineOrderListedAdapter$ViewHolder$$ViewBinder<T extends MineOrderListedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a required lookup. The quoted string names the field in the exception
   * thrown when the id is absent from the row or the view has another type, so a layout without
   * one of these ids fails when the holder is built rather than with a null later.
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
    // castView casts to the declared field type, so text_orderMap, text_orderPhone and
    // text_orderOrderStatus must be LinearLayouts in the layout despite their text_ prefix.
    view = finder.findRequiredView(source, R.id.text_orderMap, "field 'textOrderMap'");
    target.textOrderMap = finder.castView(view, R.id.text_orderMap, "field 'textOrderMap'");
    view = finder.findRequiredView(source, R.id.text_orderPhone, "field 'textOrderPhone'");
    target.textOrderPhone = finder.castView(view, R.id.text_orderPhone, "field 'textOrderPhone'");
    view = finder.findRequiredView(source, R.id.text_orderOrderStatus, "field 'textOrderOrderStatus'");
    target.textOrderOrderStatus = finder.castView(view, R.id.text_orderOrderStatus, "field 'textOrderOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_plan, "field 'textPlan'");
    target.textPlan = finder.castView(view, R.id.text_plan, "field 'textPlan'");
    // The cast to the custom SpringProgressView likewise depends on the layout declaring that
    // exact widget under this id.
    view = finder.findRequiredView(source, R.id.spring_progress_view, "field 'springProgressView'");
    target.springProgressView = finder.castView(view, R.id.spring_progress_view, "field 'springProgressView'");
    view = finder.findRequiredView(source, R.id.text_orderyuTime, "field 'textOrderyuTime'");
    target.textOrderyuTime = finder.castView(view, R.id.text_orderyuTime, "field 'textOrderyuTime'");
  }

  /**
   * Clears each field set in bind; after this, any use of the holder's fields throws a
   * NullPointerException until bind runs again.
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
    target.textOrderOrderStatus = null;
    target.textPlan = null;
    target.springProgressView = null;
    target.textOrderyuTime = null;
  }
}
