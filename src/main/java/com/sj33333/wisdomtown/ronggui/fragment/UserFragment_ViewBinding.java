/*
 * Connects UserFragment to its inflated layout. The constructor finds the four views the fragment
 * keeps as fields and puts them into those fields. It then attaches a debouncing click listener to
 * eight views, and every listener forwards to UserFragment.onClick, which tells them apart by id.
 * unbind reverses this: it clears the fields and listeners, and it may be called only once.
 */
package com.sj33333.wisdomtown.ronggui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.ronggui.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already released.
   */
  private UserFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View viewUserSettings;

  private View viewAccountCenter;

  private View viewAppShare;

  private View viewAccountCollect;

  private View viewAccountCoupon;

  private View viewAccountArgue;

  private View viewAccountAbout;

  private View viewUserAvatar;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // The "field ..." text is used in the exception thrown when the id is missing from the layout
    // or has the wrong type.
    target.user_title = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'user_title'", TextView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.iv_account_headpic, "field 'user_icon'", ImageView.class);
    target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iv_account_frame, "field 'iconFrame'", FrameLayout.class);
    // The settings icon is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_settings, "field 'iv_user_settings' and method 'onClick'");
    target.iv_user_settings = Utils.castView(view, R.id.iv_user_settings, "field 'iv_user_settings'", ImageView.class);
    viewUserSettings = view;
    // DebouncingOnClickListener holds back a rapid repeat click before passing it to doClick,
    // which keeps a double tap from starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows are click targets only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_account_center, "method 'onClick'");
    viewAccountCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_share, "method 'onClick'");
    viewAppShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_collect, "method 'onClick'");
    viewAccountCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_coupon, "method 'onClick'");
    viewAccountCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_argue, "method 'onClick'");
    viewAccountArgue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_about, "method 'onClick'");
    viewAccountAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_avatar, "method 'onClick'");
    viewUserAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // reset below.
    UserFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_title = null;
    target.user_icon = null;
    target.iconFrame = null;
    target.iv_user_settings = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // view reference itself is cleared.
    viewUserSettings.setOnClickListener(null);
    viewUserSettings = null;
    viewAccountCenter.setOnClickListener(null);
    viewAccountCenter = null;
    viewAppShare.setOnClickListener(null);
    viewAppShare = null;
    viewAccountCollect.setOnClickListener(null);
    viewAccountCollect = null;
    viewAccountCoupon.setOnClickListener(null);
    viewAccountCoupon = null;
    viewAccountArgue.setOnClickListener(null);
    viewAccountArgue = null;
    viewAccountAbout.setOnClickListener(null);
    viewAccountAbout = null;
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
  }
}
