/*
 * Connects BookingorderActivity's view fields and its single onClick handler to the views in the
 * layout. bind looks up each id through the finder, casts it into the matching target field and
 * puts a debouncing click listener on each of the six clickable views; every listener forwards to
 * target.onClick, so the activity tells the views apart by id. unbind clears the ten field
 * references. The activity calls bind only after setContentView, because every lookup here is
 * required.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import com.demo.gatheredhui.R;

public class BookingorderActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.BookingorderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // img_isbao is both a stored field and a click target, so the same view reference gets the
    // listener right after the cast.
    view = finder.findRequiredView(source, R.id.img_isbao, "field 'imgIsbao' and method 'onClick'");
    target.imgIsbao = finder.castView(view, R.id.img_isbao, "field 'imgIsbao'");
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, which limits double taps on every bound view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_etnum, "field 'linearEtnum'");
    target.linearEtnum = finder.castView(view, R.id.linear_etnum, "field 'linearEtnum'");
    view = finder.findRequiredView(source, R.id.button_bookingorder, "field 'buttonBookingorder' and method 'onClick'");
    target.buttonBookingorder = finder.castView(view, R.id.button_bookingorder, "field 'buttonBookingorder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime' and method 'onClick'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvGoodsSelectNum, "field 'tvGoodsSelectNum'");
    target.tvGoodsSelectNum = finder.castView(view, R.id.tvGoodsSelectNum, "field 'tvGoodsSelectNum'");
    view = finder.findRequiredView(source, R.id.edit_orderName, "field 'editOrderName'");
    target.editOrderName = finder.castView(view, R.id.edit_orderName, "field 'editOrderName'");
    view = finder.findRequiredView(source, R.id.edit_orderPhone, "field 'editOrderPhone'");
    target.editOrderPhone = finder.castView(view, R.id.edit_orderPhone, "field 'editOrderPhone'");
    view = finder.findRequiredView(source, R.id.edit_orderRemark, "field 'editOrderRemark'");
    target.editOrderRemark = finder.castView(view, R.id.edit_orderRemark, "field 'editOrderRemark'");
    // The back area and the two count buttons are bound for clicks only: the activity has no
    // fields for them, so unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivGoodsMinus, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivGoodsAdd, "method 'onClick'");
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
   * Only the field references are nulled; the listeners stay on the views and still call
   * target.onClick if those views are clicked later.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.imgIsbao = null;
    target.linearEtnum = null;
    target.buttonBookingorder = null;
    target.textTime = null;
    target.tvGoodsSelectNum = null;
    target.editOrderName = null;
    target.editOrderPhone = null;
    target.editOrderRemark = null;
  }
}
