/*
 * Shows one URL in a BridgeWebView whose settings come from the arguments bundle: header on or
 * off, pull to refresh on or off, and a title. Build it with newStance, or put arguments on a
 * subclass. Whether the device is online is checked once, when the view is made; offline shows the
 * no_network image and never loads the page.
 */
package com.sj33333.wisdomtown.ronggui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj33333.wisdomtown.ronggui.R;
import com.sj33333.wisdomtown.ronggui.jsbridge.BridgeWebView;
import com.sj33333.wisdomtown.ronggui.view.VerticalSwipeRefreshLayout;

/** A web page with an optional header, pull to refresh, and an image in its place when offline. */
public class WebFragment extends BaseFragment {
    @BindView(R.id.bw_web)
    BridgeWebView bw_web;
    @BindView(R.id.srl_web)
    VerticalSwipeRefreshLayout srl_web;
    @BindView(R.id.header_web)
    ConstraintLayout mClWebheader;
    @BindView(R.id.tv_righttitle)
    TextView tv_rightTitle;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.no_network)
    ImageView no_network;

    /**
     * Always builds a plain WebFragment; subclasses need arguments and their own constructor.
     */
    public static WebFragment newStance(String url, boolean showHeader, boolean canRefresh, String title) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(arguments(url, showHeader, canRefresh, title));
        return fragment;
    }

    /** The arguments of a WebFragment, or of a subclass, that shows url. */
    public static Bundle arguments(String url, boolean showHeader, boolean canRefresh, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("showHeader", showHeader);
        bundle.putBoolean("canRefresh", canRefresh);
        bundle.putString("title", title);
        return bundle;
    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // getBoolean gives false for a missing key, so a bundle without flags hides the header and
        // disables refresh.
        mClWebheader.setVisibility(arguments.getBoolean("showHeader") ? View.VISIBLE : View.GONE);
        mTvTitle.setText(arguments.getString("title"));
        srl_web.setEnabled(arguments.getBoolean("canRefresh"));
        // A pull reloads the current page. The spinner stops in onPageFinished below; without that
        // it would keep spinning.
        srl_web.setOnRefreshListener(bw_web::reload);
        // JavaScript is off by default in a WebView, so pages that need scripts would not run
        // without this.
        bw_web.getSettings().setJavaScriptEnabled(true);
        bw_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                srl_web.setRefreshing(false);
            }
        });
        boolean online = isNetworkConnected(context);
        srl_web.setVisibility(online ? View.VISIBLE : View.GONE);
        no_network.setVisibility(online ? View.GONE : View.VISIBLE);
        // Offline, this code never loads the URL, even if the network returns later.
        if (online) {
            bw_web.loadUrl(arguments.getString("url"));
        }
    }

    /** Back goes back in the page's history, else closes the host screen. */
    @OnClick({R.id.tv_righttitle, R.id.iv_more, R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            if (bw_web.canGoBack()) {
                bw_web.goBack();
            } else {
                getActivity().finish();
            }
        }
    }
}
