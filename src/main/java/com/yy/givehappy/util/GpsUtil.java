/*
 * Reports whether location is switched on by asking LocationManager if either the GPS provider or
 * the network provider is enabled.
 */
package com.yy.givehappy.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * GPS 或网络定位任一开启即为 true
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service the check answers false instead of failing.
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
