/*
 * A plain holder of an ordered list of legs, each wrapping the stop it ends at. The list starts
 * empty, and callers append legs in stop order.
 */
package com.solutionsbricks.eduopus.app.pickup.models;

import java.util.ArrayList;

/**
 * A pickup route: one leg a stop, in order. Each leg ends at its location, which also holds the
 * leg's directions once they are parsed.
 */
public class Route {
    public static class Leg {
        public UserLocation location;

        public Leg(UserLocation location) {
            this.location = location;
        }
    }

    public ArrayList<Leg> legs = new ArrayList<>();
}
