/*
 * Wires WebFragmenInt2 to its layout. The constructor fills seven view fields: the bridge web
 * view, the swipe-refresh container, the header, the right-hand title, the "more" icon, the title
 * text and the no-network image. The right-hand title, the "more" icon and the back area each get
 * a debouncing listener that calls WebFragmenInt2.onClick with the tapped view. unbind clears all
 * of these and throws if it is called twice.
 */
package com.sj33333.wisdomtown.ronggui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.ronggui.R;
import com.sj33333.wisdomtown.ronggui.jsbridge.BridgeWebView;
import com.sj33333.wisdomtown.ronggui.view.VerticalSwipeRefreshLayout;

public class WebFragmenInt2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the guard checked at the start of unbind.
   */
  private WebFragmenInt2 target;

  /**
   * The three click views are held only so their listeners can be detached in unbind.
   */
  private View viewRightTitle;

  private View viewMore;

  private View viewBack;

  @UiThread
  public WebFragmenInt2_ViewBinding(final WebFragmenInt2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the declared class,
    // naming the field in the message.
    target.bw_web = Utils.findRequiredViewAsType(source, R.id.bw_web, "field 'bw_web'", BridgeWebView.class);
    target.srl_web = Utils.findRequiredViewAsType(source, R.id.srl_web, "field 'srl_web'", VerticalSwipeRefreshLayout.class);
    target.mClWebheader = Utils.findRequiredViewAsType(source, R.id.header_web, "field 'mClWebheader'", ConstraintLayout.class);
    // One lookup serves both the field and the click listener, so the cast result and the listener
    // share the same view.
    view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tv_rightTitle' and method 'onClick'");
    target.tv_rightTitle = Utils.castView(view, R.id.tv_righttitle, "field 'tv_rightTitle'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    // The back area only receives clicks; no field on the fragment points to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so this.target can be cleared before the fragment's fields are reset.
    WebFragmenInt2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bw_web = null;
    target.srl_web = null;
    target.mClWebheader = null;
    target.tv_rightTitle = null;
    target.iv_more = null;
    target.mTvTitle = null;
    target.no_network = null;

    // The listeners are detached before the references are dropped, so the views stop pointing
    // back at the fragment.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
