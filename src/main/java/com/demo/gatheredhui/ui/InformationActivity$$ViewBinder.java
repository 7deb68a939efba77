/*
 * Connects InformationActivity to its layout. bind looks up the title text view and the list view
 * by id, casts each into the activity's field of the same role, and sends clicks on the back area
 * to the activity's onClick. When a view is missing, findRequiredView fails, and the quoted text
 * names the field or method in that error. unbind nulls both view fields, but it leaves the click
 * listener on the view.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class InformationActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.InformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.information_listview, "field 'informationListview'");
    target.informationListview = finder.castView(view, R.id.information_listview, "field 'informationListview'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.informationListview = null;
  }
}
