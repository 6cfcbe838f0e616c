/*
 * Checks the home screen. It covers the tab strip and pager built from the tabs endpoint or its
 * cached copy, per-tab unread badges computed from stored view times, and selection kept in step
 * between the strip and the pager. It also covers the header buttons, the camera and location
 * permission paths, and rebuilding the tabs on a MessageColumn event. Every test launches through
 * startMain, so launch requests have been answered and the main looper drained before any
 * assertion runs. The helpers read the strip's laid-out rows by position.
 */
package com.sj33333.wisdomtown.ronggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.bean.MessageColumn;
import com.sj33333.wisdomtown.ronggui.fragment.HomeContentFragment;
import com.sj33333.wisdomtown.ronggui.fragment.HomeFragment;
import com.sj33333.wisdomtown.ronggui.fragment.WebFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends StandIn {
    /**
     * Set by each test before any helper runs; every helper looks its views up in it.
     */
    private MainActivity activity;

    private TextView tab(int position, int id) {
        RecyclerView strip = activity.findViewById(R.id.fragment_home_tab_rv);
        return strip.getChildAt(position).findViewById(id);
    }

    /**
     * Selection is read from the tab name's text colour, so a change to the highlight colour must
     * be mirrored here.
     */
    private boolean selected(int position) {
        return tab(position, R.id.item_home_tab_name).getCurrentTextColor() == Color.parseColor("#1E88E5");
    }

    /**
     * Returns an empty string whenever the badge view is not VISIBLE, whatever text it still
     * holds.
     */
    private String count(int position) {
        TextView count = tab(position, R.id.item_home_tab_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.fragment_home_viewPager);
    }

    /**
     * Asks the pager's adapter for the fragment at a position, so its type and arguments can be
     * checked.
     */
    private Object page(int position) {
        return ((FragmentStatePagerAdapter) pager().getAdapter()).getItem(position);
    }

    @Test
    public void tabsOnlineFillTheStripAndThePager() {
        activity = startMain();
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.fragment_home_tab_rv)).getChildCount());
        assertEquals("办事", tab(2, R.id.item_home_tab_name).getText().toString());
        assertTrue(selected(0));
        assertFalse(selected(1));
        assertEquals(4, pager().getAdapter().getCount());
        // The second tab's id reaches its content page as the newId argument.
        assertEquals("2", ((HomeContentFragment) page(1)).getArguments().getString("newId"));
        // The third tab is a web tab, so its page is a WebFragment that carries the tab's website
        // as its url argument.
        assertEquals("https://smartcity.example/app/service", ((WebFragment) page(2)).getArguments().getString("url"));
        // A successful fetch also caches the raw tab JSON, which offline launches read.
        assertTrue(AppUtil.getHomeTabData(activity).contains("办事"));
    }

    @Test
    public void tabsServerErrorIsToasted() {
        // With the server stopped the request cannot connect, and the toasted error text includes
        // the port it tried.
        server.stop();
        activity = startMain();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(server.port())));
    }

    @Test
    public void tabsOfflineComeFromTheCache() {
        // Two cached tabs: type 1 with a website should become a WebFragment page, which the last
        // assertion checks.
        AppUtil.setHomeTabData(app, "[{\"id\":\"7\",\"name\":\"缓存\",\"type\":0,\"website\":\"\"},{\"id\":\"8\",\"name\":\"网页\",\"type\":1,\"website\":\"https://a.example/\"}]");
        // Set before startMain so the launch already sees no active network and builds the tabs
        // from the cache.
        offline();
        activity = startMain();
        assertEquals("没有网络", ShadowToast.getTextOfLatestToast());
        assertEquals("缓存", tab(0, R.id.item_home_tab_name).getText().toString());
        assertEquals(2, pager().getAdapter().getCount());
        assertTrue(page(1) instanceof WebFragment);
    }

    /** Tab 1 was viewed before its newest item (one unread), tab 0 before all of its items. */
    private void storeViewTimes() {
        // Written to the prefs file and key the app reads, with tab ids as keys, so id "1" is the
        // tab at position 0 and id "2" the tab at position 1. commit writes synchronously before
        // the launch.
        app.getSharedPreferences("app", 0).edit().putString("tab_updata_time", "{\"1\":0,\"2\":1760000000}").commit();
    }

    @Test
    public void unreadCountsShowPerTabTheFirstCleared() {
        storeViewTimes();
        activity = startMain();
        // Position 0 is selected at launch, so its badge is cleared even though every item is
        // newer than time 0.
        assertEquals("", count(0));
        assertEquals("1", count(1));
        // The web tab at position 2 has no entry in the stored times and shows no badge.
        assertEquals("", count(2));
    }

    @Test
    public void tabClickAndPageSwipeMoveTheSelection() {
        storeViewTimes();
        activity = startMain();
        // Tapping the second row must move the pager, move the highlight and clear that tab's
        // single unread badge.
        click(((RecyclerView) activity.findViewById(R.id.fragment_home_tab_rv)).getChildAt(1));
        assertEquals(1, pager().getCurrentItem());
        assertTrue(selected(1));
        assertFalse(selected(0));
        assertEquals("", count(1));
        // The reverse direction: a pager change alone must move the strip's highlight, and idle
        // runs what the page change posted.
        pager().setCurrentItem(3);
        idle();
        assertTrue(selected(3));
        assertFalse(selected(1));
    }

    @Test
    public void headerButtonsOpenTheirScreens() {
        activity = startMain();
        click(activity.findViewById(R.id.btnSearch));
        // The search button opens a web screen with a fixed url extra.
        assertEquals("https://portal.example/app/channel", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        click(activity.findViewById(R.id.iv_mic_1));
        // The microphone button only toasts.
        assertEquals("功能：语音", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns the oldest start not yet read, so the check after these
        // two taps sees the first screen the title bar opened.
        click(activity.findViewById(R.id.layout_titlebar));
        click(activity.findViewById(R.id.layout_titlebar));
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.top_menu_right));
        android.content.Intent notices = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("通知公告", notices.getStringExtra("title"));
        // An empty newId makes the notices screen list news of every column, as getNewsList
        // describes.
        assertEquals("", notices.getStringExtra("newId"));
    }

    @Test
    public void scanOpensOnlyWhenTheCameraIsGranted() {
        activity = startMain();
        // Without camera permission, the scan button toasts and requests permissions, with storage
        // as the second entry.
        click(activity.findViewById(R.id.top_menu_other));
        assertEquals("功能：扫一扫", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        shadowOf(app).clearNextStartedActivities();
        // A partial grant is fed back by hand; with storage denied, nothing is started.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(app).getNextStartedActivity());
        // Once both permissions are granted, a tap opens the scan screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.top_menu_other));
        assertEquals(ScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherOfTheNearestCityAfterTheLocationIsAllowed() {
        Location guangzhou = new Location(LocationManager.GPS_PROVIDER);
        guangzhou.setLatitude(23.1);
        guangzhou.setLongitude(113.3);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(guangzhou);
        activity = startMain();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fine location is the first permission requested at launch; granting it and replaying the
        // result lets the app read the simulated position.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        // AppUtil.lat holds the position's latitude; StandIn resets it to null before each test.
        assertEquals(23.1, AppUtil.lat, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_menu_weather).getVisibility());
        click(activity.findViewById(R.id.top_menu_weather));
        // The weather tap opens a page for the city that the weather answer names for these
        // coordinates.
        assertEquals("https://smartcity.example/app/weather/guangzhou", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void weatherFailureHidesTheIconAndItsTap() {
        // Called with no location available, the weather step fails and must leave the icon
        // INVISIBLE and its tap inert.
        activity = startMain();
        ((HomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).setHeaderWeather();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.top_menu_weather).getVisibility());
        click(activity.findViewById(R.id.top_menu_weather));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void okMessageRebuildsTheTabsFromTheCache() {
        activity = startMain();
        // The cache is changed after launch, so the pager changes only when an event is handled.
        AppUtil.setHomeTabData(app, "[{\"id\":\"9\",\"name\":\"新栏目\",\"type\":0,\"website\":\"\"}]");
        // A MessageColumn with any value but "ok" leaves the four tabs from launch in place.
        EventBus.getDefault().post(new MessageColumn("other"));
        idle();
        assertEquals(4, pager().getAdapter().getCount());
        // "ok" makes the fragment rebuild the strip and pager from the cached JSON, here one tab
        // with id 9.
        EventBus.getDefault().post(new MessageColumn("ok"));
        idle();
        assertEquals(1, pager().getAdapter().getCount());
        assertEquals("新栏目", tab(0, R.id.item_home_tab_name).getText().toString());
        assertEquals("9", ((HomeContentFragment) page(0)).getArguments().getString("newId"));
    }
}
