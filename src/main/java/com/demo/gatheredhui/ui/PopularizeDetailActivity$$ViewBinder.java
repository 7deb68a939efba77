/*
 * Wires the promotion-detail screen's views into the activity. bind looks up each view by resource
 * id through the Finder and casts it into the matching field of the target. It also attaches
 * debounced click listeners that all forward to the single target.onClick(View), which then
 * switches on the tapped view's id. unbind nulls the eight fields that bind filled, so bind has to
 * run after the layout is set and before any of those fields are read.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class PopularizeDetailActivity$$ViewBinder<T extends PopularizeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_free, "field 'textFree'");
    target.textFree = finder.castView(view, R.id.text_free, "field 'textFree'");
    view = finder.findRequiredView(source, R.id.text_golden, "field 'textGolden'");
    target.textGolden = finder.castView(view, R.id.text_golden, "field 'textGolden'");
    view = finder.findRequiredView(source, R.id.text_bo, "field 'textBo'");
    target.textBo = finder.castView(view, R.id.text_bo, "field 'textBo'");
    view = finder.findRequiredView(source, R.id.text_business, "field 'textBusiness'");
    target.textBusiness = finder.castView(view, R.id.text_business, "field 'textBusiness'");
    view = finder.findRequiredView(source, R.id.text_remment, "field 'textRemment'");
    target.textRemment = finder.castView(view, R.id.text_remment, "field 'textRemment'");
    // This view is both stored in a field and used as a click source, so the same view reference
    // is cast first and then given a listener.
    view = finder.findRequiredView(source, R.id.text_popularize_name, "field 'textPopularizeName' and method 'onClick'");
    target.textPopularizeName = finder.castView(view, R.id.text_popularize_name, "field 'textPopularizeName'");
    // DebouncingOnClickListener drops taps that follow one another too closely, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_want_tuijian, "field 'btnWantTuijian' and method 'onClick'");
    target.btnWantTuijian = finder.castView(view, R.id.btn_want_tuijian, "field 'btnWantTuijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area and the five linear_* rows are click sources only and are not stored in
    // fields, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_free, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_golden, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_remment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textFree = null;
    target.textGolden = null;
    target.textBo = null;
    target.textBusiness = null;
    target.textRemment = null;
    target.textPopularizeName = null;
    target.btnWantTuijian = null;
  }
}
