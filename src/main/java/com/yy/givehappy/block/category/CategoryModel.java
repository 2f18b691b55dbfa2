/*
 * Returns the category-list request from the shared network request object unchanged, leaving
 * unwrapping, threading and subscribing to the presenter.
 */
package com.yy.givehappy.block.category;

import com.yy.givehappy.bean.TAppCategory;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

public class CategoryModel implements CategoryContract.Model {

    @Override
    public Observable<Response<List<TAppCategory>>> getCategoryList() {
        return NetWorkManager.getRequest().getCategoryList();
    }
}
