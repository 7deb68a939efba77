/*
 * Connects the city label and the map icon to OrderindexActivity's fields. Taps on back, the city
 * selector, the search bar and the scan icon are all routed to the single onClick(View), which
 * branches on the view id. unbind clears only the two fields.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class OrderindexActivity$$ViewBinder<T extends OrderindexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and throws if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.img_map, "field 'imgMap'");
    target.imgMap = finder.castView(view, R.id.img_map, "field 'imgMap'");
    view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
    target.textCity = finder.castView(view, R.id.text_city, "field 'textCity'");
    // All four listeners call the same target method with the tapped view, so they differ only in
    // which view they are attached to.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * The click listeners stay attached; clearing the fields only drops the activity's references to
   * the two views.
   */
  @Override public void unbind(T target) {
    target.imgMap = null;
    target.textCity = null;
  }
}
