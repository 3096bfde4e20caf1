/*
 * Computes the geographic midpoint of latitude/longitude points. Each point becomes a unit vector
 * on a sphere, the vectors are averaged, and the average is turned back into degrees. The class
 * holds only static code, and its constructor throws to block instances.
 */
package com.cytaria.util.spatial;

import java.awt.geom.Point2D;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SpatialCalculation {

    private static final Logger LOGGER = Logger.getLogger(SpatialCalculation.class.getName());

    protected SpatialCalculation() {
        throw new UnsupportedOperationException();
    }

    public static Point2D.Double midpoint(List<Point2D.Double> points) {

        // For an empty list these stay zero, which makes the check below fall back to the default
        // point.
        double x = 0.0, y = 0.0, z = 0.0;

        double xt = 0.0, yt = 0.0, zt = 0.0;

        if (!points.isEmpty()) {
            for (Point2D.Double point : points) {
                // Point x is read as latitude and y as longitude, and the result uses the same
                // order.
                double latitude = point.x;
                double longitude = point.y;
                // convert lat/lng to cartesian coordinates for that point
                double latn = latitude * Math.PI / 180;
                double lonn = longitude * Math.PI / 180;
                double xn = Math.cos(latn) * Math.cos(lonn);
                double yn = Math.cos(latn) * Math.sin(lonn);
                double zn = Math.sin(latn);

                xt += xn;
                yt += yn;
                zt += zn;
            }

            // compute average x, y and z coordinates
            x = xt / points.size();
            y = yt / points.size();
            z = zt / points.size();
        }

        // Quito, Ecuador Default
        double lat = -0.001944, lon = -78.455833;

        // convert average x, y, z coordinate to latitude and longitude
        if (!(Math.abs(x) < Math.pow(10, -9) && Math.abs(y) < Math.pow(10, -9) && Math.abs(z) < Math.pow(10, -9))) {
            // Example: (0,0) and (0,90) average to x=y=0.5, z=0, giving longitude 45 and latitude
            // 0.
            lon = Math.atan2(y, x);
            double hyp = Math.sqrt(x * x + y * y);
            lat = Math.atan2(z, hyp);
            lat = lat * 180 / Math.PI;
            lon = lon * 180 / Math.PI;
        }

        // Every call logs the result at INFO level.
        LOGGER.log(Level.INFO, "MidPoint: {0}, {1}", new Object[]{lat, lon});
        return new Point2D.Double(lat, lon);
    }

}
