/*
 * Carries one text message, fixed when built and read back unchanged.
 */
package com.sj33333.wisdomtown.ronggui.bean;

/** EventBus message; "ok" makes the home tab rebuild its tabs from the cached data. */
public class MessageColumn {
    private final String message;

    public MessageColumn(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
