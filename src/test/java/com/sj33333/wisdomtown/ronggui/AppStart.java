/*
 * Drives one full launch and prints what it rendered instead of asserting anything. The location
 * permission, the simulated position and the signed-in token are all set before startMain, so the
 * first launch already sees them.
 */
package com.sj33333.wisdomtown.ronggui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.bean.UserInfo;

import org.junit.Test;

/**
 * The start: MainActivity against the stand-in server, signed in as a user of its data, located
 * near Ronggui. Prints what the home and account tabs show. Run: mvn test -Dtest=AppStart
 */
public class AppStart extends StandIn {

    @Test
    public void start() {
        // Granted up front, so the launch does not have to wait on onRequestPermissionsResult;
        // HomeFragmentTest drives that result by hand.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.78);
        here.setLongitude(113.28);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        // Only the token is stored; the profile request made at launch fills in the rest from the
        // server's data.
        AppUtil.setUser(app, new Gson().fromJson("{\"token\":\"t-alice\"}", UserInfo.class));
        MainActivity activity = startMain();
        RecyclerView strip = activity.findViewById(R.id.fragment_home_tab_rv);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.fragment_home_viewPager)).getAdapter();
        // Row i of the strip is paired with page i of the adapter. Only the rows the RecyclerView
        // has laid out are counted, so a tab scrolled out of view would not be printed.
        for (int i = 0; i < strip.getChildCount(); i++) {
            System.out.println("home tab: " + ((TextView) strip.getChildAt(i).findViewById(R.id.item_home_tab_name)).getText()
                    + " -> " + pages.getItem(i).getClass().getSimpleName() + " " + pages.getItem(i).getArguments());
        }
        System.out.println("weather icon shown: " + activity.findViewById(R.id.top_menu_weather).isShown());
        System.out.println("account name: " + ((TextView) activity.findViewById(R.id.tv_account_username)).getText());
    }
}
