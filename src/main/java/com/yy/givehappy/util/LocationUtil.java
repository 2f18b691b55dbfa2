/*
 * Holds one process-wide list of LocationListener objects. Each requestLocation call builds a new
 * LocationClient on the application context and attaches a callback that forwards the received
 * BDLocation to every listener registered at that moment. It then starts the request.
 */
package com.yy.givehappy.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.yy.givehappy.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位：requestLocation() 向百度定位取一次位置，结果（主线程）交给每个已注册的 LocationListener。
 */
public class LocationUtil {
    private static LocationUtil instance;
    private final List<LocationListener> listeners = new ArrayList<>();

    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    public void register(LocationListener listener) {
        // A listener already in the list (by equals) is not added again, so each registered
        // listener is called once per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(LocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * 可在任意线程调用，结果在主线程回调
     */
    public void requestLocation() {
        // A new client and callback are created for every request; nothing is kept between calls.
        LocationClient client = new LocationClient(BaseApplication.getInstance());
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Iterating over a copy lets a listener unregister itself, or register another,
                // inside onLocation without a ConcurrentModificationException.
                for (LocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocation(location);
                }
            }
        });
        client.requestLocation();
    }

    public interface LocationListener {
        void onLocation(BDLocation location);
    }
}
