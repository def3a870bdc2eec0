/*
 * Stand-in for ilog.views.graphic.IlvPolyline of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: an open line through a
 * list of points, drawn in the foreground colour.
 */
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.Graphics;

public class IlvPolyline extends PolyPointsGraphic {

    public IlvPolyline(IlvPoint[] points) {
        super(points);
    }

    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        return nearEdge(p, t, false);
    }

    public void draw(Graphics g, IlvTransformer t) {
        stroke(g, t, false);
    }
}
