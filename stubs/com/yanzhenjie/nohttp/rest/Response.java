// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served by any registry): only the members this app calls.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final Request<T> request;
    private final int responseCode;
    private final T result;
    private final Exception exception;
    private final long networkMillis;

    Response(Request<T> request, int responseCode, T result, Exception exception, long networkMillis) {
        this.request = request;
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
        this.networkMillis = networkMillis;
    }

    public Request<T> request() {
        return request;
    }

    /**
     * The HTTP status, 0 when no answer came.
     */
    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }

    /**
     * No request here carries a tag.
     */
    public Object getTag() {
        return null;
    }
}
