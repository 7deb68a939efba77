/*
 * Connects the views of BusinessDetailActivity's layout to its fields and routes clicks to its
 * onClick method. bind looks up each required view by id in source, casts it into the matching
 * field, and attaches a debouncing click listener to the five clickable views. unbind clears only
 * the fields and leaves the listeners on the views themselves, so it only makes sense after bind.
 * The target's fields are assigned directly, so they must not be private.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class BusinessDetailActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView raises an error that includes the
    // description string when the id is absent, so a layout missing any of these views stops
    // binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.find_gallery, "field 'findGallery'");
    target.findGallery = finder.castView(view, R.id.find_gallery, "field 'findGallery'");
    view = finder.findRequiredView(source, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    target.llFocusIndicatorContainer = finder.castView(view, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.text_collect_category, "field 'textCollectCategory'");
    target.textCollectCategory = finder.castView(view, R.id.text_collect_category, "field 'textCollectCategory'");
    view = finder.findRequiredView(source, R.id.text_collect_tel, "field 'textCollectTel'");
    target.textCollectTel = finder.castView(view, R.id.text_collect_tel, "field 'textCollectTel'");
    view = finder.findRequiredView(source, R.id.text_collect_address, "field 'textCollectAddress'");
    target.textCollectAddress = finder.castView(view, R.id.text_collect_address, "field 'textCollectAddress'");
    view = finder.findRequiredView(source, R.id.business_detail_webview, "field 'businessDetailWebview'");
    target.businessDetailWebview = finder.castView(view, R.id.business_detail_webview, "field 'businessDetailWebview'");
    view = finder.findRequiredView(source, R.id.img_collect_item, "field 'imgCollectItem'");
    target.imgCollectItem = finder.castView(view, R.id.img_collect_item, "field 'imgCollectItem'");
    view = finder.findRequiredView(source, R.id.text_detailtitle, "field 'textDetailtitle'");
    target.textDetailtitle = finder.castView(view, R.id.text_detailtitle, "field 'textDetailtitle'");
    view = finder.findRequiredView(source, R.id.linear_detailtitle, "field 'linearDetailtitle'");
    target.linearDetailtitle = finder.castView(view, R.id.linear_detailtitle, "field 'linearDetailtitle'");
    view = finder.findRequiredView(source, R.id.text_detailnum, "field 'textDetailnum'");
    target.textDetailnum = finder.castView(view, R.id.text_detailnum, "field 'textDetailnum'");
    view = finder.findRequiredView(source, R.id.text_collect_state, "field 'textCollectState'");
    target.textCollectState = finder.castView(view, R.id.text_collect_state, "field 'textCollectState'");
    // text_shoperindex is both stored and clickable, so its description names the field and the
    // method. The listener goes on the same view object that is cast into the field.
    view = finder.findRequiredView(source, R.id.text_shoperindex, "field 'textShoperindex' and method 'onClick'");
    target.textShoperindex = finder.castView(view, R.id.text_shoperindex, "field 'textShoperindex'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, then
    // passes the clicked view to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back, call, route and collect views are click targets only, with no field. Nothing keeps
    // a reference to them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_detailcall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_detailgo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_collect, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.findGallery = null;
    target.llFocusIndicatorContainer = null;
    target.textCollectCategory = null;
    target.textCollectTel = null;
    target.textCollectAddress = null;
    target.businessDetailWebview = null;
    target.imgCollectItem = null;
    target.textDetailtitle = null;
    target.linearDetailtitle = null;
    target.textDetailnum = null;
    target.textCollectState = null;
    target.textShoperindex = null;
  }
}
