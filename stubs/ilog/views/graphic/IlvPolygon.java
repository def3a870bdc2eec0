/*
 * Stand-in for ilog.views.graphic.IlvPolygon of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: a closed polygon,
 * filled with the background colour when fill is on and outlined in the foreground colour when
 * stroke is on.
 */
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class IlvPolygon extends PolyPointsGraphic {

    private boolean fillOn = true;
    private boolean strokeOn = true;

    public IlvPolygon(IlvPoint[] points) {
        super(points);
    }

    public void setFillOn(boolean on) {
        fillOn = on;
    }

    public void setStrokeOn(boolean on) {
        strokeOn = on;
    }

    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        if (fillOn && path(t, true).contains(p.x, p.y))
            return true;
        return nearEdge(p, t, true);
    }

    public void draw(Graphics g, IlvTransformer t) {
        if (fillOn && getBackground() != null) {
            g.setColor(getBackground());
            ((Graphics2D) g).fill(path(t, true));
        }
        if (strokeOn)
            stroke(g, t, true);
    }
}
