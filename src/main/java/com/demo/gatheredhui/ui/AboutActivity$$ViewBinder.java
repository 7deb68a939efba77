/*
 * Wires AboutActivity's views. bind looks up the title text, progress bar and web view by resource
 * id and stores them in the activity's fields, then attaches a click listener to the back area
 * that calls the activity's onClick. unbind clears the three view fields; the listener on the back
 * view stays in place.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.web_news_content, "field 'webNewsContent'");
    target.webNewsContent = finder.castView(view, R.id.web_news_content, "field 'webNewsContent'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are nulled, so the activity must not use its views after this runs.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.myProgressBar = null;
    target.webNewsContent = null;
  }
}
