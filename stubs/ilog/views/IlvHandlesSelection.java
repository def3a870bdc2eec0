/*
 * Stand-in for ilog.views.IlvHandlesSelection of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: how a selected object
 * is marked in a view. Square handles of (2 * size + 3) pixels, outlined in the handle colour and
 * filled with the background colour, are drawn at the corners and edge middles of its box (at
 * the points of a link). The shape is kept for callers; the stand-in draws squares.
 */
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

public class IlvHandlesSelection {

    public static Color defaultHandleColor = Color.black;
    public static Color defaultHandleBackgroundColor = Color.white;
    public static int defaultHandleShape = 0;
    public static int defaultHandleSize = 2;

    /**
     * Not instantiable in this stub, unlike JViews, where a handles selection is a graphic object
     * made for the selected object.
     */
    private IlvHandlesSelection() {
    }

    static void drawHandles(Graphics g, IlvGraphic obj, IlvTransformer t) {
        IlvPoint[] pts;
        if (obj instanceof IlvLinkImage) {
            pts = ((IlvLinkImage) obj).getLinkPoints(t);
        } else {
            IlvRect r = obj.boundingBox(t);
            float x1 = r.x, y1 = r.y, x2 = r.x + r.width, y2 = r.y + r.height;
            float mx = (x1 + x2) / 2, my = (y1 + y2) / 2;
            pts = new IlvPoint[] { new IlvPoint(x1, y1), new IlvPoint(mx, y1), new IlvPoint(x2, y1),
                                   new IlvPoint(x1, my), new IlvPoint(x2, my),
                                   new IlvPoint(x1, y2), new IlvPoint(mx, y2), new IlvPoint(x2, y2) };
        }
        int side = 2 * Math.max(0, defaultHandleSize) + 3;
        for (int i = 0; i < pts.length; i++) {
            int x = Math.round(pts[i].x) - side / 2, y = Math.round(pts[i].y) - side / 2;
            g.setColor(defaultHandleBackgroundColor);
            g.fillRect(x, y, side, side);
            g.setColor(defaultHandleColor);
            g.drawRect(x, y, side - 1, side - 1);
        }
    }
}
