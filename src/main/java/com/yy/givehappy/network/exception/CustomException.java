/*
 * Turns any Throwable from a network call into an ApiException that carries one of the integer
 * codes declared here and a short Chinese message for display.
 */
package com.yy.givehappy.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * HTTP错误
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * Parse failures from Gson, org.json or android.net map to PARSE_ERROR. Connection,
     * unknown-host and timeout failures map to NETWORK_ERROR. Anything else, including a null
     * argument, falls through to UNKNOWN.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ae;
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {//解析错误
            // This message matches the one for UNKNOWN, so only the code tells a parse failure
            // from an unknown one.
            ae = new ApiException(PARSE_ERROR, "服务不可用");
        } else if (e instanceof ConnectException) {//网络错误
            ae = new ApiException(NETWORK_ERROR, "网络不可用");
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {//连接错误
            // Same code and message as a refused connection, so callers cannot tell a DNS failure
            // or timeout from a refused connection.
            ae = new ApiException(NETWORK_ERROR, "网络不可用");
        } else {
            //未知错误
            ae = new ApiException(UNKNOWN, "服务不可用");
        }
        return ae;
    }


}
