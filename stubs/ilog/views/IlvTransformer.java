/*
 * Stand-in for ilog.views.IlvTransformer of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: an affine map from
 * manager (world) to view coordinates,
 *   x' = x11 * x + x12 * y + x0,   y' = x21 * x + x22 * y + y0,
 * that maps points and rectangles and inverts them.
 */
package ilog.views;

import java.awt.geom.AffineTransform;

public class IlvTransformer {

    private double x11 = 1, x12 = 0, x21 = 0, x22 = 1, x0 = 0, y0 = 0;

    /** The identity. */
    public IlvTransformer() {
    }

    public IlvTransformer(double x11, double x12, double x21, double x22, double x0, double y0) {
        setValues(x11, x12, x21, x22, x0, y0);
    }

    public IlvTransformer(IlvTransformer t) {
        if (t != null)
            setValues(t.x11, t.x12, t.x21, t.x22, t.x0, t.y0);
    }

    public void setValues(double x11, double x12, double x21, double x22, double x0, double y0) {
        this.x11 = x11;
        this.x12 = x12;
        this.x21 = x21;
        this.x22 = x22;
        this.x0 = x0;
        this.y0 = y0;
    }

    public double getx11() {
        return x11;
    }

    public double getx12() {
        return x12;
    }

    public double getx21() {
        return x21;
    }

    public double getx22() {
        return x22;
    }

    public double getx0() {
        return x0;
    }

    public double gety0() {
        return y0;
    }

    public boolean isIdentity() {
        return x11 == 1 && x12 == 0 && x21 == 0 && x22 == 1 && x0 == 0 && y0 == 0;
    }

    /** Maps p in place to view coordinates. */
    public void apply(IlvPoint p) {
        double x = p.x, y = p.y;
        p.x = (float) (x11 * x + x12 * y + x0);
        p.y = (float) (x21 * x + x22 * y + y0);
    }

    /** Maps r in place to the bounds of its mapped corners. */
    public void apply(IlvRect r) {
        mapRect(r, false);
    }

    /** Maps p in place back from view to manager coordinates; a singular map leaves p as is. */
    public void inverse(IlvPoint p) {
        double det = x11 * x22 - x12 * x21;
        if (det == 0)
            return;
        double x = p.x - x0, y = p.y - y0;
        p.x = (float) ((x22 * x - x12 * y) / det);
        p.y = (float) ((x11 * y - x21 * x) / det);
    }

    /** Maps r in place back from view to manager coordinates. */
    public void inverse(IlvRect r) {
        mapRect(r, true);
    }

    private void mapRect(IlvRect r, boolean inverse) {
        IlvPoint[] c = { new IlvPoint(r.x, r.y), new IlvPoint(r.x + r.width, r.y),
                         new IlvPoint(r.x, r.y + r.height), new IlvPoint(r.x + r.width, r.y + r.height) };
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < c.length; i++) {
            if (inverse)
                inverse(c[i]);
            else
                apply(c[i]);
            minX = Math.min(minX, c[i].x);
            minY = Math.min(minY, c[i].y);
            maxX = Math.max(maxX, c[i].x);
            maxY = Math.max(maxY, c[i].y);
        }
        r.setRect(minX, minY, maxX - minX, maxY - minY);
    }

    /** Makes this t after this: applying the result is applying this, then t. */
    public void compose(IlvTransformer t) {
        double n11 = t.x11 * x11 + t.x12 * x21;
        double n12 = t.x11 * x12 + t.x12 * x22;
        double n21 = t.x21 * x11 + t.x22 * x21;
        double n22 = t.x21 * x12 + t.x22 * x22;
        double n0 = t.x11 * x0 + t.x12 * y0 + t.x0;
        double m0 = t.x21 * x0 + t.x22 * y0 + t.y0;
        setValues(n11, n12, n21, n22, n0, m0);
    }

    /** The same map as a java.awt.geom.AffineTransform, for painting. */
    public AffineTransform toAffineTransform() {
        return new AffineTransform(x11, x21, x12, x22, x0, y0);
    }

    public boolean equals(Object o) {
        if (!(o instanceof IlvTransformer))
            return false;
        IlvTransformer t = (IlvTransformer) o;
        return x11 == t.x11 && x12 == t.x12 && x21 == t.x21 && x22 == t.x22 && x0 == t.x0 && y0 == t.y0;
    }

    public int hashCode() {
        return Double.hashCode(x11) * 31 + Double.hashCode(x0) * 17 + Double.hashCode(y0);
    }

    public String toString() {
        return "IlvTransformer[" + x11 + ", " + x12 + ", " + x21 + ", " + x22 + ", " + x0 + ", " + y0 + "]";
    }
}
