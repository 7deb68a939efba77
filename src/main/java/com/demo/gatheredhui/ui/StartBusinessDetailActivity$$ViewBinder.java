/*
 * Wires the views of StartBusinessDetailActivity for ButterKnife: bind looks up five required
 * views in the source by resource id and casts each into the matching field of the target, then
 * attaches the back-button handler, and unbind clears those fields again. bind has to run before
 * the activity reads any bound field, which is why the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class StartBusinessDetailActivity$$ViewBinder<T extends StartBusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.scoredetail_listview, "field 'scoredetailListview'");
        target.scoredetailListview = finder.castView(view, R.id.scoredetail_listview, "field 'scoredetailListview'");
        view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
        target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
        view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
        target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
        view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
        target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
        // The back view is looked up only to attach its listener and is not kept in a field; the
        // description names the method so a missing view is reported against onClick.
        view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
        // The debouncing wrapper ignores further clicks until it re-enables itself, so a fast
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the click listener set in bind stays
        // attached to the view.
        target.textTitle = null;
        target.scoredetailListview = null;
        target.textPro = null;
        target.linearNomsg = null;
        target.pullView = null;
    }
}
