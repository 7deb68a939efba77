/*
 * ButterKnife view binder for OrderMangerActivity. bind looks up twelve views by resource id,
 * casts each to the type of its matching field and stores it on the activity. It then wires six
 * clickable views to the activity's single onClick method. unbind clears the twelve view fields
 * again, so bind must run before the activity touches any of them.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.CircleImageView;
import com.demo.gatheredhui.wight.CustomListView;

/**
 * T is bounded by OrderMangerActivity so the binder can write that class's package-visible fields
 * and call its onClick directly.
 */
public class OrderMangerActivity$$ViewBinder<T extends OrderMangerActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
  /**
   * source is the root the finder searches, normally the activity itself. findRequiredView fails
   * with an exception naming the quoted field if an id is absent from the layout, and castView
   * does the same if the view is not of the expected class. A layout change that drops or retypes
   * one of these views therefore breaks binding immediately instead of leaving a null field.
   */
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
  {
    // One local is reused for every lookup; each view is found and assigned before the next lookup
    // overwrites it.
    View view;
    view = (View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = ((TextView)finder.castView(view, R.id.text_title, "field 'textTitle'"));
    view = (View)finder.findRequiredView(source, R.id.layout_title_bg, "field 'layoutTitleBg'");
    target.layoutTitleBg = ((RelativeLayout)finder.castView(view, R.id.layout_title_bg, "field 'layoutTitleBg'"));
    view = (View)finder.findRequiredView(source, R.id.ordermanger_info, "field 'ordermangerInfo'");
    target.ordermangerInfo = ((CircleImageView)finder.castView(view, R.id.ordermanger_info, "field 'ordermangerInfo'"));
    view = (View)finder.findRequiredView(source, R.id.text_efforder, "field 'textEfforder'");
    target.textEfforder = ((TextView)finder.castView(view, R.id.text_efforder, "field 'textEfforder'"));
    view = (View)finder.findRequiredView(source, R.id.text_tdturnovr, "field 'textTdturnovr'");
    target.textTdturnovr = ((TextView)finder.castView(view, R.id.text_tdturnovr, "field 'textTdturnovr'"));
    view = (View)finder.findRequiredView(source, R.id.text_sumturnovr, "field 'textSumturnovr'");
    target.textSumturnovr = ((TextView)finder.castView(view, R.id.text_sumturnovr, "field 'textSumturnovr'"));
    view = (View)finder.findRequiredView(source, R.id.relative_ordermanger_top, "field 'relativeOrdermangerTop'");
    target.relativeOrdermangerTop = ((RelativeLayout)finder.castView(view, R.id.relative_ordermanger_top, "field 'relativeOrdermangerTop'"));
    view = (View)finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'");
    target.imageStatus = ((ImageView)finder.castView(view, R.id.image_status, "field 'imageStatus'"));
    view = (View)finder.findRequiredView(source, R.id.customlistview, "field 'customlistview'");
    target.customlistview = ((CustomListView)finder.castView(view, R.id.customlistview, "field 'customlistview'"));
    view = (View)finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = ((ImageView)finder.castView(view, R.id.img_back, "field 'imgBack'"));
    view = (View)finder.findRequiredView(source, R.id.text_storeName, "field 'textStoreName'");
    target.textStoreName = ((TextView)finder.castView(view, R.id.text_storeName, "field 'textStoreName'"));
    view = (View)finder.findRequiredView(source, R.id.text_storeAddr, "field 'textStoreAddr'");
    target.textStoreAddr = ((TextView)finder.castView(view, R.id.text_storeAddr, "field 'textStoreAddr'"));
    // The description here is the method name rather than a field, because this view is only used
    // to receive clicks and is not stored on the activity.
    view = (View)finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another accepted one, so a
    // fast double tap opens at most one screen or dialog.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        // All six listeners forward the same clicked view, and the activity's onClick tells them
        // apart with a switch on view.getId().
        target.onClick(p0);
      }
    });
    // The remaining five click targets follow the same pattern, so adding a clickable id means
    // adding a block here and a case in the activity's switch.
    view = (View)finder.findRequiredView(source, R.id.linear_shopstatus, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.linear_categorymanger, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.linear_shopmanger, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.linear_ordermanger, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.linear_orderedit, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve stored fields are nulled. The click listeners stay attached to their views and
   * still hold a reference to target.
   */
  public void unbind(T target)
  {
    target.textTitle = null;
    target.layoutTitleBg = null;
    target.ordermangerInfo = null;
    target.textEfforder = null;
    target.textTdturnovr = null;
    target.textSumturnovr = null;
    target.relativeOrdermangerTop = null;
    target.imageStatus = null;
    target.customlistview = null;
    target.imgBack = null;
    target.textStoreName = null;
    target.textStoreAddr = null;
  }
}
