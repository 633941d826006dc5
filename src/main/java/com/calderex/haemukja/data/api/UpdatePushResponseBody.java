package com.calderex.haemukja.data.api;

/**
 * 푸시 업데이트를 위한 서버로 전송할 바디
 */
public class UpdatePushResponseBody {
    /**
     * Sent as the request body; id comes with method.
     */
    String method;
    int id;

    public UpdatePushResponseBody(String method, int id) {
        this.method = method;
        this.id = id;
    }
}
