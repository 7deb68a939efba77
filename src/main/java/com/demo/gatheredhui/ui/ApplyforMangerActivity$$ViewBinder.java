/*
 * Binds ApplyforMangerActivity's view fields and its single onClick handler to the inflated
 * layout. bind looks up each id in the source with findRequiredView, which fails with the quoted
 * description if the view is absent. It then casts the view to the field's declared type and
 * stores it on the target. Views tied to onClick get a listener that passes the clicked view on,
 * so the handler tells them apart by id. unbind only nulls the fields; the listeners stay set on
 * the views.
 */
package com.demo.gatheredhui.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.MyGridView;

public class ApplyforMangerActivity$$ViewBinder<T extends ApplyforMangerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the layout and match the declared field type. A missing view or a wrong
   * type fails here at bind time, and the quoted description strings only feed those error
   * messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.edit_review_remark, "field 'editReviewRemark'");
    target.editReviewRemark = finder.castView(view, R.id.edit_review_remark, "field 'editReviewRemark'");
    view = finder.findRequiredView(source, R.id.edit_review_name, "field 'editReviewName'");
    target.editReviewName = finder.castView(view, R.id.edit_review_name, "field 'editReviewName'");
    view = finder.findRequiredView(source, R.id.edit_review_detailaddress, "field 'editReviewDetailaddress'");
    target.editReviewDetailaddress = finder.castView(view, R.id.edit_review_detailaddress, "field 'editReviewDetailaddress'");
    view = finder.findRequiredView(source, R.id.edit_review_phone, "field 'editReviewPhone'");
    target.editReviewPhone = finder.castView(view, R.id.edit_review_phone, "field 'editReviewPhone'");
    view = finder.findRequiredView(source, R.id.lv_photo2, "field 'lvPhoto2'");
    target.lvPhoto2 = finder.castView(view, R.id.lv_photo2, "field 'lvPhoto2'");
    // The category text both fills a field and takes clicks. Its description names both uses, so a
    // missing view reports both at once.
    view = finder.findRequiredView(source, R.id.edit_review_category, "field 'editReviewCategory' and method 'onClick'");
    target.editReviewCategory = finder.castView(view, R.id.edit_review_category, "field 'editReviewCategory'");
    // ButterKnife's debouncing listener drops any click that arrives before its reset, posted to
    // the main thread, has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_add, "field 'addressAdd'");
    target.addressAdd = finder.castView(view, R.id.address_add, "field 'addressAdd'");
    view = finder.findRequiredView(source, R.id.linear_catering, "field 'linearCatering'");
    target.linearCatering = finder.castView(view, R.id.linear_catering, "field 'linearCatering'");
    view = finder.findRequiredView(source, R.id.edit_review_cateringtype, "field 'editReviewCateringtype'");
    target.editReviewCateringtype = finder.castView(view, R.id.edit_review_cateringtype, "field 'editReviewCateringtype'");
    view = finder.findRequiredView(source, R.id.img_isopen, "field 'imgIsopen' and method 'onClick'");
    target.imgIsopen = finder.castView(view, R.id.img_isopen, "field 'imgIsopen'");
    // The open switch image uses the same forwarder; onClick flips the saved state and redraws the
    // image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_openstore, "field 'textOpenstore' and method 'onClick'");
    target.textOpenstore = finder.castView(view, R.id.text_openstore, "field 'textOpenstore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_colsestore, "field 'textColsestore' and method 'onClick'");
    target.textColsestore = finder.castView(view, R.id.text_colsestore, "field 'textColsestore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is plural while the field name is not; both must stay as written for the
    // lookup and the assignment to line up.
    view = finder.findRequiredView(source, R.id.gridviewlabels, "field 'gridviewlabel'");
    target.gridviewlabel = finder.castView(view, R.id.gridviewlabels, "field 'gridviewlabel'");
    view = finder.findRequiredView(source, R.id.edit_review_per_capita, "field 'editReviewPerCapita'");
    target.editReviewPerCapita = finder.castView(view, R.id.edit_review_per_capita, "field 'editReviewPerCapita'");
    // From here on, views are looked up only to attach the click forwarder. No field keeps them,
    // so unbind has nothing to clear for them, yet a missing id still fails the bind.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.relative_labels, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_label, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_catering, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is bound last; its click runs validation and the upload in the activity's
    // onClick.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears just the fields set in bind so the target drops its view references. After this the
   * fields must not be read until bind runs again, and the click listeners set above are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.editReviewRemark = null;
    target.editReviewName = null;
    target.editReviewDetailaddress = null;
    target.editReviewPhone = null;
    target.lvPhoto2 = null;
    target.editReviewCategory = null;
    target.addressAdd = null;
    target.linearCatering = null;
    target.editReviewCateringtype = null;
    target.imgIsopen = null;
    target.textOpenstore = null;
    target.textColsestore = null;
    target.gridviewlabel = null;
    target.editReviewPerCapita = null;
  }
}
