/*
 * Completes a WeChat sign-in or account binding from an authorization code passed in the intent.
 * intiView exchanges the code at the WeChat OAuth access-token endpoint. On success it stores the
 * response in wXauthorization and calls checkLogin. checkLogin uses the stored token to choose a
 * path. With no token, it forwards openid and unionid to WxBingActivity. With a token, it posts
 * them to the bindWeChat API. Both requests are added to compositeDisposable. The same token test
 * also sets the loading dialog's label.
 */
package com.sj33333.wisdomtown.ronggui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj33333.wisdomtown.ronggui.Util.AppUtil;
import com.sj33333.wisdomtown.ronggui.bean.PostData;
import com.sj33333.wisdomtown.ronggui.bean.WXauthorization;
import com.sj33333.wisdomtown.ronggui.network.NetWork;
import com.sj33333.wisdomtown.ronggui.view.LoadingDialog;

import java.util.Map;

public class WeiXinHanderlActivity extends BaseActivity {
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private String TAG="WeiXinHanderlActivity.class";
    /**
     * Written in the first request's onSuccess, before checkLogin reads openid and unionid from
     * it.
     */
    private WXauthorization wXauthorization;
    @Override
    protected void intiView() {
        // An empty stored token means no one is signed in, so this run is a login. Otherwise it
        // binds WeChat to the current account.
        if(TextUtils.isEmpty(AppUtil.accord(context,"token"))){
            loadingDialog=new LoadingDialog(context,"正在登录...");
        }else {
            loadingDialog=new LoadingDialog(context,"正在绑定...");
        }

        // Authorization code delivered by the caller in the "code" extra. It is sent unchanged as
        // a query parameter.
        String code=getIntent().getStringExtra("code");

        loadingDialog.show();
        // The request URL is built from the code and two string resources, with grant_type fixed
        // to authorization_code.
        compositeDisposable.add(netWork.connect(App.apiService.getWeiXinAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token?appid="+getResources().getString(R.string.weixin_appKey)+"&code="+code+"&secret="+getResources().getString(R.string.weixin_secretKey)+"&grant_type=authorization_code"), new NetWork.OnConnectCallBack<WXauthorization>() {
            @Override
            public void onSuccess(WXauthorization wXauthorization) {
                if(wXauthorization==null){
                    return;
                }
                // Assigns the activity field, not the same-named callback parameter, so checkLogin
                // sees the response.
                WeiXinHanderlActivity.this.wXauthorization=wXauthorization;
                checkLogin();
            }
            @Override
            public void onFailed(Throwable e) {
                loadingDialog.dismiss();
                finish();
                AppUtil.toast("授权登录失败",context);
                Log.e(TAG,String.valueOf(e.getMessage()));
            }
        }));

    }

    /**
     * Requires wXauthorization to be set. If openid or unionid is empty, it shows a failure toast,
     * dismisses the dialog and closes before any further request.
     */
    private void checkLogin(){
     if(TextUtils.isEmpty(wXauthorization.getOpenid())||TextUtils.isEmpty(wXauthorization.getUnionid())){
         Log.e(TAG,"微信授权信息获取失败");
         AppUtil.toast("授权登录失败",context);
         loadingDialog.dismiss();
         finish();
         return;
     }

     // Not signed in: WxBingActivity receives both ids as extras, and this screen closes
     // immediately.
     if(TextUtils.isEmpty(AppUtil.accord(context,"token"))){

         startActivity(new Intent(context,WxBingActivity.class).putExtra("openid",wXauthorization.getOpenid()).putExtra("unionid",wXauthorization.getUnionid()));
         loadingDialog.dismiss();
         finish();
     }else {
         // Signed in: both ids are posted as a form map along with the headers from
         // AppUtil.getHeaderMap.
         PostData postData=new PostData().add("openid",wXauthorization.getOpenid()).add("unionid",wXauthorization.getUnionid());
         compositeDisposable.add(netWork.connect(App.apiService.bindWeChat(AppUtil.getHeaderMap(context),postData.getMap()), new NetWork.OnConnectCallBack<String>() {
             @Override
             public void onSuccess(String s) {
                 loadingDialog.dismiss();

                 if(TextUtils.isEmpty(s)){
                     Log.e(TAG,"未知信息");
                     AppUtil.toast("绑定出错",context);
                     return;
                 }
                 Log.e("msg",s);
                 // The body is parsed as a flat string map. For example, a status of "1" marks
                 // success, and any other non-empty status shows the "info" text and closes. A
                 // missing or empty status does nothing more.
                 Map<String ,String >msg=new Gson().fromJson(s,new TypeToken<Map<String, String>>() {}.getType());
                 if(!TextUtils.isEmpty(msg.get("status"))){
                     if(msg.get("status").equals("1")){
                         AppUtil.toast("绑定成功",context);
                         // Records the binding on the in-memory user and persists it through
                         // setUser, so later reads see auth_wechat as 1.
                         AppUtil.user.setAuth_wechat(1);
                         AppUtil.setUser(context,AppUtil.user);
                         finish();
                     }else {
                         AppUtil.toast(msg.get("info"),context);
                         finish();
                     }
                 }
             }

             @Override
             public void onFailed(Throwable e) {
                 Log.e(TAG,"获取登录信息失败");
                 AppUtil.toast("授权登录失败",context);
                 loadingDialog.dismiss();
                 finish();
             }
         }));

     }
    }



    @Override
    protected int setLayoutId() {
        return R.layout.activity_weixin;
    }

}
