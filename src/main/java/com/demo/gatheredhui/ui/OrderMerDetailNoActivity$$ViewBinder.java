/*
 * Connects the order detail screen's layout views to the activity's fields and routes three
 * clickable views to the activity's onClick handler. The activity calls bind right after
 * setContentView. It looks up each view by resource id, casts it to the field's declared type and
 * stores it on the target. unbind clears those same fields so the activity no longer holds the
 * views, but it leaves the click listeners attached.
 */
package com.demo.gatheredhui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.demo.gatheredhui.R;

public class OrderMerDetailNoActivity$$ViewBinder<T extends com.demo.gatheredhui.ui.OrderMerDetailNoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		// view is scratch space reused for every lookup; only the field assignment after each
		// lookup keeps the result.
		View view;
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.text_ordersn, "field 'textOrdersn'");
		target.textOrdersn = finder.castView(view, R.id.text_ordersn, "field 'textOrdersn'");
		view = finder.findRequiredView(source, R.id.text_orderStatus, "field 'textOrderStatus'");
		target.textOrderStatus = finder.castView(view, R.id.text_orderStatus, "field 'textOrderStatus'");
		view = finder.findRequiredView(source, R.id.text_orderName, "field 'textOrderName'");
		target.textOrderName = finder.castView(view, R.id.text_orderName, "field 'textOrderName'");
		view = finder.findRequiredView(source, R.id.text_orderloc, "field 'textOrderloc'");
		target.textOrderloc = finder.castView(view, R.id.text_orderloc, "field 'textOrderloc'");
		view = finder.findRequiredView(source, R.id.text_ordertai, "field 'textOrdertai'");
		target.textOrdertai = finder.castView(view, R.id.text_ordertai, "field 'textOrdertai'");
		view = finder.findRequiredView(source, R.id.text_orderpopNum, "field 'textOrderpopNum'");
		target.textOrderpopNum = finder.castView(view, R.id.text_orderpopNum, "field 'textOrderpopNum'");
		view = finder.findRequiredView(source, R.id.text_orderTime, "field 'textOrderTime'");
		target.textOrderTime = finder.castView(view, R.id.text_orderTime, "field 'textOrderTime'");
		view = finder.findRequiredView(source, R.id.text_orderOverTime, "field 'textOrderOverTime'");
		target.textOrderOverTime = finder.castView(view, R.id.text_orderOverTime, "field 'textOrderOverTime'");
		view = finder.findRequiredView(source, R.id.listview_menu, "field 'listviewMenu'");
		target.listviewMenu = finder.castView(view, R.id.listview_menu, "field 'listviewMenu'");
		// viewLinegone is declared as a plain View, so it is assigned without castView.
		view = finder.findRequiredView(source, R.id.view_linegone, "field 'viewLinegone'");
		target.viewLinegone = view;
		view = finder.findRequiredView(source, R.id.img_statusleft, "field 'imgStatusleft'");
		target.imgStatusleft = finder.castView(view, R.id.img_statusleft, "field 'imgStatusleft'");
		view = finder.findRequiredView(source, R.id.text_statusleft, "field 'textStatusleft'");
		target.textStatusleft = finder.castView(view, R.id.text_statusleft, "field 'textStatusleft'");
		view = finder.findRequiredView(source, R.id.linear_gone, "field 'linearGone'");
		target.linearGone = finder.castView(view, R.id.linear_gone, "field 'linearGone'");
		view = finder.findRequiredView(source, R.id.text_ordetail_amount, "field 'textOrdetailAmount'");
		target.textOrdetailAmount = finder.castView(view, R.id.text_ordetail_amount, "field 'textOrdetailAmount'");
		view = finder.findRequiredView(source, R.id.img_tgcode, "field 'imgTgcode'");
		target.imgTgcode = finder.castView(view, R.id.img_tgcode, "field 'imgTgcode'");
		view = finder.findRequiredView(source, R.id.order_mer_scan, "field 'orderMerScan'");
		target.orderMerScan = finder.castView(view, R.id.order_mer_scan, "field 'orderMerScan'");
		view = finder.findRequiredView(source, R.id.text_ordetail_remark, "field 'textOrdetailRemark'");
		target.textOrdetailRemark = finder.castView(view, R.id.text_ordetail_remark, "field 'textOrdetailRemark'");
		// The back, map and phone views are not stored as fields and only get listeners. All three
		// call the same target.onClick, which tells them apart by view id.
		view = finder.findRequiredView(source, R.id.relative_back, "method 'onClick'");
		// DebouncingOnClickListener suppresses a rapid repeated click, so a quick double tap does
		// not run onClick twice, for example opening two confirm dialogs.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.text_orderMap, "method 'onClick'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.text_orderOrderStatus, "method 'onClick'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
	}

	/**
	 * Nulls the same 18 fields that bind set, in the same order; the three click listeners stay on
	 * their views.
	 */
	@Override public void unbind(T target) {
		target.textTitle = null;
		target.textOrdersn = null;
		target.textOrderStatus = null;
		target.textOrderName = null;
		target.textOrderloc = null;
		target.textOrdertai = null;
		target.textOrderpopNum = null;
		target.textOrderTime = null;
		target.textOrderOverTime = null;
		target.listviewMenu = null;
		target.viewLinegone = null;
		target.imgStatusleft = null;
		target.textStatusleft = null;
		target.linearGone = null;
		target.textOrdetailAmount = null;
		target.imgTgcode = null;
		target.orderMerScan = null;
		target.textOrdetailRemark = null;
	}
}
