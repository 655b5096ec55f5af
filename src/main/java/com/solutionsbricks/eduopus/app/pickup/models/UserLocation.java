/*
 * A mutable holder for one stop. Its coordinates are set at construction; the other fields start
 * at zero, null or empty lists until directions parsing fills them.
 */
package com.solutionsbricks.eduopus.app.pickup.models;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * A stop, and the directions of the leg that ends there: distances in metres, durations in
 * seconds, cumulative ones from the start of the route.
 */
public class UserLocation {
    public double latitude;
    public double longitude;
    public int distance;
    public String distanceText;
    public int duration;
    public String durationText;
    /**
     * Running totals up to this stop. ActionButton.showRoute reads the last stop's values as the
     * whole route's totals, so they must be filled in before it runs.
     */
    public double cumulativeDistance;
    public double cumulativeDuration;
    public int color;
    public int strokeColor;
    public ArrayList<LocationStep> steps = new ArrayList<>();
    public ArrayList<LatLng> points = new ArrayList<>();

    public UserLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setCumulativeDistance(double cumulativeDistance) {
        this.cumulativeDistance = cumulativeDistance;
    }

    public void setCumulativeDuration(double cumulativeDuration) {
        this.cumulativeDuration = cumulativeDuration;
    }
}
