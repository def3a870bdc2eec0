/*
 * Stand-in for ilog.views.linkconnector.IlvDefaultGrapherPin of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only: a
 * point on a node where links can meet it. It is kept relative to the top left corner of the
 * node's bounding box, so it moves with the node.
 */
package ilog.views.linkconnector;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

public class IlvDefaultGrapherPin {

    private final IlvPinLinkConnector connector;
    private float dx, dy;

    /** A pin at p, given in the view coordinates of t. */
    public IlvDefaultGrapherPin(IlvPinLinkConnector connector, IlvPoint p, IlvTransformer t) {
        this.connector = connector;
        setPosition(p, t);
    }

    private IlvRect nodeBox() {
        IlvGraphic node = connector == null ? null : connector.getNode();
        return node == null ? new IlvRect() : node.boundingBox();
    }

    /** The pin's position mapped by t. */
    public IlvPoint getPosition(IlvTransformer t) {
        IlvRect r = nodeBox();
        IlvPoint p = new IlvPoint(r.x + dx, r.y + dy);
        if (t != null)
            t.apply(p);
        return p;
    }

    /** Puts the pin at p, given in the view coordinates of t. */
    public void setPosition(IlvPoint p, IlvTransformer t) {
        IlvPoint m = new IlvPoint(p);
        if (t != null)
            t.inverse(m);
        IlvRect r = nodeBox();
        dx = m.x - r.x;
        dy = m.y - r.y;
    }
}
