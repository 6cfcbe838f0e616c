/*
 * Binds the toolbar, checkbox, phone and code inputs, and verification button of a WxBingActivity
 * layout to its fields. It routes clicks on the verification button and the login view to onClick.
 * The login view gets a listener but no field. For that reason, each clickable view is kept here,
 * and unbind uses these references to remove the listeners after clearing the target's fields.
 */
package com.sj33333.wisdomtown.ronggui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WxBingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a later unbind throws on the null.
   */
  private WxBingActivity target;

  private View viewGetVerification;

  /**
   * The only reference to the login view, since the activity declares no field for it.
   */
  private View viewLogin;

  @UiThread
  public WxBingActivity_ViewBinding(WxBingActivity target) {
    // Uses the decor view so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxBingActivity_ViewBinding(final WxBingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_binding, "field 'toolbar'", Toolbar.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox_activity_login2, "field 'checkbox'", CheckBox.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_activity_login2_phone, "field 'editPhone'", EditText.class);
    target.veri = Utils.findRequiredViewAsType(source, R.id.edit_activity_login2_veri, "field 'veri'", EditText.class);
    // Looked up as a plain View first because the view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.button_activity_login2_get_verification, "field 'buttonGetVerification' and method 'onClick'");
    target.buttonGetVerification = Utils.castView(view, R.id.button_activity_login2_get_verification, "field 'buttonGetVerification'", TextView.class);
    viewGetVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because this view exists just to deliver clicks.
    view = Utils.findRequiredView(source, R.id.text_activity_login2_login, "method 'onClick'");
    viewLogin = view;
    // Debounced like the other listener, so a double tap reaches onClick once.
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
    WxBingActivity target = this.target;
    // Fails on a second call before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.checkbox = null;
    target.editPhone = null;
    target.veri = null;
    target.buttonGetVerification = null;

    // Listeners are detached through the kept references, which also drops their hold on the
    // target activity.
    viewGetVerification.setOnClickListener(null);
    viewGetVerification = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
