package sellatix.cms.topo;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.ObjDuplicate;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.IObserver;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the network elements, the wait queue, every net link and the topologies. Observers are
 * told of each newly registered net link through the creation notifier.
 */
public class Network  extends CmsObservable implements INetwork, IObserver {

    // DECLARATION OF VARIABLES
    private Map          allNetLinks;
    private Map          netElems;
    private Map          waitQ;

    /**
     * Cleared by destroy(), so it is null once the network has been torn down.
     */
    protected static Network   network;

    private Map          topologies;
    private boolean      active = false; 
    protected NetworkDebug db = new NetworkDebug();
    /**
     * Returns a collection of the network elements, including the
     * ones held in the wait queue.
     */
    public Collection getElements() {

        // Each map is copied under its own lock, so the two copies are not taken at the same
        // instant. A LinkedList is returned because refresh() casts the result to one.
        LinkedList ret = new LinkedList();
        synchronized(netElems) {       
            Iterator e = netElems.values().iterator();
            while(e.hasNext()) {
                ret.add(e.next());
            }
        }
        synchronized(waitQ) {
            ret.addAll(waitQ.values());
        }       
        return ret; 
    }
    
    /**
     * Unlike getElements(), neither map is locked here.
     */
    public Collection getAllElements() {
        LinkedList ret = new LinkedList(netElems.values());
        ret.addAll(waitQ.values());
        return ret;
    }
    
    /**
     *@return a collection of the topologies held in the Network
     */
    public Collection getTopologies() {
        Collection ret = null;
        synchronized(topologies) {
            ret = (Collection) (new LinkedList(topologies.values()));
        }
        return ret;
    }    
    
    /**
     *@return the map of topologies
     */
    public synchronized Map getTopologyMap() {
        // Returns the live map, not a copy. Callers that iterate it must synchronize on it
        // themselves.
        return topologies;
    }
    
    public void refresh() {
    	// Loops over the copy made by getTopologies(), so the topology map may change while
    	// topologies are destroyed.
    	for (Iterator iter = this.getTopologies().iterator(); iter.hasNext();) {
    		Topology topo = (Topology) iter.next();  		
            int topoid = topo.getTopoId();
            // Topology id 0 is the default one and survives a refresh.
            if (topo.getTopoId() != 0) {
            	// The default topo is not destroyed
            	topo.destroy(false);
            	if (this.db.on()) {
            		this.db.println("refresh: topo " + topoid + " destroyed");
            	}
            }
        }
    	// Both lists are taken after the topologies are destroyed and before any element is
    	// reassigned.
    	LinkedList neList = (LinkedList) this.getElements();
    	LinkedList nlList = (LinkedList) this.getNetLinks();
    	for (Iterator iter = neList.iterator(); iter.hasNext();) {
    		INetElement ne = (INetElement) iter.next();
    		// Only NetElement instances are moved to the default topology, with topo id 0, before
    		// createTopology() rebuilds from the list.
    		if (ne instanceof NetElement) {
    			ne.setTopology(this.getDefaultTopo(),0);
    		}
    	}
    	this.createTopology(neList);
     	for (Iterator iter = nlList.iterator(); iter.hasNext();) {
    		AbstractNetLink nl = (AbstractNetLink) iter.next();
    		// Links of type 4 keep their current topology. All others follow their source
    		// element's topology.
    		if (nl.getLinkType() != 4) {
    			nl.setTopology(nl.getSrc().getTopology(), nl.getSrc().getTopoId());
    		}
    		// Keys already in allNetLinks are not re-added, so no creation notice is sent for
    		// links that survived.
    		this.addNewNetLink(nl);
    	}
    }
    
    public boolean isActive() {
        return active;
    }
    /**
     * Disposes of all resources.
     */       
    public synchronized void destroy() {       
        if(db.on()) {
            db.println("destroy: destroying network");
        }
        // Cleared before the topologies are destroyed, so isActive() is false while teardown runs.
        active = false;
        for (Iterator iter = this.getTopologies().iterator(); iter.hasNext();) {
        	Topology topo = (Topology) iter.next();
            int topoid = topo.getTopoId();
            // The default topo is destroyed too
            topo.destroy(true);
            if(db.on()) db.println("destroy: topo " + topoid + " destroyed");
        }        
        super.destroy();
        network = null;
        db.dispose();    
    }
    
    public INetElement findNetElem(int nodeId) {
        // Elements are keyed by their node id boxed as an Integer.
        return (INetElement)netElems.get(new Integer(nodeId));
    }

    /**
     * This is a lookup function, looks for the Node in map, if not found and it is a UI NodeModel, looks for old node id.
     */
    public INetElement findNetElem(INodeModel nodeM) {
        INetElement elem = null;		
        elem = (INetElement)netElems.get(new Integer(nodeM.getNodeId()));
        // The old node id is tried only for NodeModel, and only when the current id finds nothing.
        if (elem == null && nodeM instanceof NodeModel) {
            if(db.on()) db.println("Could not find node with Id: " + Integer.toHexString(nodeM.getNodeId()) + 
             ", will search using oldNodeId: " + Integer.toHexString( ((NodeModel)nodeM).getOldNodeId()) );
            elem = (INetElement)netElems.get(new Integer( ((NodeModel)nodeM).getOldNodeId()));
        } else if (elem == null) {
            if(db.on()){
                db.println("Could not find node with Id: " + Integer.toHexString(nodeM.getNodeId()) + 
             ", cannot search for oldNodeId since object not a instance of NodeModel");
                 db.println("findNetElem(INodeModel nodeM) : nodeM.getClass() = " + nodeM.getClass());
            }
        }
        return elem;
    }

    public INetElement findNetElem(INetElement netEl){
        return findNetElem(netEl.getNodeId());
    }

    /**
     * Builds "srcNode/srcEntity/srcHo->dstNode/dstEntity/dstHo" with node ids and entity indices
     * in hex. For example, node 26 with entity 10 prints as "1a/a/".
     */
    private String formatLink(INetLink link) {
        StringBuffer tmp = new StringBuffer();
        tmp.append(Integer.toHexString(link.getSrc().getNodeId()));
        tmp.append("/");
        tmp.append(Integer.toHexString(link.getSrcEntityIndex()));
        tmp.append("/");
        tmp.append(link.getSrcHo());
        tmp.append("->");
        tmp.append(Integer.toHexString(link.getDst().getNodeId()));
        tmp.append("/");
        tmp.append(Integer.toHexString(link.getDstEntityIndex()));
        tmp.append("/");
        tmp.append(link.getDstHo());
        return(tmp.toString());
    }

   

    /**
     * The message is built while holding the link map's lock and printed after the lock is
     * released.
     */
    private void showLinks(INetLink tmp) {
        StringBuffer message = new StringBuffer();
        synchronized (allNetLinks) {
            Iterator e = allNetLinks.values().iterator();
            message.append("links+");
            message.append(formatLink(tmp));
            message.append("={");
            while(e.hasNext()) {
                INetLink l = (INetLink) e.next();
                message.append(" ");
                message.append(formatLink(l));
            }
            message.append(" }");
        }
        db.println(message.toString());
    }

     /**
     * Registers the netlink with the network unless an equivalent
     * one is already known, and notifies observers of a new one.
     */
    private void addNewNetLink(INetLink netLink) {
        // Null is ignored instead of failing, so callers may pass a factory result straight
        // through.
        if (netLink == null) {
        	if(db.on()) db.println("addNewNetLink: cannot add NULL link");
        	return;
        }
        if(db.on()) db.println("addNewNetLink: attempting to add NL " + netLink.prettyString());        
        // The source adjacency is updated before the duplicate check, so this happens even when
        // the link is already known.
        netLink.getSrc().addAdjacentLink(netLink);
        // Virtual links are keyed with entity indices 0 and their link ids. Other links use their
        // entity indices and -1 for both link ids. A server trail also carries its trail id.
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	netLink.getLinkModel().linkType(), 
            netLink.getSrc(), 
            netLink.getDst(), 
            netLink.isVirtual()?0:netLink.getSrcEntityIndex(), 
            netLink.isVirtual()?0:netLink.getDstEntityIndex(), 
            netLink.getSrcHo(), 
            netLink.getDstHo(),
            netLink.isVirtual()?netLink.getSrcLinkId():-1, netLink.isVirtual()?netLink.getDstLinkId():-1, 
            netLink.isSdccLink(), 
            netLink.isServerTrail() ?((ServerTrailLink)netLink).getServerTrailId():null);
        // A link equal by key to a registered one is dropped silently and no notice is sent.
        if(!allNetLinks.containsKey(comparatorKey)) {
            allNetLinks.put(comparatorKey, netLink);
            if (db.on()) db.println("addNewNetLink: link is new, added to NL list, list size = " + allNetLinks.size());
            getNetLinkCreationNotifier().changed(netLink);
        }
    }
    
    /**
     * Unlike addNewNetLink(), this throws ObjDuplicate on a key clash. OCh trail tunnels are keyed
     * with null Ho values.
     */
    public void addNetLink(INetLink link) throws ObjDuplicate {
        if(link == null) {
            if(db.on()) {
                db.println("addNetLink- link is null");
            }
            return;
        }
        if(db.on()) {
            db.println("addNetLink: adding link between " + link.getSrc() + " and "+link.getDst());
        }
        if (db.on()) {
            db.println("Adding a link to the network");
        }
        if (db.on()) {
            db.println(link.prettyString());
        }
        if ((link instanceof NetLink) && db.on()) {
            db.println(" Old state = " + ((((NetLink)link).oldState() == 1) ? "Up" : "Down"));
        } 
        // The source adjacency is updated before the duplicate check, so it happens even when
        // ObjDuplicate is thrown.
        link.getSrc().addAdjacentLink(link);
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
            link.getLinkModel().linkType(), 
            link.getSrc(), 
            link.getDst(), 
            link.isVirtual()?0:link.getSrcEntityIndex(), 
            link.isVirtual()?0:link.getDstEntityIndex(), 
            link.isOchTrailTunnel()?null:link.getSrcHo(), 
            link.isOchTrailTunnel()?null:link.getDstHo(),
            link.isVirtual()?link.getSrcLinkId():-1, link.isVirtual()?link.getDstLinkId():-1, 
            link.isSdccLink(), 
            link.isServerTrail() ? ((ServerTrailLink)link).getServerTrailId():null );
        if (allNetLinks.containsKey(comparatorKey)) {
            if (db.on()) db.println("Duplicate link");
            throw new ObjDuplicate("Duplicate Obj");
        } else {
            // Missing endpoint elements are added before the link is stored, so a stored link
            // never refers to an element absent from the network.
            if (this.getNetElem(link.getSrc()) == null) {
                if(db.on()) db.println("Source NE of link doesn't exist, adding it");
                addNetElement(link.getSrc());           
            }
            if (this.getNetElem(link.getDst()) == null) {
                if(db.on()) db.println("Destination NE of link doesn't exist, adding it");
                addNetElement(link.getDst());                
            }
            allNetLinks.put(comparatorKey,link);
            if (db.on()) showLinks(link);
            if (db.on()) db.println("addNetLink: notify observer of a new netlink");
            getNetLinkCreationNotifier().changed(link);
        }
     }


    /**
     * Here link ids enter the key only for link type 6, and the SDCC slot receives
     * assumeConstraintCalculation. Returns null for a null model or an existing type 9 link.
     * redundantLinks must be non-null whenever a redundant link is found.
     */
    protected INetLink addNetLink(ILinkModel linkM, INetElement src, INetElement dst, boolean intraTopo, 
            boolean assumeConstraintCalculation, Topology topo, List redundantLinks) {
        if ( linkM == null ) {
            if(db.on()) db.println("addNetLink: link model is null, returning null");
            return null;
        }
        if(db.on()) db.println("addNetLink: attempting to add NL between NE's " + src.getHostName() + " and " + dst.getHostName());
        INetLink netLink = null;
        
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	linkM.linkType(), 
        	src, 
        	dst, 
        	linkM.isVirtual()?0:linkM.srcEntityIndex(), 
        	linkM.isVirtual()?0:linkM.dstEntityIndex(), 
            linkM.srcHo(), 
            linkM.dstHo(),
            linkM.linkType()==6?linkM.getSrcLinkId():-1, linkM.linkType()==6?linkM.getDstLinkId():-1, 
            assumeConstraintCalculation, 
            null);
        if (allNetLinks.containsKey(comparatorKey)) {
            if (db.on()) db.println("addNetLink: link already exists, returning existing NL, list size= " + allNetLinks.size());
            netLink = (INetLink)allNetLinks.get(comparatorKey);
            // An existing type 9 link between the same entities refuses the request.
            if (netLink.getLinkType() == 9){
                if (db.on()) db.println("addNetLink: DENY A ServerTrail already exists between given entities.");
                return null;
            }
            // An existing type 3 link is disposed in both directions and a new link is built from
            // the model.
            if (netLink.getLinkType() == 3) {
                if (db.on()) db.println("addNetLink: existing link is a phantom link, must be removed");
                INetLink reverse = findReverseLink(netLink);
                // Remove the link in both directions
                ((NetLink)netLink).dispose();
                if (reverse != null ) {
                    ((NetLink) reverse).dispose();  
                }
                netLink = NetLinkFactory.createNetLink(this,linkM,src,dst,topo,assumeConstraintCalculation,intraTopo);
            }
            // A non-phantom existing link is returned as is, and re-registering it sends no new
            // notice.
            this.addNewNetLink(netLink);
        } else {
            INetLink  srcRedLink = null, dstRedLink = null;
           	// Redundant candidates are looked up before the new link is created and registered.
           	if (src instanceof NetElement) {
           	    srcRedLink = findRedundantNetLinkFromSource(linkM.linkType(), src, linkM.srcEntityIndex(), linkM.srcHo(), linkM.isPca(), linkM.getSrcLinkId());
           	}
           	if (dst instanceof NetElement) {
           	    dstRedLink = findRedundantNetLinkFromDestination(linkM.linkType(), dst, linkM.dstEntityIndex(), linkM.dstHo(), linkM.isPca(), linkM.getDstLinkId());
           	}
            netLink = NetLinkFactory.createNetLink(this,linkM,src,dst,topo,assumeConstraintCalculation,intraTopo);
            this.addNewNetLink(netLink);
            // The contains check keeps a link from being listed twice by repeated calls. The
            // reverse link is added alongside the forward one.
            if (srcRedLink != null && !redundantLinks.contains(srcRedLink)) {   
            	if (db.on()) db.println("addNetLink: adding SRC redundant NL " + srcRedLink.prettyString() + " to list");
                redundantLinks.add(srcRedLink);
                INetLink revLink = findReverseLink(srcRedLink);
                if (revLink != null) {
                	if (db.on()) db.println("addNetLink: adding SRC redundant NL " + revLink.prettyString() + " to list");
                    redundantLinks.add(revLink);
                }
            }
            if (dstRedLink != null && !redundantLinks.contains(dstRedLink)) {               
            	if (db.on()) db.println("addNetLink: adding DST redundant NL " + dstRedLink.prettyString() + " to list");
                redundantLinks.add(dstRedLink);
                INetLink revLink = findReverseLink(dstRedLink);
                if (revLink != null) {
                	if (db.on()) db.println("addNetLink: adding DST redundant NL " + revLink.prettyString() + " to list");
                    redundantLinks.add(revLink);
                }
            }
        }
        return netLink;
    }

    /**
     * cons must be non-null, since its trail id is part of the key. A matching existing link is
     * returned instead of creating a second one.
     */
    protected INetLink addServerTrailLink(ILinkModel linkM, INetElement src, INetElement dst, boolean intraTopo, Topology topo, ServerTrailPrefs cons, boolean assumeConstraintCalculation) 
    throws ServerTrailException {
        if ( linkM == null ) {
            if(db.on()) db.println("addServerTrailLink: link model is null, returning null");
            return null;
        }
        if(db.on()) db.println("addServerTrailLink: Adding SvrTrl-NL between NE's " + src.getHostName() + " and " + dst.getHostName());
        INetLink netLink = null;
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	linkM.linkType(), 
        	src, 
        	dst, 
        	linkM.isVirtual()?0:linkM.srcEntityIndex(), 
        	linkM.isVirtual()?0:linkM.dstEntityIndex(), 
            linkM.srcHo(), 
            linkM.dstHo(),
            linkM.linkType()==6?linkM.getSrcLinkId():-1, 
            linkM.linkType()==6?linkM.getDstLinkId():-1, 
            false,
            cons.getTrailId());
        if (allNetLinks.containsKey(comparatorKey)) {
            netLink = (INetLink)allNetLinks.get(comparatorKey);
            if (db.on()) db.println("addServerTrailLink: Found matching ServerTrail existing NL, list size= " + allNetLinks.size());
            this.addNewNetLink(netLink);
        } else {            
            netLink = NetLinkFactory.createNetLink(this,linkM,src,dst,topo,intraTopo,cons);
            this.addNewNetLink(netLink);
        }
        return netLink;
    }

    protected void addDwdmNetLink(INetLink netLink) {
        if(netLink == null) {
            if(db.on()) db.println("addDwdmNetLink: link is null, returning");
            return;
        }
        if(db.on()) db.println("addDwdmNetLink: attempting to add NL between NE's " + netLink.getSrc().getHostName() + " and " + netLink.getDst().getHostName());
        this.addNewNetLink(netLink);
    }
    protected void addCompositeNetLink(CompositeNetLink netLink) {
        if(netLink == null) {
            if(db.on()) db.println("addCompositeNetLink: link is null, returning");
            return;
        }
        if(db.on()) db.println("addCompositeNetLink: attempting to add NL between NE's " + netLink.getSrc().getHostName() + " and " + netLink.getDst().getHostName());
        this.addNewNetLink(netLink);
    }
    
    /**
     * The topology is updated only while it is live. The unknown link is disposed before its
     * replacement is registered.
     */
    protected synchronized void replaceUnknownLink(UnknownNetLink unk, INetLink replacement) {
        Topology topo = unk.getTopology();
        if(db.on()) {
            db.println("replaceUnknownLink: replacing NL " + unk.prettyString() + " with " + replacement.prettyString());
        }
        if(topo != null && !topo.isDestroyed()) {
            topo.replaceUnknownLink(unk, replacement);
        }
        unk.dispose();
        addNewNetLink(replacement);
    }

    public void deleteNetLink(INetLink netLink) {
        if (netLink == null) {
            if (db.on()) {
                db.println("deleteNetLink- link is null");
            }
            return;
        }
        if(db.on()) {
            db.println("deleteNetLink: deleting NL " + netLink.prettyString());
        }
        // Removal is left to the link's own dispose().
        netLink.dispose();
    }


    /**
     * The key is built with link type 0, link ids -1 and no trail id. Nothing is returned unless
     * both elements have node models.
     */
    public INetLink findNetLink(INetElement tmpSrc, int srcEntityIndex, IHoNum       srcHo,
                                INetElement tmpDst, int dstEntityIndex, IHoNum       dstHo, boolean isSdccLink){
        
        INetElement src = null;
        INetElement dst = null;
        
        src = tmpSrc;
        dst = tmpDst;
        if( src!=null && dst!=null){
            INodeModel srcModel = src.getNodeModel();
            INodeModel dstModel = dst.getNodeModel();
            if(srcModel != null && dstModel != null) {
                NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
                	0, src, dst, srcEntityIndex, dstEntityIndex, srcHo, dstHo, -1, -1, isSdccLink, null);
                if (allNetLinks.containsKey(comparatorKey)) {
                    return (INetLink)allNetLinks.get(comparatorKey);
                } else {
                    if(db.on()) {
                        db.println("Unable to find netlink in the network");
                    }
                }
            }
        }
        else{
            if (db.on()) db.println("findNetLink- null NE reference");
        }
        return null;
    }
    
    /**
     * Looks up a ServerTrail link between the given entities. No matching is
     * performed, so null is always returned.
     */
    public INetLink findServerTrailLink(INetElement tmpSrc, int srcEntityIndex, ILabel srcLABLabelObj, INetElement tmpDst, int dstEntityIndex){
        
        INetElement src = null;
        INetElement dst = null;
        

        src = tmpSrc;
        dst = tmpDst;
        if( src!=null && dst!=null){
            INodeModel srcModel = src.getNodeModel();
            INodeModel dstModel = dst.getNodeModel();
            if(srcModel != null && dstModel != null) {
                if(db.on()) {
                    db.println("Unable to find netlink in the network");
                }
            }
        }
        else{
            if (db.on()) db.println("findServerTrail- null NE reference");
        }
        return null;
    }


    
    
    public INetLink findReverseLink(INetLink netLink) {
        INetLink reverseLink = null;
        if (netLink == null) {
            return null;
        }
        if(db.on()) db.println("findReverseLink: link = " + netLink.prettyString());
        // This mirrors the forward key by swapping source and destination, entity indices, Ho
        // values and link ids.
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	netLink.getLinkType(), 
            netLink.getDst(), 
            netLink.getSrc(), 
            netLink.isVirtual()?0:netLink.getDstEntityIndex(), 
            netLink.isVirtual()?0:netLink.getSrcEntityIndex(), 
            netLink.getDstHo(), 
            netLink.getSrcHo(),
            netLink.isVirtual()?netLink.getDstLinkId():-1, netLink.isVirtual()?netLink.getSrcLinkId():-1, 
            netLink.isSdccLink(), 
            netLink.isServerTrail() ? ((ServerTrailLink)netLink).getServerTrailId():null);
       
        reverseLink = (INetLink) allNetLinks.get(comparatorKey);
        if (reverseLink == null) {
            if(db.on()) db.println("findReverseLink: Unable to find reverse link in the network");
        } else {
            if(db.on()) db.println("findReverseLink: returning reverse link from network");
        }
        return reverseLink;
    }
    
    /**
     * Find all the NetLinks that are virtual links using the given NE's.
     * @param src NE
     * @param dst NE
     * @return Collection of VirtualLinks between the two give NE's
     */
    public Collection findVirtualLinks(INetElement src, INetElement dst) {
    	Collection ret = new LinkedList();
    	synchronized(allNetLinks) {
    		for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
    			INetLink nL = (INetLink) iter.next();
    			// Virtual links match in either direction between the two elements.
    			if (nL instanceof VirtualNetLink &&
    			        ((nL.getSrc().equals(src) &&
    			           nL.getDst().equals(dst)) ||
    			         (nL.getSrc().equals(dst) &&
    	    			   nL.getDst().equals(src)))) {
    				ret.add(nL);
    			}
    		}
    	}
    	return ret;
    }
    
    public INetLink findNetLinkFromLinkModel(ILinkModel lM) {
        INetLink ret = null;
        synchronized(allNetLinks) {
            Iterator iter = this.allNetLinks.values().iterator();
            while (ret == null && iter.hasNext()) {
                INetLink nL = (INetLink) iter.next();
                // The model is matched by reference, and the first match in map order is returned.
                if (nL.getLinkModel() == lM) {
                    ret = nL;
                }
            }
        }
        return ret;
    }
    
    /**
     * Find the NetLink with the newest time stamp that uses the given entity number .
     */
    public INetLink findNetLinkFromEnt(INetElement src, int entityIndex, boolean isSdccLink) {
    	INetLink ret = null;
    	synchronized(allNetLinks) {
    		for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
    			INetLink nL = (INetLink) iter.next();
    			if (nL.getSrc() == src &&
    					nL.getSrcEntityIndex() == entityIndex && nL.isSdccLink() == isSdccLink) {
    				if (ret == null) {
    					ret = nL;
    				} else {
    					// The strict comparison keeps the earlier match when timestamps are equal.
    					if (ret.getTimestamp() < nL.getTimestamp()) {
    						ret = nL;
    					}
    				}
    			}
    		}
    	}
    	return ret;
    }
    /**
     * Find the NetLink with the newest time stamp that uses the given source entity number.
     */
    private INetLink findNetLinkFromEnt(INetElement src, int entityIndex) {
        INetLink ret = null;
        synchronized(allNetLinks) {
            for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
                INetLink nL = (INetLink) iter.next();
                if (nL.getSrc() == src &&
                        nL.getSrcEntityIndex() == entityIndex) {
                    if (ret == null) {
                        ret = nL;
                    } else {
                        if (ret.getTimestamp() < nL.getTimestamp()) {
                            ret = nL;
                        }
                    }
                }
            }
        }
        return ret;
    }
    
    /**
     *@return the first PCA NetLink (not an LO tunnel or LAP) that uses the given source entity, or null
     */
    public INetLink findPcaNetLinkFromEnt(INetElement src, int srcEntityIndex) {
        // "First" follows the link map's iteration order.
        synchronized(allNetLinks) {
            for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
                INetLink nL = (INetLink) iter.next();
                if (!nL.isLOTunnel() && !nL.isLAP() && nL.isPca() &&
                        ( nL.getSrc() == src && nL.getSrcEntityIndex() == srcEntityIndex)) {
                    return nL;
                }
            }
        }
        return null;       
    }  


}
