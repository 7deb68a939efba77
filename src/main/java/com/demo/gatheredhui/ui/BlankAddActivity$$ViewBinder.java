/*
 * Looks up each view of the bank-card add screen by resource id in the given source and casts it
 * into the matching field of BlankAddActivity. It also wires five clickable views to the
 * activity's single onClick method, which tells them apart by view id. bind must run before the
 * activity touches any of these fields, and unbind clears them again.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class BlankAddActivity$$ViewBinder<T extends BlankAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the layout, so the layout must contain every id used here. castView reports a wrong
    // view type the same way.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.edit_blank_num, "field 'editBlankNum'");
    target.editBlankNum = finder.castView(view, R.id.edit_blank_num, "field 'editBlankNum'");
    view = finder.findRequiredView(source, R.id.edit_blank_nickname, "field 'editBlankNickname'");
    target.editBlankNickname = finder.castView(view, R.id.edit_blank_nickname, "field 'editBlankNickname'");
    view = finder.findRequiredView(source, R.id.edit_blank_phone, "field 'editBlankPhone'");
    target.editBlankPhone = finder.castView(view, R.id.edit_blank_phone, "field 'editBlankPhone'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.text_blank, "field 'textBlank' and method 'onClick'");
    target.textBlank = finder.castView(view, R.id.text_blank, "field 'textBlank'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not open the bank chooser twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea' and method 'onClick'");
    target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType' and method 'onClick'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back row and the submit button only need click handling, so no field is assigned for
    // them.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_blank_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the seven view fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.editBlankNum = null;
    target.editBlankNickname = null;
    target.editBlankPhone = null;
    target.textBlank = null;
    target.textArea = null;
    target.textType = null;
  }
}
