/*
 * Binds the views of IndexNewActivity's layout to the activity's fields and sends clicks on four
 * more views to its onClick method. bind looks up seven views by id, casts each one to its field's
 * type and stores it. It then wires four click-only views to a listener that passes the clicked
 * view on, so onClick can switch on its id. unbind clears the seven fields again and should run
 * after bind.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

/**
 * T may be IndexNewActivity or any subclass, so the same binder serves both.
 */
public class IndexNewActivity$$ViewBinder<T extends IndexNewActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the quoted
        // description names the missing field in that error. castView then checks that the view
        // matches the field's declared type.
        view = finder.findRequiredView(source, R.id.index_new_sort_grideview, "field 'indexNewSortGrideview'");
        target.indexNewSortGrideview = finder.castView(view, R.id.index_new_sort_grideview, "field 'indexNewSortGrideview'");
        view = finder.findRequiredView(source, R.id.bordercast_listview, "field 'bordercastListview'");
        target.bordercastListview = finder.castView(view, R.id.bordercast_listview, "field 'bordercastListview'");
        view = finder.findRequiredView(source, R.id.index_new_grideview, "field 'indexNewGrideview'");
        target.indexNewGrideview = finder.castView(view, R.id.index_new_grideview, "field 'indexNewGrideview'");
        view = finder.findRequiredView(source, R.id.index_new_recommend_grideview, "field 'indexNewRecommendGrideview'");
        target.indexNewRecommendGrideview = finder.castView(view, R.id.index_new_recommend_grideview, "field 'indexNewRecommendGrideview'");
        view = finder.findRequiredView(source, R.id.new_title_txt_title, "field 'newTitleTxtTitle'");
        target.newTitleTxtTitle = finder.castView(view, R.id.new_title_txt_title, "field 'newTitleTxtTitle'");
        view = finder.findRequiredView(source, R.id.new_scrollview, "field 'newScrollview'");
        target.newScrollview = finder.castView(view, R.id.new_scrollview, "field 'newScrollview'");
        view = finder.findRequiredView(source, R.id.pull_view, "field 'pullView'");
        target.pullView = finder.castView(view, R.id.pull_view, "field 'pullView'");
        // The clickable views are not kept in fields. Each one gets its own listener that only
        // forwards the view, so all four clicks end in the same onClick, which tells them apart by
        // id.
        view = finder.findRequiredView(source, R.id.bordercast_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.new_title_linear_qrcode, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.new_title_linear_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.index_new_goods_more, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    /**
     * unbind nulls only the seven stored references. The click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        // These are the fields assigned in bind, and nothing is written to the four click-only
        // views.
        target.indexNewSortGrideview = null;
        target.bordercastListview = null;
        target.indexNewGrideview = null;
        target.indexNewRecommendGrideview = null;
        target.newTitleTxtTitle = null;
        target.newScrollview = null;
        target.pullView = null;
    }
}
