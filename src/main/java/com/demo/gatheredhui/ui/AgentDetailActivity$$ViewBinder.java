/*
 * Wires the activity's layout views into its package-visible fields and sends clicks from five
 * containers to its single onClick method. bind has to run after the content view exists, because
 * each lookup searches source for an id. unbind later drops the field references so the views can
 * be released with the activity.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

/**
 * The binder is typed on the activity so bind and unbind can write its non-private fields
 * directly. Any subclass instance is accepted as the target.
 */
public class AgentDetailActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.AgentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error that names the quoted field when the id is absent
    // from source. A layout missing any of these views therefore stops binding instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    // castView takes the target type from the field being assigned, so a layout whose view class
    // differs from the declared field type fails here rather than at first use.
    target.topMenuBgimgs = finder.castView(view, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
    view = finder.findRequiredView(source, R.id.relative_img, "field 'relativeImg'");
    target.relativeImg = finder.castView(view, R.id.relative_img, "field 'relativeImg'");
    view = finder.findRequiredView(source, R.id.text_agentcustom, "field 'textAgentcustom'");
    target.textAgentcustom = finder.castView(view, R.id.text_agentcustom, "field 'textAgentcustom'");
    view = finder.findRequiredView(source, R.id.text_agentchuangye, "field 'textAgentchuangye'");
    target.textAgentchuangye = finder.castView(view, R.id.text_agentchuangye, "field 'textAgentchuangye'");
    view = finder.findRequiredView(source, R.id.text_agentzhifu, "field 'textAgentzhifu'");
    target.textAgentzhifu = finder.castView(view, R.id.text_agentzhifu, "field 'textAgentzhifu'");
    view = finder.findRequiredView(source, R.id.text_agentshop, "field 'textAgentshop'");
    target.textAgentshop = finder.castView(view, R.id.text_agentshop, "field 'textAgentshop'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
    // The back button and the four tab containers share one handler, and the activity tells them
    // apart by view id. The debouncing wrapper drops repeat clicks that arrive in quick
    // succession, so one tap cannot fire onClick twice.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_agentcustom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_agentchuangye, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_agentzhifu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_agentshop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven field references are cleared here; the click listeners set in bind stay
    // attached to their views.
    target.topMenuBgimgs = null;
    target.relativeImg = null;
    target.textAgentcustom = null;
    target.textAgentchuangye = null;
    target.textAgentzhifu = null;
    target.textAgentshop = null;
    target.listview = null;
    target.textPro = null;
    target.linearNomsg = null;
    target.textTitle = null;
    target.pullView = null;
  }
}
