/*
 * Drives the account screen: it shows the signed-in user's nickname and round avatar, or a
 * placeholder, and routes taps on the menu rows to other screens. Each onResume calls checkUp, and
 * so does clickUp once the fragment has resumed at least once. checkUp has three outcomes: logged
 * out shows the placeholder; logged in but offline shows the cached user; logged in and online
 * fetches the profile through getProfile. A successful fetch is stored and drawn by
 * setUserAndGotoMain, and a failure whose message mentions 401 clears the stored user. userIconUrl
 * is shared by all these paths so that Glide reloads the avatar only when its URL changes.
 */
package com.sj33333.wisdomtown.ronggui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.ronggui.AboutActivity;
import com.sj33333.wisdomtown.ronggui.App;
import com.sj33333.wisdomtown.ronggui.LoginActivity;
import com.sj33333.wisdomtown.ronggui.MainActivity;
import com.sj33333.wisdomtown.ronggui.MyNewsActivity;
import com.sj33333.wisdomtown.ronggui.R;
import com.sj33333.wisdomtown.ronggui.SettingActivity;
import com.sj33333.wisdomtown.ronggui.UCenterActivity;
import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.Util.GlideUtils;
import com.sj33333.wisdomtown.ronggui.WebActivity;
import com.sj33333.wisdomtown.ronggui.bean.UserInfo;
import com.sj33333.wisdomtown.ronggui.network.NetWork;

import org.json.JSONException;

public class UserFragment extends BaseFragment{
    @BindView(R.id.iv_account_headpic)
    ImageView user_icon;
    @BindView(R.id.tv_account_username)
    TextView user_title;
    @BindView(R.id.iv_account_frame)
    FrameLayout iconFrame;
    @BindView(R.id.iv_user_settings)
    ImageView iv_user_settings;
    /**
     * URL last handed to Glide. It is compared with TextUtils.equals so an unchanged avatar is not
     * loaded again, and it is reset whenever the placeholder is shown so the next real avatar
     * loads again.
     */
    private String userIconUrl = "";
    private UserInfo userInfo;
    /**
     * False until the first onResume. clickUp reads it, so an outside call never refreshes the
     * screen before the fragment has resumed once.
     */
    private boolean isOnResume = false;


    /**
     * One handler for all eight bound views, dispatched on view id. Rows that need an account
     * check the login state at tap time and open LoginActivity when it fails. About and settings
     * open either way.
     */
    @OnClick({R.id.ll_account_center, R.id.rl_app_share, R.id.ll_account_collect, R.id.ll_account_coupon, R.id.ll_account_argue, R.id.rl_account_about, R.id.iv_user_settings,R.id.ll_user_avatar})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_account_center://会员中心
                Intent vipIntent;
                if (AppUtil.checkUserLoginState(context)){
                    // WebActivity reads the page to load from the "url" extra and its header text
                    // from the "title" extra.
                    vipIntent = new Intent(context, WebActivity.class);
                    vipIntent.putExtra("url", "https://smartcity.example/app/integral");
                    vipIntent.putExtra("title", "会员中心");
                }else{
                    vipIntent = new Intent(context, LoginActivity.class);
                }
                startActivity(vipIntent);
                break;
            case R.id.rl_app_share://应用分享
                ((MainActivity) context).openAppShare();
                break;
            case R.id.ll_account_collect://我的收藏
                Intent collectIntent;
                if (AppUtil.checkUserLoginState(context)){
                    collectIntent = new Intent(context, MyNewsActivity.class);
                }else{
                    collectIntent = new Intent(context, LoginActivity.class);
                }
                startActivity(collectIntent);
                break;
            case R.id.ll_account_coupon://我的优惠券
                Intent couponIntent;
                if (AppUtil.checkUserLoginState(context)){
                    couponIntent = new Intent(context, WebActivity.class);
                    couponIntent.putExtra("url", "https://smartcity.example/index.php/api/shop?redirect=myExchange/list&auto_redirect=true");
                    couponIntent.putExtra("title", "我的优惠卷");
                }else{
                    couponIntent = new Intent(context, LoginActivity.class);
                }
                startActivity(couponIntent);
                break;
            case R.id.ll_account_argue://我的投诉
                Intent argueIntent;
                if (AppUtil.checkUserLoginState(context)) {
                    // The page is per user: the value from AppUtil.getOpenUUID is placed between
                    // the fixed path and "/own".
                    String aUrl = "https://smartcity.example/app/hotchat/205/" + AppUtil.getOpenUUID(getContext()) + "/own";
                    argueIntent = new Intent(context, WebActivity.class);
                    argueIntent.putExtra("url", aUrl);
                    argueIntent.putExtra("title", "我的投诉举报");
                } else {
                    argueIntent = new Intent(context, LoginActivity.class);
                }
                startActivity(argueIntent);
                break;
            case R.id.rl_account_about://关于
                Intent aboutIntent = new Intent(context, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.iv_user_settings:
                Intent settintIntent = new Intent(context, SettingActivity.class);
                startActivity(settintIntent);
                break;
            case R.id.ll_user_avatar:
                Intent ucenterIntent ;
                if (AppUtil.checkUserLoginState(context)) {
                    ucenterIntent = new Intent(context, UCenterActivity.class);
                } else {
                    ucenterIntent = new Intent(context, LoginActivity.class);
                }
                startActivity(ucenterIntent);
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_user;
    }

    /**
     * Refreshes the header from the current login state; it is called from onResume and clickUp.
     */
    public void checkUp() {
        Log.i("UserFragment1", "checkUp:");
        if (AppUtil.checkUserLoginState(context)) {
            // With no connection the profile stored by AppUtil is shown instead of asking the
            // server.
            if (!isNetworkConnected(context)){
                userInfo = AppUtil.getUserInfo(context);
                user_title.setText(userInfo.getNickname());
                final String icon = userInfo.getAvatar();
                // A null avatar is passed on to Glide as well, once, like any other changed URL.
                if (!TextUtils.equals(userIconUrl, icon)) {
                    userIconUrl = icon;
                    GlideUtils.LoadCircleImage(context, icon, user_icon);
                }
            }else{
                // When online, the profile is fetched again on every call, even if a cached copy
                // exists.
                getProfile();
            }
        } else {
            // Logged out: placeholder text and icon. Clearing userIconUrl makes the avatar load
            // again after the next login.
            user_title.setText("请点击登录");
            user_icon.setImageResource(R.mipmap.sj_usericon);
            userIconUrl = "";
        }
    }

    /**
     * 获取用户信息
     */
    private void getProfile() {
        Log.i("UserFragment1", "登录状态::");
        // The request carries the headers from AppUtil.getHeaderMap. Its subscription is added to
        // compositeDisposable along with the fragment's other requests.
        compositeDisposable.add(netWork.connect(App.apiService.getProfile(AppUtil.getHeaderMap(context)), new NetWork.OnConnectCallBack<String>() {
            @Override
            public void onSuccess(String s) throws JSONException {
                Log.i("UserFragment1", "UserInfo::" + s);
                // The raw response body is parsed straight into UserInfo by Gson.
                UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                setUserAndGotoMain(userInfo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.i("UserFragment1", "throwable:" + throwable.getMessage());
                String message = throwable.getMessage();
                // Only a message containing "401", such as "HTTP 401 Unauthorized", logs the user
                // out. Other failures, or a null message, are only logged and the current display
                // stays.
                if (message != null && message.contains("401")) {
                    // 删除用户数据
                    AppUtil.setUser(context, null);
                    user_title.setText("请点击登录");
                    user_icon.setImageResource(R.mipmap.sj_usericon);
                    userIconUrl = "";
                    AppUtil.toast("用户登录已过期", context);
                }
            }
        }));
    }

    /**
     * 保存用户信息，并刷新昵称和头像
     */
    private void setUserAndGotoMain(UserInfo userInfo) {
        // The parsed user is saved first, then read back through AppUtil and the login state is
        // checked again. What is drawn therefore matches what is stored. If the saved user does
        // not count as logged in, the views stay unchanged.
        AppUtil.setUser(context, userInfo);
        if (AppUtil.checkUserLoginState(context)) {
            this.userInfo = AppUtil.getUserInfo(context);
            user_title.setText(this.userInfo.getNickname());
            final String icon = this.userInfo.getAvatar();
            if (!TextUtils.equals(userIconUrl, icon)) {
                userIconUrl = icon;
                GlideUtils.LoadCircleImage(context, icon, user_icon);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume changes the flag; later resumes leave it true.
        if (!isOnResume){
            isOnResume = true;
        }
        // Runs on every resume, so returning from login, settings or the profile screen shows the
        // latest state.
        checkUp();
    }

    /**
     * Entry point for callers outside the fragment. It does nothing until onResume has run once.
     */
    public void clickUp() {
        if (isOnResume){
            checkUp();
        }
    }
}
