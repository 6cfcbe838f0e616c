/*
 * Holds the openid and unionid of an answer, readable only through getters.
 */
package com.sj33333.wisdomtown.ronggui.bean;

/** WeChat's access_token answer; both ids are null in its error answer. */
public class WXauthorization {
    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
