/*
 * Part of the stand-in for the ILOG JViews graph-drawing library (ilog.views.graphic), which no
 * package registry here serves; no class of the library. Shared geometry of the box-shaped
 * stand-ins (rectangle, ellipse, icon, text): a width by height box, turned by an angle about its
 * centre.
 */
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

abstract class BoxGraphic extends IlvGraphic {

    /** Centre, size and angle (degrees) of the box in manager coordinates. */
    double cx, cy, w, h, angle;

    BoxGraphic(IlvRect r) {
        setBox(r.x, r.y, r.width, r.height);
    }

    final void setBox(double x, double y, double width, double height) {
        w = width;
        h = height;
        cx = x + width / 2;
        cy = y + height / 2;
    }

    /** Box space (0,0)-(w,h) to manager space. */
    AffineTransform boxToManager() {
        AffineTransform a = AffineTransform.getTranslateInstance(cx, cy);
        a.rotate(Math.toRadians(angle));
        a.translate(-w / 2, -h / 2);
        return a;
    }

    public IlvRect boundingBox(IlvTransformer t) {
        Rectangle2D b = boxToManager().createTransformedShape(new Rectangle2D.Double(0, 0, w, h)).getBounds2D();
        return transformed(new IlvRect(b), t);
    }

    public void applyTransform(IlvTransformer t) {
        IlvPoint c = new IlvPoint((float) cx, (float) cy);
        t.apply(c);
        cx = c.x;
        cy = c.y;
        double sx = Math.hypot(t.getx11(), t.getx21());
        double sy = Math.hypot(t.getx12(), t.getx22());
        angle += Math.toDegrees(Math.atan2(t.getx21(), t.getx11()));
        scaleBox(sx, sy);
    }

    /**
     * A box with no width or height cannot be scaled to a size, so it takes the size directly,
     * keeping its top left corner (unless its size is fixed: see isFixedSize).
     */
    public void resize(float newWidth, float newHeight) {
        if ((w > 0 && h > 0) || angle != 0) {
            super.resize(newWidth, newHeight);
        } else if (!isFixedSize()) {
            double x = cx - w / 2, y = cy - h / 2;
            setBox(x, y, newWidth, newHeight);
        }
    }

    /** True when scaling leaves the size as it is (text, icons that do not auto-resize). */
    boolean isFixedSize() {
        return false;
    }

    /** Scales the box by a transform; text and icons of fixed size override it. */
    void scaleBox(double sx, double sy) {
        w *= sx;
        h *= sy;
    }

    /** Box coordinates of the manager point tp, or null. */
    double[] toBox(IlvPoint tp) {
        try {
            double[] p = { tp.x, tp.y };
            boxToManager().inverseTransform(p, 0, p, 0, 1);
            return p;
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            return null;
        }
    }

    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        double[] b = toBox(tp);
        return b != null && b[0] >= 0 && b[1] >= 0 && b[0] <= w && b[1] <= h;
    }

    public void draw(Graphics g, IlvTransformer t) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            if (t != null)
                g2.transform(t.toAffineTransform());
            g2.transform(boxToManager());
            drawBox(g2);
        } finally {
            g2.dispose();
        }
    }

    /** Paints the box content in box space (0,0)-(w,h). */
    abstract void drawBox(Graphics2D g2);
}
