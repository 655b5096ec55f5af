package app.route.directions;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.iraqna.ajeal2.R;
import com.solutionsbricks.eduopus.app.pickup.models.LocationStep;
import com.solutionsbricks.eduopus.app.pickup.models.Route;
import com.solutionsbricks.eduopus.app.pickup.models.UserLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectionsParser {
    /**
     * Rounds d to i decimal places. For roundTo(3.14159, 2): pow is 100, round(314.159) is 314,
     * and the result is 3.14. i must be 0 to 9 so that 10^i fits the int cast.
     */
    public static double roundTo(double d, int i) {
        double pow = (int) Math.pow(10.0d, i);
        double round = Math.round(d * pow);
        return round / pow;
    }

    /**
     * Subtracts the distance and duration already covered from the cumulative totals of leg
     * legIndex onward. Covered means all legs before legIndex plus the first stepIndex steps of leg
     * legIndex. Example: legs of 1000 m and 2000 m have totals 1000 and 3000; with legIndex = 1 and
     * stepIndex = 0, leg 1's total becomes 2000. Legs before legIndex keep their totals. legIndex
     * must index a leg, and stepIndex must not exceed that leg's step count.
     */
    public static void accumulateLegs(int legIndex, int stepIndex, Route route) {
        int leg = 0;
        int coveredDistance = 0;
        int coveredDuration = 0;
        while (leg < legIndex) {
            coveredDistance += route.legs.get(leg).location.distance;
            coveredDuration += route.legs.get(leg).location.duration;
            leg++;
        }
        ArrayList<LocationStep> steps = route.legs.get(legIndex).location.steps;
        int step = 0;
        while (step < stepIndex) {
            coveredDistance += steps.get(step).distance;
            coveredDuration += steps.get(step).duration;
            step++;
        }
        while (legIndex < route.legs.size()) {
            UserLocation userLocation = route.legs.get(legIndex).location;
            userLocation.setCumulativeDistance(userLocation.cumulativeDistance - coveredDistance);
            userLocation.setCumulativeDuration(userLocation.cumulativeDuration - coveredDuration);
            legIndex++;
        }
    }

    /**
     * Decodes an encoded polyline in which values are scaled by 1e5, so 3850000 becomes 38.5
     * degrees. An empty string gives an empty list. A string that ends mid-value throws
     * StringIndexOutOfBoundsException.
     */
    public final List decodePolyline(String encoded) {
        List points = new ArrayList();
        int length = encoded.length();
        int i = 0;
        int lat = 0;
        int lng = 0;
        while (i < length) {
            // Each value is a zigzag-encoded delta, sent in 5-bit chunks offset by 63
            int result = 0;
            int shift = 0;
            int chunk;
            do {
                chunk = encoded.charAt(i++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            // An odd result means a negative delta: 3 decodes to -2, and 4 decodes to 2.
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            result = 0;
            shift = 0;
            do {
                chunk = encoded.charAt(i++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            points.add(new LatLng(lat / 100000.0d, lng / 100000.0d));
        }
        return points;
    }

    /**
     * Fills the existing route.legs by position, so route.legs needs at least as many entries as
     * each JSON route has legs. Each step read is appended to its leg's step list.
     */
    public void parseRoutes(Context context, JSONObject json, Route route) {
        try {
            JSONArray routes = json.getJSONArray("routes");
            Log.v("mtag", "rrre  "+routes);
            for (int i = 0; i < routes.length(); i++) {
                JSONArray legs = routes.getJSONObject(i).getJSONArray("legs");
                Log.v("mtag", "eee  "+legs);
                int totalDistance = 0;
                // Running totals restart for each JSON route. A later route overwrites the
                // distances and durations of the same legs and appends further steps and points.
                int totalDuration = 0;
                for (int leg = 0; leg < legs.length(); leg++) {
                    UserLocation userLocation = route.legs.get(leg).location;
                    JSONObject distance = legs.getJSONObject(leg).getJSONObject("distance");
                    userLocation.distance = distance.getInt("value");
                    userLocation.distanceText = distance.getString("text");
                    totalDistance += userLocation.distance;
                    userLocation.setCumulativeDistance(totalDistance);
                    JSONObject duration = legs.getJSONObject(leg).getJSONObject("duration");
                    userLocation.duration = duration.getInt("value");
                    userLocation.durationText = duration.getString("text");
                    totalDuration += userLocation.duration;
                    userLocation.setCumulativeDuration(totalDuration);
                    JSONArray steps = legs.getJSONObject(leg).getJSONArray("steps");
                    ArrayList<LocationStep> locationSteps = userLocation.steps;
                    userLocation.color = context.getResources().getColor(R.color.polyline_color2);
                    userLocation.strokeColor = context.getResources().getColor(R.color.polyline_stroke);
                    for (int step = 0; step < steps.length(); step++) {
                        LocationStep locationStep = new LocationStep();
                        locationSteps.add(locationStep);
                        JSONObject stepDistance = steps.getJSONObject(step).getJSONObject("distance");
                        locationStep.distance = stepDistance.getInt("value");
                        locationStep.distanceText = stepDistance.getString("text");
                        JSONObject stepDuration = steps.getJSONObject(step).getJSONObject("duration");
                        locationStep.duration = stepDuration.getInt("value");
                        locationStep.durationText = stepDuration.getString("text");
                        List points = decodePolyline((String) steps.getJSONObject(step).getJSONObject("polyline").get("points"));
                        locationStep.points = (ArrayList) points;
                        // Each leg's points list gathers the points of all its steps, in order.
                        userLocation.points.addAll(points);
                    }
                }
            }
        } catch (Exception e) {
            // A malformed response leaves whatever was parsed so far
        }
    }
}
