/*
 * Wires CategorymangerActivity to its layout. bind looks up six views by id and casts each into
 * the matching target field. It also attaches click listeners to the back and map containers,
 * which forward to target.onClick with the clicked view. unbind clears only the six fields,
 * because the two click containers are never stored on the target.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class CategorymangerActivity$$ViewBinder<T extends CategorymangerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from the source, so a layout lacking any of these ids breaks binding as soon as the screen
    // opens.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");

    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");

    view = finder.findRequiredView(source, R.id.address_add, "field 'addressAdd'");
    target.addressAdd = finder.castView(view, R.id.address_add, "field 'addressAdd'");

    view = finder.findRequiredView(source, R.id.customlistview, "field 'customlistview'");
    target.customlistview = finder.castView(view, R.id.customlistview, "field 'customlistview'");

    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");

    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");

    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // The debouncing listener drops repeated taps that arrive before the first has been handled,
    // so a quick double tap on back or map reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.addressAdd = null;
    target.customlistview = null;
    target.textPro = null;
    target.linearNomsg = null;
  }
}
