package com.elbebex.core.location;

/**
 * A position fix: latitude and longitude in degrees.
 */
public class LocationBean {
    private final double lat;
    private final double lon;

    public LocationBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
