/*
 * Wires ApplyforReviewActivity's annotated view fields and its single click handler to the views
 * of the inflated layout. bind looks up each id through the Finder, casts the view to the field's
 * type and, for clickable ids, attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind later nulls the same field references. The back and save buttons get
 * listeners but no field, so unbind has nothing to clear for them.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class ApplyforReviewActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.ApplyforReviewActivity> implements ButterKnife.ViewBinder<T> {


  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails during binding
   * instead of leaving a null field. The quoted string only names the field or method for that
   * failure message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup. Each setOnClickListener acts on the view found just
    // before it, so moving a lookup away from its listener block would attach the listener to the
    // wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.edit_review_name, "field 'editReviewName'");
    target.editReviewName = finder.castView(view, R.id.edit_review_name, "field 'editReviewName'");
    view = finder.findRequiredView(source, R.id.edit_review_phone, "field 'editReviewPhone'");
    target.editReviewPhone = finder.castView(view, R.id.edit_review_phone, "field 'editReviewPhone'");
    view = finder.findRequiredView(source, R.id.edit_review_detailcategory, "field 'editReviewDetailcategory' and method 'onClick'");
    target.editReviewDetailcategory = finder.castView(view, R.id.edit_review_detailcategory, "field 'editReviewDetailcategory'");
    // The debouncing listener suppresses a click that follows too quickly on an earlier one, so a
    // quick double tap on a picker field does not start two pickers.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Every handler funnels into the one onClick, which tells views apart by id. An id bound
        // here does nothing unless that method also has a case for it.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.edit_review_detailaddress, "field 'editReviewDetailaddress' and method 'onClick'");
    target.editReviewDetailaddress = finder.castView(view, R.id.edit_review_detailaddress, "field 'editReviewDetailaddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.edit_review_remark, "field 'editReviewRemark'");
    target.editReviewRemark = finder.castView(view, R.id.edit_review_remark, "field 'editReviewRemark'");
    view = finder.findRequiredView(source, R.id.img_card_z, "field 'imgCardZ' and method 'onClick'");
    target.imgCardZ = finder.castView(view, R.id.img_card_z, "field 'imgCardZ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.img_card_f, "field 'imgCardF' and method 'onClick'");
    target.imgCardF = finder.castView(view, R.id.img_card_f, "field 'imgCardF'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.img_card_y, "field 'imgCardY' and method 'onClick'");
    target.imgCardY = finder.castView(view, R.id.img_card_y, "field 'imgCardY'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.img_card_m, "field 'imgCardM' and method 'onClick'");
    target.imgCardM = finder.castView(view, R.id.img_card_m, "field 'imgCardM'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.edit_review_addresss, "field 'editReviewAddresss'");
    target.editReviewAddresss = finder.castView(view, R.id.edit_review_addresss, "field 'editReviewAddresss'");
    // relative_back and btn_save are bound only for clicks; the activity keeps no field for
    // either.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Clears only the eleven view fields set in bind. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.editReviewName = null;
    target.editReviewPhone = null;
    target.editReviewDetailcategory = null;
    target.editReviewDetailaddress = null;
    target.editReviewRemark = null;
    target.imgCardZ = null;
    target.imgCardF = null;
    target.imgCardY = null;
    target.imgCardM = null;
    target.editReviewAddresss = null;
  }
}
