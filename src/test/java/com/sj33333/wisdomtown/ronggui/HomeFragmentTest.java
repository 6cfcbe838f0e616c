package com.sj33333.wisdomtown.ronggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.fragment.HomeContentFragment;
import com.sj33333.wisdomtown.ronggui.fragment.WebFragment;

import org.junit.Test;

public class HomeFragmentTest extends StandIn {

    @Test
    public void tabsOnlineFillTheStripAndThePager() {
        MainActivity activity = startMain();
        RecyclerView strip = activity.findViewById(R.id.fragment_home_tab_rv);
        ViewPager pager = activity.findViewById(R.id.fragment_home_viewPager);
        assertEquals(4, strip.getAdapter().getItemCount());
        assertEquals("要闻", ((TextView) strip.getChildAt(0).findViewById(R.id.item_home_tab_name)).getText().toString());
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeContentFragment);
        assertTrue(((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2) instanceof WebFragment);
        assertTrue(AppUtil.getHomeTabData(activity).contains("要闻"));
    }
}
