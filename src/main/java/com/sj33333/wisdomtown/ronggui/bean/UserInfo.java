/*
 * Holds a user's nickname, avatar and token; AppUtil saves it as Gson JSON and keeps its token as
 * the request token.
 */
package com.sj33333.wisdomtown.ronggui.bean;

public class UserInfo {
    private String nickname;
    private String avatar;
    private String token;
    private int auth_wechat;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public void setAuth_wechat(int auth_wechat) {
        this.auth_wechat = auth_wechat;
    }
}
