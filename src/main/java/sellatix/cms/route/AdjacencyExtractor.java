package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Adjacency Extractor is used to find neighbors of a given Net Element
 */
public abstract class AdjacencyExtractor {
    RoutePrefs prefs;
    
    /**
     * Returns a Collection of routable links to the neighbors of a
     * given Net Element. This default implementation uses
     * <code>prefs.getAdjacencyLinks()</code> when adjacency nodes are
     * set, otherwise the element's own adjacency list.
     * @param element
     * @return <code>Collection</code> A collection of INetLinks
     */
    protected Collection getAdjacencyList (INetElement element) {
        LinkedList result = new LinkedList();
        
        // When adjacency nodes are set, any element not among them has no neighbours. One that is
        // among them falls back to its own links only when no routable preset link starts at it.
        if (prefs.getAdjacencyNodes().size() != 0) {
            if (prefs.getAdjacencyNodes().contains(element)) {
                    for (Iterator li = prefs.getAdjacencyLinks().iterator(); li.hasNext(); ) {
                        //Only those links that start at this NE
                        INetLink nxtLink = (INetLink) li.next();
                        if (nxtLink.getSrc().equals(element))
                            if (nxtLink.isRoutable())
                                result.add(nxtLink);
                    }
                    if (result.size() != 0) return result;
            } else return result;//element is not an adjacency node, return empty list         
        }
        
        
        synchronized (element.getAdjacencyList()) {
        for (Iterator li=element.getAdjacencyList().iterator(); li.hasNext();) {
            INetLink lnk = (INetLink) li.next();
            if (lnk.isRoutable())
                result.add(lnk);
        }
        }
        
        return result;
        
    }

}
