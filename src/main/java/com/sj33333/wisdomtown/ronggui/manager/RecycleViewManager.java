/*
 * Builds a LinearLayoutManager that lays RecyclerView items out horizontally, left to right, with
 * a new instance on every call.
 */
package com.sj33333.wisdomtown.ronggui.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class RecycleViewManager {
    public static LinearLayoutManager getHorizontalManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
