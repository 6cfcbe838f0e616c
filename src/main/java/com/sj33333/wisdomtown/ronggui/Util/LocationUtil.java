/*
 * Gets one location for a caller. Without the fine-location permission it asks through the hosting
 * BaseActivity and retries once the permission is granted. With the permission, it reports the
 * first cached fix of any enabled provider, or else waits for one fresh fix on the main thread.
 */
package com.sj33333.wisdomtown.ronggui.Util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.sj33333.wisdomtown.ronggui.BaseActivity;

import java.util.List;

public class LocationUtil {

    /** The last known location, else one update from an enabled provider; asks for the permission first. */
    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(final Context context, final LocationCallBack callBack) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ((BaseActivity) context).requestPermissons(granted -> {
                if (granted) {
                    getCurrentLocation(context, callBack);
                } else {
                    callBack.onFail("没有定位权限");
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        // Providers are tried in the order the manager lists them, and a cached fix may be old.
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                callBack.onSuccess(location);
                return;
            }
        }
        if (providers.isEmpty()) {
            callBack.onFail("没有可用的定位");
        } else {
            // Only the first enabled provider is asked, and its answer arrives on the main looper.
            manager.requestSingleUpdate(providers.get(0), callBack::onSuccess, Looper.getMainLooper());
        }
    }

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String msg);
    }
}
