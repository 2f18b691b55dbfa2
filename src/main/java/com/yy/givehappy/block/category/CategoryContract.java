/*
 * Groups the three interfaces of the category screen: the model returns the wrapped category-list
 * response, the presenter starts the fetch, and the view receives either the list or a message.
 */
package com.yy.givehappy.block.category;

import com.yy.givehappy.bean.TAppCategory;
import com.yy.givehappy.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

public class CategoryContract {

    public interface Model {
        Observable<Response<List<TAppCategory>>> getCategoryList();
    }

    public interface View {
        void getDataSuccess(List<TAppCategory> list);
        void getDataFail(String msg);
        void getDataCommon(String msg);
    }

    public interface Persenter {
        void getCategoryList();
    }
}
