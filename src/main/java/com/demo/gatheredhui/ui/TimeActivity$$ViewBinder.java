/*
 * Connects TimeActivity's layout to its fields and click handler. bind looks up each view by id in
 * source and casts it into the matching field on target. It also gives the back and confirm views
 * click listeners that pass the clicked view to target.onClick, where the id picks the action.
 * unbind nulls the three view fields but leaves the listeners on the views.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class TimeActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.TimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field or method description when the id is absent, so
    // the bound layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.order_day_pager, "field 'orderDayPager'");
    target.orderDayPager = finder.castView(view, R.id.order_day_pager, "field 'orderDayPager'");
    view = finder.findRequiredView(source, R.id.order_times_listview, "field 'orderTimesListview'");
    target.orderTimesListview = finder.castView(view, R.id.order_times_listview, "field 'orderTimesListview'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on confirm yields
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.orderDayPager = null;
    target.orderTimesListview = null;
  }
}
