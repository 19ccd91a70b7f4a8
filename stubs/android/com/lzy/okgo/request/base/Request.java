// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request): fluent tag/params and an
// asynchronous execute over OkHttp that reports to a StringCallback on the main thread, unless
// OkGo.cancelTag cancelled the call first.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
        // Common params are copied when the request is made, as the library does.
        params.urlParamsMap.putAll(OkGo.getInstance().getCommonParams().urlParamsMap);
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The url with every param appended to its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    protected abstract okhttp3.Request generateRequest();

    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart((Request<String, ? extends Request>) Request.this);
                final Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest().newBuilder().tag(tag).build());
                OkGo.getInstance().getPendingCalls().add(call);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        deliverError(main, call, callback, null);
                    }

                    @Override
                    public void onResponse(final Call call, okhttp3.Response raw) {
                        try {
                            // Every non-2xx status goes to onError here, whereas OkGo treats only
                            // 404 and 5xx as errors and runs convertResponse and onSuccess for
                            // other statuses.
                            if (!raw.isSuccessful()) {
                                deliverError(main, call, callback, raw);
                                return;
                            }
                            final String body = callback.convertResponse(raw);
                            final Response<String> response = Response.success(body, raw);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (delivered(call)) {
                                        callback.onSuccess(response);
                                        callback.onFinish();
                                    }
                                }
                            });
                        } catch (Throwable t) {
                            t.printStackTrace();
                            deliverError(main, call, callback, raw);
                        } finally {
                            raw.close();
                        }
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
    }

    /** Whether the call's callbacks may run: not when its tag was cancelled meanwhile. */
    private static boolean delivered(Call call) {
        OkGo.getInstance().getPendingCalls().remove(call);
        return !call.isCanceled();
    }

    private static void deliverError(Handler main, final Call call, final StringCallback callback, okhttp3.Response raw) {
        final Response<String> response = Response.error(raw);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delivered(call)) {
                    callback.onError(response);
                    callback.onFinish();
                }
            }
        });
    }
}
