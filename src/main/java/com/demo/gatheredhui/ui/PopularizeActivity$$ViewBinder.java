/*
 * Connects the promotion screen's views to its fields and sends clicks on four views to one
 * onClick handler. bind finds each required view by id and casts it into the target field. For
 * clickable views it also attaches a DebouncingOnClickListener that passes the view to
 * target.onClick, where it is told apart by id. unbind sets the nine fields back to null.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import com.demo.gatheredhui.R;

public class PopularizeActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.PopularizeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_tgcode, "field 'imgTgcode'");
    target.imgTgcode = finder.castView(view, R.id.img_tgcode, "field 'imgTgcode'");
    view = finder.findRequiredView(source, R.id.text_tuijian, "field 'textTuijian'");
    target.textTuijian = finder.castView(view, R.id.text_tuijian, "field 'textTuijian'");
    // castView casts to the declared type of the field, an EditText here, so the layout view must
    // be of that type.
    view = finder.findRequiredView(source, R.id.edit_tgurl, "field 'editTgurl'");
    target.editTgurl = finder.castView(view, R.id.edit_tgurl, "field 'editTgurl'");
    view = finder.findRequiredView(source, R.id.address_add, "field 'addressAdd'");
    target.addressAdd = finder.castView(view, R.id.address_add, "field 'addressAdd'");
    view = finder.findRequiredView(source, R.id.img_cyinfo, "field 'imgCyinfo'");
    target.imgCyinfo = finder.castView(view, R.id.img_cyinfo, "field 'imgCyinfo'");
    view = finder.findRequiredView(source, R.id.text_cyname, "field 'textCyname'");
    target.textCyname = finder.castView(view, R.id.text_cyname, "field 'textCyname'");
    view = finder.findRequiredView(source, R.id.poplarize_adv, "field 'poplarizeAdv'");
    target.poplarizeAdv = finder.castView(view, R.id.poplarize_adv, "field 'poplarizeAdv'");
    // btn_tgmanger is both stored and given a listener, so the listener is attached before view is
    // reused.
    view = finder.findRequiredView(source, R.id.btn_tgmanger, "field 'btnTgmanger' and method 'onClick'");
    target.btnTgmanger = finder.castView(view, R.id.btn_tgmanger, "field 'btnTgmanger'");
    // The debouncing listener ignores a second click that comes before the first has been handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three views only get click listeners and are stored in no field.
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
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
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
   * Clears exactly the nine fields set in bind; the activity must not touch them after this call.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.imgTgcode = null;
    target.textTuijian = null;
    target.editTgurl = null;
    target.addressAdd = null;
    target.imgCyinfo = null;
    target.textCyname = null;
    target.poplarizeAdv = null;
    target.btnTgmanger = null;
  }
}
