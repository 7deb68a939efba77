/*
 * Looks up each view of the add-or-edit goods screen by id in the given source, stores the ones
 * the activity keeps in its fields, and routes clicks from six views to the activity's single
 * onClick, which tells them apart by view id. bind must run before the activity touches any bound
 * field. unbind clears those fields again afterwards.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class ShopmangeraddActivity$$ViewBinder<T extends ShopmangeraddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every view listed here must exist in the inflated layout. castView then casts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onClick'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself on
    // the next main-thread pass, so a fast double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_shopname, "field 'editShopname'");
    target.editShopname = finder.castView(view, R.id.edit_shopname, "field 'editShopname'");
    view = finder.findRequiredView(source, R.id.edit_shopcategory, "field 'editShopcategory' and method 'onClick'");
    target.editShopcategory = finder.castView(view, R.id.edit_shopcategory, "field 'editShopcategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_shopprice, "field 'editShopprice'");
    target.editShopprice = finder.castView(view, R.id.edit_shopprice, "field 'editShopprice'");
    view = finder.findRequiredView(source, R.id.edit_shoppro, "field 'editShoppro' and method 'onClick'");
    target.editShoppro = finder.castView(view, R.id.edit_shoppro, "field 'editShoppro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_sort, "field 'editSort'");
    target.editSort = finder.castView(view, R.id.edit_sort, "field 'editSort'");
    view = finder.findRequiredView(source, R.id.text_title_save, "field 'textTitleSave' and method 'onClick'");
    target.textTitleSave = finder.castView(view, R.id.text_title_save, "field 'textTitleSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area and the submit button get click listeners but no fields, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shopmanger, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the nine view fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.imgPic = null;
    target.editShopname = null;
    target.editShopcategory = null;
    target.editShopprice = null;
    target.editShoppro = null;
    target.editSort = null;
    target.textTitleSave = null;
  }
}
