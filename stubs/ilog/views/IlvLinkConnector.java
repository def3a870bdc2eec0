/*
 * Stand-in for ilog.views.IlvLinkConnector of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: decides where the links
 * of a node meet it. A node has at most one connector; attaching another replaces it.
 */
package ilog.views;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class IlvLinkConnector {

    private static final Map<IlvGraphic, IlvLinkConnector> BY_NODE =
        Collections.synchronizedMap(new WeakHashMap<IlvGraphic, IlvLinkConnector>());

    private IlvGraphic node;

    protected IlvLinkConnector(IlvGraphic node) {
        attach(node);
    }

    public void attach(IlvGraphic node) {
        detach();
        this.node = node;
        if (node != null)
            BY_NODE.put(node, this);
    }

    public void detach() {
        if (node != null && BY_NODE.get(node) == this)
            BY_NODE.remove(node);
        node = null;
    }

    public IlvGraphic getNode() {
        return node;
    }

    /** The connector of the origin (or destination) node of link, or null. */
    public static IlvLinkConnector Get(IlvLinkImage link, boolean origin) {
        IlvGraphic n = origin ? link.getFrom() : link.getTo();
        return n == null ? null : BY_NODE.get(n);
    }

    /** Where the origin (or destination) of link meets the node, mapped by t. */
    public abstract IlvPoint getConnectionPoint(IlvLinkImage link, boolean origin, IlvTransformer t);

    /** The connection point before any clipping to the node's outline; the same by default. */
    public IlvPoint getUnclippedPoint(IlvLinkImage link, boolean origin, IlvTransformer t) {
        return getConnectionPoint(link, origin, t);
    }

    /** The point the link heads to from its origin (or destination) end, mapped by t. */
    protected IlvPoint getNeighbourPoint(IlvLinkImage link, boolean origin, IlvTransformer t) {
        return link.neighbourPoint(origin, t);
    }

    /** The centre of the node's bounding box mapped by t. */
    protected IlvPoint getNodeCenter(IlvTransformer t) {
        return IlvLinkImage.nodeCenter(node, t);
    }
}
