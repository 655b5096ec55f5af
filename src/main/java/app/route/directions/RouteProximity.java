package app.route.directions;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Points become unit vectors on a sphere, and distances are angles converted to metres.
 */
public class RouteProximity {
    public static class SphericalPoint {
        public double latitude;
        public double longitude;
        public double x;
        public double y;
        public double z;

        /**
         * Construct a spherical point, from latitude and longitude in degrees
         * @param aLatitude: between -90 and +90 degrees
         * @param aLongitude: between -180 and +180 degrees
         */
        public SphericalPoint(double aLatitude, double aLongitude) {
            this.latitude = aLatitude;
            this.longitude = aLongitude;
            double latitude0 = Math.PI * aLatitude / 180.0; // Converting to radians
            double longitude0 = Math.PI * aLongitude / 180.0;

            // x, y and z use the reduced latitude, while the latitude field keeps the degrees
            // passed in.
            double latitude = reducedLatitude(latitude0);
            x = Math.cos(latitude) * Math.cos(longitude0);
            y = Math.cos(latitude) * Math.sin(longitude0);
            z = Math.sin(latitude);
        }

        /**

         * Converts a latitude on the WGS84 ellipsoid to the matching latitude on the sphere

         * (latitude in radians).

         */
        public double reducedLatitude(double latitude) {
            // The factor is just under 1, so the result keeps the sign of the input and stays
            // within ±π/2.
            double reducedLatitude = Math.atan(Math.tan(latitude) * 0.9933056200098587);
            return reducedLatitude;
        }

        /**

         * @return magnitude of vector product of this and v

         */
        public double crossMagnitude(SphericalPoint v) {
            double a = y * v.z - z * v.y;
            double b = z * v.x - x * v.z;
            double c = x * v.y - y * v.x;
            return Math.sqrt(a * a + b * b + c * c);
        }

        /**

         * @return distance between an arc (start and end points) and this point

         */
        public double distanceToArc(SphericalPoint arcStart, SphericalPoint arcEnd) {
            // Check if nearest point is the middle of the arc:
            SphericalPoint k = arcStart.crossProduct(arcEnd); // Vector normal to the great circle
            SphericalPoint p = this;
            SphericalPoint i = intersection(arcStart, arcEnd, p, k); // Point of the great circle nearest to p
            double arc = arcStart.angleTo(arcEnd);
            double arc1 = arcStart.angleTo(i);
            double arc2 = arcEnd.angleTo(i);
            double theta1; // Angle between the point and the start of the arc
            double theta2;// Angle between the point and the end of the arc
            // i lies within the arc only when neither end is farther from it than the arc length.
            if (!(arc >= arc1) || !(arc >= arc2)) {
                i = i.negate(); // There is a nearer point in the other half great circle
                arc1 = arcStart.angleTo(i);
                arc2 = arcEnd.angleTo(i);
            }
            if (!(arc >= arc1) || !(arc >= arc2)) {
                // Nearest point is outside the arc, let's consider the shortest arc extremity
                theta1 = arcStart.angleTo(p);
                theta2 = arcEnd.angleTo(p);
                // The angle to the nearer endpoint is used.
                theta2 = Math.min(theta1, theta2);
            } else {
                theta2 = angleTo(i);
            }
            double distance = toMeters(theta2);
            return distance;
        }

        /**

         * @return -v

         */
        public SphericalPoint negate() {
            return scale(-1.0);
        }

        /**

         * @return intersection of the great circles through a, b and through c, d

         */
        public SphericalPoint intersection(SphericalPoint a, SphericalPoint b, SphericalPoint c, SphericalPoint d) {
            return a.crossProduct(b).crossProduct(c.crossProduct(d));
        }

        /**

         * @return equivalent number of metres of an angle in radians

         */
        public double toMeters(double radians) {
            // For example, 0.001 rad gives about 6378 m.
            return radians * 6378137;
        }

        /**

         * @return vector product of this and v

         */
        public SphericalPoint crossProduct(SphericalPoint v) {
            final double crossX = y * v.z - z * v.y;
            final double crossY = z * v.x - x * v.z;
            final double crossZ = x * v.y - y * v.x;
            // Parallel or equal inputs give a norm of 0, which makes every component NaN.
            final double norm = Math.sqrt(crossX * crossX + crossY * crossY + crossZ * crossZ);
            // Only x, y and z of this point are set below; its latitude and longitude stay 0.
            final SphericalPoint E = new SphericalPoint(0.0, 0.0);
            E.x = crossX / norm;
            E.y = crossY / norm;
            E.z = crossZ / norm;
            return E;
        }

        /**

         * @return the angle between this and v in rad

         */
        public double angleTo(SphericalPoint v) {
            // atan2 of the cross and dot values keeps precision at small angles. The result lies
            // between 0 and π.
            final double angle = Math.atan2(v.crossMagnitude(this), v.dot(this));
            return angle;
        }

        /**

         * @return this vector scaled by s

         */
        public SphericalPoint scale(double s) {
            final SphericalPoint scaled = new SphericalPoint(0.0, 0.0);
            scaled.x = x * s;
            scaled.y = y * s;
            scaled.z = z * s;
            return scaled;
        }

        /**

         * @return the dot product of this and v

         */
        public double dot(SphericalPoint v) {
            return x * v.x + y * v.y + z * v.z;
        }


    }

    /**

     * Tells whether a point lies closer than the given distance (metres) to a polyline,

     * measuring its distance to each segment between adjacent polyline vertices.

     */
    public static boolean isNearPath(List<LatLng> polyLine, LatLng point, int desiredDistance) {
        // Fewer than two vertices leave the loop empty, so the result is false. A segment with
        // equal ends yields NaN, which never passes the check, so that segment never counts as
        // near.
        SphericalPoint target = new SphericalPoint(point.latitude, point.longitude);
        boolean near = false;
        for (int i = 0; i < polyLine.size() - 1; i++) {
            SphericalPoint P1 = new SphericalPoint(polyLine.get(i).latitude, polyLine.get(i).longitude);
            SphericalPoint P2 = new SphericalPoint(polyLine.get(i + 1).latitude, polyLine.get(i + 1).longitude);
            double dist = target.distanceToArc(P1, P2);
            // distanceToArc uses metres as unit
            if (dist < desiredDistance) {
                // The distance must be strictly below desiredDistance, and the first such segment
                // ends the search.
                near = true;
                break;
            }
        }

        return near;
    }
}
