/*
 * Plain JVM tests, without Robolectric, of ResponseTransformer.handleResult on responses parsed
 * from JSON: a non-200 code must become an ApiException carrying the server's msg, and a 200 must
 * emit data, or msg when data is absent.
 */
package com.yy.givehappy.network.response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.givehappy.network.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

public class ResponseTransformerTest {

    /**
     * The anonymous TypeToken subclass keeps the String type argument, so Gson reads data as a
     * String rather than an untyped object.
     */
    private static Response<String> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<Response<String>>() {
        }.getType());
    }

    @Test
    public void failureCodeBecomesApiExceptionWithServerMessage() {
        TestObserver<String> observer = Observable.just(parse("{\"code\":402,\"msg\":\"予快点不足\"}"))
                .compose(ResponseTransformer.<String>handleResult())
                .test();

        observer.assertNoValues();
        observer.assertError(ApiException.class);
        ApiException e = (ApiException) observer.errors().get(0);
        assertEquals("予快点不足", e.getDisplayMessage());
    }

    @Test
    public void successGivesDataOrMessageWhenDataIsMissing() {
        Observable.just(parse("{\"code\":200,\"msg\":\"成功\",\"data\":\"http://x/a.jpg\"}"))
                .compose(ResponseTransformer.<String>handleResult())
                .test()
                .assertResult("http://x/a.jpg");

        // 没有 data 的成功（String 接口）：以 msg 代替，调用方的 onNext 照常收到
        Observable.just(parse("{\"code\":200,\"msg\":\"已移入黑名单\"}"))
                .compose(ResponseTransformer.<String>handleResult())
                .test()
                .assertResult("已移入黑名单");
    }
}
