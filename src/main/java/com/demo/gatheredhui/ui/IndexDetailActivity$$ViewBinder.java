/*
 * Wires IndexDetailActivity's four views to the inflated layout by id and casts each into the
 * target's field. The back view gets a debouncing click listener that calls the target's
 * no-argument onClick. unbind nulls the four fields and leaves the listener in place.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class IndexDetailActivity$$ViewBinder<T extends IndexDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.shopping_mall_webview, "field 'shoppingMallWebview'");
    target.shoppingMallWebview = finder.castView(view, R.id.shopping_mall_webview, "field 'shoppingMallWebview'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linearTitle'");
    target.linearTitle = finder.castView(view, R.id.linear_title, "field 'linearTitle'");
    // findRequiredView fails with the quoted description for a missing id, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.myProgressBar = null;
    target.shoppingMallWebview = null;
    target.textTitle = null;
    target.linearTitle = null;
  }
}
