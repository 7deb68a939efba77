/*
 * Wires HasMenuActivity's views to the inflated layout. bind looks up six required views by id and
 * casts each into the matching field of the target. It also attaches a debouncing click listener
 * to five more views, and every one of those listeners forwards to the target's single
 * onClick(View). unbind clears only the six field references and leaves the listeners on their
 * views.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class HasMenuActivity$$ViewBinder<T extends HasMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.address_del, "field 'addressDel'");
    target.addressDel = finder.castView(view, R.id.address_del, "field 'addressDel'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.text_hasSum, "field 'textHasSum'");
    target.textHasSum = finder.castView(view, R.id.text_hasSum, "field 'textHasSum'");
    view = finder.findRequiredView(source, R.id.tvGoodsSelectNumr, "field 'tvGoodsSelectNumr'");
    target.tvGoodsSelectNumr = finder.castView(view, R.id.tvGoodsSelectNumr, "field 'tvGoodsSelectNumr'");
    view = finder.findRequiredView(source, R.id.listviewBixuan, "field 'listviewBixuan'");
    target.listviewBixuan = finder.castView(view, R.id.listviewBixuan, "field 'listviewBixuan'");
    // The five clickable views share one handler, and the target tells them apart by the id of the
    // view passed in. DebouncingOnClickListener ignores clicks that arrive in quick succession, so
    // a rapid double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsMinusr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsAddr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_bookingorder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound fields are nulled. Call this once the layout is no longer in use, so the
   * activity stops holding references to its old views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.addressDel = null;
    target.listview = null;
    target.textHasSum = null;
    target.tvGoodsSelectNumr = null;
    target.listviewBixuan = null;
  }
}
