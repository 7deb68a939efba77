/*
 * Binds the eight TextView fields of OrderMeredAdapter.ViewHolder to the views with matching ids
 * in an inflated row, then releases them on unbind. bind resolves each id with findRequiredView,
 * which fails if the row lacks it. castView then checks that the view is a TextView and names the
 * field in any error. unbind nulls the same eight fields, so the holder no longer keeps the views.
 */
package com.demo.gatheredhui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

/**
 * ButterKnife locates this class by appending $$ViewBinder to the holder's class name.
 */
public class OrderMeredAdapter$ViewHolder$$ViewBinder<T extends OrderMeredAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
  }

  /**
   * Must stay in step with bind: each field bound there is cleared here.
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
  }
}
