/*
 * Attaches MineOrderActivity's views and click handlers. bind looks up each required view in
 * source by resource id and casts it into the matching field of target. It gives four clickable
 * views a debouncing listener, and every one of them forwards to target.onClick. unbind sets the
 * nine view fields back to null.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class MineOrderActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.MineOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, because each found view is either stored
    // in a field or given a listener at once.
    View view;
    // findRequiredView fails with an error if the id is absent from source, and the text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    // castView converts the found view to the declared type of the target field; the id and text
    // are used only to describe a failed cast.
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_notSpending, "field 'textNotSpending'");
    target.textNotSpending = finder.castView(view, R.id.text_notSpending, "field 'textNotSpending'");
    view = finder.findRequiredView(source, R.id.text_spending, "field 'textSpending'");
    target.textSpending = finder.castView(view, R.id.text_spending, "field 'textSpending'");
    view = finder.findRequiredView(source, R.id.text_spended, "field 'textSpended'");
    target.textSpended = finder.castView(view, R.id.text_spended, "field 'textSpended'");
    view = finder.findRequiredView(source, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    target.topMenuBgimgs = finder.castView(view, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = finder.castView(view, R.id.listview2, "field 'listview2'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    // The four ids below all share target.onClick, which tells them apart by the id of the clicked
    // view.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_notSppending, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_spending, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_spended, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the listeners set during bind stay on their views.
    target.textTitle = null;
    target.textNotSpending = null;
    target.textSpending = null;
    target.textSpended = null;
    target.topMenuBgimgs = null;
    target.listview = null;
    target.listview2 = null;
    target.textPro = null;
    target.linearNomsg = null;
  }
}
