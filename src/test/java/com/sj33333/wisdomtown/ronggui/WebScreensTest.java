/*
 * Checks the screens that show web pages and news: WebActivity and its WebFragment's header,
 * refresh and back handling, and the offline placeholder. It also covers NewsActivity's list of
 * one column or of all columns, the news item screen with share and close, and the titles of the
 * plain screens. Screens are started with string extras through start, which also drains the main
 * looper. WebView calls are observed through the Robolectric shadow, which records them without
 * loading pages.
 */
package com.sj33333.wisdomtown.ronggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.fragment.WebFragmenInt2;
import com.sj33333.wisdomtown.ronggui.fragment.WebFragment;
import com.sj33333.wisdomtown.ronggui.view.VerticalSwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WebScreensTest extends StandIn {
    /**
     * Any url works here, because the WebView shadow only records what it was asked to load.
     */
    private static final String PAGE = "https://smartcity.example/news/101";

    private <T extends AppCompatActivity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras come as name and value pairs, so an odd count throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** WebActivity with a second WebFragment on top, showing its header. */
    private WebFragment webFragmentWithHeader() {
        WebActivity activity = start(WebActivity.class, "url", PAGE, "title", "新闻");
        // The second fragment replaces the first in web_container with its header shown, as
        // webFragmentHeaderRefreshAndBack checks.
        WebFragment fragment = WebFragment.newStance(PAGE, true, true, "标题");
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.web_container, fragment).commitNow();
        return fragment;
    }

    private static MotionEvent touch(int action, float x, float y) {
        // Down and move events share timestamps, since only the action and position matter to the
        // intercept check.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void webActivityShowsTheTitleAndThePage() {
        WebActivity activity = start(WebActivity.class, "url", PAGE, "title", "新闻");
        assertEquals("新闻", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(PAGE, shadowOf((WebView) activity.findViewById(R.id.bw_web)).getLastLoadedUrl());
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // When launched through WebActivity, the fragment's own header is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.header_web).getVisibility());
        click(activity.findViewById(R.id.ll_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webFragmentHeaderRefreshAndBack() throws Exception {
        WebFragment fragment = webFragmentWithHeader();
        View view = fragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.header_web).getVisibility());
        assertEquals("标题", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        WebView web = view.findViewById(R.id.bw_web);
        VerticalSwipeRefreshLayout refresh = view.findViewById(R.id.srl_web);
        // A sideways move (dx 290, dy 30) is not intercepted, while a downward one (dx 10, dy 290)
        // is. Each pair starts with its own ACTION_DOWN to reset the start point.
        assertFalse(refresh.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10)));
        assertFalse(refresh.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, 40)));
        refresh.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(refresh.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 300)));
        // A full pull ends in an animation that Robolectric does not draw: its listener is called here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // A refresh reloads the WebView exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Finishing the page load stops the refresh spinner.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertFalse(refresh.isRefreshing());
        // Back moves through the WebView history while it can, and finishes the activity only when
        // it cannot.
        shadowOf(web).setCanGoBack(true);
        click(view.findViewById(R.id.ll_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(fragment.getActivity().isFinishing());
        shadowOf(web).setCanGoBack(false);
        click(view.findViewById(R.id.ll_back));
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void webFragmentOfflineShowsNoNetwork() {
        offline();
        WebActivity activity = start(WebActivity.class, "url", PAGE, "title", "新闻");
        // With no network, the placeholder is shown and the refresh layout is GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_network).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.srl_web).getVisibility());
    }

    private ListView newsList(NewsActivity activity) {
        // The column's fragment view is the ListView itself.
        return (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void newsColumnListsItsTitlesRecordsTheViewAndOpensAnItem() {
        NewsActivity activity = start(NewsActivity.class, "title", "要闻", "newId", "1");
        assertEquals("要闻", activity.getSupportActionBar().getTitle());
        ListView list = newsList(activity);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("新一批公交线路开通", list.getAdapter().getItem(1));
        // Opening column 1 records a view time under its id, which later unread counts use.
        assertTrue(AppUtil.getTabUpdataTime(app).contains("\"1\""));
        // Tapping position 1 opens that item's url and title in WebActivityShow0.
        list.performItemClick(null, 1, 1);
        Intent item = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivityShow0.class.getName(), item.getComponent().getClassName());
        assertEquals("https://smartcity.example/news/102", item.getStringExtra("url"));
        assertEquals("新一批公交线路开通", item.getStringExtra("title"));
    }

    @Test
    public void newsOfAllColumns() {
        // The list of all columns (empty newId) has five items and records no view time.
        assertEquals(5, newsList(start(NewsActivity.class, "title", "通知公告", "newId", "")).getAdapter().getCount());
        assertEquals("", AppUtil.getTabUpdataTime(app));
    }

    @Test
    public void newsFailureIsToasted() {
        server.stop();
        start(NewsActivity.class, "title", "要闻", "newId", "1");
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(server.port())));
    }

    @Test
    public void newsItemScreenShowsSharesAndCloses() {
        WebActivityShow0 activity = start(WebActivityShow0.class, "url", PAGE, "title", "会议");
        assertEquals("会议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager_web)).getAdapter();
        assertEquals(1, pages.getCount());
        // The item screen is a single-page pager holding a WebFragmenInt2.
        assertTrue(pages.getItem(0) instanceof WebFragmenInt2);
        assertEquals(PAGE, shadowOf((WebView) activity.findViewById(R.id.bw_web)).getLastLoadedUrl());
        click(activity.findViewById(R.id.iv_share));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a space, then the url.
        assertEquals("会议 " + PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainScreensOpenWithTheirTitles() {
        Class<?>[] screens = {LoginActivity.class, SearchActivity.class, ScanActivity.class, AboutActivity.class,
                SettingActivity.class, UCenterActivity.class, MyNewsActivity.class};
        String[] titles = {"登录", "搜索", "扫一扫", "关于", "设置", "个人中心", "我的收藏"};
        for (int i = 0; i < screens.length; i++) {
            // screens and titles are parallel arrays; each plain screen, started with no extras,
            // must title its action bar.
            assertEquals(titles[i], start(screens[i].asSubclass(AppCompatActivity.class)).getSupportActionBar().getTitle());
        }
    }
}
