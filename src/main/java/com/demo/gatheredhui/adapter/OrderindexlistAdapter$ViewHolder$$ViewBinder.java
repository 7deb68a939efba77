/*
 * Binds the image field and four text fields of OrderindexlistAdapter.ViewHolder to the row views
 * with the same ids. Each lookup fails with the quoted field name if a view is missing or has the
 * wrong type. unbind clears those five fields.
 */
package com.demo.gatheredhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

public class OrderindexlistAdapter$ViewHolder$$ViewBinder<T extends OrderindexlistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // indexgoodimg is cast to ImageView and the other four fields to TextView, following the
    // holder's field types.
    view = finder.findRequiredView(source, R.id.indexgoodimg, "field 'indexgoodimg'");
    target.indexgoodimg = finder.castView(view, R.id.indexgoodimg, "field 'indexgoodimg'");
    view = finder.findRequiredView(source, R.id.indexgoodsName, "field 'indexgoodsName'");
    target.indexgoodsName = finder.castView(view, R.id.indexgoodsName, "field 'indexgoodsName'");
    view = finder.findRequiredView(source, R.id.indexper, "field 'indexper'");
    target.indexper = finder.castView(view, R.id.indexper, "field 'indexper'");
    view = finder.findRequiredView(source, R.id.indexdetail, "field 'indexdetail'");
    target.indexdetail = finder.castView(view, R.id.indexdetail, "field 'indexdetail'");
    view = finder.findRequiredView(source, R.id.indexdistance, "field 'indexdistance'");
    target.indexdistance = finder.castView(view, R.id.indexdistance, "field 'indexdistance'");
  }

  @Override public void unbind(T target) {
    target.indexgoodimg = null;
    target.indexgoodsName = null;
    target.indexper = null;
    target.indexdetail = null;
    target.indexdistance = null;
  }
}
