/*
 * Connects the member-info screen's layout to VipmsgActivity through ButterKnife. bind finds each
 * view by resource id in the source, casts it to the field's type and stores it on the target. It
 * then gives the back row and the edit row debounced click listeners, and both forward to
 * target.onClick. unbind clears the view fields so the target stops holding those views, and it
 * leaves the listeners on the views.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class VipmsgActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.VipmsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so each id must exist in the inflated layout; the quoted
    // description names the field in the error raised when it is missing.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_title_save, "field 'textTitleSave'");
    target.textTitleSave = finder.castView(view, R.id.text_title_save, "field 'textTitleSave'");
    view = finder.findRequiredView(source, R.id.text_msg_gade, "field 'textMsgGade'");
    target.textMsgGade = finder.castView(view, R.id.text_msg_gade, "field 'textMsgGade'");
    view = finder.findRequiredView(source, R.id.img_grade, "field 'imgGrade'");
    target.imgGrade = finder.castView(view, R.id.img_grade, "field 'imgGrade'");
    view = finder.findRequiredView(source, R.id.text_msg_name, "field 'textMsgName'");
    target.textMsgName = finder.castView(view, R.id.text_msg_name, "field 'textMsgName'");
    view = finder.findRequiredView(source, R.id.text_msg_tel, "field 'textMsgTel'");
    target.textMsgTel = finder.castView(view, R.id.text_msg_tel, "field 'textMsgTel'");
    view = finder.findRequiredView(source, R.id.text_msg_card, "field 'textMsgCard'");
    target.textMsgCard = finder.castView(view, R.id.text_msg_card, "field 'textMsgCard'");
    view = finder.findRequiredView(source, R.id.text_msg_area, "field 'textMsgArea'");
    target.textMsgArea = finder.castView(view, R.id.text_msg_area, "field 'textMsgArea'");
    view = finder.findRequiredView(source, R.id.text_msg_hang, "field 'textMsgHang'");
    target.textMsgHang = finder.castView(view, R.id.text_msg_hang, "field 'textMsgHang'");
    view = finder.findRequiredView(source, R.id.text_msg_address, "field 'textMsgAddress'");
    target.textMsgAddress = finder.castView(view, R.id.text_msg_address, "field 'textMsgAddress'");
    view = finder.findRequiredView(source, R.id.linear_jinying, "field 'linearJinying'");
    target.linearJinying = finder.castView(view, R.id.linear_jinying, "field 'linearJinying'");
    // Click-only views are not kept in fields, so unbind has nothing to clear for them; the
    // description names the method instead of a field.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // The debouncing listener suppresses a rapid second tap, so one burst of taps runs onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both rows call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eleven fields that bind assigned, in the same order.
    target.textTitle = null;
    target.textTitleSave = null;
    target.textMsgGade = null;
    target.imgGrade = null;
    target.textMsgName = null;
    target.textMsgTel = null;
    target.textMsgCard = null;
    target.textMsgArea = null;
    target.textMsgHang = null;
    target.textMsgAddress = null;
    target.linearJinying = null;
  }
}
