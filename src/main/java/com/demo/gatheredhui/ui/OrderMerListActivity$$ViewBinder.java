/*
 * Connects OrderMerListActivity's annotated fields and its click handler to the views of an
 * already inflated layout, as ButterKnife's generated binders do. bind looks up each view id in
 * source through the Finder, casts it to the field's declared type and assigns it to target. It
 * then attaches listeners to four clickable views, and all four forward to target.onClick. unbind
 * sets the same twelve fields back to null, so bind must run after the layout exists.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class OrderMerListActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.OrderMerListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when an id is absent from
   * source, so a layout missing any of these ids stops binding at that point instead of leaving a
   * null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_notSpending, "field 'textNotSpending'");
    target.textNotSpending = (TextView) finder.castView(view, R.id.text_notSpending, "field 'textNotSpending'");
    view = finder.findRequiredView(source, R.id.text_spending, "field 'textSpending'");
    target.textSpending = (TextView) finder.castView(view, R.id.text_spending, "field 'textSpending'");
    view = finder.findRequiredView(source, R.id.text_spended, "field 'textSpended'");
    target.textSpended = (TextView) finder.castView(view, R.id.text_spended, "field 'textSpended'");
    // The three indicator views are assigned without a cast because their fields are declared as
    // plain View; the activity only changes their visibility.
    view = finder.findRequiredView(source, R.id.Sppendingnot, "field 'Sppendingnot'");
    target.Sppendingnot = view;
    view = finder.findRequiredView(source, R.id.Sppending, "field 'Sppending'");
    target.Sppending = view;
    view = finder.findRequiredView(source, R.id.Sppendinged, "field 'Sppendinged'");
    target.Sppendinged = view;
    view = finder.findRequiredView(source, R.id.listview_no, "field 'listviewNo'");
    target.listviewNo = (ListView) finder.castView(view, R.id.listview_no, "field 'listviewNo'");
    view = finder.findRequiredView(source, R.id.listview_ing, "field 'listviewIng'");
    target.listviewIng = (ListView) finder.castView(view, R.id.listview_ing, "field 'listviewIng'");
    view = finder.findRequiredView(source, R.id.listview_ed, "field 'listviewEd'");
    target.listviewEd = (ListView) finder.castView(view, R.id.listview_ed, "field 'listviewEd'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = (TextView) finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = (LinearLayout) finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    // Each of these four ids gets its own DebouncingOnClickListener, which drops clicks that
    // follow too closely on one it just dispatched. The clicked view is passed on so
    // target.onClick can tell the ids apart by getId.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_Sppendingnot, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_spending, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_spended, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the view fields are reset here; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textNotSpending = null;
    target.textSpending = null;
    target.textSpended = null;
    target.Sppendingnot = null;
    target.Sppending = null;
    target.Sppendinged = null;
    target.listviewNo = null;
    target.listviewIng = null;
    target.listviewEd = null;
    target.textPro = null;
    target.linearNomsg = null;
  }
}
