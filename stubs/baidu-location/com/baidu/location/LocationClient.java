package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's LocationClient. The fix is the newest last known location
 * of Android's LocationManager (when a location permission is granted), the city, district and
 * place name come from android.location.Geocoder (when present). Each requestLocation() gives one
 * result, worked out on a background thread and delivered to the listeners on the main thread.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * No start() is needed here: each call starts one lookup on its own. In the Baidu SDK,
     * requestLocation only works while the client has been started.
     */
    public void requestLocation() {
        new Thread(() -> {
            BDLocation location = locate();
            mainHandler.post(() -> {
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            });
        }).start();
    }

    @SuppressWarnings("deprecation")
    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location best = null;
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // No fresh fix is requested, so a stale cached location can be reported as current.
            // Without permission or any cached fix, the result keeps locType 62.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best == null) {
            return result;
        }
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        result.setRadius(best.getAccuracy());
        // Android gives WGS84 coordinates
        result.setCoorType("wgs84");
        result.setLocType(LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setCity(address.getLocality() != null ? address.getLocality() : address.getAdminArea());
                    result.setDistrict(address.getSubLocality() != null ? address.getSubLocality() : address.getSubAdminArea());
                    String name = address.getFeatureName() != null ? address.getFeatureName() : address.getThoroughfare();
                    if (name != null) {
                        result.getPoiList().add(new Poi(name));
                    }
                }
            } catch (IOException e) {
                // 无地址信息时只给出坐标
            }
        }
        return result;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
