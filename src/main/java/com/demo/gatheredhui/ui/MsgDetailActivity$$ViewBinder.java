/*
 * Binds the message detail screen's title, headline, time and web content views onto the
 * activity's fields, and wires the back button to the activity's onClick(). It is the generated
 * ButterKnife counterpart that ButterKnife.bind(this) uses for MsgDetailActivity. unbind clears
 * only the four view fields, not the click listener.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class MsgDetailActivity$$ViewBinder<T extends MsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field in
    // that error, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_news_title, "field 'textNewsTitle'");
    target.textNewsTitle = finder.castView(view, R.id.text_news_title, "field 'textNewsTitle'");
    view = finder.findRequiredView(source, R.id.text_news_time, "field 'textNewsTime'");
    target.textNewsTime = finder.castView(view, R.id.text_news_time, "field 'textNewsTime'");
    view = finder.findRequiredView(source, R.id.web_news_content, "field 'webNewsContent'");
    target.webNewsContent = finder.castView(view, R.id.web_news_content, "field 'webNewsContent'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a double tap on back does not call finish() twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textNewsTitle = null;
    target.textNewsTime = null;
    target.webNewsContent = null;
  }
}
