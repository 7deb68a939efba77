/*
 * Binds the feedback screen's title and its two text inputs onto OptionActivity's fields. Both the
 * back button and the submit button are routed to the same onClick(View), which tells them apart
 * by view id. unbind nulls the three view fields.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class OptionActivity$$ViewBinder<T extends OptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.edit_option_content, "field 'editOptionContent'");
    target.editOptionContent = finder.castView(view, R.id.edit_option_content, "field 'editOptionContent'");
    view = finder.findRequiredView(source, R.id.edit_option_title, "field 'editOptionTitle'");
    target.editOptionTitle = finder.castView(view, R.id.edit_option_title, "field 'editOptionTitle'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // The clicked view is passed through so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    // Submit gets its own debouncing listener, so a rapid double tap produces one call to onClick
    // rather than two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.editOptionContent = null;
    target.editOptionTitle = null;
  }
}
