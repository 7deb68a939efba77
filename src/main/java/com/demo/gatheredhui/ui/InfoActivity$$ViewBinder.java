/*
 * Binds the views of the InfoActivity layout to that activity's fields and sends their clicks to
 * its single onClick method. bind looks up each id in source through the Finder and casts it into
 * the matching field on target. For six ids it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick; three of those views are stored as fields as well. unbind clears the
 * eight field references but leaves the listeners set on the views, so it must not be relied on to
 * stop click delivery.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.CircleImageView;

/**
 * T is bounded by InfoActivity so bind can write the package-private view fields and call onClick
 * directly without casts on the target.
 */
public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the description string in its message.
    // A layout without any of these ids therefore fails as soon as bind runs, not later on first
    // use.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.edit_info_nickname, "field 'editInfoNickname'");
    target.editInfoNickname = finder.castView(view, R.id.edit_info_nickname, "field 'editInfoNickname'");
    view = finder.findRequiredView(source, R.id.edit_info_phone, "field 'editInfoPhone'");
    target.editInfoPhone = finder.castView(view, R.id.edit_info_phone, "field 'editInfoPhone'");
    view = finder.findRequiredView(source, R.id.edit_info_card, "field 'editInfoCard'");
    target.editInfoCard = finder.castView(view, R.id.edit_info_card, "field 'editInfoCard'");
    // A single lookup serves both as the field value and as the click source, so textInfoArea and
    // the view receiving the listener are always the same object.
    view = finder.findRequiredView(source, R.id.text_info_area, "field 'textInfoArea' and method 'onClick'");
    target.textInfoArea = finder.castView(view, R.id.text_info_area, "field 'textInfoArea'");
    // The debouncing listener swallows rapid repeated clicks, so a double tap on one of these
    // views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_card_z, "field 'imgCardZ' and method 'onClick'");
    target.imgCardZ = finder.castView(view, R.id.img_card_z, "field 'imgCardZ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_card_f, "field 'imgCardF' and method 'onClick'");
    target.imgCardF = finder.castView(view, R.id.img_card_f, "field 'imgCardF'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // These three ids are wired for clicks only; no field holds them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_head_pic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_info_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight fields assigned in bind are nulled here, in the same set and without order
   * dependence.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.imgPic = null;
    target.editInfoNickname = null;
    target.editInfoPhone = null;
    target.editInfoCard = null;
    target.textInfoArea = null;
    target.imgCardZ = null;
    target.imgCardF = null;
  }
}
