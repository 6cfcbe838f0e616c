/*
 * Shows a phone-binding screen reached from WeiXinHanderlActivity when no user is signed in. It
 * keeps the openid and unionid passed in the intent. The toolbar becomes the action bar with an up
 * arrow. Pressing up opens a dialog where "continue" just closes the dialog and "exit" finishes
 * the activity. Clicks on the verification and login views arrive at onClick through
 * WxBingActivity_ViewBinding.
 */
package com.sj33333.wisdomtown.ronggui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj33333.wisdomtown.ronggui.aes.MsgCrypt;

import org.reactivestreams.Subscription;

public class WxBingActivity extends BaseActivity {

  @BindView(R.id.checkbox_activity_login2) CheckBox checkbox;
  @BindView(R.id.edit_activity_login2_phone) EditText editPhone;
  @BindView(R.id.edit_activity_login2_veri) EditText veri;
  @BindView(R.id.button_activity_login2_get_verification) TextView buttonGetVerification;
  @BindView(R.id.toolbar_activity_binding)
  Toolbar toolbar;
  /**
   * Read from the intent extras in intiView and null if the caller sent none.
   */
  private String openid,unionid;
  private Context context;
  private  String TAG="WxBingActivity.class";
  private Subscription subscription;
  private  MsgCrypt crypt;
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow is caught here, so leaving needs confirmation instead of the default back
    // navigation.
    switch (item.getItemId()) {
      case android.R.id.home:{
        showJudeDialog();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  private void showJudeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("提示");
    builder.setMessage("请进行绑定，否则无法登录！");
    // A null listener means this button only dismisses the dialog, and the screen stays open.
    builder.setPositiveButton("继续绑定", null);
    builder.setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
         finish();

      }
    });
    builder.show();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void intiView() {
    toolbar.setTitle("绑定手机");
    // The toolbar has to be installed as the support action bar before getSupportActionBar returns
    // it and the up arrow can be enabled.
    setSupportActionBar(toolbar);
    ActionBar actionBar=getSupportActionBar();
    if(actionBar!=null){
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    openid=getIntent().getStringExtra("openid");
    unionid=getIntent().getStringExtra("unionid");
  }

  /**
   * Both ids are wired by the generated binding, which debounces taps before calling here.
   */
  @OnClick({R.id.button_activity_login2_get_verification, R.id.text_activity_login2_login})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.button_activity_login2_get_verification:

       break;
      case R.id.text_activity_login2_login: {

      }
    }
  }


  @Override
  protected int setLayoutId() {
    return R.layout.activity_wxbing;
  }

}
