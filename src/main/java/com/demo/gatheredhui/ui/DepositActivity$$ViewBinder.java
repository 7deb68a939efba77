/*
 * Wires DepositActivity's layout into the activity. bind looks up each required view by resource
 * id, casts it into the matching package-visible field of the target, and gives five clickable
 * views a debouncing listener that forwards to target.onClick. relative_blank and linear_bingcard
 * get both a field and a listener. relative_back, relative_map and btn_topup get only a listener.
 * unbind clears just the fields, so it belongs after bind on the same target, and the listeners
 * stay attached to their views.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

public class DepositActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.DepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent
    // from the inflated layout, so a layout edit that drops a view breaks binding at once rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    // castView converts the found View to the declared field type; a type mismatch in the layout
    // is reported using the same field description.
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_title_save, "field 'textTitleSave'");
    target.textTitleSave = finder.castView(view, R.id.text_title_save, "field 'textTitleSave'");
    view = finder.findRequiredView(source, R.id.layout_title_bg, "field 'layoutTitleBg'");
    target.layoutTitleBg = finder.castView(view, R.id.layout_title_bg, "field 'layoutTitleBg'");
    view = finder.findRequiredView(source, R.id.relative_topup, "field 'relativeTopup'");
    target.relativeTopup = finder.castView(view, R.id.relative_topup, "field 'relativeTopup'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    // One view backs both a field and a click handler here, so the lookup description names both;
    // a missing view fails before either is set.
    view = finder.findRequiredView(source, R.id.relative_blank, "field 'relativeBlank' and method 'onClick'");
    target.relativeBlank = finder.castView(view, R.id.relative_blank, "field 'relativeBlank'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener calls the same onClick, which tells the views apart by switching on
          // their ids.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_current_money, "field 'textCurrentMoney'");
    target.textCurrentMoney = finder.castView(view, R.id.text_current_money, "field 'textCurrentMoney'");
    view = finder.findRequiredView(source, R.id.text_tocashier, "field 'textTocashier'");
    target.textTocashier = finder.castView(view, R.id.text_tocashier, "field 'textTocashier'");
    view = finder.findRequiredView(source, R.id.linear_bingcard, "field 'linearBingcard' and method 'onClick'");
    target.linearBingcard = finder.castView(view, R.id.linear_bingcard, "field 'linearBingcard'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_blank_img, "field 'imgBlankImg'");
    target.imgBlankImg = finder.castView(view, R.id.img_blank_img, "field 'imgBlankImg'");
    view = finder.findRequiredView(source, R.id.text_blank_name, "field 'textBlankName'");
    target.textBlankName = finder.castView(view, R.id.text_blank_name, "field 'textBlankName'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
    view = finder.findRequiredView(source, R.id.text_depositpro, "field 'textDepositpro'");
    target.textDepositpro = finder.castView(view, R.id.text_depositpro, "field 'textDepositpro'");
    // Listener-only views are not stored in any field, which is why unbind has nothing to clear
    // for relative_back, relative_map or btn_topup.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_topup, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each of the fourteen bound fields so the activity stops holding its views; the five
   * click listeners set in bind are left on the views and still call target.onClick.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textTitleSave = null;
    target.layoutTitleBg = null;
    target.relativeTopup = null;
    target.editMoney = null;
    target.editPwd = null;
    target.relativeBlank = null;
    target.textCurrentMoney = null;
    target.textTocashier = null;
    target.linearBingcard = null;
    target.imgBlankImg = null;
    target.textBlankName = null;
    target.textNum = null;
    target.textDepositpro = null;
  }
}
