/*
 * Binds the title, back layout, right-hand title and more icon of a WebActivity layout to its
 * fields and routes clicks on the last three to its onClick. Each clickable view is also kept here
 * so unbind can remove its listener. unbind clears target first, so it may run only once.
 */
package com.sj33333.wisdomtown.ronggui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind throws on that.
   */
  private WebActivity target;

  private View viewBack;

  /**
   * Same view stored in target.tv_rightTitle, kept here so its listener can be cleared after the
   * target's field is nulled.
   */
  private View viewRightTitle;

  private View viewMore;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view as the search root for all lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found once as a plain View because it serves both as a field and as a click source. castView
    // then checks it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    viewBack = view;
    // Debounced, so a second tap before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resource id is tv_righttitle in lowercase while the field is tv_rightTitle. Both names
    // must match the layout and the activity exactly as written.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_back = null;
    target.tv_rightTitle = null;
    target.iv_more = null;

    // Listeners are removed after the target fields are nulled, using the references kept in this
    // class.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
