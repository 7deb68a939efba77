/*
 * Binds the goods-detail screen's widgets and clicks. bind() looks up each required view by id in
 * source through the ButterKnife Finder, casts it to the target field's declared type and assigns
 * it. It then puts a debouncing click listener on ten ids, and each listener forwards to
 * target.onClick. unbind() clears the view fields, so it should only run after bind().
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.CustomGallery;
import com.demo.gatheredhui.wight.MyScrollViews;

/**
 * T may be any subtype of the activity, so subclasses reuse this binder. The target fields are
 * written directly, which is why the activity declares them package-private rather than private.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder hides where views come from (an activity, a view or a dialog passed as source). The
   * quoted string is used only to name the member in error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id. Binding therefore stops at the
    // first id the inflated layout lacks, and no later field or listener is set.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    // castView casts to the field's type, here ImageView. If the layout uses another widget class
    // for this id, it fails with an exception naming the field.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.shop_det_name, "field 'shopDetName'");
    target.shopDetName = finder.castView(view, R.id.shop_det_name, "field 'shopDetName'");
    view = finder.findRequiredView(source, R.id.comm_name, "field 'commName'");
    target.commName = finder.castView(view, R.id.comm_name, "field 'commName'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'textDistance'");
    target.textDistance = finder.castView(view, R.id.text_distance, "field 'textDistance'");
    view = finder.findRequiredView(source, R.id.text_openshop, "field 'textOpenshop'");
    target.textOpenshop = finder.castView(view, R.id.text_openshop, "field 'textOpenshop'");
    view = finder.findRequiredView(source, R.id.text_shoppro, "field 'textShoppro'");
    target.textShoppro = finder.castView(view, R.id.text_shoppro, "field 'textShoppro'");
    view = finder.findRequiredView(source, R.id.text_shopdeail, "field 'textShopdeail'");
    target.textShopdeail = finder.castView(view, R.id.text_shopdeail, "field 'textShopdeail'");
    view = finder.findRequiredView(source, R.id.collectimg, "field 'collectimg'");
    target.collectimg = finder.castView(view, R.id.collectimg, "field 'collectimg'");
    view = finder.findRequiredView(source, R.id.collecttext, "field 'collecttext'");
    target.collecttext = finder.castView(view, R.id.collecttext, "field 'collecttext'");
    // The gallery and scroll view are cast to the app's custom widget classes, so the layout must
    // declare exactly those types for these ids.
    view = finder.findRequiredView(source, R.id.find_gallery, "field 'findGallery'");
    target.findGallery = finder.castView(view, R.id.find_gallery, "field 'findGallery'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.text_title_gone, "field 'textTitleGone'");
    target.textTitleGone = finder.castView(view, R.id.text_title_gone, "field 'textTitleGone'");
    view = finder.findRequiredView(source, R.id.layout_title_bg_gone, "field 'layoutTitleBgGone'");
    target.layoutTitleBgGone = finder.castView(view, R.id.layout_title_bg_gone, "field 'layoutTitleBgGone'");
    view = finder.findRequiredView(source, R.id.layout_title_bg, "field 'layoutTitleBg'");
    target.layoutTitleBg = finder.castView(view, R.id.layout_title_bg, "field 'layoutTitleBg'");
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1'");
    target.relativeLayout1 = finder.castView(view, R.id.relativeLayout1, "field 'relativeLayout1'");
    view = finder.findRequiredView(source, R.id.relative_detail, "field 'relativeDetail'");
    target.relativeDetail = finder.castView(view, R.id.relative_detail, "field 'relativeDetail'");
    view = finder.findRequiredView(source, R.id.linear_zhanwei, "field 'linearZhanwei'");
    target.linearZhanwei = finder.castView(view, R.id.linear_zhanwei, "field 'linearZhanwei'");
    // From here on the view variable is reused for click targets only; none of these views is
    // stored on the target. All ten ids go to the single onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending. A fast double tap on a button that opens a screen therefore runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_back_gone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_goodscollect, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_goodsshare, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_det_location, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_goodsmap, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_bookingorder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_watchorder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // shop_det_call and linear_goodscall share one branch in onClick, as do the two location ids
    // above. Any of these buttons gives the same result.
    view = finder.findRequiredView(source, R.id.shop_det_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_goodscall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the nineteen fields that bind() assigned. The click listeners stay attached to their
   * views, and calling bind() again reassigns every field.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.shopDetName = null;
    target.commName = null;
    target.textAddress = null;
    target.textDistance = null;
    target.textOpenshop = null;
    target.textShoppro = null;
    target.textShopdeail = null;
    target.collectimg = null;
    target.collecttext = null;
    target.findGallery = null;
    target.scrollView = null;
    target.textTitleGone = null;
    target.layoutTitleBgGone = null;
    target.layoutTitleBg = null;
    target.relativeLayout1 = null;
    target.relativeDetail = null;
    target.linearZhanwei = null;
  }
}
