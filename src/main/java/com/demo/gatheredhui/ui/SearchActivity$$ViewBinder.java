/*
 * Binds the search screen's views into the activity's fields and routes its two buttons to the
 * activity's onClick. bind looks up each required view by id and casts it into the matching field;
 * the quoted field or method description is the text ButterKnife puts in its error when a view is
 * missing or has the wrong type. The back and finish buttons share one debounced listener type,
 * and each forwards the clicked view to target.onClick, which tells the two apart by id. unbind
 * clears only the field references and leaves the click listeners on the views.
 */
package com.demo.gatheredhui.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's layout is inflated, because findRequiredView throws when an id
   * is not in the view tree, and a missing view fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword'");
    target.editKeyword = finder.castView(view, R.id.edit_keyword, "field 'editKeyword'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
    target.idRecyclerviewHorizontal = finder.castView(view, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal2, "field 'idRecyclerviewHorizontal2'");
    target.idRecyclerviewHorizontal2 = finder.castView(view, R.id.id_recyclerview_horizontal2, "field 'idRecyclerviewHorizontal2'");
    view = finder.findRequiredView(source, R.id.relative_city_two, "field 'relativeCityTwo'");
    target.relativeCityTwo = finder.castView(view, R.id.relative_city_two, "field 'relativeCityTwo'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal3, "field 'idRecyclerviewHorizontal3'");
    target.idRecyclerviewHorizontal3 = finder.castView(view, R.id.id_recyclerview_horizontal3, "field 'idRecyclerviewHorizontal3'");
    view = finder.findRequiredView(source, R.id.relative_city_three, "field 'relativeCityThree'");
    target.relativeCityThree = finder.castView(view, R.id.relative_city_three, "field 'relativeCityThree'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal4, "field 'idRecyclerviewHorizontal4'");
    target.idRecyclerviewHorizontal4 = finder.castView(view, R.id.id_recyclerview_horizontal4, "field 'idRecyclerviewHorizontal4'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on finish does not send
    // the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops referencing the views; fields of type int or List
   * in the activity are not touched.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.editKeyword = null;
    target.idRecyclerviewHorizontal = null;
    target.idRecyclerviewHorizontal2 = null;
    target.relativeCityTwo = null;
    target.idRecyclerviewHorizontal3 = null;
    target.relativeCityThree = null;
    target.idRecyclerviewHorizontal4 = null;
  }
}
