// Stand-in for OkGo's response wrapper (com.lzy.okgo.model.Response): the converted body plus
// the raw OkHttp response's status.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final okhttp3.Response rawResponse;

    private Response(T body, okhttp3.Response rawResponse) {
        this.body = body;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, rawResponse);
    }

    /** rawResponse is null when no HTTP answer arrived (IO failure). */
    public static <T> Response<T> error(okhttp3.Response rawResponse) {
        return new Response<>(null, rawResponse);
    }

    public T body() {
        return body;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
