/*
 * Tests SpatialCalculation.midpoint on points that straddle the ±180 line and on an empty list.
 */
package com.cytaria.util.spatial;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class SpatialCalculationTest {

    @Test
    void midpointAcrossTheAntimeridianStaysOnIt() {
        // Averaging 179 and -179 directly would give 0; a midpoint taken over the globe instead
        // lands on 180.
        Point2D.Double mid = SpatialCalculation.midpoint(Arrays.asList(
                new Point2D.Double(10, 179), new Point2D.Double(-10, -179)));

        assertEquals(0, mid.x, 1e-9);
        // 180 and -180 are the same line, so only the size of y is checked.
        assertEquals(180, Math.abs(mid.y), 1e-9);
    }

    @Test
    void emptyListGivesTheDefaultPoint() {
        Point2D.Double mid = SpatialCalculation.midpoint(Collections.emptyList());

        // A delta of 0 requires the default point to match exactly.
        assertEquals(-0.001944, mid.x, 0);
        assertEquals(-78.455833, mid.y, 0);
    }
}
