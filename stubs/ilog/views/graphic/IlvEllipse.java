/*
 * Stand-in for ilog.views.graphic.IlvEllipse of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: the ellipse inscribed in
 * a rectangle, outlined in the foreground colour and/or filled with the background colour.
 */
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class IlvEllipse extends BoxGraphic {

    private boolean strokeOn;
    private boolean fillOn;

    public IlvEllipse(IlvRect rect, boolean strokeOn, boolean fillOn) {
        super(rect);
        this.strokeOn = strokeOn;
        this.fillOn = fillOn;
    }

    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        double[] b = toBox(tp);
        return b != null && new Ellipse2D.Double(0, 0, w, h).contains(b[0], b[1]);
    }

    void drawBox(Graphics2D g2) {
        Ellipse2D e = new Ellipse2D.Double(0, 0, w, h);
        if (fillOn && getBackground() != null) {
            g2.setColor(getBackground());
            g2.fill(e);
        }
        if (strokeOn && getForeground() != null) {
            g2.setColor(getForeground());
            g2.draw(e);
        }
    }
}
