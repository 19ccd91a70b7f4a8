// Stand-in for OkGo's string callback (com.lzy.okgo.callback.StringCallback).
// onStart, onSuccess, onError and onFinish run on the main thread; convertResponse runs on
// OkHttp's thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }

    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
