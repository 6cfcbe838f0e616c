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

  private View viewWeather;

  private View viewMenuOther;

  private View viewMenuRight;

  private View viewMic;

  private View viewTitlebar;

  private View viewSearch;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeHolder = Utils.findRequiredViewAsType(source, R.id.fragment_home_holder, "field 'homeHolder'", LinearLayout.class);
    target.tabRy = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_rv, "field 'tabRy'", RecyclerView.class);
    target.homePager = Utils.findRequiredViewAsType(source, R.id.fragment_home_viewPager, "field 'homePager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_home_hsv, "field 'scrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.top_menu_weather, "field 'mIvWeather' and method 'onClick'");
    target.mIvWeather = Utils.castView(view, R.id.top_menu_weather, "field 'mIvWeather'", ImageView.class);
    viewWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_other, "method 'onClick'");
    viewMenuOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_right, "method 'onClick'");
    viewMenuRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic_1, "method 'onClick'");
    viewMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_titlebar, "method 'onClick'");
    viewTitlebar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    viewSearch = view;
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

    target.homeHolder = null;
    target.tabRy = null;
    target.homePager = null;
    target.scrollView = null;
    target.mIvWeather = null;

    viewWeather.setOnClickListener(null);
    viewWeather = null;
    viewMenuOther.setOnClickListener(null);
    viewMenuOther = null;
    viewMenuRight.setOnClickListener(null);
    viewMenuRight = null;
    viewMic.setOnClickListener(null);
    viewMic = null;
    viewTitlebar.setOnClickListener(null);
    viewTitlebar = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
