/*
 * Connects a MineActivity's layout to its fields and click handling. bind finds each view by
 * resource id in the source through the Finder and casts it into the matching field. For every
 * clickable id it attaches a listener that forwards to target.onClick, which then switches on the
 * view id. unbind later drops the field references. bind needs the activity's layout to be in
 * place already, because findRequiredView fails when an id cannot be found. The description string
 * passed with each lookup names the field or method and appears in that failure message.
 */
package com.demo.gatheredhui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.CircleImageView;

/**
 * Typed on T so that the same binder also serves subclasses of MineActivity; every field it writes
 * must be visible to this package, not private.
 */
public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block finds a view and then either stores it,
    // gives it a listener, or both.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_title_save, "field 'textTitleSave'");
    target.textTitleSave = finder.castView(view, R.id.text_title_save, "field 'textTitleSave'");
    view = finder.findRequiredView(source, R.id.layout_title_bg, "field 'layoutTitleBg'");
    target.layoutTitleBg = finder.castView(view, R.id.layout_title_bg, "field 'layoutTitleBg'");
    view = finder.findRequiredView(source, R.id.relative_mine_top, "field 'relativeMineTop'");
    target.relativeMineTop = finder.castView(view, R.id.relative_mine_top, "field 'relativeMineTop'");
    // mine_infomsg is the only id here that is both stored in a field and made clickable, which is
    // why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.mine_infomsg, "field 'mineInfomsg' and method 'onClick'");
    target.mineInfomsg = finder.castView(view, R.id.mine_infomsg, "field 'mineInfomsg'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // posted back, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_mine_name, "field 'textMineName'");
    target.textMineName = finder.castView(view, R.id.text_mine_name, "field 'textMineName'");
    view = finder.findRequiredView(source, R.id.img_05, "field 'img05'");
    target.img05 = finder.castView(view, R.id.img_05, "field 'img05'");
    view = finder.findRequiredView(source, R.id.text_mine_dj, "field 'textMineDj'");
    target.textMineDj = finder.castView(view, R.id.text_mine_dj, "field 'textMineDj'");
    view = finder.findRequiredView(source, R.id.tv_manger, "field 'tvManger'");
    target.tvManger = finder.castView(view, R.id.tv_manger, "field 'tvManger'");
    view = finder.findRequiredView(source, R.id.shopCartNum, "field 'shopCartNum'");
    target.shopCartNum = finder.castView(view, R.id.shopCartNum, "field 'shopCartNum'");
    // From here on the views only get listeners and are not kept, because MineActivity declares no
    // fields for them; all of them go to the same onClick.
    view = finder.findRequiredView(source, R.id.relative_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mine_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mineoffline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mineorder, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mine_vipmsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mine_updata, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mine_manger, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mine_tuiguang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mine_information, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mine_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the eleven view fields written by bind so the activity stops holding them; the click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.textTitleSave = null;
    target.layoutTitleBg = null;
    target.relativeMineTop = null;
    target.mineInfomsg = null;
    target.textMineName = null;
    target.img05 = null;
    target.textMineDj = null;
    target.tvManger = null;
    target.shopCartNum = null;
  }
}
