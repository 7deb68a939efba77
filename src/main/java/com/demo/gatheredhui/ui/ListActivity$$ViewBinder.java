/*
 * Connects ListActivity to its layout. bind looks up five views by id: the list, the
 * pull-to-refresh container, the hint text, the empty-state layout and the outer layout. It casts
 * each one into the activity field of the same role. The quoted text names the field in the error
 * raised when a view is missing. unbind sets all five fields back to null.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

public class ListActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.ListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_listview, "field 'mapListview'");
    target.mapListview = finder.castView(view, R.id.map_listview, "field 'mapListview'");
    view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
    target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    view = finder.findRequiredView(source, R.id.relative_list, "field 'relativeList'");
    target.relativeList = finder.castView(view, R.id.relative_list, "field 'relativeList'");
  }

  @Override public void unbind(T target) {
    target.mapListview = null;
    target.pullView = null;
    target.textPro = null;
    target.linearNomsg = null;
    target.relativeList = null;
  }
}
