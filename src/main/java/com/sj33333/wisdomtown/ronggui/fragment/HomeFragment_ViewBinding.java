package com.sj33333.wisdomtown.ronggui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.ronggui.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131165638;

  private View view2131165634;

  private View view2131165635;

  private View view2131165413;

  private View view2131165440;

  private View view2131165274;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ml = Utils.findRequiredViewAsType(source, R.id.fragment_home_holder, "field 'ml'", LinearLayout.class);
    target.tabRy = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_rv, "field 'tabRy'", RecyclerView.class);
    target.homePager = Utils.findRequiredViewAsType(source, R.id.fragment_home_viewPager, "field 'homePager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_home_hsv, "field 'scrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.top_menu_weather, "field 'mIvWeather' and method 'onClick'");
    target.mIvWeather = Utils.castView(view, R.id.top_menu_weather, "field 'mIvWeather'", ImageView.class);
    view2131165638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_other, "method 'onClick'");
    view2131165634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_right, "method 'onClick'");
    view2131165635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic_1, "method 'onClick'");
    view2131165413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_titlebar, "method 'onClick'");
    view2131165440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    view2131165274 = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ml = null;
    target.tabRy = null;
    target.homePager = null;
    target.scrollView = null;
    target.mIvWeather = null;

    view2131165638.setOnClickListener(null);
    view2131165638 = null;
    view2131165634.setOnClickListener(null);
    view2131165634 = null;
    view2131165635.setOnClickListener(null);
    view2131165635 = null;
    view2131165413.setOnClickListener(null);
    view2131165413 = null;
    view2131165440.setOnClickListener(null);
    view2131165440 = null;
    view2131165274.setOnClickListener(null);
    view2131165274 = null;
  }
}
