/*
 * Wires the order-list activity's views and click handling to its layout. bind looks up each view
 * in source by resource id, casts it to the type of the matching target field and stores it there,
 * then attaches click listeners that all forward to the target's single onClick method. unbind
 * clears the stored view fields. The target's view fields stay null until bind has run, so it must
 * run before any of them is used.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

/**
 * The binder assigns the target's fields directly, so T is OrderindexListActivity or a subclass
 * and those fields must be visible from this package.
 */
public class OrderindexListActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.OrderindexListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if the layout lacks any of these ids, bind
   * fails instead of leaving a field null; the quoted text names the field or method in that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the declared type of the field it is stored in, such as
    // the list, scroll view, gallery, layouts, images and text views.
    view = finder.findRequiredView(source, R.id.goodslist, "field 'goodslist'");
    target.goodslist = finder.castView(view, R.id.goodslist, "field 'goodslist'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.linear_alltopview, "field 'linearAlltopview'");
    target.linearAlltopview = finder.castView(view, R.id.linear_alltopview, "field 'linearAlltopview'");
    view = finder.findRequiredView(source, R.id.find_gallery, "field 'findGallery'");
    target.findGallery = finder.castView(view, R.id.find_gallery, "field 'findGallery'");
    view = finder.findRequiredView(source, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    target.llFocusIndicatorContainer = finder.castView(view, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    view = finder.findRequiredView(source, R.id.img_nomsg, "field 'imgNomsg'");
    target.imgNomsg = finder.castView(view, R.id.img_nomsg, "field 'imgNomsg'");
    view = finder.findRequiredView(source, R.id.linear_view, "field 'linearView'");
    target.linearView = finder.castView(view, R.id.linear_view, "field 'linearView'");
    view = finder.findRequiredView(source, R.id.img_all_gone, "field 'imgAllGone'");
    target.imgAllGone = finder.castView(view, R.id.img_all_gone, "field 'imgAllGone'");
    view = finder.findRequiredView(source, R.id.img_category_gone, "field 'imgCategoryGone'");
    target.imgCategoryGone = finder.castView(view, R.id.img_category_gone, "field 'imgCategoryGone'");
    view = finder.findRequiredView(source, R.id.img_near_gone, "field 'imgNearGone'");
    target.imgNearGone = finder.castView(view, R.id.img_near_gone, "field 'imgNearGone'");
    // These three fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_all_gone, "field 'viewAllGone'");
    target.viewAllGone = view;
    view = finder.findRequiredView(source, R.id.view_category_gone, "field 'viewCategoryGone'");
    target.viewCategoryGone = view;
    view = finder.findRequiredView(source, R.id.view_near_gone, "field 'viewNearGone'");
    target.viewNearGone = view;
    view = finder.findRequiredView(source, R.id.text_orderall_gone, "field 'textOrderallGone'");
    target.textOrderallGone = finder.castView(view, R.id.text_orderall_gone, "field 'textOrderallGone'");
    view = finder.findRequiredView(source, R.id.text_ordercategory_gone, "field 'textOrdercategoryGone'");
    target.textOrdercategoryGone = finder.castView(view, R.id.text_ordercategory_gone, "field 'textOrdercategoryGone'");
    view = finder.findRequiredView(source, R.id.text_ordernear_gone, "field 'textOrdernearGone'");
    target.textOrdernearGone = finder.castView(view, R.id.text_ordernear_gone, "field 'textOrdernearGone'");
    // Each of the three filters has a plain container and a "_gone" container, and all six go to
    // the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.relative_orderall, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_ordercate, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_ordernear, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_orderall_gone, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_ordercate_gone, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_ordernear_gone, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets each bound view field back to null; the click listeners installed in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.goodslist = null;
    target.scrollView = null;
    target.linearAlltopview = null;
    target.findGallery = null;
    target.llFocusIndicatorContainer = null;
    target.textPro = null;
    target.linearNomsg = null;
    target.imgNomsg = null;
    target.linearView = null;
    target.imgAllGone = null;
    target.imgCategoryGone = null;
    target.imgNearGone = null;
    target.viewAllGone = null;
    target.viewCategoryGone = null;
    target.viewNearGone = null;
    target.textOrderallGone = null;
    target.textOrdercategoryGone = null;
    target.textOrdernearGone = null;
  }
}
