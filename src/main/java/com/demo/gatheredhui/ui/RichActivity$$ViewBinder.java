/*
 * Connects RichActivity's seven view fields to the views of its layout when bound, and sets them
 * back to null when unbound.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.pulltorefresh.PullableScrollView;
import com.demo.gatheredhui.wight.CustomGallery;
import com.demo.gatheredhui.wight.CustomListView;

public class RichActivity$$ViewBinder<T extends RichActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source and casts it to the field's type. The quoted
   * string names the field in the error thrown when the id is absent or the view has another type,
   * so the layout must contain all seven of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rich_listview, "field 'richListview'");
    target.richListview = (CustomListView) finder.castView(view, R.id.rich_listview, "field 'richListview'");
    view = finder.findRequiredView(source, R.id.rich_gallery, "field 'richGallery'");
    target.richGallery = (CustomGallery) finder.castView(view, R.id.rich_gallery, "field 'richGallery'");
    view = finder.findRequiredView(source, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    target.llFocusIndicatorContainer = (LinearLayout) finder.castView(view, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.relative_rich_gallery, "field 'relativeRichGallery'");
    target.relativeRichGallery = (RelativeLayout) finder.castView(view, R.id.relative_rich_gallery, "field 'relativeRichGallery'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (PullableScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // pullView is only stored here; the activity attaches its refresh listener later, in initView.
    view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    target.pullView = (PullToRefreshLayout) finder.castView(view, R.id.pull_view, "field 'pullView'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = (RelativeLayout) finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
  }

  /**
   * Only drops the references held in the fields; the views themselves and any listeners set on
   * them are left as they are.
   */
  @Override public void unbind(T target) {
    target.richListview = null;
    target.richGallery = null;
    target.llFocusIndicatorContainer = null;
    target.relativeRichGallery = null;
    target.scrollView = null;
    target.pullView = null;
    target.loadmoreView = null;
  }
}
