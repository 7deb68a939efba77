/*
 * Binds CateringCategaryActivity by finding the title and category list views by id and casting
 * them into the target's fields. A tap on the back image calls target.onClick with no argument.
 * unbind clears both fields; the back image is not kept on the target.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class CateringCategaryActivity$$ViewBinder<T extends CateringCategaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");

    view = finder.findRequiredView(source, R.id.listview_category, "field 'listviewCategory'");
    target.listviewCategory = finder.castView(view, R.id.listview_category, "field 'listviewCategory'");

    // The description names the method, so a missing back image is reported against onClick rather
    // than a field.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.listviewCategory = null;
  }
}
