/*
 * Fetches categories for a CategoryContract.View: getCategoryList unwraps the model's response
 * with ResponseTransformer and applies the given schedulers. It then delivers either the list or
 * an error message to the view. Each subscription is added to mDisposable, and despose disposes
 * all of them. After that, RxJava disposes anything added at once, so no further callbacks reach
 * the view.
 */
package com.yy.givehappy.block.category;

import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.network.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CategoryPresenter implements CategoryContract.Persenter {

    private CategoryContract.View view;
    private CategoryModel model;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable mDisposable;

    public CategoryPresenter(CategoryModel model, CategoryContract.View view, BaseSchedulerProvider schedulerProvider) {
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.mDisposable = new CompositeDisposable();
    }

    public void despose(){
        this.mDisposable.dispose();
    }

    @Override
    public void getCategoryList() {
        Disposable subscribe = model.getCategoryList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(result -> {//成功
                    view.getDataSuccess(result);
                }, throwable -> {//失败
                    // ApiException supplies its own display text; any other throwable gets a fixed
                    // network message.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        view.getDataFail(apiException.getDisplayMessage());
                    } else {
                        view.getDataFail("网络不给力");
                    }
                });
        mDisposable.add(subscribe);
    }
}
