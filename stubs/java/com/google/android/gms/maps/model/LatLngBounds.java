package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps box, which is not served here: its south-west and north-east
 * corners.
 */
public class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
