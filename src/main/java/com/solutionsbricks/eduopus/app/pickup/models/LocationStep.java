/*
 * A plain data holder for one step. The numeric fields hold the values and the text fields hold
 * their display forms.
 */
package com.solutionsbricks.eduopus.app.pickup.models;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * One step of a leg's directions: metres, seconds and the points of its path.
 */
public class LocationStep {
    public double distance;
    public String distanceText;
    public double duration;
    public String durationText;
    public ArrayList<LatLng> points;
}
