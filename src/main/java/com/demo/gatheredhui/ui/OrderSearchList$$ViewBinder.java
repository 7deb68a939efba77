/*
 * Wires the shop search screen's views from the layout into OrderSearchList's fields, routes taps
 * on the back area to its onClick, and clears those fields again on unbind. Every lookup is
 * required, so a layout without one of these ids fails during bind and reports the field or method
 * description passed alongside it.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class OrderSearchList$$ViewBinder<T extends OrderSearchList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing instead of returning null; castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.shopListview, "field 'shopListview'");
    target.shopListview = finder.castView(view, R.id.shopListview, "field 'shopListview'");
    view = finder.findRequiredView(source, R.id.img_nomsg, "field 'imgNomsg'");
    target.imgNomsg = finder.castView(view, R.id.img_nomsg, "field 'imgNomsg'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // The debouncing listener drops a second tap that arrives before the first click has been
    // dispatched, so a double tap requests finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the five view fields are cleared; the back listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.shopListview = null;
    target.imgNomsg = null;
    target.textPro = null;
    target.linearNomsg = null;
  }
}
