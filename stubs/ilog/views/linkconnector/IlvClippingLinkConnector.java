/*
 * Stand-in for ilog.views.linkconnector.IlvClippingLinkConnector of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only: links
 * aim at the centre of the node and stop where they cross its bounding box.
 */
package ilog.views.linkconnector;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkConnector;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

public class IlvClippingLinkConnector extends IlvLinkConnector {

    public IlvClippingLinkConnector(IlvGraphic node) {
        super(node);
    }

    /** The centre of the node, where the link aims before clipping. */
    public IlvPoint getUnclippedConnectionPoint(IlvLinkImage link, boolean origin, IlvTransformer t) {
        return getNodeCenter(t);
    }

    public IlvPoint getUnclippedPoint(IlvLinkImage link, boolean origin, IlvTransformer t) {
        return getUnclippedConnectionPoint(link, origin, t);
    }

    public IlvPoint getConnectionPoint(IlvLinkImage link, boolean origin, IlvTransformer t) {
        IlvPoint c = getNodeCenter(t);
        IlvPoint n = getNeighbourPoint(link, origin, t);
        // Clips at the bounding box for every node, whereas the library's connector clips at the
        // outline of shapes such as ellipses.
        IlvRect r = getNode().boundingBox(t);
        double dx = n.x - c.x, dy = n.y - c.y;
        if ((dx == 0 && dy == 0) || r.contains(n.x, n.y))
            return c;
        // the smallest factor that takes the centre to an edge of the box along (dx, dy)
        double f = Double.MAX_VALUE;
        if (dx != 0)
            f = Math.min(f, (r.width / 2) / Math.abs(dx));
        if (dy != 0)
            f = Math.min(f, (r.height / 2) / Math.abs(dy));
        return new IlvPoint((float) (c.x + f * dx), (float) (c.y + f * dy));
    }
}
