/*
 * Keeps the routing topology as a sorted map from an NE's node id to an adjacency list holding
 * that NE's root SptNode and its outgoing links as SptLinks. addNetLink makes sure both link ends
 * have a list and files the link under the source end, pointing at the destination's root node.
 * deleteNetLink drops a list as soon as it empties, while removeNetLink only queues empty lists
 * until cleanupAdjacencyLists runs at the end of isTopologyDisjoint. That check walks outgoing
 * links from the lowest node id and compares how many NEs it reached with the map size.
 */
package sellatix.cms.topo;

import sellatix.cms.route.SptLink;
import sellatix.cms.route.SptNode;
import sellatix.cms.route.xCausesRouteLoop;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

public class TopologySPTMap extends TreeMap {
    private TopologyMapDebug db;
    /**
     * Shared debug switch; when it is on, each new map turns on its own debug output too.
     */
    private static SDebug sdb=new SDebug("TopologySPTMap");
    private boolean isTopologyDisjoint;
    /**
     * Refilled by every isTopologyDisjoint call: the links it looked at here, and the NEs it
     * reached in the list below.
     */
    private LinkedList disjointLinksList; 
    private LinkedList disjointElementsList;
    /**
     * Adjacency lists left empty by removeNetLink, held until cleanupAdjacencyLists checks them
     * again.
     */
    private LinkedList emptyAdjacencyList;
    
    public TopologySPTMap(String dbStr){
   		db=new TopologyMapDebug(dbStr);
   		if(sdb.on())
   			db.set(true);
        isTopologyDisjoint = false;
       	disjointLinksList = new LinkedList();
       	disjointElementsList = new LinkedList();
       	emptyAdjacencyList = new LinkedList();
    }
    
    /**
     * Returns a copy, so callers cannot change the list that the next walk clears and reuses.
     */
    public Collection getDisjointElements() {
	    LinkedList disjointElements = (LinkedList) disjointElementsList.clone();
	    return disjointElements;
    }
    
    public Collection getDisjointLinks() {
	    LinkedList disjointLinks = (LinkedList) disjointLinksList.clone();
	    return disjointLinks;
    }
    
    // Walks the links from the first NE; the topology is disjoint when not every NE in the map is reached.
    public boolean isTopologyDisjoint() {
    		// Results of an earlier call are cleared first, so the getters report only this walk.
    		isTopologyDisjoint = false;
    		disjointLinksList.clear();
    		disjointElementsList.clear();
    		if (isEmpty()) {
    			if (db.on()) 	db.println("isTopologyDisjoint: Topo Map is empty, returning false");
    			return isTopologyDisjoint;
    		}
    		
    		LinkedList candidateList = new LinkedList();
    		// The walk starts from the adjacency list with the lowest node id, since the keys are
    		// Integers in a TreeMap.
    		AdjacencyList adjList = (AdjacencyList) get(firstKey());
    		if (adjList == null) {
    			if (db.on()) db.println("isTopologyDisjoint: cannot find adjacency list for given NE");
    			if (db.on()) db.println("isTopologyDisjoint: Topo Map size = " + size());
    			if (db.on()) db.println("isTopologyDisjoint: disjointElementList count = " + disjointElementsList.size());
    			if (disjointElementsList.size() != size()) {
    				isTopologyDisjoint = true;
    			}
    			else isTopologyDisjoint = false;
    			cleanupAdjacencyLists(); 
    			return isTopologyDisjoint;
    		}
    		else {
    			if (db.on()) db.println("isTopologyDisjoint: starting with NE " + 
    						adjList.getRoot().getNetElement().getHostName());
    		}
    		
    		// The candidate list works as a queue: the current NE is removed after its links are
    		// read and the next one comes from the front, which makes the walk breadth-first.
    		candidateList.add(adjList.getRoot()); 
    		while (!candidateList.isEmpty()) {
    			Iterator iter = adjList.getSptLinks().iterator();
    			if (db.on()) db.println("isTopologyDisjoint: considering NE " + 
    						adjList.getRoot().getNetElement().getHostName());
    			while (iter.hasNext()) {
    				SptLink link = (SptLink) iter.next();
    				INetLink nlink = link.getLink();
    				// Every link seen is recorded, PCA links included, but PCA links are not
    				// followed, so an NE reachable only through them counts as not reached.
    				disjointLinksList.add(nlink);
    				if (nlink.isPca()) {
    					if (db.on()) db.println("isTopologyDisjoint: ignoring PCA link " +
    								nlink.prettyString());
    					continue;
    				}
    				// An NE is queued at most once: not while it is already waiting, and not after
    				// it has been visited.
    				if (!candidateList.contains(link.getDstNode()) && 
    						!disjointElementsList.contains(link.getDstNode().getNetElement())) {
    					candidateList.add(link.getDstNode());
    					if (db.on()) db.println("isTopologyDisjoint: added NE " + 
    							link.getDstNode().getNetElement().getHostName() +
    							" to candidate list");
    					if (db.on()) db.println("isTopologyDisjoint: candList size = " + 
    							candidateList.size());
    				}
    			}
    			candidateList.remove(adjList.getRoot());
    			disjointElementsList.add(adjList.getRoot().getNetElement());
    			if (db.on()) db.println("isTopologyDisjoint: removed NE " + 
    						adjList.getRoot().getNetElement().getHostName() + 
    						" from candidate list");
    			if (db.on()) db.println("isTopologyDisjoint: added NE " + 
    						adjList.getRoot().getNetElement().getHostName() + 
    						" to disjoint Elements list");
    			if (!candidateList.isEmpty()) {
    				if (db.on()) db.println("isTopologyDisjoint: getting next NE from candidate list");
    				// addNetLink creates an adjacency list for both ends, but deleteNetLink drops
    				// one left empty, so a candidate may have none; such candidates are skipped.
    				adjList = null;
    				while (adjList == null && !candidateList.isEmpty()) {
    					adjList = findAdjacencyList(((SptNode) candidateList.getFirst()).getNetElement());
    					if (adjList == null) candidateList.removeFirst();
    				}
    				if (db.on()) db.println("isTopologyDisjoint: got NE from candidate list, adjList = " + adjList);
    			}
    			
    			// Candidates without an adjacency list are skipped; the walk ends when none
    			// with an adjacency list remains.
    			if (adjList == null) break;
    			
    		}
    		
    		if (db.on()) db.println("isTopologyDisjoint: Topo Map size = " + size());
    		if (db.on()) db.println("isTopologyDisjoint: disjointElementList count = " + disjointElementsList.size());
    			
    		Iterator disNeIter = disjointElementsList.iterator();
    		while (disNeIter.hasNext()) {
    			INetElement ne = (INetElement) disNeIter.next();
    			if (db.on()) db.println("isTopologyDisjoint: " + ne.getHostName());
    		}
    			
    		// A map of four NEs where the walk reaches three gives 3 != 4, so the topology is
    		// disjoint; links are followed only from source to destination, so an NE whose links
    		// only lead into the reached part counts as unreached.
    		if (disjointElementsList.size() != size()) {
        		isTopologyDisjoint = true;
    		}
    		else isTopologyDisjoint = false;
    			
    		// Deferred removals happen only after the walk, so lists emptied by removeNetLink were
    		// still in the map during the walk and still counted in size().
    		cleanupAdjacencyLists(); 
    		return isTopologyDisjoint;
    	
    }
    
    protected void cleanupAdjacencyLists() {
    		Iterator iter = emptyAdjacencyList.iterator();
    		while (iter.hasNext()) {
    			AdjacencyList adjList = (AdjacencyList) iter.next();
    			// A queued list that has gained links since it was queued is kept.
    			if (!adjList.getSptLinks().isEmpty()) continue;
    			if (db.on()) db.println("cleanupAdjacencyLists: removing adjList " + adjList.getRoot().getNetElement().getHostName());
    			removeAdjacencyList(adjList);
    			adjList.dispose();
    		}
    		emptyAdjacencyList.clear();
    }
    
    protected void addNetLink(INetLink nl) {
    		if (db.on()) db.println("addNetLink: attempting to add NL " + nl.prettyString());
    		AdjacencyList dstAdjList;
       	AdjacencyList srcAdjList = findAdjacencyList(nl.getSrc());
       	dstAdjList = findAdjacencyList(nl.getDst());
       	if (srcAdjList == null) {
       		srcAdjList = new AdjacencyList(nl.getSrc());
       		addAdjacencyList(srcAdjList);
       	}
       	if (dstAdjList == null) {
       		dstAdjList = new AdjacencyList(nl.getDst());
       		addAdjacencyList(dstAdjList);
       	}
       	// The link is filed only under its source; the destination list exists so that the
       	// destination has a root node and appears in the map.
       	srcAdjList.addNetLink(nl, dstAdjList.getRoot());
    } 
    
    protected void deleteNetLink(INetLink nl) {
    		// Lookup uses the link's source node id, the end under which addNetLink filed it.
    		AdjacencyList adjList = getAdjacencyList(nl);
    		if (adjList == null) {
    			if (db.on()) db.println("deleteNetLink: Attempt to delete non-existant NL " + nl.prettyString());
    			return;
    		}
    		if (db.on()) db.println("deleteNetLink: deleting NL " + nl.prettyString());
    		adjList.deleteNetLink(nl);
    		if (adjList.getSptLinks().isEmpty()) {
    			if (db.on()) db.println("deleteNetLink: removing empty adjacency list for NL " + nl.prettyString());
    			removeAdjacencyList(adjList);
    			adjList.dispose();
    		}
    }
    
   /**
    * Same as deleteNetLink, except an emptied list stays in the map and is queued once, to be
    * dropped by cleanupAdjacencyLists if it is still empty then.
    */
   protected void removeNetLink(INetLink nl) {
   		AdjacencyList adjList = getAdjacencyList(nl);
    		if (adjList == null) {
    			if (db.on()) db.println("remove: Attempt to delete non-existant NL " + nl.prettyString());
    			return;
    		}
    		if (db.on()) db.println("remove: removing NL " + nl.prettyString());
    		adjList.deleteNetLink(nl);
    		if (adjList.getSptLinks().isEmpty()) {
    			if (db.on()) db.println("remove: adding Adj list for NE " + adjList.getRoot().getNetElement().getHostName() +
    						" to empty Adj list");
    			if (!emptyAdjacencyList.contains(adjList)) {
    				emptyAdjacencyList.add(adjList);
    			}
    		}
   	}
   	
   	/**
   	 * Drops every adjacency list from the map without disposing any of them.
   	 */
   	protected void refresh() {
   		clear();
   	}
   	
    protected void dispose(){
       	clear();
       	if(db != null)
       		db.dispose();
    }
    
    private synchronized void addAdjacencyList(AdjacencyList adjList){
        // Keys compare by value, so a later NE with the same node id replaces this list.
        put(new Integer(adjList.getRoot().getNetElement().getNodeId()), adjList);
    }
    private synchronized void removeAdjacencyList(AdjacencyList adjList){
        remove(new Integer(adjList.getRoot().getNetElement().getNodeId()));
    }
    private synchronized AdjacencyList getAdjacencyList(INetLink nl){
        return (AdjacencyList)get(new Integer(nl.getSrc().getNodeId()));
    }
    private synchronized AdjacencyList findAdjacencyList(INetElement ne){
        return (AdjacencyList)get(new Integer(ne.getNodeId()));
    }
    /**
     * Copies the values while holding the map's lock, so callers iterate a snapshot.
     */
    private Collection getAdjacencyLists(){
        synchronized(this) {
            return new LinkedList(values());
        }
    }
    
    /**
     * Returns each NE that has an adjacency list, in ascending node id order, including NEs seen
     * only as link destinations.
     */
    protected Collection getElements(){
        LinkedList list = new LinkedList();
        Collection aListSet = getAdjacencyLists();
        for(Iterator iter = aListSet.iterator(); iter.hasNext();){
            AdjacencyList aList =(AdjacencyList)iter.next();
            list.add(aList.getRoot().getNetElement());
        }
        return list;
    }
    
    protected boolean containsNE(INetElement ne) {
    		if (findAdjacencyList(ne) == null)
    			return false;
    		else
    			return true;
    }
    
    public class TopologyMapDebug extends SDebug{
        public TopologyMapDebug(String str){
            super(str);
        }
        /**
         * Prints through the outer map's debug object, listing each NE's root node followed by its
         * outgoing links.
         */
        public final void dump(){
            db.println("Dumping the Topology Map, NE count = "+size());
            for(Iterator iter = values().iterator(); iter.hasNext();){
                AdjacencyList a=(AdjacencyList)iter.next();
                db.println(a.getRoot().prettyString());
                for(Iterator iter2=a.getSptLinks().iterator();iter2.hasNext();){
                    SptLink s=(SptLink)iter2.next();
                    db.println("SPTLink:: "+s.prettyString());
                }
            }
        }
    }
    
    /**
     * Holds one NE's root SptNode and its outgoing links, keyed by link and ordered by
     * NetLinkComparator.
     */
    private class AdjacencyList{
        TreeMap links;
        SptNode root;
        AdjacencyListDebug alDb;
        public AdjacencyList(INetElement ne) {
            alDb=new AdjacencyListDebug("AdjacencyList_"+ne.getHostName());
            // The SptNode is built with a null parent; if it throws, the exception is only logged
            // and root stays null.
            try{
                root=new SptNode(ne, null);
            }catch(xCausesRouteLoop e){
                if(alDb.on())
                    alDb.println("AdjacencyList: Creating SPT node should"+
                             "never through this error");
            }
            links=new TreeMap(new NetLinkComparator());
        }
        
        protected void addNetLink(INetLink nl, SptNode dst){
            if(alDb.on())
                alDb.println("addNetLink: adding link ");
            // Each SptLink starts at this list's root and ends at the destination's root node;
            // adding a link the comparator sees as equal replaces the older SptLink.
            SptLink sptLink = new SptLink(nl, root);
            sptLink.setDstNode(dst); 
            synchronized(links) {
            		links.put(nl,sptLink); 
            }
        }
        protected synchronized void deleteNetLink(INetLink nl) {
            		links.remove(nl);
        }
        protected synchronized SptNode getRoot(){
            return root;
        }
        /**
         * Returns the values of a cloned map, so callers can iterate while links are added or
         * removed.
         */
        protected synchronized Collection getSptLinks(){
        		TreeMap links2 = (TreeMap)links.clone();
            return links2.values();
        }
        /**
         * Callers take the list out of the map before calling this, since root becomes null.
         */
        protected void dispose(){
            if(alDb.on())
                alDb.println("dispose: disposing AdjacencyList");
            links.clear();
            root=null;
            alDb.dispose();
        }
        public class AdjacencyListDebug extends SDebug{
            public AdjacencyListDebug(String name){
                super(name);
            }
        }
    }
}
