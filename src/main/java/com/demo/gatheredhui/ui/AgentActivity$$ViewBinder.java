/*
 * Connects AgentActivity's fields and click handling to its layout. bind looks up ten text views
 * by resource id and casts each into the matching activity field, then registers listeners on the
 * save text and seven other areas. Every listener forwards the clicked view to the single
 * onClick(View), which tells them apart by id. unbind nulls the ten fields again. Each required
 * lookup fails with its description string when the id is not found in the source, so every id
 * listed here must exist in the activity's layout.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class AgentActivity$$ViewBinder<T extends AgentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each listener is a DebouncingOnClickListener, so taps that follow one another too closely are
   * not all delivered.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_agentgrade, "field 'textAgentgrade'");
    target.textAgentgrade = finder.castView(view, R.id.text_agentgrade, "field 'textAgentgrade'");
    view = finder.findRequiredView(source, R.id.text_free, "field 'textFree'");
    target.textFree = finder.castView(view, R.id.text_free, "field 'textFree'");
    view = finder.findRequiredView(source, R.id.text_golden, "field 'textGolden'");
    target.textGolden = finder.castView(view, R.id.text_golden, "field 'textGolden'");
    view = finder.findRequiredView(source, R.id.text_bo, "field 'textBo'");
    target.textBo = finder.castView(view, R.id.text_bo, "field 'textBo'");
    view = finder.findRequiredView(source, R.id.text_businesses, "field 'textBusinesses'");
    target.textBusinesses = finder.castView(view, R.id.text_businesses, "field 'textBusinesses'");
    view = finder.findRequiredView(source, R.id.text_business, "field 'textBusiness'");
    target.textBusiness = finder.castView(view, R.id.text_business, "field 'textBusiness'");
    view = finder.findRequiredView(source, R.id.text_remment, "field 'textRemment'");
    target.textRemment = finder.castView(view, R.id.text_remment, "field 'textRemment'");
    // text_title_save is both a field and a click target, so one lookup serves both, and its
    // description names both for the error message.
    view = finder.findRequiredView(source, R.id.text_title_save, "field 'textTitleSave' and method 'onClick'");
    target.textTitleSave = finder.castView(view, R.id.text_title_save, "field 'textTitleSave'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing p0 lets onClick switch on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_curscore, "field 'textCurscore'");
    target.textCurscore = finder.castView(view, R.id.text_curscore, "field 'textCurscore'");
    // The remaining ids are click targets only; no field holds them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_free, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_golden, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bo, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bussinesss, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_currentscore, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_sumscore, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached to their views; only the references held by the activity are dropped.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textAgentgrade = null;
    target.textFree = null;
    target.textGolden = null;
    target.textBo = null;
    target.textBusinesses = null;
    target.textBusiness = null;
    target.textRemment = null;
    target.textTitleSave = null;
    target.textCurscore = null;
  }
}
