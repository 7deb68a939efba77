/*
 * Binds the award screen's views into the activity's fields and sends taps on the back button and
 * the three tab areas to the activity's single onClick(View) handler. bind looks up each id in the
 * source and casts it into the matching field. ButterKnife's findRequiredView throws when an id is
 * absent from the layout, so every listed view must exist. unbind later nulls the fields so the
 * activity stops holding the views.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.wight.CustomListView;

public class AwardActivity$$ViewBinder<T extends AwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error message that names the field when the
    // lookup or cast fails.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    target.topMenuBgimgs = finder.castView(view, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = finder.castView(view, R.id.listview2, "field 'listview2'");
    // The back button and all three tabs share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // The debouncing listener drops repeat clicks that come before it re-enables itself, so a fast
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.topMenuBgimgs = null;
    target.listview = null;
    target.pullView = null;
    target.textPro = null;
    target.linearNomsg = null;
    target.listview2 = null;
  }
}
