// Stand-in for OkGo's request parameters (com.lzy.okgo.model.HttpParams): an ordered key/value map.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }
}
