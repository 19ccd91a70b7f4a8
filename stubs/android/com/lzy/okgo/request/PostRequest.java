// Stand-in for OkGo's POST request (com.lzy.okgo.request.PostRequest): with isSpliceUrl(true) the
// params go into the query, otherwise into a form body; upRequestBody sets the body itself.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean isSpliceUrl;
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isSpliceUrl(boolean isSpliceUrl) {
        this.isSpliceUrl = isSpliceUrl;
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        if (isSpliceUrl) {
            builder.url(urlWithParams());
        } else {
            builder.url(url);
        }
        RequestBody body = requestBody;
        if (body == null) {
            if (isSpliceUrl) {
                // With isSpliceUrl set and no body given, this stub posts an empty body, while
                // OkGo still sends the params as a form body as well as in the query.
                body = RequestBody.create(null, new byte[0]);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                body = form.build();
            }
        }
        return builder.post(body).build();
    }
}
