// Stand-in for the OkGo HTTP library (com.lzy.okgo.OkGo): the entry point the app calls,
// a small client over the real OkHttp.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final HttpParams commonParams = new HttpParams();
    private Application context;
    /** Calls whose callbacks have not run yet: an answer already on its way can still be cancelled. */
    private final Set<Call> pendingCalls = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /** Params every request copies when it is created; put and remove change later requests. */
    public HttpParams getCommonParams() {
        return commonParams;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Set<Call> getPendingCalls() {
        return pendingCalls;
    }

    /** Cancels the calls made with this tag; their callbacks do not run. */
    public void cancelTag(Object tag) {
        for (Call call : pendingCalls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
