/*
 * Stand-in for ilog.views.IlvLinkImage of the ILOG JViews graph-drawing library, which no package
 * registry here serves. Written from this project's callers only: a link from one graphic object
 * to another, drawn as a polyline in the foreground colour. Its end points come from the link
 * connector of each end node (the centre of the node when it has none) unless they were moved;
 * its intermediate points are kept in manager coordinates. drawArrow is called for the last
 * segment of every link and draws a head when the link is oriented.
 */
package ilog.views;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class IlvLinkImage extends IlvGraphic implements IlvPolyPointsInterface {

    private static final float ARROW_SIZE = 8;

    private final IlvGraphic from;
    private final IlvGraphic to;
    private boolean oriented;
    private float lineWidth = 1;
    private IlvPoint[] intermediate = new IlvPoint[0];
    /** End points given by movePoint (manager coordinates); null: from the connector. */
    private IlvPoint fromPoint, toPoint;

    public IlvLinkImage(IlvGraphic from, IlvGraphic to, boolean oriented) {
        this.from = from;
        this.to = to;
        this.oriented = oriented;
    }

    public IlvGraphic getFrom() {
        return from;
    }

    public IlvGraphic getTo() {
        return to;
    }

    public void setOriented(boolean oriented) {
        this.oriented = oriented;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The line width as shown with t (manager units scaled by t). */
    public float getLineWidth(IlvTransformer t) {
        return (float) (lineWidth * scaleOf(t));
    }

    static double scaleOf(IlvTransformer t) {
        return t == null ? 1 : Math.sqrt(Math.abs(t.getx11() * t.getx22() - t.getx12() * t.getx21()));
    }

    /** The point where the link leaves (origin) or reaches its end node, mapped by t. */
    IlvPoint endPoint(boolean origin, IlvTransformer t) {
        IlvPoint fixed = origin ? fromPoint : toPoint;
        if (fixed != null)
            return transformed(fixed, t);
        IlvLinkConnector c = IlvLinkConnector.Get(this, origin);
        if (c != null)
            return c.getConnectionPoint(this, origin, t);
        return nodeCenter(origin ? from : to, t);
    }

    static IlvPoint nodeCenter(IlvGraphic node, IlvTransformer t) {
        IlvRect r = node.boundingBox(t);
        return new IlvPoint((float) r.getCenterX(), (float) r.getCenterY());
    }

    /**
     * The point next to the end (origin or not) that the link heads to, mapped by t: the nearest
     * intermediate point, else the other end's unclipped point.
     */
    IlvPoint neighbourPoint(boolean origin, IlvTransformer t) {
        if (intermediate.length > 0)
            return transformed(intermediate[origin ? 0 : intermediate.length - 1], t);
        IlvPoint fixed = origin ? toPoint : fromPoint;
        if (fixed != null)
            return transformed(fixed, t);
        IlvLinkConnector c = IlvLinkConnector.Get(this, !origin);
        if (c != null)
            return c.getUnclippedPoint(this, !origin, t);
        return nodeCenter(origin ? to : from, t);
    }

    /** All points of the link, ends included, mapped by t. */
    public IlvPoint[] getLinkPoints(IlvTransformer t) {
        IlvPoint[] pts = new IlvPoint[intermediate.length + 2];
        pts[0] = endPoint(true, t);
        for (int i = 0; i < intermediate.length; i++)
            pts[i + 1] = transformed(intermediate[i], t);
        pts[pts.length - 1] = endPoint(false, t);
        return pts;
    }

    /** Makes points[index .. index + length - 1] the intermediate points; null clears them. */
    public void setIntermediateLinkPoints(IlvPoint[] points, int index, int length) {
        if (points == null || length <= 0) {
            intermediate = new IlvPoint[0];
            return;
        }
        IlvPoint[] n = new IlvPoint[length];
        for (int i = 0; i < length; i++)
            n[i] = new IlvPoint(points[index + i]);
        intermediate = n;
    }

    // -- IlvPolyPointsInterface: index 0 is the origin, the last index the destination

    public int getPointsCardinal() {
        return intermediate.length + 2;
    }

    public IlvPoint getPointAt(int index, IlvTransformer t) {
        if (index == 0)
            return endPoint(true, t);
        if (index == intermediate.length + 1)
            return endPoint(false, t);
        return transformed(intermediate[index - 1], t);
    }

    public boolean pointsInBBox() {
        return true;
    }

    public boolean allowsPointInsertion() {
        return true;
    }

    public boolean allowsPointRemoval() {
        return intermediate.length > 0;
    }

    public boolean allowsPointMove(int index) {
        return true;
    }

    private static IlvPoint toManager(float x, float y, IlvTransformer t) {
        IlvPoint p = new IlvPoint(x, y);
        if (t != null)
            t.inverse(p);
        return p;
    }

    /** Inserts a point before index (1 .. last); it becomes an intermediate point. */
    public void insertPoint(int index, float x, float y, IlvTransformer t) {
        int i = Math.max(0, Math.min(intermediate.length, index - 1));
        IlvPoint[] n = new IlvPoint[intermediate.length + 1];
        System.arraycopy(intermediate, 0, n, 0, i);
        n[i] = toManager(x, y, t);
        System.arraycopy(intermediate, i, n, i + 1, intermediate.length - i);
        intermediate = n;
    }

    /** Removes an intermediate point; the ends stay. */
    public void removePoint(int index, IlvTransformer t) {
        int i = index - 1;
        if (i < 0 || i >= intermediate.length)
            return;
        IlvPoint[] n = new IlvPoint[intermediate.length - 1];
        System.arraycopy(intermediate, 0, n, 0, i);
        System.arraycopy(intermediate, i + 1, n, i, intermediate.length - i - 1);
        intermediate = n;
    }

    /** Moves a point; moving an end fixes it there instead of at the connector. */
    public void movePoint(int index, float x, float y, IlvTransformer t) {
        IlvPoint p = toManager(x, y, t);
        if (index == 0)
            fromPoint = p;
        else if (index == intermediate.length + 1)
            toPoint = p;
        else
            intermediate[index - 1] = p;
    }

    // -- geometry and drawing

    public IlvRect boundingBox(IlvTransformer t) {
        IlvPoint[] pts = getLinkPoints(t);
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < pts.length; i++) {
            minX = Math.min(minX, pts[i].x);
            minY = Math.min(minY, pts[i].y);
            maxX = Math.max(maxX, pts[i].x);
            maxY = Math.max(maxY, pts[i].y);
        }
        float m = Math.max(getLineWidth(t) / 2, 1) + (oriented ? ARROW_SIZE : 0);
        return new IlvRect(minX - m, minY - m, maxX - minX + 2 * m, maxY - minY + 2 * m);
    }

    public void applyTransform(IlvTransformer t) {
        for (int i = 0; i < intermediate.length; i++)
            t.apply(intermediate[i]);
        if (fromPoint != null)
            t.apply(fromPoint);
        if (toPoint != null)
            t.apply(toPoint);
    }

    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        IlvPoint[] pts = getLinkPoints(t);
        double tol = Math.max(3, getLineWidth(t) / 2 + 2);
        for (int i = 0; i + 1 < pts.length; i++)
            if (Line2D.ptSegDist(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y, p.x, p.y) <= tol)
                return true;
        return false;
    }

    public void draw(Graphics g, IlvTransformer t) {
        IlvPoint[] pts = getLinkPoints(t);
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setColor(getForeground());
            g2.setStroke(new BasicStroke(Math.max(1, getLineWidth(t)), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            Path2D.Float path = new Path2D.Float();
            path.moveTo(pts[0].x, pts[0].y);
            for (int i = 1; i < pts.length; i++)
                path.lineTo(pts[i].x, pts[i].y);
            g2.draw(path);
            drawArrow(g2, pts[pts.length - 2], pts[pts.length - 1], t);
        } finally {
            g2.dispose();
        }
    }

    /** Draws an arrow head at b for the segment a-b (view coordinates) if the link is oriented. */
    protected void drawArrow(Graphics g, IlvPoint a, IlvPoint b, IlvTransformer t) {
        if (!oriented)
            return;
        double dx = b.x - a.x, dy = b.y - a.y;
        double len = Math.hypot(dx, dy);
        if (len == 0)
            return;
        double size = ARROW_SIZE + getLineWidth(t);
        double ux = dx / len, uy = dy / len;
        Path2D.Float head = new Path2D.Float();
        head.moveTo(b.x, b.y);
        head.lineTo((float) (b.x - size * ux + size * 0.5 * uy), (float) (b.y - size * uy - size * 0.5 * ux));
        head.lineTo((float) (b.x - size * ux - size * 0.5 * uy), (float) (b.y - size * uy + size * 0.5 * ux));
        head.closePath();
        g.setColor(getForeground());
        ((Graphics2D) g).fill(head);
    }
}
