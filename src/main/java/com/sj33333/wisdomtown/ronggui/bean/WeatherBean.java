/*
 * Holds an icon URL and a jump URL, each read by its getter.
 */
package com.sj33333.wisdomtown.ronggui.bean;

public class WeatherBean {
    private String icon_url;
    private String jump_url;

    public String getIcon_url() {
        return icon_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
