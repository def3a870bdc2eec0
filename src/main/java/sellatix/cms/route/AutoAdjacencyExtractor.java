package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class AutoAdjacencyExtractor extends AdjacencyExtractor {
    
    public AutoAdjacencyExtractor(RoutePrefs prefs) {
        this.prefs = prefs;
    }
    
    /**
     * Returns a Collection of links to the neighbors of a given
     * Net Element. In case of an Auto Route, if there is a required
     * link to follow, only that link and the spans containing it are
     * returned (empty if the required link is not adjacent).
     * @param element
     * @return <code>Collection</code> A collection of INetLinks
     */
    protected Collection getAdjacencyList (INetElement element) {
        Collection links= super.getAdjacencyList(element);
                
        INetLink linkToFollow; 
        linkToFollow = prefs.getRequiredLink(element);
        if (linkToFollow != null) {
            
            // A required link that is not usable here removes every neighbour, which forces the
            // route to fail at this element.
            if (!links.contains(linkToFollow))  
                return new LinkedList();
            else {
                Collection retLinks = new LinkedList();
                retLinks.add(linkToFollow);
                
                for (Iterator it = links.iterator(); it.hasNext(); ) {
                    INetLink lk = (INetLink) it.next();
                    if (lk.getLinksList().size() > 1) {
                        boolean bFound = false;
                        
                        //routing on a span
                        for (Iterator iter = lk.getLinksList().iterator(); iter.hasNext(); ) {
                            INetLink nxtLink = (INetLink) iter.next();
                            
                            // Reference comparison is used here, while the required-link checks
                            // use equals.
                            if (nxtLink.getSrc() != element && nxtLink.getDst() != element)
                                continue;
                            
                            INetLink revLink = nxtLink.getReverseLink();
                            // A span is kept when any member link touching this element matches
                            // the required link in either direction.
                            if (nxtLink.equals(linkToFollow) || 
                                    (revLink != null && revLink.equals(linkToFollow))) {
                                bFound = true;
                                break;
                            }
                        }
                        if (bFound) 
                            retLinks.add(lk);
                    }
                }
                
                return retLinks;
            }
        } else {  
            
            if (links.size() == 0) 
                prefs.getLog().warning("AutoAdjacencyExtractor: Adjacency List is empty for NE: " + element.prettyString());
            
            
            //A list of possiblel links to follow to on a span/link
            return links;  
        }
            
                
       
    }                   
}
