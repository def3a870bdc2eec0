package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Sets adjacencies by users wishes.  The next hop must be contained in the adjacency list.
 * If not successful, then no adjacencies are returned.
 * 
 */
public class ManualAdjacencyExtractor extends AdjacencyExtractor {
	
	public ManualAdjacencyExtractor(RoutePrefs prefs){
		super();
		this.prefs = prefs;
	}

	/**
	 * The adjacencies are the returned preferred links
	 * 
	 * @param src
	 * @return the preferred links, or an empty list if any of them is not adjacent
	 */
	protected Collection getAdjacencyList(INetElement src){
		// The base adjacencies serve only as the set to check against; the preferred links are
		// what is returned.
		Collection adjacencies = super.getAdjacencyList(src);
		// intelligently recommend the next link
		LinkedList preferredLinks = prefs.getPreferredLinks(src);
		
		// does the superset of next hop adjacencies contain all of the candidate's adjacencies?
		for(Iterator i=preferredLinks.iterator(); i.hasNext();){
			Object link = i.next();
			if (!adjacencies.contains(link)){
				// One preferred link that is not adjacent voids the whole list, giving no
				// adjacencies instead of a partial set.
				return new LinkedList();
			}
		}
		
		// This returns the list from prefs itself, so a change made by the caller also changes the
		// prefs.
		return preferredLinks;
	}
}
