/*
 * Connects the payment screen's views to its fields and sends clicks on five views to one onClick
 * handler. bind looks up each required view by id in source and casts it into the matching target
 * field. For clickable views it also attaches a DebouncingOnClickListener that passes the clicked
 * view to target.onClick, so the handler tells the views apart by id. unbind sets the seven fields
 * back to null.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import com.demo.gatheredhui.R;

public class PaymountActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.PaymountActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string becomes part
    // of that error message.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // This view both fills imgWechat and gets a listener, so the listener must be set before the
    // shared local variable view is reassigned.
    view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onClick'");
    target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so onClick does not run twice for one double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_zhi, "field 'imgZhi' and method 'onClick'");
    target.imgZhi = finder.castView(view, R.id.img_zhi, "field 'imgZhi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_balance, "field 'imgBalance' and method 'onClick'");
    target.imgBalance = finder.castView(view, R.id.img_balance, "field 'imgBalance'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_orderAmount, "field 'textOrderAmount'");
    target.textOrderAmount = finder.castView(view, R.id.text_orderAmount, "field 'textOrderAmount'");
    view = finder.findRequiredView(source, R.id.text_orderName, "field 'textOrderName'");
    target.textOrderName = finder.castView(view, R.id.text_orderName, "field 'textOrderName'");
    view = finder.findRequiredView(source, R.id.text_currentMoney, "field 'textCurrentMoney'");
    target.textCurrentMoney = finder.castView(view, R.id.text_currentMoney, "field 'textCurrentMoney'");
    // relative_back and button_bookingorder only get a listener and fill no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_bookingorder, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Clears exactly the fields that bind assigned, so the activity no longer holds its views; the
   * target must not use these fields after this call.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.imgWechat = null;
    target.imgZhi = null;
    target.imgBalance = null;
    target.textOrderAmount = null;
    target.textOrderName = null;
    target.textCurrentMoney = null;
  }
}
