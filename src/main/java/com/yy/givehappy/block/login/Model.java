package com.yy.givehappy.block.login;

import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.response.Response;

import io.reactivex.Observable;

/**
 * Thin data source: each method forwards its arguments to the matching call on
 * NetWorkManager.getRequest() and returns the raw Response observable unchanged. Unwrapping,
 * threading and error mapping are left to Presenter.
 */
public class Model implements Contract.Model {
    @Override
    public Observable<Response<TAppUser>> login(String phone, String code) {
        return NetWorkManager.getRequest().login(phone, code);
    }

    @Override
    public Observable<Response<String>> getCode(String phone, Integer codeType) {
        return NetWorkManager.getRequest().getCode(phone,codeType);
    }

    @Override
    public Observable<Response<TAppUser>> wxLogin(String openId) {
        return NetWorkManager.getRequest().wxLogin(openId);
    }
}
