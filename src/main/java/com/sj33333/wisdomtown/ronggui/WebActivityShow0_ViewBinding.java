/*
 * Binds the views of a WebActivityShow0 layout to its fields and sends clicks on the back layout,
 * share icon and favourite icon to its onClick. unbind undoes all of this. The constructor looks
 * up each required view under the source view, casts it, and stores it on the target. It also
 * keeps its own reference to each clickable view so unbind can detach that view's listener. Only
 * one unbind call is allowed, because it clears target first.
 */
package com.sj33333.wisdomtown.ronggui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivityShow0_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private WebActivityShow0 target;

  /**
   * Kept so unbind can detach the back listener without looking the view up again.
   */
  private View viewBack;

  private View viewShare;

  private View viewFavor;

  @UiThread
  public WebActivityShow0_ViewBinding(WebActivityShow0 target) {
    // Searches from the window's decor view, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivityShow0_ViewBinding(final WebActivityShow0 target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or it is not a TextView, so a layout
    // mismatch fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, and the target tells them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager_web, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favor, "field 'iv_favor' and method 'onClick'");
    target.iv_favor = Utils.castView(view, R.id.iv_favor, "field 'iv_favor'", ImageView.class);
    viewFavor = view;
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
    WebActivityShow0 target = this.target;
    // Clearing target before the fields makes a second call fail here instead of on the
    // already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_back = null;
    target.mVp = null;
    target.iv_share = null;
    target.iv_favor = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFavor.setOnClickListener(null);
    viewFavor = null;
  }
}
