/*
 * Copies the views of the goods-management layout into the fields of a ShopmangerActivity and
 * sends clicks on four areas to its one onClick method. bind runs the lookups in a fixed order and
 * writes each result straight into the target. unbind later clears those field references again.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class ShopmangerActivity$$ViewBinder<T extends ShopmangerActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails at once if an id is not in the layout. The quoted text only names the
   * field or method in that error. So a layout without one of these ids fails at bind time, not
   * later when the field is used.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    // castView casts the found view to the field's declared type. A type that does not match fails
    // here, during binding, and not at first use.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");

    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");

    view = finder.findRequiredView(source, R.id.address_add, "field 'addressAdd'");
    target.addressAdd = finder.castView(view, R.id.address_add, "field 'addressAdd'");

    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");

    view = finder.findRequiredView(source, R.id.listviewtwo, "field 'listviewTwo'");
    target.listviewTwo = finder.castView(view, R.id.listviewtwo, "field 'listviewTwo'");

    view = finder.findRequiredView(source, R.id.viewone, "field 'viewone'");
    // viewone and viewtwo are declared as plain View, so they are assigned with no cast.
    target.viewone = view;

    view = finder.findRequiredView(source, R.id.viewtwo, "field 'viewtwo'");
    target.viewtwo = view;

    view = finder.findRequiredView(source, R.id.text_online, "field 'textOnline'");
    target.textOnline = finder.castView(view, R.id.text_online, "field 'textOnline'");

    view = finder.findRequiredView(source, R.id.text_offline, "field 'textOffline'");
    target.textOffline = finder.castView(view, R.id.text_offline, "field 'textOffline'");

    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");

    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");

    // All four click areas call the same target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener lets quick repeat taps through only once, so one tap sends one
    // request.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_shoponline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_shopoffline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the eleven field references are set to null. The click listeners stay attached to the
   * four clickable views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.addressAdd = null;
    target.listview = null;
    target.listviewTwo = null;
    target.viewone = null;
    target.viewtwo = null;
    target.textOnline = null;
    target.textOffline = null;
    target.textPro = null;
    target.linearNomsg = null;
  }
}
