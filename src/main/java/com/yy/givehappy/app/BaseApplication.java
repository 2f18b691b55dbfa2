/*
 * Application-wide setup: a static block installs default header and footer creators for every
 * SmartRefreshLayout. onCreate then initialises the network manager, stores this instance for
 * getInstance, installs the crash handler and restores the saved user. The user is read as a JSON
 * string from shared preferences and parsed with Gson into TAppUser. Other code reads the user,
 * latitude and longitude through the static instance, so getInstance returns null until onCreate
 * has run.
 */
package com.yy.givehappy.app;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.util.CrashHandler;
import com.yy.givehappy.util.SharedPreferencesUtil;

public class BaseApplication extends Application {

    static {//设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {//指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    private TAppUser user;//用户
    private Double lat, lon;//经纬度
    private static BaseApplication base;



    @Override
    public void onCreate() {
        super.onCreate();
        NetWorkManager.getInstance().init();
        // base must be assigned before initUser, because initUser stores the parsed user through
        // getInstance.
        base = this;
        CrashHandler.getInstance().init(this);
        initUser();
    }

    public void initUser() {
        // A missing or empty saved string leaves user unset, so getAppUser returns null.
        String perferences = SharedPreferencesUtil.getPerferences(this, "user", "user");
        if(!TextUtils.isEmpty(perferences)){
            TAppUser user = new Gson().fromJson(perferences, TAppUser.class);
            BaseApplication.getInstance().setUser(user);
        }
    }

    /**
     * Null or empty messages show no toast.
     */
    public void showMsg(String msg) {
        if(msg != null && msg.length() != 0){
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static BaseApplication getInstance() {
        return base;
    }

    public TAppUser getAppUser() {
        return user;
    }

    public void setUser(TAppUser user) {
        this.user = user;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        // A value equal to Double.MIN_VALUE is ignored and the previous latitude is kept; setLon
        // applies the same rule.
        if(lat == Double.MIN_VALUE) {
            return;
        }
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        if(lon == Double.MIN_VALUE) {
            return;
        }
        this.lon = lon;
    }
}
