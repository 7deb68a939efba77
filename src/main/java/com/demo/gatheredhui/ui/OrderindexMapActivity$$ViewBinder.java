/*
 * Looks up the required view with id bmapView, casts it into OrderindexMapActivity's mMapView
 * field, and unbind clears that field.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import com.demo.gatheredhui.R;

public class OrderindexMapActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.OrderindexMapActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    // Only the reference is cleared; the map view's own lifecycle calls stay with the activity.
    target.mMapView = null;
  }
}
