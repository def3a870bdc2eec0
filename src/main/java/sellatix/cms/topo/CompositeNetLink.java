package sellatix.cms.topo;

import sellatix.cms.model.ILinkModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A routable link made of a chain of links that can not be routed on their own: it runs from the
 * source of the link at a cross-connect capable node to the destination of the link reaching the
 * next such node, through the links between them. Circuits are routed over the composite; its
 * component links look it up through getCompositeLink.
 */
public class CompositeNetLink extends NetLink {

    /** Component link to the composite that holds it. */
    private static final Map composites = new HashMap();

    private final List components = new ArrayList();

    public CompositeNetLink(Network net, ILinkModel linkModel, INetLink xcLink, INetLink nbrXcLink,
                            Collection other) {
        // The fields are not set yet during the super call, so static helpers build the node and
        // link lists from the arguments.
        super(net, linkModel, xcLink.getSrc(), nbrXcLink.getDst(), net.getDefaultTopo(), 0,
              false, nodesOf(xcLink, nbrXcLink, other), linksOf(xcLink, nbrXcLink, other), null);
        // The components are kept in the same order as linksOf: xcLink, then the others, then
        // nbrXcLink.
        components.add(xcLink);
        components.addAll(other);
        components.add(nbrXcLink);
        // The map is static and shared by all composites, so every access locks on it. A link
        // already held by another composite is taken over by this one.
        synchronized (composites) {
            for (Iterator it = components.iterator(); it.hasNext();) {
                composites.put(it.next(), this);
            }
        }
    }

    private static LinkedList linksOf(INetLink xcLink, INetLink nbrXcLink, Collection other) {
        LinkedList links = new LinkedList();
        links.add(xcLink);
        links.addAll(other);
        links.add(nbrXcLink);
        return links;
    }

    private static LinkedList nodesOf(INetLink xcLink, INetLink nbrXcLink, Collection other) {
        LinkedList nodes = new LinkedList();
        for (Iterator it = linksOf(xcLink, nbrXcLink, other).iterator(); it.hasNext();) {
            INetLink link = (INetLink) it.next();
            // Each element is listed once, in the order first met along the chain. E.g. A→B, B→C,
            // C→D give A, B, C, D.
            if (!nodes.contains(link.getSrc()))
                nodes.add(link.getSrc());
            if (!nodes.contains(link.getDst()))
                nodes.add(link.getDst());
        }
        return nodes;
    }

    /** The composite that holds the given link, or null when it is in none. */
    public static CompositeNetLink getCompositeLink(INetLink link) {
        synchronized (composites) {
            return (CompositeNetLink) composites.get(link);
        }
    }

    /** The component links, from the source end to the destination end. */
    public List getLinks() {
        // This is the live list, not a copy; changing it would leave the map out of step.
        return components;
    }

    public void dispose() {
        // Both dispose and disposed release the components, and a second release finds nothing to
        // remove.
        releaseComponents();
        super.dispose();
    }

    public void disposed() {
        releaseComponents();
        super.disposed();
    }

    private void releaseComponents() {
        synchronized (composites) {
            for (Iterator it = components.iterator(); it.hasNext();) {
                Object link = it.next();
                // A link taken over by a later composite stays mapped to that composite.
                if (composites.get(link) == this)
                    composites.remove(link);
            }
        }
    }
}
