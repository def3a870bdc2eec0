/*
 * Stand-in for ilog.views.IlvGraphic of the ILOG JViews graph-drawing library, which no package
 * registry here serves. Written from this project's callers only: the base of every graphic object
 * a manager holds. Geometry is in manager coordinates; a transformer maps it to a view (null stands
 * for the identity). Subclasses give boundingBox, draw and applyTransform; moving, resizing and
 * rotating go through applyTransform.
 */
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

public abstract class IlvGraphic {

    private IlvGraphicBag bag;
    private IlvGraphic owner;
    private Color foreground = Color.black;
    private Color background = Color.white;
    private boolean visible = true;

    protected IlvGraphic() {
    }

    /** Bounds of the object mapped by t. */
    public abstract IlvRect boundingBox(IlvTransformer t);

    public IlvRect boundingBox() {
        return boundingBox(null);
    }

    /** Paints the object mapped by t. */
    public abstract void draw(Graphics g, IlvTransformer t);

    /** Changes the geometry of the object by t. */
    public abstract void applyTransform(IlvTransformer t);

    /**
     * True when the view point p, which is tp in manager coordinates, is on the object shown with
     * t.
     */
    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        return boundingBox(t).contains(p.x, p.y);
    }

    public void translate(float dx, float dy) {
        applyTransform(new IlvTransformer(1, 0, 0, 1, dx, dy));
    }

    /** Moves the top left corner of the bounding box to (x, y). */
    public void move(float x, float y) {
        IlvRect r = boundingBox();
        translate(x - r.x, y - r.y);
    }

    /** Scales the object about the top left corner of its bounding box to the given size. */
    public void resize(float newWidth, float newHeight) {
        IlvRect r = boundingBox();
        double sx = r.width > 0 ? newWidth / r.width : 1;
        double sy = r.height > 0 ? newHeight / r.height : 1;
        applyTransform(new IlvTransformer(sx, 0, 0, sy, r.x - sx * r.x, r.y - sy * r.y));
    }

    /** Rotates the object by angle degrees (clockwise on screen) about center. */
    public void rotate(IlvPoint center, double angle) {
        double a = Math.toRadians(angle);
        double c = Math.cos(a), s = Math.sin(a);
        applyTransform(new IlvTransformer(c, -s, s, c,
                                          center.x - c * center.x + s * center.y,
                                          center.y - s * center.x - c * center.y));
    }

    public IlvGraphicBag getGraphicBag() {
        return bag;
    }

    /** Set by the bag that takes the object in (null when it lets it go). */
    public void setGraphicBag(IlvGraphicBag bag) {
        this.bag = bag;
    }

    /** The composite object that holds this one as a part, or null. */
    public IlvGraphic getOwnerGraphic() {
        return owner;
    }

    public void setOwnerGraphic(IlvGraphic owner) {
        this.owner = owner;
    }

    /** Repaints the object (or the composite that holds it) in the views of its bag. */
    public void reDraw() {
        IlvGraphic top = this;
        while (top.owner != null)
            top = top.owner;
        if (top.bag != null)
            top.bag.reDrawObj(top);
    }

    /** An object that is not visible is neither drawn nor found under the mouse. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        reDraw();
    }

    public boolean isVisible() {
        return visible;
    }

    public String getToolTipText() {
        return null;
    }

    public String getToolTipText(IlvPoint p, IlvTransformer t) {
        return getToolTipText();
    }

    public void setForeground(Color c) {
        foreground = c;
    }

    public Color getForeground() {
        return foreground;
    }

    public void setBackground(Color c) {
        background = c;
    }

    public Color getBackground() {
        return background;
    }

    /** Helper for subclasses: t applied to a copy of r (r itself when t is null or the identity). */
    protected static IlvRect transformed(IlvRect r, IlvTransformer t) {
        IlvRect res = new IlvRect(r);
        if (t != null && !t.isIdentity())
            t.apply(res);
        return res;
    }

    /** Helper for subclasses: t applied to a copy of p. */
    protected static IlvPoint transformed(IlvPoint p, IlvTransformer t) {
        IlvPoint res = new IlvPoint(p);
        if (t != null)
            t.apply(res);
        return res;
    }
}
