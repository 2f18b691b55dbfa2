/*
 * Gson fills these three fields from the server's JSON envelope, and ResponseTransformer reads
 * them to tell success from failure.
 */
package com.yy.givehappy.network.response;

/**
 * 服务端统一返回：{"code":200,"msg":"...","data":...}，code 为 200 表示成功。
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
