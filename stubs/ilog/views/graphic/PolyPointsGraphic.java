/*
 * Part of the stand-in for the ILOG JViews graph-drawing library (ilog.views.graphic), which no
 * package registry here serves; no class of the library. Shared geometry of the polyline and
 * polygon stand-ins: a list of points in manager coordinates.
 */
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

abstract class PolyPointsGraphic extends IlvGraphic implements IlvPolyPointsInterface {

    IlvPoint[] points;

    PolyPointsGraphic(IlvPoint[] pts) {
        points = new IlvPoint[pts.length];
        for (int i = 0; i < pts.length; i++)
            points[i] = new IlvPoint(pts[i]);
    }

    /** Copies of the points, in manager coordinates. */
    public IlvPoint[] getPoints() {
        IlvPoint[] res = new IlvPoint[points.length];
        for (int i = 0; i < points.length; i++)
            res[i] = new IlvPoint(points[i]);
        return res;
    }

    public IlvRect boundingBox(IlvTransformer t) {
        if (points.length == 0)
            return new IlvRect();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i++) {
            IlvPoint p = transformed(points[i], t);
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        return new IlvRect(minX, minY, maxX - minX, maxY - minY);
    }

    public void applyTransform(IlvTransformer t) {
        for (int i = 0; i < points.length; i++)
            t.apply(points[i]);
    }

    public boolean pointsInBBox() {
        return true;
    }

    public IlvPoint getPointAt(int index, IlvTransformer t) {
        return transformed(points[index], t);
    }

    public int getPointsCardinal() {
        return points.length;
    }

    public boolean allowsPointInsertion() {
        return true;
    }

    public boolean allowsPointRemoval() {
        return points.length > 1;
    }

    public boolean allowsPointMove(int index) {
        return true;
    }

    private IlvPoint toManager(float x, float y, IlvTransformer t) {
        IlvPoint p = new IlvPoint(x, y);
        if (t != null)
            t.inverse(p);
        return p;
    }

    public void insertPoint(int index, float x, float y, IlvTransformer t) {
        if (index < 0 || index > points.length)
            throw new IllegalArgumentException("bad index: " + index);
        IlvPoint[] n = new IlvPoint[points.length + 1];
        System.arraycopy(points, 0, n, 0, index);
        n[index] = toManager(x, y, t);
        System.arraycopy(points, index, n, index + 1, points.length - index);
        points = n;
    }

    public void removePoint(int index, IlvTransformer t) {
        if (index < 0 || index >= points.length)
            throw new IllegalArgumentException("bad index: " + index);
        IlvPoint[] n = new IlvPoint[points.length - 1];
        System.arraycopy(points, 0, n, 0, index);
        System.arraycopy(points, index + 1, n, index, points.length - index - 1);
        points = n;
    }

    public void movePoint(int index, float x, float y, IlvTransformer t) {
        points[index] = toManager(x, y, t);
    }

    Path2D path(IlvTransformer t, boolean closed) {
        Path2D.Float path = new Path2D.Float();
        for (int i = 0; i < points.length; i++) {
            IlvPoint p = transformed(points[i], t);
            if (i == 0)
                path.moveTo(p.x, p.y);
            else
                path.lineTo(p.x, p.y);
        }
        if (closed && points.length > 0)
            path.closePath();
        return path;
    }

    /** True when the view point p is within 3 pixels of an edge. */
    boolean nearEdge(IlvPoint p, IlvTransformer t, boolean closed) {
        int n = points.length;
        int segments = n < 2 ? 0 : closed ? n : n - 1;
        for (int i = 0; i < segments; i++) {
            IlvPoint a = transformed(points[i], t), b = transformed(points[(i + 1) % n], t);
            if (Line2D.ptSegDist(a.x, a.y, b.x, b.y, p.x, p.y) <= 3)
                return true;
        }
        return false;
    }

    void stroke(Graphics g, IlvTransformer t, boolean closed) {
        Graphics2D g2 = (Graphics2D) g;
        java.awt.Stroke old = g2.getStroke();
        g2.setStroke(new BasicStroke(1));
        g2.setColor(getForeground());
        g2.draw(path(t, closed));
        g2.setStroke(old);
    }
}
