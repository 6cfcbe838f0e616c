/*
 * Loads the news of one column through App.apiService once the view exists and fills the root
 * ListView with their titles. Opening a non-empty column records its view time for the home tab's
 * counts. A tap passes that item's url and title to WebActivityShow0.
 */
package com.sj33333.wisdomtown.ronggui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sj33333.wisdomtown.ronggui.App;
import com.sj33333.wisdomtown.ronggui.R;
import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.WebActivityShow0;
import com.sj33333.wisdomtown.ronggui.network.NetWork;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The news list of the column in the "newId" argument; a tap opens the item. */
public class HomeContentFragment extends BaseFragment {

    @Override
    protected int setResourceId() {
        return R.layout.fragment_home_content;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String newId = getArguments().getString("newId");
        if (!newId.isEmpty()) {
            // The home tab's unread counts are of news newer than this.
            AppUtil.setTabUpdataTime(context, newId);
        }
        // Added to compositeDisposable so that leaving the view disposes the request before its
        // callback can touch the list.
        compositeDisposable.add(netWork.connect(App.apiService.getNewsList(newId), new NetWork.OnConnectCallBack<String>() {
            @Override
            public void onSuccess(String s) throws JSONException {
                // The body must be a JSON array of objects that each have a title; a missing title
                // throws JSONException from this callback.
                final JSONArray news = new JSONArray(s);
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < news.length(); i++) {
                    titles.add(news.getJSONObject(i).getString("title"));
                }
                // The layout's root view must be a ListView, or this cast throws.
                ListView listView = (ListView) view;
                listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
                listView.setOnItemClickListener((parent, item, position, id) -> {
                    // Positions match the array because the titles were added in its order;
                    // optString gives "" for a missing url or title.
                    JSONObject oneNews = news.optJSONObject(position);
                    startActivity(new Intent(context, WebActivityShow0.class)
                            .putExtra("url", oneNews.optString("url"))
                            .putExtra("title", oneNews.optString("title")));
                });
            }

            @Override
            public void onFailed(Throwable throwable) {
                AppUtil.toast(throwable.getMessage(), context);
            }
        }));
    }
}
