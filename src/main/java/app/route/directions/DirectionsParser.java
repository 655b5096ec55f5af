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
     * Subtracts the distance and duration already covered from the cumulative totals of leg i
     * onward. Covered means all legs before i plus the first i2 steps of leg i. Example: legs of
     * 1000 m and 2000 m have totals 1000 and 3000; with i = 1 and i2 = 0, leg 1's total becomes
     * 2000. Legs before i keep their totals. i must index a leg, and i2 must not exceed that leg's
     * step count.
     */
    public static void accumulateLegs(int i, int i2, Route route) {
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (i3 < i) {
            i4 += route.legs.get(i3).location.distance;
            i5 += route.legs.get(i3).location.duration;
            i3++;
        }
        ArrayList<LocationStep> arrayList = route.legs.get(i).location.steps;
        int i6 = 0;
        while (i6 < i2) {
            int distance = (int) (i4 + arrayList.get(i6).distance);

            int duration = (int) (i5 + arrayList.get(i6).duration);
            i6++;
            i4 = distance;
            i5 = duration;
        }
        while (i < route.legs.size()) {
            UserLocation userLocation = route.legs.get(i).location;
            userLocation.setCumulativeDistance(userLocation.cumulativeDistance - ((double) i4));
            userLocation.setCumulativeDuration(userLocation.cumulativeDuration - ((double) i5));
            i++;
        }
    }

    /**
     * Decodes an encoded polyline in which values are scaled by 1e5, so 3850000 becomes 38.5
     * degrees. An empty string gives an empty list. A string that ends mid-value throws
     * StringIndexOutOfBoundsException.
     */
    public final List decodePolyline(String str) {
        List arrayList = new ArrayList();
        int length = str.length();
        int i = 0;
        int lat = 0;
        int lng = 0;
        while (i < length) {
            // Each value is a zigzag-encoded delta, sent in 5-bit chunks offset by 63
            int result = 0;
            int shift = 0;
            int chunk;
            do {
                chunk = str.charAt(i++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            // An odd result means a negative delta: 3 decodes to -2, and 4 decodes to 2.
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            result = 0;
            shift = 0;
            do {
                chunk = str.charAt(i++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            arrayList.add(new LatLng(lat / 100000.0d, lng / 100000.0d));
        }
        return arrayList;
    }

    /**
     * Fills the existing route.legs by position, so route.legs needs at least as many entries as
     * each JSON route has legs. Each step read is appended to its leg's step list.
     */
    public void parseRoutes(Context context, JSONObject jSONObject, Route route) {
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("routes");
            Log.v("mtag", "rrre  "+jSONArray);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONArray jSONArray2 = ((JSONObject) jSONArray.get(i)).getJSONArray("legs");
                Log.v("mtag", "eee  "+jSONArray2);
                int i2 = 0;
                // Running totals restart for each JSON route. A later route overwrites the
                // distances and durations of the same legs and appends further steps and points.
                int i3 = 0;
                for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                    UserLocation userLocation = route.legs.get(i4).location;
                    JSONObject jSONObject2 = ((JSONObject) jSONArray2.get(i4)).getJSONObject("distance");
                    userLocation.distance = jSONObject2.getInt("value");
                    userLocation.distanceText = jSONObject2.getString("text");
                    i2 +=  userLocation.distance;
                    userLocation.setCumulativeDistance(userLocation.cumulativeDistance = i2);
                    JSONObject jSONObject3 = ((JSONObject) jSONArray2.get(i4)).getJSONObject("duration");
                    userLocation.duration = jSONObject3.getInt("value");
                    userLocation.durationText = jSONObject3.getString("text");
                    i3 +=  userLocation.duration;
                    userLocation.setCumulativeDuration(userLocation.cumulativeDuration = i3);
                    JSONArray jSONArray3 = ((JSONObject) jSONArray2.get(i4)).getJSONArray("steps");
                    ArrayList<LocationStep> arrayList = userLocation.steps;
                    userLocation.color = context.getResources().getColor(R.color.polyline_color2);
                    userLocation.strokeColor = context.getResources().getColor(R.color.polyline_stroke);
                    for (int i5 = 0; i5 < jSONArray3.length(); i5++) {
                        LocationStep locationStep = new LocationStep();
                        arrayList.add(locationStep);
                        JSONObject jSONObject4 = ((JSONObject) jSONArray3.get(i5)).getJSONObject("distance");
                        locationStep.distance = jSONObject4.getInt("value");
                        locationStep.distanceText = jSONObject4.getString("text");
                        JSONObject jSONObject5 = ((JSONObject) jSONArray3.get(i5)).getJSONObject("duration");
                        locationStep.duration = jSONObject5.getInt("value");
                        locationStep.durationText = jSONObject5.getString("text");
                        List decodePolyline = decodePolyline((String) ((JSONObject) ((JSONObject) jSONArray3.get(i5)).get("polyline")).get("points"));
                        locationStep.points = (ArrayList) decodePolyline;
                        // Each leg's points list gathers the points of all its steps, in order.
                        userLocation.points.addAll(decodePolyline);
                    }
                }
            }
        } catch (Exception e) {
            // A malformed response leaves whatever was parsed so far
        }
    }
}
