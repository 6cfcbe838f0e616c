/*
 * Builds the one Retrofit-backed ApiService when the process starts and keeps it in a static
 * field, so screens call App.apiService instead of building their own. The stored user is loaded
 * in the same start-up step.
 */
package com.sj33333.wisdomtown.ronggui;

import android.app.Application;
import android.content.Context;

import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.network.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class App extends Application {
    public static ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        apiService = createApiService(this, new OkHttpClient());
        AppUtil.getUserInfo(this); // AppUtil.user: the stored signed-in user, if any
    }

    /** Builds the ApiService on the base_url setting, sending its requests through client. */
    public static ApiService createApiService(Context context, OkHttpClient client) {
        // Scalars comes before Gson because Retrofit uses the first converter that accepts a type.
        // String results, such as the news list, arrive as the raw body text; every other type is
        // parsed by Gson.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
