/*
 * Holds a tab's category id and count, readable only through getters.
 */
package com.sj33333.wisdomtown.ronggui.bean;

/** The number of unread news items of one tab. */
public class TabCountInfo {
    private String cat_id;
    private int count;

    public String getCat_id() {
        return cat_id;
    }

    public int getCount() {
        return count;
    }
}
