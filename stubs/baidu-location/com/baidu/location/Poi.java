package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Poi: a place near the fix, here only its name
 * (from android.location.Geocoder).
 */
public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
