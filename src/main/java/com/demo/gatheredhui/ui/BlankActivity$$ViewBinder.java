/*
 * Binds the bank-picker screen's title and list into the activity's fields and routes taps on the
 * back button to the activity's onClick(). Each lookup throws if the id is missing from the
 * layout, and unbind only nulls the two fields.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.CustomListView;

public class BlankActivity$$ViewBinder<T extends BlankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.listview_blank, "field 'listviewBlank'");
    target.listviewBlank = finder.castView(view, R.id.listview_blank, "field 'listviewBlank'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The target method takes no parameters, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.listviewBlank = null;
  }
}
