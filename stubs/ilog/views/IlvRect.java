/*
 * Stand-in for ilog.views.IlvRect of the ILOG JViews graph-drawing library, which no package
 * registry here serves. Written from this project's callers only: a float rectangle (callers cast
 * it to Rectangle2D.Float).
 */
package ilog.views;

import java.awt.geom.Rectangle2D;

public class IlvRect extends Rectangle2D.Float {

    public IlvRect() {
        super();
    }

    public IlvRect(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public IlvRect(Rectangle2D r) {
        super((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
    }

    /** Grows this rectangle to hold r as well. */
    public void add(IlvRect r) {
        if (r == null)
            return;
        float x1 = Math.min(x, r.x);
        float y1 = Math.min(y, r.y);
        float x2 = Math.max(x + width, r.x + r.width);
        float y2 = Math.max(y + height, r.y + r.height);
        setRect(x1, y1, x2 - x1, y2 - y1);
    }
}
