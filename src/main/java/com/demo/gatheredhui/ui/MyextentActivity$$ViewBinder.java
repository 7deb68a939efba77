/*
 * Binds the recommended-members screen's title, list, empty-state text and panel, and
 * pull-to-refresh container onto MyextentActivity's fields, and wires the back button to its
 * onClick(). Every lookup goes through findRequiredView, so a layout missing any of these ids
 * fails at bind time. unbind nulls the five view fields; the back listener stays attached to its
 * view.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.wight.CustomListView;

public class MyextentActivity$$ViewBinder<T extends MyextentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    // pullView is bound here as well as the list, because the activity toggles the container's
    // visibility and reports refresh results through it.
    target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // The debouncing listener drops repeat taps until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.listview = null;
    target.textPro = null;
    target.linearNomsg = null;
    target.pullView = null;
  }
}
