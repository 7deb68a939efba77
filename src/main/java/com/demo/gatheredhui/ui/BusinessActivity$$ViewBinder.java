/*
 * Builds a binder that connects the business screen to its inflated layout. bind looks up each
 * view by resource id, assigns it to the matching field of the target activity, and attaches click
 * listeners to five views so that taps reach the activity's single onClick method. unbind then
 * sets the thirteen view fields back to null.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class BusinessActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.BusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source
    // layout, so every view bound here must exist. castView then casts the found view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.relative_title_bg, "field 'relativeTitleBg'");
    target.relativeTitleBg = finder.castView(view, R.id.relative_title_bg, "field 'relativeTitleBg'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    target.llFocusIndicatorContainer = finder.castView(view, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.business_listview, "field 'businessListview'");
    target.businessListview = finder.castView(view, R.id.business_listview, "field 'businessListview'");
    view = finder.findRequiredView(source, R.id.img_picone, "field 'imgPicone'");
    target.imgPicone = finder.castView(view, R.id.img_picone, "field 'imgPicone'");
    // The description names both a field and a method because this view is also given a click
    // listener just below.
    view = finder.findRequiredView(source, R.id.linear_tuone, "field 'linearTuone' and method 'onClick'");
    target.linearTuone = finder.castView(view, R.id.linear_tuone, "field 'linearTuone'");
    // DebouncingOnClickListener drops a click that arrives too soon after another one, so a quick
    // double tap fires only once. Every listener in this binder forwards to target.onClick, which
    // tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pictwo, "field 'imgPictwo'");
    target.imgPictwo = finder.castView(view, R.id.img_pictwo, "field 'imgPictwo'");
    view = finder.findRequiredView(source, R.id.linear_tutwo, "field 'linearTutwo' and method 'onClick'");
    target.linearTutwo = finder.castView(view, R.id.linear_tutwo, "field 'linearTutwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_picthree, "field 'imgPicthree'");
    target.imgPicthree = finder.castView(view, R.id.img_picthree, "field 'imgPicthree'");
    view = finder.findRequiredView(source, R.id.linear_tuthree, "field 'linearTuthree' and method 'onClick'");
    target.linearTuthree = finder.castView(view, R.id.linear_tuthree, "field 'linearTuthree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_picfour, "field 'imgPicfour'");
    target.imgPicfour = finder.castView(view, R.id.img_picfour, "field 'imgPicfour'");
    view = finder.findRequiredView(source, R.id.linear_tufour, "field 'linearTufour' and method 'onClick'");
    target.linearTufour = finder.castView(view, R.id.linear_tufour, "field 'linearTufour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
    // layout_title_bg is looked up only to attach its click listener. It has no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_title_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the field references. It does not touch the listeners attached in bind.
    target.relativeTitleBg = null;
    target.viewpager = null;
    target.llFocusIndicatorContainer = null;
    target.businessListview = null;
    target.imgPicone = null;
    target.linearTuone = null;
    target.imgPictwo = null;
    target.linearTutwo = null;
    target.imgPicthree = null;
    target.linearTuthree = null;
    target.imgPicfour = null;
    target.linearTufour = null;
    target.pullView = null;
  }
}
