/*
 * Binds a MsgCenterActivity to its inflated layout for ButterKnife. bind looks up each required
 * view by resource id and casts it into the matching activity field. It then attaches a debouncing
 * click listener to each of four clickable views, and every listener forwards to the activity's
 * single onClick. unbind clears the seven view fields again but leaves the click listeners on the
 * views. Binding has to happen before the activity touches any of those fields.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.swipemenu.SwipeMenuListView;

// 帮插工具类,绑定控件
public class MsgCenterActivity$$ViewBinder<T extends MsgCenterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Forwards a debounced click on the back image to the activity's shared onClick, which tells
     * the views apart by id.
     */
    class BackClickListener extends DebouncingOnClickListener {
        final MsgCenterActivity target;

        BackClickListener(MsgCenterActivity msgCenterActivity) {
            this.target = msgCenterActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onClick(p0);
        }
    }

    /**
     * Same forwarding for the "all" tab container; each listener keeps its own reference to the
     * target activity.
     */
    class AllClickListener extends DebouncingOnClickListener {
        final MsgCenterActivity target;

        AllClickListener(MsgCenterActivity msgCenterActivity) {
            this.target = msgCenterActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onClick(p0);
        }
    }

    /**
     * Forwarding listener for the unread tab container.
     */
    class WeiClickListener extends DebouncingOnClickListener {
        final MsgCenterActivity target;

        WeiClickListener(MsgCenterActivity msgCenterActivity) {
            this.target = msgCenterActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onClick(p0);
        }
    }

    /**
     * Forwarding listener for the read tab container.
     */
    class YiClickListener extends DebouncingOnClickListener {
        final MsgCenterActivity target;

        YiClickListener(MsgCenterActivity msgCenterActivity) {
            this.target = msgCenterActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onClick(p0);
        }
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is absent from source, and the quoted text names the
        // field in that error, so a layout without text_title stops binding at this point.
        View view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = (View) finder.findRequiredView(source, R.id.text_news_all, "field 'textNewsAll'");
        target.textNewsAll = (TextView) finder.castView(view, R.id.text_news_all, "field 'textNewsAll'");
        view = (View) finder.findRequiredView(source, R.id.text_news_wei, "field 'textNewsWei'");
        target.textNewsWei = (TextView) finder.castView(view, R.id.text_news_wei, "field 'textNewsWei'");
        view = (View) finder.findRequiredView(source, R.id.text_news_yi, "field 'textNewsYi'");
        target.textNewsYi = (TextView) finder.castView(view, R.id.text_news_yi, "field 'textNewsYi'");
        view = (View) finder.findRequiredView(source, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
        target.topMenuBgimgs = (ImageView) finder.castView(view, R.id.top_menu_bgimgs, "field 'topMenuBgimgs'");
        view = (View) finder.findRequiredView(source, R.id.linear_nomsg, "field 'linearNomsg'");
        target.linearNomsg = (LinearLayout) finder.castView(view, R.id.linear_nomsg, "field 'linearNomsg'");
        view = (View) finder.findRequiredView(source, R.id.listview_msg, "field 'listviewMsg'");
        target.listviewMsg = (SwipeMenuListView) finder.castView(view, R.id.listview_msg, "field 'listviewMsg'");
        // Click targets are looked up again without being stored; here the description names the
        // onClick method rather than a field.
        view = (View) finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view.setOnClickListener(new BackClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.linear_news_all, "method 'onClick'");
        view.setOnClickListener(new AllClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.linear_news_wei, "method 'onClick'");
        view.setOnClickListener(new WeiClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.linear_news_yi, "method 'onClick'");
        view.setOnClickListener(new YiClickListener(target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind still hold the activity until
        // their views are released.
        target.textTitle = null;
        target.textNewsAll = null;
        target.textNewsWei = null;
        target.textNewsYi = null;
        target.topMenuBgimgs = null;
        target.linearNomsg = null;
        target.listviewMsg = null;
    }
}
