/*
 * Binds the welcome screen's gallery, indicator container and root layout to WelcomeActivity
 * fields by id, casting each view to its field type. unbind clears the same three fields, and no
 * click listeners are attached here.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.CustomGallery;

public class WelcomeActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wecome_gallery, "field 'wecomeGallery'");
    target.wecomeGallery = finder.castView(view, R.id.wecome_gallery, "field 'wecomeGallery'");
    view = finder.findRequiredView(source, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    target.llFocusIndicatorContainer = finder.castView(view, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.welcome_linear, "field 'welcomeLinear'");
    target.welcomeLinear = finder.castView(view, R.id.welcome_linear, "field 'welcomeLinear'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields that bind assigned, so the activity no longer references those views.
    target.wecomeGallery = null;
    target.llFocusIndicatorContainer = null;
    target.welcomeLinear = null;
  }
}
