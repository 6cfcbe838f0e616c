package com.sj33333.wisdomtown.ronggui.fragment;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sj33333.wisdomtown.ronggui.App;
import com.sj33333.wisdomtown.ronggui.BaseActivity;
import com.sj33333.wisdomtown.ronggui.NewsActivity;
import com.sj33333.wisdomtown.ronggui.R;
import com.sj33333.wisdomtown.ronggui.ScanActivity;
import com.sj33333.wisdomtown.ronggui.SearchActivity;
import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.Util.LocationUtil;
import com.sj33333.wisdomtown.ronggui.WebActivity;
import com.sj33333.wisdomtown.ronggui.adapter.HomePagerAdapter;
import com.sj33333.wisdomtown.ronggui.adapter.HomeTabRecyclerViewAdapter;
import com.sj33333.wisdomtown.ronggui.bean.HomeTabBean;
import com.sj33333.wisdomtown.ronggui.bean.MessageColumn;
import com.sj33333.wisdomtown.ronggui.bean.TabCountInfo;
import com.sj33333.wisdomtown.ronggui.bean.WeatherBean;
import com.sj33333.wisdomtown.ronggui.manager.RecycleViewManager;
import com.sj33333.wisdomtown.ronggui.network.NetWork;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.fragment_home_tab_rv)
    RecyclerView tabRy;

    @BindView(R.id.fragment_home_viewPager)
    ViewPager homePager;

    @BindView(R.id.fragment_home_holder)
    LinearLayout homeHolder;

    @BindView(R.id.fragment_home_hsv)
    HorizontalScrollView scrollView;

    @BindView(R.id.top_menu_weather)
    ImageView mIvWeather;

    private WeatherBean weatherBean;
    private HomePagerAdapter homePagerAdapter;

    private List<Fragment> fragmentPagerList;

    private HomeTabRecyclerViewAdapter homeAdapter;

    HomeTabBean homeTabBean;

    private int fragmentIndex = 0;

    private Fragment mFragment;

    private long titleBarLastClickTime = 0;

    @OnClick({R.id.btnSearch, R.id.iv_mic_1, R.id.layout_titlebar, R.id.top_menu_right, R.id.top_menu_other,R.id.top_menu_weather})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                Intent searchIntent = new Intent(context, WebActivity.class);
                searchIntent.putExtra("url", "https://portal.example/app/channel");
                startActivity(searchIntent);
                break;
            case R.id.iv_mic_1:
                thisToast("语音");
                break;
            case R.id.layout_titlebar:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // 使用时间差，避免在 500ms 内双击多次启动
                long curClickTime = System.currentTimeMillis();
                if ((curClickTime - titleBarLastClickTime) > 500) {
                    startActivity(intent);
                }
                titleBarLastClickTime = curClickTime;
                break;
            case R.id.top_menu_other:
                thisToast("扫一扫");
                ((BaseActivity) getActivity()).requestPermissons(granted -> {
                            if (granted) {
                                startActivity(new Intent(getActivity(), ScanActivity.class));
                            }
                        }
                        , Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.top_menu_right:
                Intent intent1 = new Intent(getActivity(), NewsActivity.class);
                intent1.putExtra("title", "通知公告");
                intent1.putExtra("newId", "");
                startActivity(intent1);
                break;
            case R.id.top_menu_weather:
                if (weatherBean != null) {
                    String jump_url = weatherBean.getJump_url();
                    Intent intentWeather = new Intent(getActivity(), WebActivity.class);
                    intentWeather.putExtra("url", jump_url);
                    startActivity(intentWeather);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        getHomeTabData();
        location();
    }

    private void getHomeNewData() {
        if (homePagerAdapter == null) {
            homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragmentPagerList);
            homePager.setAdapter(homePagerAdapter);
        } else {
            homePagerAdapter.updateData(fragmentPagerList);
        }
        homePager.clearOnPageChangeListeners();
        homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                fragmentIndex = i;
                tabRy.scrollToPosition(i);
                //tab滑动处理：让选中的tab居中
                View childAt = tabRy.getLayoutManager().getChildAt(i);
                int width = childAt.getWidth();
                int left = childAt.getLeft();
                scrollView.smoothScrollTo(left + width / 2 - widthOfScreen / 2, 0);
                //设置颜色字号
                List<HomeTabBean.HomeTab> homeTabs = homeTabBean.getHomeTabs();
                for (int k = 0; k < homeTabs.size(); k++) {
                    HomeTabBean.HomeTab homeTab = homeTabs.get(k);
                    if (i == k) {
                        homeTab.setSelection(true);
                        homeTab.setTabCount(0);
                    } else {
                        homeTab.setSelection(false);
                    }
                }
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        homeAdapter.setOnItemClickListener(new HomeTabRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                fragmentIndex = position;
                homePager.setCurrentItem(position);
                //设置颜色字号
                List<HomeTabBean.HomeTab> homeTabs = homeTabBean.getHomeTabs();
                for (int k = 0; k < homeTabs.size(); k++) {
                    HomeTabBean.HomeTab homeTab = homeTabs.get(k);
                    if (position == k) {
                        homeTab.setSelection(true);
                        homeTab.setTabCount(0);
                    } else {
                        homeTab.setSelection(false);
                    }
                }
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(int position) {
            }
        });

        setRedHot();
    }

    private void setRedHot() {
        final Gson gson = new Gson();
        String tabUpdataTime = AppUtil.getTabUpdataTime(context);
        if (!tabUpdataTime.equals("")) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tabUpdataTime);
            compositeDisposable.add(netWork.connect(App.apiService.setNewsTmpUnread(AppUtil.getHeaderMap(context), requestBody), new NetWork.OnConnectCallBack<String>() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    JSONArray jsonArray = new JSONArray(s);
                    List<HomeTabBean.HomeTab> homeTabs = homeTabBean.getHomeTabs();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        TabCountInfo tabCountInfo = gson.fromJson(jsonObject.toString(), TabCountInfo.class);
                        if (homeTabs != null) {
                            for (HomeTabBean.HomeTab homeTab : homeTabs) {
                                if (homeTab.getId().equals(tabCountInfo.getCat_id())) {
                                    homeTab.setTabCount(tabCountInfo.getCount());
                                }
                            }
                        }
                    }
                    if (homeTabs != null && !homeTabs.isEmpty()) {
                        homeTabs.get(0).setTabCount(0);
                    }
                    homeAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    Log.i("setRedHot", "throwable:" + throwable.getMessage());
                }
            }));
        }
    }

    private void getHomeTabData() {
        fragmentPagerList = new ArrayList<>();
        homeTabBean = new HomeTabBean();
        if (!isNetworkConnected(context)) {//无网络情况
            AppUtil.toast("没有网络", context);
            String homeTabData = AppUtil.getHomeTabData(context);
            if (!homeTabData.equals("")) {
                setSpData(homeTabData);
            }
        } else {
            compositeDisposable.add(netWork.connect(App.apiService.getHomeTab(AppUtil.getHeaderMap(context)), new NetWork.OnConnectCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONArray jsonArray = new JSONArray(s);
                        List<HomeTabBean.HomeTab> homeTabs = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HomeTabBean.HomeTab homeTab = gson.fromJson(jsonObject.toString(), HomeTabBean.HomeTab.class);
                            String id = jsonObject.getString("id");
                            int type = jsonObject.getInt("type");
                            String website = jsonObject.getString("website");
                            if (i == 0) {
                                homeTab.setSelection(true);
                            } else {
                                homeTab.setSelection(false);
                            }
                            homeTabs.add(homeTab);
                            Log.i("homeFragment", "" + s);
                            // type 0 显示内容列表，其余类型显示网页
                            if (type == 0) {
                                Fragment newInstance = new HomeContentFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("newId", id);
                                newInstance.setArguments(bundle);
                                fragmentPagerList.add(newInstance);
                            } else if (type == 1) {
                                fragmentPagerList.add(WebFragment.newStance(website, false, true, ""));
                            } else {
                                fragmentPagerList.add(WebFragment.newStance(website, false, true, ""));
                            }
                        }
                        AppUtil.setHomeTabData(context, s);
                        homeTabBean.setHomeTabs(homeTabs);
                        Log.i("homeFragment", "" + jsonArray.length());
                        if (homeAdapter == null) {
                            tabRy.setLayoutManager(RecycleViewManager.getHorizontalManager(getContext()));
                            homeAdapter = new HomeTabRecyclerViewAdapter(homeTabBean);
                            tabRy.setAdapter(homeAdapter);
                        } else {
                            homeAdapter.notifyDataSetChanged();
                        }
                        getHomeNewData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(Throwable throwable) {
                    AppUtil.toast(throwable.getMessage(), context);
                }
            }));
        }
    }

    private void setSpData(String s) {
        try {
            JSONArray jsonArray = new JSONArray(s);
            List<HomeTabBean.HomeTab> homeTabs = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HomeTabBean.HomeTab homeTab = gson.fromJson(jsonObject.toString(), HomeTabBean.HomeTab.class);
                String id = jsonObject.getString("id");
                int type = jsonObject.getInt("type");
                String website = jsonObject.getString("website");
                if (i == 0) {
                    homeTab.setSelection(true);
                } else {
                    homeTab.setSelection(false);
                }
                homeTabs.add(homeTab);
                // type 0 显示内容列表，其余类型显示网页
                if (type == 0) {
                    Fragment newInstance = new HomeContentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("newId", id);
                    newInstance.setArguments(bundle);
                    fragmentPagerList.add(newInstance);
                } else if (type == 1) {
                    fragmentPagerList.add(WebFragment.newStance(website, false, true, ""));
                } else {
                    fragmentPagerList.add(WebFragment.newStance(website, false, true, ""));
                }
            }
            if (homeAdapter == null) {
                homeTabBean.setHomeTabs(homeTabs);
                tabRy.setLayoutManager(RecycleViewManager.getHorizontalManager(getContext()));
                homeAdapter = new HomeTabRecyclerViewAdapter(homeTabBean);
                tabRy.setAdapter(homeAdapter);
            } else {
                homeTabBean.setHomeTabs(homeTabs);
                homeAdapter.notifyDataSetChanged();
                List<HomeTabBean.HomeTab> homeTabs2 = homeTabBean.getHomeTabs();
                if (fragmentIndex < homeTabs2.size()) {
                    for (int k = 0; k < homeTabs2.size(); k++) {
                        HomeTabBean.HomeTab homeTab = homeTabs2.get(k);
                        if (fragmentIndex == k) {
                            homeTab.setSelection(true);
                            homeTab.setTabCount(0);
                        } else {
                            homeTab.setSelection(false);
                        }
                    }
                }

            }
            getHomeNewData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void thisToast(String msg) {
        Toast.makeText(getContext(), "功能：" + msg, Toast.LENGTH_SHORT).show();
    }

    private void location(){
        Log.e("location" ,"start"  );
        LocationUtil.getCurrentLocation(context, callBack);
    }



    private LocationUtil.LocationCallBack callBack = new LocationUtil.LocationCallBack() {
        @Override
        public void onSuccess(Location location) {
            Log.i("setHeaderWeather","经度: "+location.getLongitude() +" 纬度: "+location.getLatitude()+"\n");
            AppUtil.lat = location.getLatitude();
            AppUtil.lng = location.getLongitude();
            setHeaderWeather();
        }

        @Override
        public void onFail(String msg) {

        }
    };


    public void setHeaderWeather() {
        compositeDisposable.add(netWork.connect(App.apiService.getWeather(AppUtil.getHeaderMap(context)), new NetWork.OnConnectCallBack<WeatherBean>() {
            @Override
            public void onSuccess(WeatherBean weatherBean) throws JSONException {
                Log.i("setHeaderWeather","callback:"+weatherBean.toString());
                HomeFragment.this.weatherBean = weatherBean;
                mIvWeather.setVisibility(View.VISIBLE);
                Glide.with(context).load(weatherBean.getIcon_url()).into(mIvWeather);
            }

            @Override
            public void onFailed(Throwable throwable) {
                weatherBean = null;
                Log.i("setHeaderWeather","throwable:"+throwable.getMessage());
                mIvWeather.setVisibility(View.INVISIBLE);
            }
        }));
    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_home;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upTabLayout(MessageColumn messageColumn) {
        if (messageColumn.getMessage().equals("ok")) {
            fragmentPagerList.clear();
            String homeTabData = AppUtil.getHomeTabData(context);
            if (!homeTabData.equals("")) {
                setSpData(homeTabData);
            }
        }
    }
}
