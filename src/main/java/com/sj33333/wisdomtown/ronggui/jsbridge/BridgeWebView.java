/*
 * A WebView subclass that adds no behaviour; the two-argument constructor is the one that layout
 * inflation calls.
 */
package com.sj33333.wisdomtown.ronggui.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
