/*
 * Turns a stream of server envelopes into a stream of payloads. Transport and parse failures are
 * mapped to ApiException through CustomException. Each envelope is then unwrapped, with a 200 code
 * yielding its data and any other code yielding an ApiException.
 */
package com.yy.givehappy.network.response;

import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 把 Response<T> 拆成 T：code 200 给出 data，其它 code 变成 ApiException(code, msg)；
 * 网络、解析等错误经 CustomException.handleException 变成 ApiException。
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        // The error mapping sits above flatMap, so it sees only upstream failures. An ApiException
        // raised below for a non-200 code reaches the subscriber without passing through
        // CustomException.
        return upstream -> upstream
                .onErrorResumeNext(new ErrorResumeFunction<T>())
                .flatMap(new ResponseFunction<T>());
    }

    /**
     * 非服务器产生的错误（连接失败、超时、解析失败……）
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {

        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) {
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * 服务器返回的数据
     */
    private static class ResponseFunction<T> implements Function<Response<T>, ObservableSource<T>> {

        @Override
        @SuppressWarnings("unchecked")
        public ObservableSource<T> apply(Response<T> response) {
            int code = response.getCode();
            String msg = response.getMsg();
            // For example, code 200 with null data and msg ok emits "ok", and code 500 with msg
            // busy fails with ApiException(500, busy).
            if (code == 200) {
                T data = response.getData();
                // RxJava2 不能发出 null。只回 msg 的成功（String 类接口）以 msg 代替 data；
                // 其它类型的接口服务端必须给出 data。
                if (data == null) {
                    data = (T) (msg == null ? "" : msg);
                }
                return Observable.just(data);
            } else {
                return Observable.error(new ApiException(code, msg));
            }
        }
    }
}
