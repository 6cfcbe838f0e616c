/*
 * Keeps app state in the private SharedPreferences file "app", and accord reads any key as "" when
 * it is unset. setUser writes the user as Gson JSON plus its token, and getUserInfo reads it back
 * into the static user. getHeaderMap turns the stored token and the static location into request
 * headers. The class also keeps a per-install id, the cached home tab data and the time each tab
 * was viewed.
 */
package com.sj33333.wisdomtown.ronggui.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.ronggui.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's stored state (SharedPreferences) and the values every request carries. */
public class AppUtil {
    /** The last known location; null until one is found. */
    public static Double lat;
    public static Double lng;
    /** The signed-in user, as last stored or read back. */
    public static UserInfo user;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    private static void save(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored value of key, "" when unset. */
    public static String accord(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void toast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** The token and the location, each only when known. */
    public static Map<String, String> getHeaderMap(Context context) {
        Map<String, String> headers = new HashMap<>();
        String token = accord(context, "token");
        // An empty stored token adds no header at all, rather than an empty one.
        if (!token.isEmpty()) {
            headers.put("token", token);
        }
        // Both coordinates or neither: a location with only lat set sends no location headers.
        if (lat != null && lng != null) {
            headers.put("lat", String.valueOf(lat));
            headers.put("lng", String.valueOf(lng));
        }
        return headers;
    }

    /** Saves the user and its token; null signs out. */
    public static void setUser(Context context, UserInfo userInfo) {
        user = userInfo;
        // Saving null removes the key, so after sign-out accord returns "" for both keys and
        // checkUserLoginState gives false.
        save(context, "user", userInfo == null ? null : new Gson().toJson(userInfo));
        save(context, "token", userInfo == null ? null : userInfo.getToken());
    }

    public static UserInfo getUserInfo(Context context) {
        // Gson gives null for the "" of an unset key, so user becomes null when no user is stored.
        user = new Gson().fromJson(accord(context, "user"), UserInfo.class);
        return user;
    }

    public static boolean checkUserLoginState(Context context) {
        // Signed in means a non-empty stored token; the stored user JSON is not looked at.
        return !accord(context, "token").isEmpty();
    }

    /** A random id made on first use and kept. */
    public static String getOpenUUID(Context context) {
        String uuid = accord(context, "open_uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            save(context, "open_uuid", uuid);
        }
        return uuid;
    }

    public static String getHomeTabData(Context context) {
        return accord(context, "home_tab");
    }

    public static void setHomeTabData(Context context, String data) {
        save(context, "home_tab", data);
    }

    /** JSON {"tab id": unix seconds it was last viewed, ...}; "" when none. */
    public static String getTabUpdataTime(Context context) {
        return accord(context, "tab_updata_time");
    }

    /** Records now as the time tab tabId was viewed. */
    public static void setTabUpdataTime(Context context, String tabId) {
        String times = getTabUpdataTime(context);
        try {
            // An unset value starts a fresh object; text that is not valid JSON throws, and then
            // nothing is saved.
            JSONObject json = times.isEmpty() ? new JSONObject() : new JSONObject(times);
            // Milliseconds become whole seconds: 5,000,999 ms is stored as 5000. An existing entry
            // for tabId is overwritten.
            save(context, "tab_updata_time", json.put(tabId, System.currentTimeMillis() / 1000).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
