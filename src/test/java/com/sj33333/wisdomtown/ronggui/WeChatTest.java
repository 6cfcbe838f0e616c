/*
 * Checks the WeChat authorization handler. From the code in its intent, it exchanges for tokens
 * through the full-URL call. It then either hands a new account on to phone binding or, when a
 * user is signed in, binds the WeChat account to that user. A progress dialog's message tells
 * which of the two paths was taken. In these tests every outcome except an empty bind answer
 * finishes the activity. The last test covers the phone-binding screen's confirm-before-leaving
 * dialog.
 */
package com.sj33333.wisdomtown.ronggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.bean.UserInfo;
import com.sj33333.wisdomtown.ronggui.network.ApiService;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;

public class WeChatTest extends StandIn {

    /** WeiXinHanderlActivity as WeChat starts it with an authorization code. */
    private WeiXinHanderlActivity authorize(String code) {
        // setup runs the whole lifecycle, and with synchronous Rx the exchange and any follow-up
        // request finish before this returns.
        return Robolectric.buildActivity(WeiXinHanderlActivity.class, new Intent().putExtra("code", code)).setup().get();
    }

    private String dialogMessage() {
        // The latest dialog must be a ProgressDialog, such as LoadingDialog, or the cast fails.
        return shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private void signInAsAlice() {
        // A signed-in user makes the handler bind instead of logging in.
        AppUtil.setUser(app, new Gson().fromJson("{\"token\":\"t-alice\",\"nickname\":\"阿丽\"}", UserInfo.class));
    }

    @Test
    public void newAccountGoesOnToPhoneBinding() {
        WeiXinHanderlActivity activity = authorize("c1");
        assertEquals("正在登录...", dialogMessage());
        // The dialog was shown for the request and dismissed once the answer arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxBingActivity.class.getName(), next.getComponent().getClassName());
        // The ids from the server's answer for this code are passed on to phone binding as extras.
        assertEquals("openid-c1", next.getStringExtra("openid"));
        assertEquals("union-c1", next.getStringExtra("unionid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedExchangeFinishes() {
        // With no server the exchange fails; the handler toasts, dismisses its dialog and closes.
        server.stop();
        WeiXinHanderlActivity activity = authorize("c1");
        assertEquals("授权登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usedCodeFinishes() {
        authorize("c1");
        // Drops the start made by the first run, so the null check below sees only the second.
        shadowOf(app).clearNextStartedActivities();
        // A code is accepted once; the second exchange with the same code fails and nothing is
        // started.
        WeiXinHanderlActivity again = authorize("c1");
        assertEquals("授权登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void bindMarksTheUserBound() {
        signInAsAlice();
        WeiXinHanderlActivity activity = authorize("c2");
        assertEquals("正在绑定...", dialogMessage());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Success updates both the stored user JSON and the in-memory AppUtil.user, so both must
        // show auth_wechat set to 1.
        assertTrue(AppUtil.accord(app, "user").contains("\"auth_wechat\":1"));
        assertTrue(new Gson().toJson(AppUtil.user).contains("\"auth_wechat\":1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindOfAWeChatAccountOfAnotherUserIsRefused() {
        signInAsAlice();
        // This code belongs to a WeChat account already bound to another user; the server refuses,
        // and the stored flag stays 0.
        WeiXinHanderlActivity activity = authorize("bob-code");
        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtil.accord(app, "user").contains("\"auth_wechat\":0"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindWithAnEmptyAnswerStays() {
        signInAsAlice();
        ApiService real = App.apiService;
        // A dynamic proxy forwards every call to the real service except bindWeChat, which answers
        // an empty body. The next test's setup replaces this proxy.
        App.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
                (proxy, method, args) -> method.getName().equals("bindWeChat") ? Observable.just("") : method.invoke(real, args));
        WeiXinHanderlActivity activity = authorize("c3");
        assertEquals("绑定出错", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedBindFinishes() {
        // The server answers 401 for this unknown token on the bind request, which is reported
        // like a failed exchange.
        AppUtil.setUser(app, new Gson().fromJson("{\"token\":\"t-expired\"}", UserInfo.class));
        WeiXinHanderlActivity activity = authorize("c4");
        assertEquals("授权登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneBindingAsksBeforeLeaving() {
        WxBingActivity activity = Robolectric.buildActivity(WxBingActivity.class,
                new Intent().putExtra("openid", "openid-c1").putExtra("unionid", "union-c1")).setup().get();
        // The screen titles its action bar and shows the up arrow.
        assertEquals("绑定手机", activity.getSupportActionBar().getTitle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        for (int id : new int[] {R.id.button_activity_login2_get_verification, R.id.text_activity_login2_login}) {
            // performClick returns true only when a click listener ran, so both buttons must have
            // one.
            assertTrue(activity.findViewById(id).performClick());
        }
        MenuItem up = new RoboMenuItem(android.R.id.home);
        // Pressing up opens a confirm dialog instead of leaving.
        activity.onOptionsItemSelected(up);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("请进行绑定，否则无法登录！", shadowOf(dialog).getMessage());
        // The positive button only closes the dialog, and the activity stays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(up);
        // The negative button leaves the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
