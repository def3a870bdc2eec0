package com.cisco.ctc.util.map;

import java.awt.geom.Point2D;

/**
 * Something an internal map line of a detailed node can start or end at (a port or a selector).
 */
public interface IMapLineEndpoint
{
    /**
     * The world point the line is drawn to.
     */
    Point2D getEndpoint();
}
