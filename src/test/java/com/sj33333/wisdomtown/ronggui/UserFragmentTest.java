/*
 * Checks the account tab's header and menu. It covers the name and avatar shown when signed out,
 * online, offline, with an expired login and with a failing profile fetch, and the screen each
 * menu entry opens with and without a user. A signed-in state comes only from storing a UserInfo
 * through AppUtil.setUser before startMain or before a resume, because the header is refreshed
 * from the stored user and the profile endpoint.
 */
package com.sj33333.wisdomtown.ronggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.bean.UserInfo;
import com.sj33333.wisdomtown.ronggui.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserFragmentTest extends StandIn {
    private MainActivity activity;

    /** Stores a user as a sign-in leaves it. */
    private void signIn(String json) {
        // Gson fills only the fields present in the JSON, so a token alone leaves the nickname and
        // avatar unset until the profile fetch stores them.
        AppUtil.setUser(app, new Gson().fromJson(json, UserInfo.class));
    }

    private String name() {
        return ((TextView) activity.findViewById(R.id.tv_account_username)).getText().toString();
    }

    private ImageView avatar() {
        return activity.findViewById(R.id.iv_account_headpic);
    }

    private void assertSignedOut() {
        // The signed-out header text, and the default avatar checked by the drawable's source
        // resource id.
        assertEquals("请点击登录", name());
        assertEquals(R.mipmap.sj_usericon, shadowOf(avatar().getDrawable()).getCreatedFromResId());
    }

    /** Taps the menu entry and tells which screen it opened. */
    private Intent open(int id) {
        click(activity.findViewById(id));
        // Returns the oldest queued start, so each call expects exactly one start from its tap.
        return shadowOf(app).getNextStartedActivity();
    }

    private String screen(int id) {
        // Short class names are relative to the app's package, hence the leading dot in the
        // expected values.
        return open(id).getComponent().getShortClassName();
    }

    @Test
    public void signedOutShowsThePlaceholder() {
        activity = startMain();
        assertSignedOut();
    }

    @Test
    public void signedInOnlineFetchesSavesAndShowsTheProfile() {
        signIn("{\"token\":\"t-alice\"}");
        activity = startMain();
        assertEquals("阿丽", name());
        // The fetched profile is saved back through AppUtil as well as shown.
        assertEquals("阿丽", AppUtil.getUserInfo(app).getNickname());
        assertNotNull(avatar().getTag());
    }

    @Test
    public void signedInOfflineShowsTheStoredProfile() {
        signIn("{\"token\":\"t-alice\",\"nickname\":\"离线昵称\",\"avatar\":\"http://a.example/a.png\"}");
        // With no server and no network, the name must come from the stored user alone.
        server.stop();
        offline();
        activity = startMain();
        assertEquals("离线昵称", name());
        assertNotNull(avatar().getTag());
    }

    @Test
    public void expiredLoginSignsOut() {
        // The server answers 401 for this token, as getProfile describes, which signs the user out
        // and toasts.
        signIn("{\"token\":\"t-expired\",\"nickname\":\"旧\"}");
        activity = startMain();
        assertSignedOut();
        assertEquals("用户登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtil.checkUserLoginState(app));
    }

    @Test
    public void otherProfileFailureKeepsTheUser() {
        signIn("{\"token\":\"t-alice\",\"nickname\":\"阿丽\"}");
        // The network still counts as up, so the fetch is tried and fails to connect. Unlike a
        // 401, this keeps the user signed in, while the name shows empty.
        server.stop();
        activity = startMain();
        assertEquals("", name());
        assertTrue(AppUtil.checkUserLoginState(app));
    }

    @Test
    public void menuSignedInOpensEachEntry() {
        signIn("{\"token\":\"t-alice\"}");
        activity = startMain();
        Intent center = open(R.id.ll_account_center);
        assertEquals("https://smartcity.example/app/integral", center.getStringExtra("url"));
        assertEquals("会员中心", center.getStringExtra("title"));
        assertEquals(".MyNewsActivity", screen(R.id.ll_account_collect));
        assertEquals("我的优惠卷", open(R.id.ll_account_coupon).getStringExtra("title"));
        Intent argue = open(R.id.ll_account_argue);
        // The url includes the app's open UUID; the second tap must give the same url, so that id
        // stays stable between calls.
        assertEquals("https://smartcity.example/app/hotchat/205/" + AppUtil.getOpenUUID(app) + "/own", argue.getStringExtra("url"));
        assertEquals(argue.getStringExtra("url"), open(R.id.ll_account_argue).getStringExtra("url"));
        assertEquals("我的投诉举报", argue.getStringExtra("title"));
        assertEquals(".UCenterActivity", screen(R.id.ll_user_avatar));
    }

    @Test
    public void menuSignedOutAsksForLogin() {
        activity = startMain();
        // Every member-only entry sends a signed-out user to the login screen instead.
        for (int id : new int[] {R.id.ll_account_center, R.id.ll_account_collect, R.id.ll_account_coupon, R.id.ll_account_argue, R.id.ll_user_avatar}) {
            assertEquals(".LoginActivity", screen(id));
        }
        assertEquals(".AboutActivity", screen(R.id.rl_account_about));
        assertEquals(".SettingActivity", screen(R.id.iv_user_settings));
        Intent share = open(R.id.rl_app_share);
        // Sharing goes through a chooser that wraps the actual send intent, whose text is the
        // share_text resource.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(app.getString(R.string.share_text), share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMissingAvatarLeavesLaterResumesWorking() {
        signIn("{\"token\":\"t-carol\"}"); // the stand-in's profile has no avatar
        // The controller is kept so the same activity can be paused and resumed after the stored
        // user changes.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The tag left by a profile without an avatar; the resume for another user must replace
        // it.
        Object noAvatar = avatar().getTag();
        signIn("{\"token\":\"t-alice\"}");
        controller.pause().resume();
        assertNotSame(noAvatar, avatar().getTag());
        signIn("{\"token\":\"t-carol\",\"nickname\":\"阿卡\"}");
        // Offline with a stored nickname, two more resume cycles must still show it, so an earlier
        // missing avatar does not block later refreshes.
        offline();
        controller.pause().resume().pause().resume();
        assertEquals("阿卡", name());
    }

    @Test
    public void headerRefreshesOnResumeAndOnTheAccountTab() {
        new UserFragment().clickUp();
        signIn("{\"token\":\"t-alice\"}");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The user is cleared after launch, and tapping the account tab alone must redraw the
        // header as signed out.
        AppUtil.setUser(app, null);
        click(activity.findViewById(R.id.main_tab_user));
        assertSignedOut();
        // A different token stored before a resume must show that account's name, fetched from the
        // server.
        signIn("{\"token\":\"t-bob\"}");
        controller.pause().resume();
        assertEquals("阿博", name());
    }
}
