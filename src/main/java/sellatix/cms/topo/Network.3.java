package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.User;
import sellatix.cms.route.PathSegment;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class represents the network. It is responsible for updating the
 * network topology via topology events.
 * It is the root of the simple network topology tree.
 */
public class Network extends CmsObservable implements INetwork,
                                                      IObserver
{



    /**
     * Used for debugging
     */
     protected NetworkDebug db = new NetworkDebug();



    /**
     * Flag indicating whether the Network is active
     */
    private boolean active = false;

    /**
     * Container for all the NetElements in the network
     */
    private Map netElems;
    
    /*
     * Contains a map of network elements keyed off of IP address
     */
    private Map netElemsByIp;

    /**
     * Used as a holdover for all NetElements in the topology that have not yet
     * received their Node IDs
     */
    private Map waitQ;

    /**
     * Map in which each Topology is keyed by its topoId
     */
    private Map topologies;

    /**
     * Container for all the NetLinks in the network
     */
    private Map allNetLinks;

    /**
     * Next available ID for newly created topologies
     */
    private int nextTopoId = 1;

    /**
     * maintains a list of topo hosts whose addresses we were unable to resolve
     * at time of topology creation
     */
    private List topoNEs;


    /**
     * This list holds all the NetElements for which we want to discover links
     */
    private List limitedNodes;

//~--- methods ------------------------------------------------------------

    /**
     * deletes a NetElement and all connected NetLinks from the internal representation
     */
    public void deleteNetElementAndConnectedNetLinks(INetElement ne){

        List netLinksToDelete;
        Iterator netLinksToDeleteIter;

        // The connected links are collected before the element is destroyed, so the loop below
        // works from a list taken while the element was still whole.
        netLinksToDelete = findAllNetLinksWithNetElem(ne);

        netLinksToDeleteIter = netLinksToDelete.iterator();

        // destroy the NetElement

        if(db.on())
           db.println("deleteNetElementAndConnectedNetLinks: deleting NE " + ne.getHostName());

        ne.destroy();

        // destroy all connected NetLinks

        while(netLinksToDeleteIter.hasNext()){

            INetLink link = (INetLink) netLinksToDeleteIter.next();

            if(db.on())
               db.println("deleteNetElementAndConnectedNetLinks: deleting NL " + link.prettyString());

            link.dispose();

            INetLink reverseLink = findReverseLink(link);
            if (reverseLink != null) {
                reverseLink.dispose();
               if(db.on())
                    db.println("deleteNetElementAndConnectedNetLinks: deleting NL " + reverseLink.prettyString());
            }
        }
    }


    public synchronized ITopology createTopology(INetElement ne) {

        NetElement internalNetElem;
        ITopology topo;

        topo = null;

        if(ne == null){

            if(db.on())
               db.println("createTopology: ne is null");

            return(null);
        }

        if(db.on())
           db.println("createTopology: called for NE " + ne.getHostName());

        // first check to see if it is in one of our internal lists to get the
        // internal representation

        if((internalNetElem = (NetElement) findNetElem(ne)) != null){

            // now that we have an internal representation, create the new
            // topology
           if(db.on())
                db.println("createTopology: found NE " + internalNetElem.getHostName() + " in inited list");

            // A non-zero topoId means the element already belongs to a topology. That topology is
            // returned and no second one is made.
            if(internalNetElem.getTopoId() != 0){

               if(db.on())
                    db.println("createTopology: NE already assigned to topo " + internalNetElem.getTopoId() + ", returning existing" + " topo");

                return(internalNetElem.getTopology());
            }

            topo = createNewTopology(internalNetElem,false);

            // createNewTopology returns null when the Topology constructor throws
            // InvalidTopoOperation. Listeners are notified only for topologies that were really
            // created.
            if(topo != null)
                getTopologyCreationNotifier().changed(topo);

            return(topo);

        } else {

            if((internalNetElem = (NetElement) getNetElem(ne.getHostName())) != null){

            // now that we have an internal representation, create the new topology
               if(db.on())
                    db.println("createTopology: found NE " + internalNetElem.getHostName() + " in waitQ");

                if(internalNetElem.getTopoId() != 0){

                   if(db.on())
                        db.println("createTopology: NE already assigned to topo " + internalNetElem.getTopoId() + ", returning existing topo");

                    return(internalNetElem.getTopology());
                }

                // The host has no node ID yet, so the topology is created empty, with ID
                // allocation exactly as for a real host. The host is tied to it and parked in
                // topoNEs until a valid node ID arrives.
                topo = createNewTopology(null,false);

                // createNewTopology(null, ...) always builds a Topology, so no null check is
                // needed here, unlike the branch above.
                getTopologyCreationNotifier().changed(topo);

                internalNetElem.setTopology((Topology) topo,topo.getTopoId());

                topoNEs.add(internalNetElem);

                return(topo);
            }
        }

        if(db.on())
           db.println("createTopology: NE " + ne.getHostName() + " is unknown, returning null Topology");

        return(topo);
    }

    /** Creates topologies for the given hosts one at a time, pausing between
     * attempts and skipping hosts already covered by a new topology.
     */
     public void createTopology(LinkedList unitializedTopoHosts) {
         INetElement element;
         ITopology newTopo;
         
         // This consumes the caller's list: entries are removed as they are tried, and the list is
         // empty on return.
         while (!unitializedTopoHosts.isEmpty()) {
             element = (INetElement) unitializedTopoHosts.removeFirst();
             newTopo = null;
             if(element instanceof NetElement){
                 if(db.on())
                     db.println("createTopology: trying NE " + element.getHostName());
                 newTopo = createTopology(element);
                 
                 if(db.on())
                     db.println("createTopology: sleeping for 30 sec");
                try {
                     // The pause is 30000 ms = 30 s after every NetElement attempted, whether or
                     // not a topology was created. This method is not synchronized, so the Network
                     // lock is free during the sleep. Entries that are not NetElements are dropped
                     // with no pause.
                     Thread.sleep(30000);
                } catch(InterruptedException ex){
                    if(db.on())
                          db.println("createTopology: caught interruptedException");
               }
             } 

             // Hosts already covered by the new topology are removed so they do not get topologies
             // of their own.
             if(newTopo != null)
                 unitializedTopoHosts.removeAll(newTopo.getTopoElems());
             
         }
     }
	
    protected Topology createNewTopology(NetElement ne,boolean dynamicDiscEnabled) {

        Topology newTopo;

        newTopo = null;

        if(ne != null){

            try {

                newTopo = new Topology(this,ne,nextTopoId);

            } catch (InvalidTopoOperation e){

                db.println("createNewTopology: caught unexpected exception => " + e.getMessage());

                NetworkDebug.printStackTrace(e);
                return(newTopo);
            }

        } else {

            newTopo = new Topology(this,nextTopoId,dynamicDiscEnabled);

        }

       if(db.on())
            db.println("createNewTopology: created new Topology " + nextTopoId);

        // The topology is registered under the current ID before the counter advances. A failed
        // construction returns earlier, so its ID is reused by the next call. The counter starts
        // at 1, so ID 0 is never handed out here.
        topologies.put(new Integer(nextTopoId),newTopo);

        nextTopoId++;

        return(newTopo);
    }


    public void deleteTopology(INetElement ne) {

        ITopology topo = ne.getTopology();

        ((Topology) topo).destroy(true);

    }


    public void deleteTopology(ITopology topo) {

        ((Topology) topo).destroy(true);

    }

    /**
     * This method performs all necessary operations to add a network element to
     * the proper internal data structures
     */
    private INetElement addNetElement(INetElement netElem){

        INetElement tempNetElem;
        String ipAddr;
        String key;

        tempNetElem = null;

        ipAddr = netElem.getHostName();
        key = netElem.getHostName();

        // first test for valid NodeId

        if(netElem.getNodeId() != -1 && netElem.getNodeId() != 0){

            // add to inited list

           if(db.on())
                db.println("addNetElement: for " + Integer.toHexString(netElem.getNodeId()) + "/" + ipAddr);

            // putNetElement may return a different, already-known element and destroy this one.
            // Callers must use the returned element.
            tempNetElem = putNetElement(netElem);

            // this network element is now in the inited list

        } else {

            // nodeId is 0 or -1; try to look up by host name

            if((tempNetElem = (NetElement) waitQ.get(key)) != null){

                // this network element is already in waitQ; nothing to do

               if(db.on())
                    db.println("addNetElement: " + key + " found in waitQ");

            } else {

                // not yet known; put it in the waitQ

                waitQ.put(key,netElem);

                // IP entries are added only when absent, so the first element seen for an address
                // keeps it.
                if(!netElemsByIp.containsKey(ipAddr)) {
                    addNetElementToIPMap(ipAddr, netElem);
                   if(db.on())
                        db.println("addNetElement: added NE with IP " + netElem.getHostName() + " to netElemsByIp map");
                }
                    
                // Also add by secure IP address if it is known
                
                if(netElem.hasSecureIPAddress()) {
                    ipAddr = netElem.getSecureIPAddress();
                        
                    if(!netElemsByIp.containsKey(ipAddr)) {
                        addNetElementToIPMap(ipAddr, netElem);
                       if(db.on())
                            db.println("addNetElement: added NE with secure IP" + netElem.getSecureIPAddress() + " to " + "netElemsByIp map");
                    }
                }                    

                // now, register as an observer of this network element

                ((NetElement) netElem).addObserver(this);

                // test to see if our discovery completed between our test and adding
                // ourselves as an observer

                if(netElem.getNodeId() != -1 && netElem.getNodeId() != 0){

                   if(db.on())
                        db.println("addNetElement: NE " + key + " now has" + " valid Node ID, adding to inited map");

                    waitQ.remove(key);

                    ((NetElement) netElem).deleteObserver(this);

                    tempNetElem = putNetElement(netElem);

                    // the NetElement is now in the inited list

                } else {

                    // still waiting for a valid Node ID; the NE stays in waitQ

                   if(db.on())
                        db.println("addNetElement: " + key + " added to waitQ");

                    // The element stays in waitQ and this Network stays registered as its
                    // observer. update() finishes the move once a valid node ID is reported.
                    tempNetElem = netElem;

                }
            }
        }

        return(tempNetElem);
    }

    /** creates a new INetElement object (NetElement), and then adds it netElems if
     * a unique NodeId and ip address were passed in.
     */
     protected synchronized INetElement addNetElement(String hostName,
                                                      int nodeId,
                                                      Topology topo,
                                                      boolean staticDiscovery,
                                                      int dynamicDiscoveryDepth)
     throws AbstractCmsIOException {

         INetElement tempNetElem;

         tempNetElem = null;


         if(db.on())
            db.println("addNetElement: Topo " +  topo.getTopoId() + " is " + "attempting to add NE " + hostName);

         // Filtering applies only to dynamically discovered hosts. Statically discovered ones are
         // always accepted.
         if (!staticDiscovery && filterNode(hostName)) {

             if(db.on())
                  db.println("addNetElement: dynamically discovered NE ignored");

             return(null);

         }

         // The lookup order is: node ID in the inited map, then host name in waitQ, then any
         // address in netElemsByIp. A new element is created only when all three miss.
         if ((tempNetElem = (NetElement) findNetElem(nodeId)) != null) {
             
             // if IP address is different, change the stored ip address
             // to the new address in the internal map and the INetElement
             if (!tempNetElem.getHostName().equals(hostName)){
                 String oldIP = tempNetElem.getHostName();
                 try{
                     ((NetElement) tempNetElem).setHostName(hostName);
                 }catch (UnknownHostException e){
                     if(db.on())
                         db.println("addNetElement: caught unexpected exception, e = "+e);
                 }
                   
                 if(db.on()){
                     db.println("addNetElement: oldIP = "+oldIP+
                         ", ne.getHostName() = "+tempNetElem.getHostName()+
                         ", ne.hasSecureIPAddress() = "+tempNetElem.hasSecureIPAddress()+
                         ", ne.getSecureIPAddress() = "+tempNetElem.getSecureIPAddress());
                 } 
                   
                 // If the old host name was the secure address, the public address is added as a
                 // new key. This put overwrites any existing entry for that address, and the
                 // secure-address entry is left in place.
                 if (tempNetElem.hasSecureIPAddress() && tempNetElem.getSecureIPAddress().equals(oldIP)){
                     // We had been using the secure IP address
                     // We need to change to use the public IP address
                     if(db.on())
                         db.println("addNetElement: changing IP address from secure to public");
                     addNetElementToIPMap(tempNetElem.getHostName(), tempNetElem);                 
                 }else{
                     if(db.on())
                         db.println("addNetElement: IP address has changed");
                     updateIPAddress((NetElement) tempNetElem, oldIP);
                 }
                 
             }
 
             if(db.on())
                 db.println("addNetElement: returning NE in inited list");
             return(tempNetElem);

         } else {
             
             // try to look up by IP address
             if ((tempNetElem = (INetElement) waitQ.remove(hostName)) != null) {
                
                    // With a valid nodeId, the addNetElement call below puts the element in the
                    // inited map. A nodeId of 0 or -1 would queue it in waitQ again.
                    tempNetElem.setNodeId(nodeId);
                    // now, stop observing this network element and add it to inited list
              
                    tempNetElem.deleteObserver(this);
  
                    // A host queued by createTopology got an empty topology while it had no node
                    // ID. Now that it has one, that topology is initialized with it, and it is
                    // removed from topoNEs so the initialization runs only once.
                    if (topoNEs.remove(tempNetElem)) {
                        if(db.on())db.println("addNetElement: NE " + tempNetElem.getHostName() + " is a topo host, initing topo " + tempNetElem.getTopoId());
                        tempNetElem.getTopology().initialize((NetElement) tempNetElem);
                   }
                   addNetElement(tempNetElem);

                    if(db.on())
                         db.println("addNetElement: returning NE found in waitQ");
                
                 return(tempNetElem);
                 
             } else {
             
	            // need to check ip address first to make sure it is not already there
	             if ((tempNetElem = findNetElemByIp(hostName)) != null) {
		     
	                 if(db.on())
	                     db.println("addNetElement: WARNING returning NE found in netElemsByIP map");
	                 return(tempNetElem);
	             }
                
                 if(db.on())
                     db.println("addNetElement: NE " + hostName + " is unique");
		
		     // The new element's node model takes its credentials from the current user of the
		     // network model.
		     User user = NetworkModel.instance().getUser();
		
		     // Create an empty NodeModel
		
		     NodeModel nodeModel = new NodeModel(hostName, nodeId,
				   user.getName(), user.getPassword(), getDefaultName());
		
		     // Create a new NetElement
		
		     tempNetElem = new NetElement(nodeModel, topo, topo.getTopoId());
	
		     // add this NE to the network topology        
		
		     tempNetElem = addNetElement(tempNetElem);
		
		     // alert the others that we have a new NetElement
		
		     getNetElementCreationNotifier().changed(tempNetElem);
             }
         }
         return tempNetElem;
    }


    /**
     * A null limitedNodes means no filtering. Otherwise any name not in the list is filtered: with
     * limitedNodes = ["a"], "b" returns true and "a" returns false.
     */
    public boolean filterNode(String nodeName){

        if(limitedNodes == null)
            return(false);

        if(!limitedNodes.contains(nodeName))
            return(true);

        return(false);
    }

    /** This method is called when an observed NetElement or server trails
     * manager fires an update event.
     */
    public synchronized void update(IObservable o, Object obj) {

        NetElement ne;

      if(o instanceof NetElement){

         ne = (NetElement) o;

         // On DELETED the element is removed and no longer observed, and the rest of the method is
         // skipped.
         if(obj == ModelUpdateType.DELETED){

            if(db.on())
               db.println("update: received DELETED event for NE " + ne.getHostName());

            delete(ne);

            ne.deleteObserver(this);

            return;

         } else {

            if(db.on())
               db.println("update: event for NE " + ne.getHostName());

            if(db.on())
               db.dumpWaitQ();

            // An event with no usable node ID returns before deleteObserver at the end, so the
            // element keeps reporting until its ID arrives.
            if(ne.getNodeId() == 0 || ne.getNodeId() == -1){
               if(db.on())
                  db.println("update: NE still has invalid Node ID, ignoring update event");
               return;
            }
         }

         if (waitQ.remove(ne.getHostName()) != null) {

            if(db.on())
               db.println("update: NE found in waitQ");

            //
            // if we get here, our nodeId test succeeded; add this NE to Network
            //
            int nodeId = ((NetElement) ne).getNodeId();

            if(db.on())
                db.println("update: NE nodeId = " + nodeId);

            // stop observing this network element

            ((NetElement) ne).deleteObserver(this);

            if(db.on())
                db.println("update: removed Network from NE " + ne.getHostName() + " observer list");

            addNetElement((INetElement) ne);

        // if NE has not yet been "allocated" to a topology, add it to the
        // unallocated topo (0), subtopology

            if(ne.getTopoId() == 0){

                try {

                    Topology topo = (Topology) topologies.get(new Integer(0));

                    if(topo != null)
                        topo.addNetElement(ne);

                } catch (InvalidTopoOperation e){

                   if(db.on())
                        db.println("update: " + e);
                }

            } else {

                // This is the update-event path for hosts queued by createTopology. It mirrors the
                // waitQ branch of addNetElement(String, ...), and removing the host from topoNEs
                // keeps the topology from being initialized twice.
                if(topoNEs.remove(ne)){
                   if(db.on())
                        db.println("update: NE " + ne.getName() + " is a topo host, init topo");
                    ne.getTopology().initialize(ne);
                }
            }
        }

        // at this point all work done for the NE, so flush the observer from it

        ((NetElement) ne).deleteObserver(this);
      }

      //
      //  handle server trails CTPs
      //

      if(o instanceof IServerTrailsManager)
         handleServerTrailCtp((IServerTrailsManager) o, obj);
    }

//~--- get methods --------------------------------------------------------

    /**
     * Returns the NetElement with the given Node ID. This method will return
     * null if no NetElement matches the given Node ID
     *
     * @return INetElement
     */


    public INetElement getNetElem(int nodeId) {
        return(findNetElem(nodeId));
    }


    public INetElement getNetElem(INetElement ne){
        // The element's own host name is used both as the waitQ key and as the fallback address.
        return(getNetElem(ne,ne.getHostName()));
    }


    /**
     * This searches only waitQ, not the inited map or netElemsByIp. A null address returns null.
     */
    private INetElement getNetElem(String ipAddress){
        INetElement tempNE;

        if(ipAddress != null){

           if(db.on())
                db.println("getNetElem: looking for NE with IP " + ipAddress);

            if((tempNE = (INetElement) waitQ.get(ipAddress)) != null){
               if(db.on())
                    db.println("getNetElem: NE found in waitQ");
                return(tempNE);
            }
        }

       if(db.on())
            db.println("getNetElem: NE not found in waitQ");

        return(null);
    }

    public INetElement getNetElem(INetElement ne, String ipAddress){

        INetElement tempNE;

        // we maintain a set of NetElements in one of two maps

        tempNE = null;

        // Without an element or a node model, only the given address is looked up in waitQ.
        if(ne == null || ne.getNodeModel() == null)
            return(getNetElem(ipAddress));

       if(db.on())
            db.println("getNetElem: looking for NE " + ne.getHostName());

        // Search order: node ID in the inited map, then the element's host name in waitQ, then the
        // given address in waitQ.
        if((tempNE = findNetElem(ne.getNodeId())) != null){
           if(db.on())
                db.println("getNetElem: NE found in initialized list");
            return(tempNE);
        }

        if((tempNE = getNetElem(ne.getHostName())) != null){
           if(db.on())
                db.println("getNetElem: NE found in waitQ");
            return(tempNE);
        }

        if((tempNE = getNetElem(ipAddress)) != null){
           if(db.on())
                db.println("getNetElem: NE with IP " + ipAddress + " found in waitQ");
            return(tempNE);
        }

       if(db.on())
            db.println("getNetElem: returning NULL NE");

        return(null);
    }
    
    /**
     * This method is used to print out the network on the CLI
     */
    public void prettyPrint(SDebug db) {


        int                     count;
        Iterator                iter;
        INetLink                link;

        count   = 0;

        db.println("Active => " + this.active );

        // print out all NetElements on the network

        synchronized (this.netElems) {
            iter = this.netElems.values().iterator();

            db.println("Network Element(s) :");

            for(; iter.hasNext();) {
                INetElement netElem = (INetElement)iter.next();

                db.println("  NE #" + ++count + " : " + netElem.prettyString()
                             + " => " + netElem.getHostName());
            }
        }

        count = 0;

        db.println("Network Link(s) :");

        // print out all NetLinks on the network


        synchronized(allNetLinks){

            for(iter = allNetLinks.values().iterator(); iter.hasNext();){

                link = (INetLink) iter.next();

                db.print(
                "  Link #" + ++count + " : ");
                db.println(link.prettyStringDetail());
            }
        }

        // print out all topologies and their NetElements and NetLinks


        db.println("");
        db.println("Next Topo ID = " + nextTopoId);
        db.println("");
        db.println("Printing Topology Aggregation:");


        for(iter = getTopologies().iterator(); iter.hasNext();){

            Topology t = (Topology) iter.next();
            Iterator neIter;

            // Topology 0 is the unallocated group and has no topology hosts to list.
            if(t.getTopoId() == 0)
                db.println("  Topology Id = " + t.getTopoId() + "    TopoAgent(s) : None ");
            else {
                db.println("  Topology Id = " + t.getTopoId());
                db.println("    TopoAgent(s): ");

                for(neIter = t.getCurrentTopoHosts().iterator(); neIter.hasNext();){

                    NetElement ne = (NetElement) neIter.next();

                    db.println("      " + ne.prettyString());
                }
            }

            // print out all NetElements of this topology

            count = 0;

            db.println("    Network Element(s) :");

            Collection temp = t.getTopoElems();

            for(neIter = temp.iterator(); neIter.hasNext();) {
                INetElement netElem = (INetElement)neIter.next();

                db.println("      NE #" + ++count + " : "
                                         + netElem.prettyString());
            }

            // print out all NetLinks of this topology

            count = 0;

            db.println("    Network Link(s) :");

            for(neIter = t.getTopoLinks().iterator(); neIter.hasNext();) {
                INetLink linky = (INetLink)neIter.next();

                db.print(
                     "      Link #" + ++count + " : ");
                db.println(linky.prettyString());
            }
            db.println("");

        }

        db.println("");
    }


    /**
     * Static method to print out a path (List of PathSegments)
     */
    public static void prettyPrint(SDebug db, List path) {

        // Nothing is printed unless debugging is on.
        if(!db.on)
            return;

        Iterator   listIter;
        Iterator   pathIter;
        PathSegment seg;
        int        count;

        count       = 0;

        for(listIter = path.iterator(); listIter.hasNext();) {

            seg         = (PathSegment)listIter.next();

            pathIter    = seg.getPrimary().iterator();

            db.println("Path Segment #" + ++count + (seg.isProtected()?"(":"(un")+"protected)");

            db.println("Printing the Primary Path:");

            while(pathIter.hasNext()) {
                INetLink link = (INetLink)pathIter.next();

                db.println(link.prettyString());
            }

            // A segment with an empty alternate path prints only its primary path.
            if(seg.getAlternate().size() == 0)
                continue;

            pathIter = seg.getAlternate().iterator();

            db.println("Printing the Alternate Path:");

            while(pathIter.hasNext()) {
                INetLink link = (INetLink)pathIter.next();

                db.println(link.prettyString());
            }
        }
    }

//~--- methods ------------------------------------------------------------

    /**
     * This private method adds the NetElement to the map of NetElements by
     * Node ID.
     *
     * @param netElem
     *
     * @return INetElement
     */
    private INetElement putNetElement(INetElement netElem){

        INetElement statusNetElem;

        statusNetElem = null;

        synchronized(netElems){

            // An element is added only if no match exists. Its node ID becomes the key, and its
            // addresses are indexed first-come.
            if ((statusNetElem = findNetElem(netElem)) == null) {

                netElems.put(new Integer(netElem.getNodeId()), netElem);

                if(!netElemsByIp.containsKey(netElem.getHostName())) {
                    addNetElementToIPMap(netElem.getHostName(), netElem);
                   if(db.on())
                        db.println("putNetElement: added NE with IP " + netElem.getHostName() + " to netElemsByIp map");
                }
                    
                // Also add by secure IP address if it is known
                
                if(netElem.hasSecureIPAddress()) {
                    if(!netElemsByIp.containsKey(netElem.getSecureIPAddress())) {
                        addNetElementToIPMap(netElem.getSecureIPAddress(), netElem);
                       if(db.on())
                            db.println("putNetElement: added NE with secure IP " + netElem.getSecureIPAddress() + " to netElemsByIp map");
                    }
                }                    
  
                if(db.on())
                    db.println("putNetElement: NE " + netElem.getHostName() + " added to NE list, list size = " + netElemsByIp.size() );

                // Server trails are requested only for elements newly added to the map.
                getServerTrails(netElem);
            }
        }

        // There are three outcomes. If there was no match, the argument is returned. If the same
        // object was already present, it is returned unchanged. If a different object matched, the
        // new one is destroyed and the existing one is returned.
        if(statusNetElem == null)
           return netElem;
        else
           if(statusNetElem == netElem){
               if(db.on())
                   db.println("putNetElement: NE " + netElem.getHostName() + " already in list, returning existing NE, list size = " + netElems.size());
               return statusNetElem;
           }else{
               // situation of duplicate NEs
               if(db.on()) {
                db.println("putNetElement: Duplicate NEs detected => ");
                db.println("putNetElement:    Existing NE => ");
                db.println("putNetElement:        Public IP => " + statusNetElem.getHostName());
                db.println("putNetElement:        Secure IP => " + statusNetElem.getSecureIPAddress());               
                db.println("putNetElement:    New NE => ");
                db.println("putNetElement:        Public IP => " + netElem.getHostName());
                db.println("putNetElement:        Secure IP => " + netElem.getSecureIPAddress());               
               }
               // destroy netElem, and return statusNetElem
               netElem.destroy();
               return statusNetElem;
           }
   }

   /**
     * This private method adds the NetElement to the map of NetElements by IP Address
     */
    private void addNetElementToIPMap(String IpAddress, INetElement netElem){
        // The host name "unknown" is never indexed by address. For other addresses this put
        // replaces any earlier entry, so callers that need first-wins check containsKey first.
        if(!IpAddress.equals("unknown")) {
            netElemsByIp.put(IpAddress, netElem);
           if(db.on())
                db.println("addNetElementToIPMap: added NE with IP " + IpAddress + " to netElemsByIp map, size => " + netElemsByIp.size() );
        }
    }
}
