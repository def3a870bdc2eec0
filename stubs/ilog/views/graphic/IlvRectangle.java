/*
 * Stand-in for ilog.views.graphic.IlvRectangle of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: a rectangle, outlined in
 * the foreground colour and/or filled with the background colour.
 */
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class IlvRectangle extends BoxGraphic {

    private boolean strokeOn;
    private boolean fillOn;

    public IlvRectangle(IlvRect rect, boolean strokeOn, boolean fillOn) {
        super(rect);
        this.strokeOn = strokeOn;
        this.fillOn = fillOn;
    }

    /** An unfilled rectangle is only its outline. */
    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        if (!super.contains(p, tp, t))
            return false;
        if (fillOn)
            return true;
        double[] b = toBox(tp);
        double tol = 3 / Math.max(1e-6, t == null ? 1 : Math.hypot(t.getx11(), t.getx21()));
        return b[0] <= tol || b[1] <= tol || w - b[0] <= tol || h - b[1] <= tol;
    }

    void drawBox(Graphics2D g2) {
        Rectangle2D r = new Rectangle2D.Double(0, 0, w, h);
        if (fillOn && getBackground() != null) {
            g2.setColor(getBackground());
            g2.fill(r);
        }
        if (strokeOn && getForeground() != null) {
            g2.setColor(getForeground());
            g2.draw(r);
        }
    }
}
