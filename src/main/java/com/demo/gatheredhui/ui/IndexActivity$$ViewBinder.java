/*
 * Connects an IndexActivity instance to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching field and stores it on the target. It then
 * attaches a click listener to each of eight container views, and each listener forwards the click
 * to target.onClick. unbind undoes only the field assignments, nulling the seventeen view
 * references. The click listeners set on the views stay in place. bind must run after the layout
 * is set, because every lookup here is required.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

/**
 * The type parameter lets one binder serve IndexActivity or any subclass of it, since every access
 * goes through fields and methods a subclass inherits.
 */
public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous click listener below captures it and calls back into it
   * long after bind returns. source is the object the views are searched in; with
   * ButterKnife.bind(this) that is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout, and the
    // quoted text names the field in that failure. castView then converts the plain View to the
    // field's type, so a layout element of the wrong class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.linear_topimg, "field 'linearTopimg'");
    target.linearTopimg = finder.castView(view, R.id.linear_topimg, "field 'linearTopimg'");
    view = finder.findRequiredView(source, R.id.ggwlistview, "field 'ggwlistview'");
    target.ggwlistview = finder.castView(view, R.id.ggwlistview, "field 'ggwlistview'");
    view = finder.findRequiredView(source, R.id.bordercast_listview, "field 'bordercastListview'");
    target.bordercastListview = finder.castView(view, R.id.bordercast_listview, "field 'bordercastListview'");
    view = finder.findRequiredView(source, R.id.ggwbottom_listview, "field 'ggwbottomListview'");
    target.ggwbottomListview = finder.castView(view, R.id.ggwbottom_listview, "field 'ggwbottomListview'");
    view = finder.findRequiredView(source, R.id.find_gallery, "field 'findGallery'");
    target.findGallery = finder.castView(view, R.id.find_gallery, "field 'findGallery'");
    view = finder.findRequiredView(source, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    target.llFocusIndicatorContainer = finder.castView(view, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.img_msgid, "field 'imgMsgid'");
    target.imgMsgid = finder.castView(view, R.id.img_msgid, "field 'imgMsgid'");
    view = finder.findRequiredView(source, R.id.index_gallery, "field 'indexGallery'");
    target.indexGallery = finder.castView(view, R.id.index_gallery, "field 'indexGallery'");
    view = finder.findRequiredView(source, R.id.ll_focus_indicator_containertop, "field 'llFocusIndicatorContainertop'");
    target.llFocusIndicatorContainertop = finder.castView(view, R.id.ll_focus_indicator_containertop, "field 'llFocusIndicatorContainertop'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    view = finder.findRequiredView(source, R.id.gygridview_listview, "field 'gygridviewListview'");
    target.gygridviewListview = finder.castView(view, R.id.gygridview_listview, "field 'gygridviewListview'");
    view = finder.findRequiredView(source, R.id.gygridview_app, "field 'gygridviewApp'");
    target.gygridviewApp = finder.castView(view, R.id.gygridview_app, "field 'gygridviewApp'");
    view = finder.findRequiredView(source, R.id.gygridviewtwo_listview, "field 'gygridviewtwoListview'");
    target.gygridviewtwoListview = finder.castView(view, R.id.gygridviewtwo_listview, "field 'gygridviewtwoListview'");
    view = finder.findRequiredView(source, R.id.gygridviewthree_listview, "field 'gygridviewthreeListview'");
    target.gygridviewthreeListview = finder.castView(view, R.id.gygridviewthree_listview, "field 'gygridviewthreeListview'");
    view = finder.findRequiredView(source, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    target.topMenuBgimgs = finder.castView(view, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    // From here on the views are needed only for their clicks, so no field is stored. All eight
    // containers share target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.linear_one, "method 'onClick'");
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks on any
    // debounced view until it re-enables itself on a later main-thread pass. This keeps a quick
    // double tap from opening two screens or sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_six, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_seven, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_eight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared and nothing else on the target is touched. After this, any
   * code that still reads one of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.linearTopimg = null;
    target.ggwlistview = null;
    target.bordercastListview = null;
    target.ggwbottomListview = null;
    target.findGallery = null;
    target.llFocusIndicatorContainer = null;
    target.imgMsgid = null;
    target.indexGallery = null;
    target.llFocusIndicatorContainertop = null;
    target.scrollView = null;
    target.pullView = null;
    target.loadmoreView = null;
    target.gygridviewListview = null;
    target.gygridviewApp = null;
    target.gygridviewtwoListview = null;
    target.gygridviewthreeListview = null;
    target.topMenuBgimgs = null;
  }
}
