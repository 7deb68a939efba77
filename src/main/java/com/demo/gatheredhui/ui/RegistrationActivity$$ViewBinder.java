/*
 * Connects RegistrationActivity's title, web view and progress bar fields to its layout. Taps on
 * relative_back reach the activity's no-argument onClick through a debouncing listener. unbind
 * clears the three fields and leaves the listener on its view.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class RegistrationActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.RegistrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.web_news_content, "field 'webNewsContent'");
    target.webNewsContent = (WebView) finder.castView(view, R.id.web_news_content, "field 'webNewsContent'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = (ProgressBar) finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    // relative_back has no field, only a listener.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // onClick takes no View, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.webNewsContent = null;
    target.myProgressBar = null;
  }
}
