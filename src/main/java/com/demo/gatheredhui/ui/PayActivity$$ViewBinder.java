/*
 * Connects PayActivity's view fields and click handler to its layout. bind looks up each required
 * view by id and casts it into the matching field. It also attaches listeners to the back and
 * transfer views, and both listeners call target.onClick. unbind clears the eight view fields.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import com.demo.gatheredhui.R;

public class PayActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.PayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is absent, so the layout must
   * contain all ten ids looked up here.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.payment_headpic, "field 'paymentHeadpic'");
    target.paymentHeadpic = finder.castView(view, R.id.payment_headpic, "field 'paymentHeadpic'");
    view = finder.findRequiredView(source, R.id.payment_nickname, "field 'paymentNickname'");
    target.paymentNickname = finder.castView(view, R.id.payment_nickname, "field 'paymentNickname'");
    view = finder.findRequiredView(source, R.id.payment_phone, "field 'paymentPhone'");
    target.paymentPhone = finder.castView(view, R.id.payment_phone, "field 'paymentPhone'");
    view = finder.findRequiredView(source, R.id.payment_paymoney, "field 'paymentPaymoney'");
    target.paymentPaymoney = finder.castView(view, R.id.payment_paymoney, "field 'paymentPaymoney'");
    view = finder.findRequiredView(source, R.id.payment_savepwd, "field 'paymentSavepwd'");
    target.paymentSavepwd = finder.castView(view, R.id.payment_savepwd, "field 'paymentSavepwd'");
    view = finder.findRequiredView(source, R.id.payment_remark, "field 'paymentRemark'");
    target.paymentRemark = finder.castView(view, R.id.payment_remark, "field 'paymentRemark'");
    view = finder.findRequiredView(source, R.id.payment_currentmoney, "field 'paymentCurrentmoney'");
    target.paymentCurrentmoney = finder.castView(view, R.id.payment_currentmoney, "field 'paymentCurrentmoney'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.payment_transfer, "method 'onClick'");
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
   * Only the view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.paymentHeadpic = null;
    target.paymentNickname = null;
    target.paymentPhone = null;
    target.paymentPaymoney = null;
    target.paymentSavepwd = null;
    target.paymentRemark = null;
    target.paymentCurrentmoney = null;
  }
}
