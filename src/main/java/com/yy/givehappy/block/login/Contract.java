package com.yy.givehappy.block.login;

import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.network.response.Response;

import io.reactivex.Observable;

/**
 * Groups the three roles of the login screen: the presenter actions the activity calls, the model
 * calls that return raw Response observables, and the view callbacks the presenter reports to.
 * getDataFailWx carries the openId back so the view can start binding.
 */
public class Contract {

    public interface Persenter {

        void login(String phone,String code);

        void getCode(String phone,Integer codeType);

        void wxLogin(String openId);
    }

    public interface Model {

        Observable<Response<TAppUser>> login(String phone, String code);

        Observable<Response<String>> getCode(String phone, Integer codeType);

        Observable<Response<TAppUser>> wxLogin(String openId);
    }

    public interface View {

        void getDataSuccess(TAppUser date);

        void getDataFail(String msg);

        void getDataCommon(String msg);

        void getDataFailWx(String openId);
    }

}
