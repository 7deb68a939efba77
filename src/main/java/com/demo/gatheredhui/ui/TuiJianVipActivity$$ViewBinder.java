/*
 * Binds the activity's pull-to-refresh layout through ButterKnife: bind finds the view by id and
 * casts it into the field, and unbind clears the field again.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;

public class TuiJianVipActivity$$ViewBinder<T extends TuiJianVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, and the quoted field name goes into that
    // error.
    view = (View) finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    target.pullView = (PullToRefreshLayout) finder.castView(view, R.id.pull_view, "field 'pullView'");
  }

  @Override public void unbind(T target) {
    target.pullView = null;
  }
}
