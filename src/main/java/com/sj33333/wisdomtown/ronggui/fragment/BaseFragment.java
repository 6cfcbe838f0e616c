/*
 * Base for fragments. onCreateView records the host activity and the screen width, inflates the
 * subclass layout, binds ButterKnife views, then calls initView. Requests added to
 * compositeDisposable are disposed when the view goes.
 */
package com.sj33333.wisdomtown.ronggui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sj33333.wisdomtown.ronggui.network.NetWork;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected NetWork netWork = new NetWork();
    protected int widthOfScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Width in pixels, not dp.
        widthOfScreen = getResources().getDisplayMetrics().widthPixels;
        View view = inflater.inflate(setResourceId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so requests end with the view; clear leaves the
        // container ready for the next onCreateView.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which is read as offline.
        return info != null && info.isConnected();
    }

    protected abstract int setResourceId();

    protected abstract void initView();
}
