/*
 * Wires the ten view fields and the three click handlers of RedscoreActivity to views found in the
 * given source, and clears those fields again when unbinding. For each field, bind looks up the
 * view by its id and casts it to the field's type. It then attaches debouncing click listeners
 * that forward to the activity's single onClick method.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class RedscoreActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.RedscoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the quoted field or method when an id is
   * absent. castView fails when the view is not of the field's type, so a layout missing any of
   * these ids cannot bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_title_save, "field 'textTitleSave'");
    target.textTitleSave = finder.castView(view, R.id.text_title_save, "field 'textTitleSave'");
    view = finder.findRequiredView(source, R.id.layout_title_bg, "field 'layoutTitleBg'");
    target.layoutTitleBg = finder.castView(view, R.id.layout_title_bg, "field 'layoutTitleBg'");
    view = finder.findRequiredView(source, R.id.relative_topup, "field 'relativeTopup'");
    target.relativeTopup = finder.castView(view, R.id.relative_topup, "field 'relativeTopup'");
    view = finder.findRequiredView(source, R.id.edit_amount, "field 'editAmount'");
    target.editAmount = finder.castView(view, R.id.edit_amount, "field 'editAmount'");
    view = finder.findRequiredView(source, R.id.edit_safepwd, "field 'editSafepwd'");
    target.editSafepwd = finder.castView(view, R.id.edit_safepwd, "field 'editSafepwd'");
    view = finder.findRequiredView(source, R.id.text_current_money, "field 'textCurrentMoney'");
    target.textCurrentMoney = finder.castView(view, R.id.text_current_money, "field 'textCurrentMoney'");
    view = finder.findRequiredView(source, R.id.text_redscore_sx, "field 'textRedscoreSx'");
    target.textRedscoreSx = finder.castView(view, R.id.text_redscore_sx, "field 'textRedscoreSx'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    view = finder.findRequiredView(source, R.id.text_scorepro, "field 'textScorepro'");
    target.textScorepro = finder.castView(view, R.id.text_scorepro, "field 'textScorepro'");
    // The back, detail and exchange views share one onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a double
    // tap on the exchange button from sending two requests.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_topup, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbind only nulls the view fields. The click listeners stay set on the views, which go away
   * with the activity's layout.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textTitleSave = null;
    target.layoutTitleBg = null;
    target.relativeTopup = null;
    target.editAmount = null;
    target.editSafepwd = null;
    target.textCurrentMoney = null;
    target.textRedscoreSx = null;
    target.textCurrent = null;
    target.textScorepro = null;
  }
}
