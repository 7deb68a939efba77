/*
 * Finds each view the activity declares by id in the given source, casts it into the matching
 * field, and attaches debounced click listeners that forward to the activity's onClick. unbind
 * later clears those same fields. bind must run before any field is used. The description strings
 * only name the field or method in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class EditshopmangerActivity$$ViewBinder<T extends EditshopmangerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_categoryname, "field 'textCategoryname'");
    target.textCategoryname = finder.castView(view, R.id.text_categoryname, "field 'textCategoryname'");
    view = finder.findRequiredView(source, R.id.text_categorynumname, "field 'textCategorynumname'");
    target.textCategorynumname = finder.castView(view, R.id.text_categorynumname, "field 'textCategorynumname'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The submit button is both stored in a field and wired to onClick, so one lookup serves both.
    // The back area found next gets only a listener and keeps no field.
    view = finder.findRequiredView(source, R.id.btn_editordermanger, "field 'btnEditordermanger' and method 'onClick'");
    target.btnEditordermanger = finder.castView(view, R.id.btn_editordermanger, "field 'btnEditordermanger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textCategoryname = null;
    target.textCategorynumname = null;
    target.textTitle = null;
    target.btnEditordermanger = null;
  }
}
