/*
 * Connects TransferDetailActivity's detail layout to its fields. bind looks up ten views by id in
 * source, casts each into the matching field on target, and makes the back view call
 * target.onClick through a debouncing listener. findRequiredView fails with the quoted field
 * description when an id is absent, so the layout must contain all of them. unbind sets the ten
 * fields back to null; the click listener stays on the back view.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;

public class TransferDetailActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.TransferDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by castView, which converts the found view to the declared type of
    // the target field named in the description.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_transfer_amount, "field 'textTransferAmount'");
    target.textTransferAmount = finder.castView(view, R.id.text_transfer_amount, "field 'textTransferAmount'");
    view = finder.findRequiredView(source, R.id.text_transfer_num, "field 'textTransferNum'");
    target.textTransferNum = finder.castView(view, R.id.text_transfer_num, "field 'textTransferNum'");
    view = finder.findRequiredView(source, R.id.text_transfer_name, "field 'textTransferName'");
    target.textTransferName = finder.castView(view, R.id.text_transfer_name, "field 'textTransferName'");
    view = finder.findRequiredView(source, R.id.text_transfer_uptime, "field 'textTransferUptime'");
    target.textTransferUptime = finder.castView(view, R.id.text_transfer_uptime, "field 'textTransferUptime'");
    view = finder.findRequiredView(source, R.id.text_transfer_blank, "field 'textTransferBlank'");
    target.textTransferBlank = finder.castView(view, R.id.text_transfer_blank, "field 'textTransferBlank'");
    view = finder.findRequiredView(source, R.id.text_transfer_cardid, "field 'textTransferCardid'");
    target.textTransferCardid = finder.castView(view, R.id.text_transfer_cardid, "field 'textTransferCardid'");
    view = finder.findRequiredView(source, R.id.text_transfer_status, "field 'textTransferStatus'");
    target.textTransferStatus = finder.castView(view, R.id.text_transfer_status, "field 'textTransferStatus'");
    view = finder.findRequiredView(source, R.id.text_transfer_why, "field 'textTransferWhy'");
    target.textTransferWhy = finder.castView(view, R.id.text_transfer_why, "field 'textTransferWhy'");
    view = finder.findRequiredView(source, R.id.img_transfer, "field 'imgTransfer'");
    target.imgTransfer = finder.castView(view, R.id.img_transfer, "field 'imgTransfer'");
    view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
    // Quick repeat taps are dropped, and the clicked view is not forwarded because the target's
    // onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared, so the activity must not touch them again until a later bind.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textTransferAmount = null;
    target.textTransferNum = null;
    target.textTransferName = null;
    target.textTransferUptime = null;
    target.textTransferBlank = null;
    target.textTransferCardid = null;
    target.textTransferStatus = null;
    target.textTransferWhy = null;
    target.imgTransfer = null;
  }
}
