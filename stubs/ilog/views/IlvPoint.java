/*
 * Stand-in for ilog.views.IlvPoint of the ILOG JViews graph-drawing library, which no package
 * registry here serves. Written from this project's callers only: a float point.
 */
package ilog.views;

import java.awt.geom.Point2D;

public class IlvPoint extends Point2D.Float {

    public IlvPoint() {
        super();
    }

    public IlvPoint(float x, float y) {
        super(x, y);
    }

    public IlvPoint(IlvPoint p) {
        super(p.x, p.y);
    }
}
