/*
 * Carries a numeric code and a message meant for display; the same message is also passed to
 * Exception as the exception's message.
 */
package com.yy.givehappy.network.exception;

/**
 * 接口错误：服务端返回的非 200 code 及其 msg，或本地网络/解析错误（见 CustomException）。
 */
public class ApiException extends Exception {

    private final int code;
    private final String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
