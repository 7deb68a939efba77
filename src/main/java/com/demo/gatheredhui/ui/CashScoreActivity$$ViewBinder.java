/*
 * Binds the views of CashScoreActivity and routes their clicks back to it. bind looks up each view
 * by id in the given source with ButterKnife's Finder, casts it to the type of the matching field,
 * and stores it on the target. Five views get a debouncing click listener that forwards every
 * accepted click to the single target.onClick method, which then branches on the view id. unbind
 * is the counterpart to bind: it nulls the same fourteen fields and leaves the listeners attached
 * to the views.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class CashScoreActivity$$ViewBinder<T extends CashScoreActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with an error naming the quoted field or method if the id is absent
   * from the source, so every view listed here must exist in the inflated layout. The same
   * description string is passed to castView, so a wrong view type is reported against that field.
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
    view = finder.findRequiredView(source, R.id.edit_vipaccount, "field 'editVipaccount'");
    target.editVipaccount = finder.castView(view, R.id.edit_vipaccount, "field 'editVipaccount'");
    view = finder.findRequiredView(source, R.id.edit_buymoney, "field 'editBuymoney'");
    target.editBuymoney = finder.castView(view, R.id.edit_buymoney, "field 'editBuymoney'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.text_current_money, "field 'textCurrentMoney'");
    target.textCurrentMoney = finder.castView(view, R.id.text_current_money, "field 'textCurrentMoney'");
    view = finder.findRequiredView(source, R.id.text_cash, "field 'textCash'");
    target.textCash = finder.castView(view, R.id.text_cash, "field 'textCash'");
    view = finder.findRequiredView(source, R.id.img_updataimg, "field 'imgUpdataimg'");
    target.imgUpdataimg = finder.castView(view, R.id.img_updataimg, "field 'imgUpdataimg'");
    view = finder.findRequiredView(source, R.id.linear_updataimg, "field 'linearUpdataimg'");
    target.linearUpdataimg = finder.castView(view, R.id.linear_updataimg, "field 'linearUpdataimg'");
    view = finder.findRequiredView(source, R.id.vipname, "field 'vipname'");
    target.vipname = finder.castView(view, R.id.vipname, "field 'vipname'");
    // text_reward is the one view that is both stored in a field and wired for clicks, so its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.text_reward, "field 'textReward' and method 'onClick'");
    target.textReward = finder.castView(view, R.id.text_reward, "field 'textReward'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; the one accepted
      // click goes to the shared onClick handler.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.relative_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // The four views below are only wired for clicks and get no field, so unbind has nothing of
      // theirs to clear.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.relative_map, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.img_camera, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.btn_topup, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textTitleSave = null;
    target.layoutTitleBg = null;
    target.relativeTopup = null;
    target.editVipaccount = null;
    target.editBuymoney = null;
    target.editPwd = null;
    target.editRemark = null;
    target.textCurrentMoney = null;
    target.textCash = null;
    target.imgUpdataimg = null;
    target.linearUpdataimg = null;
    target.vipname = null;
    target.textReward = null;
  }
}
