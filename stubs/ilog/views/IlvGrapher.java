/*
 * Stand-in for ilog.views.IlvGrapher of the ILOG JViews graph-drawing library, which no package
 * registry here serves. Written from this project's callers only: a manager that also knows which
 * objects are nodes and which are links between them. Removing a node removes its links; moving a
 * node tells the listeners that its links changed too.
 */
package ilog.views;

import ilog.views.event.ObjectBBoxChangedEvent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class IlvGrapher extends IlvManager {

    private final Set<IlvGraphic> nodes = new LinkedHashSet<IlvGraphic>();
    private final Set<IlvLinkImage> links = new LinkedHashSet<IlvLinkImage>();

    public IlvGrapher() {
    }

    public void addNode(IlvGraphic node, int layer, boolean redraw) {
        synchronized (this) {
            nodes.add(node);
        }
        addObject(node, layer, redraw);
    }

    public void addLink(IlvLinkImage link, int layer, boolean redraw) {
        synchronized (this) {
            links.add(link);
        }
        addObject(link, layer, redraw);
    }

    public synchronized boolean isNode(IlvGraphic obj) {
        return nodes.contains(obj);
    }

    /** The links that start or end at node. */
    public IlvGraphicEnumeration getLinks(IlvGraphic node) {
        return enumerate(linksOf(node));
    }

    synchronized List<IlvLinkImage> linksOf(IlvGraphic node) {
        List<IlvLinkImage> res = new ArrayList<IlvLinkImage>();
        for (IlvLinkImage l : links)
            if (l.getFrom() == node || l.getTo() == node)
                res.add(l);
        return res;
    }

    public void removeObject(IlvGraphic obj, boolean redraw) {
        boolean isNode;
        synchronized (this) {
            isNode = nodes.remove(obj);
            if (obj instanceof IlvLinkImage)
                links.remove(obj);
        }
        if (isNode) {
            for (IlvLinkImage l : linksOf(obj))
                removeObject(l, false);
        }
        super.removeObject(obj, redraw);
    }

    public void applyToObject(IlvGraphic obj, IlvApplyObject f, Object arg, boolean redraw) {
        List<IlvLinkImage> attached = isNode(obj) ? linksOf(obj) : new ArrayList<IlvLinkImage>();
        List<IlvRect> before = new ArrayList<IlvRect>();
        for (IlvLinkImage l : attached)
            before.add(l.boundingBox());
        super.applyToObject(obj, f, arg, redraw);
        for (int i = 0; i < attached.size(); i++) {
            IlvRect after = attached.get(i).boundingBox();
            if (!after.equals(before.get(i)))
                fire(new ObjectBBoxChangedEvent(this, attached.get(i), before.get(i), after));
        }
    }
}
