/*
 * add returns this for chaining. A repeated key keeps its last value, and getMap hands out the
 * live map.
 */
package com.sj33333.wisdomtown.ronggui.bean;

import java.util.HashMap;
import java.util.Map;

/** Form fields, added in a chain. */
public class PostData {
    private final Map<String, String> map = new HashMap<>();

    public PostData add(String key, String value) {
        map.put(key, value);
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
