/*
 * Connects RegistorActivity's view fields and click handler to its inflated layout. bind looks up
 * each required view by id through the Finder and casts it into the matching target field. For
 * each clickable view it installs a DebouncingOnClickListener that forwards to the activity's
 * single onClick(View). unbind clears the same nine fields afterwards, and bind must run only
 * after the layout exists, because every lookup is required.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

/**
 * Typed to T, so the binder accepts RegistorActivity or any subclass. The fields it writes must
 * stay reachable from this package and keep these names.
 */
public class RegistorActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.RegistorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, so each listener goes onto whichever view was
    // looked up just before it.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_title_save, "field 'textTitleSave'");
    target.textTitleSave = (TextView) finder.castView(view, R.id.text_title_save, "field 'textTitleSave'");
    view = finder.findRequiredView(source, R.id.edit_registor_account, "field 'editRegistorAccount'");
    target.editRegistorAccount = (EditText) finder.castView(view, R.id.edit_registor_account, "field 'editRegistorAccount'");
    view = finder.findRequiredView(source, R.id.edit_registor_pwd, "field 'editRegistorPwd'");
    target.editRegistorPwd = (EditText) finder.castView(view, R.id.edit_registor_pwd, "field 'editRegistorPwd'");
    view = finder.findRequiredView(source, R.id.edit_registor_tj, "field 'editRegistorTj'");
    target.editRegistorTj = (EditText) finder.castView(view, R.id.edit_registor_tj, "field 'editRegistorTj'");
    view = finder.findRequiredView(source, R.id.et_registor_phone, "field 'etRegistorPhone'");
    target.etRegistorPhone = (EditText) finder.castView(view, R.id.et_registor_phone, "field 'etRegistorPhone'");
    view = finder.findRequiredView(source, R.id.et_registor_code, "field 'etRegistorCode'");
    target.etRegistorCode = (EditText) finder.castView(view, R.id.et_registor_code, "field 'etRegistorCode'");
    // btn_get_code is both a bound field and a click source, so the view stays in the variable
    // after the cast and receives the listener.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = (Button) finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener here funnels into the same target.onClick, which tells the sources apart
        // by view id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_isagree, "field 'imgIsagree' and method 'onClick'");
    target.imgIsagree = (ImageView) finder.castView(view, R.id.img_isagree, "field 'imgIsagree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // relative_back, relative_map, textview_service and btn_commit have no field, only a click
    // listener.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, and the click listeners stay on their views.
    target.textTitle = null;
    target.textTitleSave = null;
    target.editRegistorAccount = null;
    target.editRegistorPwd = null;
    target.editRegistorTj = null;
    target.etRegistorPhone = null;
    target.etRegistorCode = null;
    target.btnGetCode = null;
    target.imgIsagree = null;
  }
}
