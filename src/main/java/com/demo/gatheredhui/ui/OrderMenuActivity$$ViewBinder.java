/*
 * Connects the menu screen's layout to its activity. bind finds each required view by id through
 * the Finder, casts it to the field's type and stores it on the target. For text_clear,
 * linear_gotocheckout, image and relative_back it also adds a debouncing listener, and each one
 * forwards to the activity's single onClick, which tells them apart by view id. unbind sets every
 * stored field back to null so the views are no longer referenced after the screen goes away.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class OrderMenuActivity$$ViewBinder<T extends OrderMenuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to the Finder are only used in the error raised when a required
   * view is missing or has the wrong type, so each one names the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsCateGoryList, "field 'goodsCateGoryList'");
    target.goodsCateGoryList = finder.castView(view, R.id.goodsCateGoryList, "field 'goodsCateGoryList'");
    view = finder.findRequiredView(source, R.id.goodsList, "field 'goodsLists'");
    target.goodsLists = finder.castView(view, R.id.goodsList, "field 'goodsLists'");
    // text_clear is both stored in a field and given a click handler, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.text_clear, "field 'textClear' and method 'onClick'");
    target.textClear = finder.castView(view, R.id.text_clear, "field 'textClear'");
    // The debouncing listener ignores a second click until the first one has been dispatched, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shoppinglistview, "field 'shoppinglistview'");
    target.shoppinglistview = finder.castView(view, R.id.shoppinglistview, "field 'shoppinglistview'");
    view = finder.findRequiredView(source, R.id.linear_shopping, "field 'linearShopping'");
    target.linearShopping = finder.castView(view, R.id.linear_shopping, "field 'linearShopping'");
    view = finder.findRequiredView(source, R.id.goTOCheckOut, "field 'goTOCheckOut'");
    target.goTOCheckOut = finder.castView(view, R.id.goTOCheckOut, "field 'goTOCheckOut'");
    view = finder.findRequiredView(source, R.id.linear_gotocheckout, "field 'linearGotocheckout' and method 'onClick'");
    target.linearGotocheckout = finder.castView(view, R.id.linear_gotocheckout, "field 'linearGotocheckout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopCartNum, "field 'shopCartNum'");
    target.shopCartNum = finder.castView(view, R.id.shopCartNum, "field 'shopCartNum'");
    view = finder.findRequiredView(source, R.id.shopCartMain, "field 'shopCartMain'");
    target.shopCartMain = finder.castView(view, R.id.shopCartMain, "field 'shopCartMain'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_nomsg, "field 'imgNomsg'");
    target.imgNomsg = finder.castView(view, R.id.img_nomsg, "field 'imgNomsg'");
    view = finder.findRequiredView(source, R.id.text_pro, "field 'textPro'");
    target.textPro = finder.castView(view, R.id.text_pro, "field 'textPro'");
    view = finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
    target.linearNomsg = finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
    // viewBackgory is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_backgory, "field 'viewBackgory'");
    target.viewBackgory = view;
    // relative_back only has a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 17 fields that bind set; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.goodsCateGoryList = null;
    target.goodsLists = null;
    target.textClear = null;
    target.shoppinglistview = null;
    target.linearShopping = null;
    target.goTOCheckOut = null;
    target.linearGotocheckout = null;
    target.totalPrice = null;
    target.image = null;
    target.shopCartNum = null;
    target.shopCartMain = null;
    target.imgBack = null;
    target.textTitle = null;
    target.imgNomsg = null;
    target.textPro = null;
    target.linearNomsg = null;
    target.viewBackgory = null;
  }
}
