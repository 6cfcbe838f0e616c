/*
 * Every test here extends this base. Each test gets a fresh server and a fresh ApiService. The
 * static state it overwrites (App.apiService, AppUtil.lat and lng, the Rx scheduler hooks) is
 * reset at the start of each test rather than restored afterwards, so a test that replaces
 * App.apiService affects only itself.
 */
package com.sj33333.wisdomtown.ronggui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.sj33333.wisdomtown.ronggui.Util.AppUtil;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Starts the stand-in server (stubs/) and points the app at it: App builds its ApiService on a
 * client that sends every request, WeChat's fixed URL too, to the stand-in with the same path and
 * query. Requests run at once on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {
    protected Application app;
    protected StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server is given the WeChat key and secret that the app reads from its resources.
        server = new StandInServer(app.getString(R.string.weixin_appKey), app.getString(R.string.weixin_secretKey));
        // The interceptor keeps the path and query and rewrites only the scheme, host and port, so
        // a request to any host goes over plain http to the local machine at the server's port.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(server.port()).build())
                .build())).build();
        // Must be in place before startMain, because the launch requests go through
        // App.apiService.
        App.apiService = App.createApiService(app, client);
        // Trampoline on both io and main means the subscribeOn and observeOn in NetWork.connect
        // run the request and its callback on the test thread before connect returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Cleared because these fields are static, so a location stored by an earlier test would
        // otherwise carry over.
        AppUtil.lat = null;
        AppUtil.lng = null;
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    protected MainActivity startMain() {
        // setup runs create, start, post-create, resume and visible, so the fragments and their
        // launch requests are in place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(app).clearNextStartedActivities(); // the location permission's request
        return activity;
    }

    protected void offline() {
        // A null active network is what the app's connectivity check treats as offline; the server
        // itself may still be running.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Runs what the main thread has queued, as after each tap. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        // performClick runs the listener at once; idle then runs whatever it posted.
        view.performClick();
        idle();
    }
}
