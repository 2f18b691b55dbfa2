/*
 * Turns the login screen's requests into subscriptions. Each call takes the Model observable,
 * unwraps it with ResponseTransformer.handleResult, applies the injected schedulers and reports to
 * the Contract.View. Every subscription joins one CompositeDisposable, which despose clears when
 * the view is destroyed. For login and getCode, an ApiException sends its display message to the
 * view and any other error becomes a generic network message; wxLogin routes ApiExceptions to
 * binding instead.
 */
package com.yy.givehappy.block.login;

import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.network.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class Presenter implements Contract.Persenter {

    private Model model;
    private Contract.View view;
    private CompositeDisposable mDisposable;
    private BaseSchedulerProvider schedulerProvider;

    public Presenter(Model model, Contract.View view, BaseSchedulerProvider schedulerProvider) {
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.mDisposable = new CompositeDisposable();
    }

    /**
     * After dispose, the composite disposes any later-added subscription at once, so calls made
     * afterwards never reach the view.
     */
    public void despose(){
        mDisposable.dispose();
    }

    @Override
    public void login(String phone, String code) {
        Disposable disposable = model.login(phone, code)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(result -> {
                    view.getDataSuccess(result);
                }, error -> {
                    if (error instanceof ApiException) {
                        ApiException apiException = (ApiException) error;
                        view.getDataFail(apiException.getDisplayMessage());
                    } else {
                        view.getDataFail("网络不给力");
                    }
                });
        mDisposable.add(disposable);
    }

    @Override
    public void getCode(String phone, Integer codeType) {
        Disposable disposable = model.getCode(phone, codeType)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(result -> {
                    // The returned string is ignored and the view gets a fixed success message.
                    view.getDataCommon("获取成功");
                }, error -> {
                    if (error instanceof ApiException) {
                        ApiException apiException = (ApiException) error;
                        // getCode failures go through getDataFail, so they dismiss the dialog and
                        // show the message the same way login failures do.
                        view.getDataFail(apiException.getDisplayMessage());
                    } else {
                        view.getDataFail("网络不给力");
                    }
                });
        mDisposable.add(disposable);
    }

    @Override
    public void wxLogin(String openId) {
        Disposable disposable = model.wxLogin(openId)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(result -> {
                    view.getDataSuccess(result);
                }, error -> {
                    // Any ApiException, whatever its message, is taken as an account that needs
                    // binding and hands the openId back. Only other errors show the network
                    // message.
                    if (error instanceof ApiException) {
                        view.getDataFailWx(openId);
                    } else {
                        view.getDataFail("网络不给力");
                    }
                });
        mDisposable.add(disposable);
    }
}
