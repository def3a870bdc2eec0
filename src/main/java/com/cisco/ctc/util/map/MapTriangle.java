package com.cisco.ctc.util.map;

import java.awt.geom.Point2D;

/**
 * Polygon drawn inside a detailed node whose corners are set as a whole, e.g. the triangle of an
 * internal protection group.
 */
public class MapTriangle extends MapPolygon
{
    /**
     * Replaces all corners by the given points; the new points are added before the old ones are
     * removed, so the polygon is never empty.
     */
    public void setVertices(Point2D[] vertices)
    {
        // The old count is taken before adding, so removePoints(old) covers only the old corners,
        // not the new ones.
        int old = getPointCount();
        for (int i = 0; i < vertices.length; i++)
            addPoint(vertices[i]);
        removePoints(old);
        reDraw();
    }
}
