/*
 * Binds the TJMsgActivity layout to that activity's fields: four text views, the title and the
 * back image. The back image is both stored and given a click listener that calls the activity's
 * onClick. bind must run before the activity reads these fields, and unbind sets all six back to
 * null.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class TJMsgActivity$$ViewBinder<T extends TJMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_tjmsg_name, "field 'textTjmsgName'");
    target.textTjmsgName = (TextView) finder.castView(view, R.id.text_tjmsg_name, "field 'textTjmsgName'");
    view = finder.findRequiredView(source, R.id.text_tjmsg_phone, "field 'textTjmsgPhone'");
    target.textTjmsgPhone = (TextView) finder.castView(view, R.id.text_tjmsg_phone, "field 'textTjmsgPhone'");
    view = finder.findRequiredView(source, R.id.text_tjmsg_area, "field 'textTjmsgArea'");
    target.textTjmsgArea = (TextView) finder.castView(view, R.id.text_tjmsg_area, "field 'textTjmsgArea'");
    view = finder.findRequiredView(source, R.id.text_tjmsg_address, "field 'textTjmsgAddress'");
    target.textTjmsgAddress = (TextView) finder.castView(view, R.id.text_tjmsg_address, "field 'textTjmsgAddress'");
    // One lookup serves both the imgBack field and the click listener, so the description names
    // both uses for the error message if the view is absent.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener filters rapid repeat taps before finishing the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * All stored fields are cleared here, but the listener set in bind stays attached to the back
   * view.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textTjmsgName = null;
    target.textTjmsgPhone = null;
    target.textTjmsgArea = null;
    target.textTjmsgAddress = null;
    target.imgBack = null;
  }
}
