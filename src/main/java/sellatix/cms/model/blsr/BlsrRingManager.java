/*
 * Discovers BLSR rings in the network and keeps them as BlsrRingModel objects, built from the BLSR
 * models on each node, under a lazily created singleton. The constructor observes element and link
 * creation, every existing element, and the SDCC links in a BLSR that have a reverse link. It then
 * registers for BLSR creation events on nodes that provide NET_BLSR_WIZ and stitches the BLSR
 * models those nodes already have. Stitching wraps each BLSR model in a BlsrNode, adds it to
 * state-2 rings of the same name, type and speed when buildBlsrSpan finds a span, and otherwise
 * creates a new ring; rings that share the node are merged. Spans are kept in clairvoyantSpanMap
 * so that link events can destroy or notify them before linkUpdate rebuilds them. Only mode-2
 * rings are tracked in rings and sameIdRingMap, and both are kept current on merge and when a ring
 * reaches state 666.
 */
package sellatix.cms.model.blsr;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ElementModels;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class BlsrRingManager {

    /**
     * Passed as the tag to every UObservable add and delete call, so registrations and removals
     * pair up under the same name.
     */
    private static final String className = "BlsrRingManager";
    
    /**
     * Set by instance() and cleared by remove(); BRMDebug.dump also reads it.
     */
    private static BlsrRingManager blsrRingManager;

    /**
     * A list of NEs that support the NET_BLSR_WIZ feature.
     * @see sellatix.cms.model.Feature
     */
    private List wizardNodes = Collections.synchronizedList(new ArrayList());

    /**
     * Node models whose BLSR models have already been stitched
     */
    private Set stitchedNodes = Collections.synchronizedSet(new HashSet());

    /**
     * Big, fat map to link NetLinks and BlsrSpans that arise from them
     */
    private Map clairvoyantSpanMap = Collections.synchronizedMap(new HashMap());

    /**
     * BLSR model creation observer
     */
    private BlsrCreationObserver createObserver;

    /**
     * BlsrRingModel state change observer
     */
    private BlsrRingStateChangeObserver stateChangeObserver;

    /**
     * NetElement creation observer
     */
    private NetElementCreationObserver netElementCreationObserver;

    /**
     * Observe changes to NetElements
     */
    private NetElementChangeObserver netElementChangeObserver;

    /**
     * Observes NetLink creation and changes
     */
    private NetLinkObserver netLinkObserver;

    /**
     * Fired once for each ring created in mode 2, after that ring is already in rings and
     * sameIdRingMap.
     */
    private BlsrRingCreationNotifier creationNotifier = new BlsrRingCreationNotifier();
    /**
     * Holds only rings created in mode 2. Entries leave on merge (mergeRings) and on state 666
     * (BlsrRingStateChangeObserver).
     */
    private Set rings = Collections.synchronizedSet(new HashSet());
    /**
     * Each ring is stored twice, under its ring name String and under an Integer of its ring id,
     * and both keys map to the same Set. Updates always read a copy through getBlsrRingModel,
     * change it, and put the copy back under both keys.
     */
    private Map sameIdRingMap = Collections.synchronizedMap(new HashMap());

    /**
     * BLSR nodes queued for removal whose ring hasn't been found yet
     */
    private Set zombieNodes = Collections.synchronizedSet(new HashSet());


    /**
     * Taken from Network.instance() in the constructor and set to null by cleanup().
     */
    private Network network;

    /**
     * Static, so the observers and the static getRingName can log before or after the singleton
     * exists.
     */
    private static SDebug db = new BRMDebug(className);

    /**
     * Initialize member vars and discovery of rings
     */
    private BlsrRingManager() {

        // The observers are created before any registration, because the addObserver calls below
        // hand these exact instances to the notifiers.
        createObserver = new BlsrCreationObserver();
        stateChangeObserver = new BlsrRingStateChangeObserver();
        netElementCreationObserver = new NetElementCreationObserver();
        netElementChangeObserver = new NetElementChangeObserver();
        netLinkObserver = new NetLinkObserver();

        // The same network is used for lookups and for the observer removals in cleanup, so later
        // registrations match up with later removals.
        network = Network.instance();

        // start listening to network changes
        UObservable.addObserver(
            network.getNetElementCreationNotifier(),
            netElementCreationObserver,
            className);

        UObservable.addObserver(
            network.getNetLinkCreationNotifier(), 
            netLinkObserver, className);

        // get a list of all NEs this network came with. Also get a list of all
        // NetLinks.
        NetElement[] elements =
            (NetElement[]) network.getElements().toArray(new NetElement[0]);
        INetLink[] links =
            (INetLink[]) network.getNetLinks().toArray(new INetLink[0]);

        // nodesWithFeature ignores the list passed in and rescans network.getElements(). Its
        // result is every element whose node model provides NET_BLSR_WIZ.
        wizardNodes.addAll(nodesWithFeature(Arrays.asList(elements), Feature.NET_BLSR_WIZ));

        // Every element gets the change observer, not only the wizard ones. That is how a node
        // that later connects or gains the feature reaches addNode.
        for (int i = 0; i < elements.length; i++) {

            db.fine("[Constructor] " + elements[i].getName() + ".getConnectionState() = " + elements[i].getConnectionState());

            UObservable.addObserver(
                elements[i],
                netElementChangeObserver,
                className);
        }

        for (int i = 0; i < links.length; i++) {

            INetLink link = links[i];

            // cleanup() uses the same three conditions, so a link observed here is removed there
            // as long as its SDCC/BLSR state and reverse link are unchanged.
            if (link.inBLSR() && link.isSdccLink()
                && network.findReverseLink(link) != null) {

                db.fine("[Constructor] addObserver for NetLink" + link);

                UObservable.addObserver(link, netLinkObserver, className);

            } else {
                db.fine("[Constructor] FYI, the " +  link + " is NOT being Observed!!!");
            }
        }

        // Creation observers are attached first; stitchNodes then handles the BLSR models that
        // already exist on those nodes.
        registerForBlsrEvents(wizardNodes);
        stitchNodes(wizardNodes);
    }

    public synchronized static BlsrRingManager instance() {
        // The first call does all the discovery work in the constructor. Because the method is
        // static synchronized, concurrent first calls build only one manager.
        if (blsrRingManager == null) {
            blsrRingManager = new BlsrRingManager();
        }
        return blsrRingManager;
    }

    public synchronized void remove() {
        // cleanup() runs only when a singleton exists. Clearing the static field afterwards makes
        // the next instance() build a fresh manager that redoes discovery.
        if (blsrRingManager != null) {
            cleanup();
        }
        blsrRingManager = null;
    }

    /**
     * Unregister for various observers and all that ugliness
     */
    private synchronized void cleanup() {

        // Removes the same registrations the constructor made, in the same order, with the same
        // className tag.
        UObservable.deleteObserver(
            network.getNetElementCreationNotifier(),
            netElementCreationObserver,
            className);

        UObservable.deleteObserver(
            network.getNetLinkCreationNotifier(), 
            netLinkObserver, className);

        NetElement[] elements =
            (NetElement[]) network.getElements().toArray(new NetElement[0]);

        INetLink[] links =
            (INetLink[]) network.getNetLinks().toArray(new INetLink[0]);
        
        for (int i = 0; i < elements.length; i++) {

            db.finest("[Cleanup] " + elements[i].getName() + ".getConnectionState() = " + elements[i].getConnectionState());

            UObservable.deleteObserver(
                elements[i],
                netElementChangeObserver,
                className);
        }

        for (int i = 0; i < links.length; i++) {

            INetLink link = links[i];

            // Same link filter as the constructor, written in a different order.
            if (link.isSdccLink() && link.inBLSR()
                && network.findReverseLink(link) != null) {

                UObservable.deleteObserver(link, netLinkObserver, className);
            }
        }

        // Must run before wizardNodes.clear(), because it walks wizardNodes to find each node's
        // ElementModels.
        unregisterForBlsrEvents(wizardNodes);

        // Only rings, wizardNodes and stitchedNodes are emptied here.
        rings.clear();
        wizardNodes.clear();
        stitchedNodes.clear();

        // Observer references are dropped only after every deleteObserver call above has used
        // them.
        createObserver = null;
        stateChangeObserver = null;
        netElementCreationObserver = null;
        netElementChangeObserver = null;
        netLinkObserver = null;
        
        network = null;
    }

    /**
     * Creates BlsrRingModel
     * @see BlsrRingModel#BlsrRingModel(BlsrRingInfo, List, int)
     */
    public BlsrRingModel createBlsrRingModel(BlsrRingInfo info) {
        // Mode 5 through the two-argument overload. Only mode 2 is tracked, so rings made here are
        // not kept in rings or sameIdRingMap.
        return createBlsrRingModel(info, null);
    }

    /**
     * Creates BlsrRingModel in wizard mode
     * @see BlsrRingModel#BlsrRingModel(BlsrRingInfo, List, int)
     */
    public BlsrRingModel createBlsrRingModel(BlsrRingInfo info, List nodeList) {
        // Mode 5. The ring is returned to the caller but is not registered with the manager.
        return createBlsrRingModel(info, nodeList, 5);
    }

    /**
     * <p>Creates a BLSR for UPSR2BLSR conversion</p>
     * <p><b>NOTE:</b> No BLSR nodes are specified at the creation of the BLSR. </p>
     * @param info A BlsrRingInfo of the ring to create
     * @return A new, empty BlsrRingModel
     */
    public BlsrRingModel createBlsrRingModelForUpsr2BlsrConversion(BlsrRingInfo info) {
        // Mode 7 with no node list; like mode 5, it is not tracked here.
        return createBlsrRingModel(info, null, 7);
    }

    /**
     * Creates BlsrRingModel
     * @see BlsrRingModel#BlsrRingModel(BlsrRingInfo, List, int)
     */
    private BlsrRingModel createBlsrRingModel(
        BlsrRingInfo info, 
        List nodeList, 
        int mode) {

        // The mode is passed on to the BlsrRingModel constructor; the manager only checks for 2.
        BlsrRingModel ringModel = new BlsrRingModel(info, nodeList, mode);

        // only discovered rings are tracked here
        if (mode == 2) {

            rings.add(ringModel);

            // add it to the list of rings with the same ring name
            Set sameIdRingList = getBlsrRingModel(info.getRingName());

            if (sameIdRingList == null) {
                sameIdRingList = new HashSet();
            }

            sameIdRingList.add(ringModel);
            // The same set object is stored under the name and the Integer id. For example, ring
            // "East1" with id 4 is found by both "East1" and Integer 4.
            sameIdRingMap.put(info.getRingName(), sameIdRingList);
            sameIdRingMap.put(new Integer(info.getRingId()), sameIdRingList);
            // The state observer removes the ring from rings and sameIdRingMap when it reports
            // state 666.
            UObservable.addObserver(
                ringModel.getStateChangeNotifier(), 
                stateChangeObserver, className);
                
            db.fine("[createBlsrRingModel] sameIdRings: mapping " + info.getRingName() + " and " + info.getRingId());
            db.fine("[createBlsrRingModel] sameIdRings: " + sameIdRingList);

            // Notified last, so observers see a ring that is already findable through this
            // manager.
            creationNotifier.notifyObservers(ringModel);
        }

        db.fine("[createBlsrRingModel] BlsrRingModel created - Ring ID: " + info.getRingName());
        return ringModel;
    }

    /**
     * This method returns a copy of the set containing all BlsrRingModels that
     * carry the same ring ID (regardless of their type)
     * 
     */
    public Set getBlsrRingModel(Object ringId) {
        
        // The key can be a ring name String or an Integer ring id; a String "4" does not match
        // Integer 4. An unknown key gives an empty set.
        Set sameIdRingList = (Set)sameIdRingMap.get(ringId);
        
        if (sameIdRingList == null) {
            sameIdRingList = new HashSet();
        }

        // A new set is always returned. Callers that change it must put it back themselves, as
        // createBlsrRingModel, mergeRings and the state observer do.
        return new HashSet(sameIdRingList);
    }

    /**
     * Returns all BLSR ring models containing node model
     */
    public BlsrRingModel[] getBlsrRingModels(INodeModel aNodeModel) {

        // A linear scan over all tracked rings, using containsNodeModel on each.
        List brmList = new ArrayList();
        BlsrRingModel model = null;

        // Iterating a synchronizedSet needs its lock held. The copy is made under that lock, and
        // the containsNodeModel checks run inside it too.
        synchronized (rings) {
            
          Iterator iterator = new HashSet(rings).iterator();

          while (iterator.hasNext()) {
  
              model = (BlsrRingModel) iterator.next();
  
              if (model.containsNodeModel(aNodeModel)) {
                  brmList.add(model);
              }
          }
        }
        return (BlsrRingModel[]) brmList.toArray(new BlsrRingModel[0]);
    }

    /**
     * Returns the first BlsrRingModel for a node with a given ring id/ring name.
     * If no BlsrRingModel,null is returned.
     */
    public BlsrRingModel getBlsrRingModel(NodeModel nodeModel, Object aRingId) {

        // Only rings tracked in mode 2 are looked at, because getBlsrRingModels(INodeModel) scans
        // rings.
        BlsrRingModel[] blsrRingModels = getBlsrRingModels(nodeModel);
        BlsrRingModel ringModel = null;

        for (int idx = 0; idx < blsrRingModels.length; idx++) {

            // A ring matches by its name or by its id wrapped as Integer. Since the candidates
            // come from a HashSet, which ring is "first" depends on that set's order. aRingId must
            // be non-null whenever the node has rings.
            if (aRingId.equals(blsrRingModels[idx].getRingName())
                || aRingId.equals(new Integer(blsrRingModels[idx].getRingId()))) {

                ringModel = blsrRingModels[idx];
                break;
            }
        }

        return ringModel;
    }

    /**
     * @return a set of copy of BlsrRingModels
     */
    public Set getBlsrRingModels() {
        // A snapshot; later ring changes do not show up in it.
        return new HashSet(rings);
    }
    
    /**
     * Returns number of 4F BLSRs touching any node of the given ring
     */
    public int get4FBlsrCount(BlsrRingModel brm) {
    	
    	// The ring's node models are collected so the overload below can find every tracked ring
    	// touching them. That includes brm itself if it is tracked and four-fiber.
    	Set nodeModelSet = new HashSet();
    	BlsrNode nodes[] = brm.getBlsrNodes();
    	for (int i = 0; i < nodes.length; i++) {
			nodeModelSet.add(nodes[i].getNodeModel());
		}
    	
    	return get4FBlsrCount(nodeModelSet);
    }    
    
    /**
     * Return number of 4F BLSR that touch any of the given nodes.
     */
    public int get4FBlsrCount(Set nodeModels) {
    	
    	// Each element of nodeModels must be a NodeModel because of the cast below.
    	int count = 0;
    	
    	// create set of blsrs touching any node models
    	Set bset = new HashSet();
    	
    	// Collecting into a set counts each ring once. For example, nodes A and B both in
    	// four-fiber ring R, plus A in two-fiber ring S, gives bset {R, S} and a result of 1.
    	Iterator iter = nodeModels.iterator();
    	while (iter.hasNext()) {
			NodeModel nm = (NodeModel) iter.next();
			BlsrRingModel models[] = getBlsrRingModels(nm);
			Collections.addAll(bset, models);
		}
    	
    	// count number of 4F
    	iter = bset.iterator();
    	while (iter.hasNext()) {
    		BlsrRingModel rm = (BlsrRingModel) iter.next();
    		if (rm.getBlsrRingInfo().isFourFiber()) count++;
    	}
    	
    	return count;
    }

    public BlsrRingCreationNotifier getBlsrCreationNotifier() {
        return creationNotifier;
    }

    public void queueForRemoval(BlsrNode node) {
        // The lookup uses the node's ring name, not its id, and goes through tracked rings only.
        BlsrRingModel ringModel = getBlsrRingModel(node.getNodeModel(), node.getBlsrRingInfo().getRingName());
        if (ringModel != null) {
            // Deletes the BlsrNode that the found ring holds for this node model, which may be a
            // different instance from the one passed in.
            removeZombie(ringModel.getBlsrNode(node.getNodeModel()));
        } else {
            // Parked until stitchBlsrModel later provisions a BlsrNode that zombieNodes contains;
            // that node is then passed to removeZombie.
            zombieNodes.add(node);
            db.fine("[queueForRemoval] " + node + " doesn't have a ring associated with it just yet.  We'll wait.");
        }
    }

    private void removeZombie(BlsrNode aNode) {

        try {
            // The node leaves zombieNodes only after delete() succeeds. A Busy or
            // IllegalStateException leaves it queued and is only logged.
            aNode.delete();
            db.fine("[removeZombie]" + aNode + ": removed because it was a zombie.");
            zombieNodes.remove(aNode);
        } catch (Busy bsy) {

            db.fine("[removeZombie] "
                + "Couldn't remove " 
                + aNode
                + " from the list of offending "
                + "BlsrNodes. "
                + bsy);

        } catch (IllegalStateException ise) {

            db.fine("removeZombie] "
                + aNode
                + " is NOT provisioned!");
        }
    }

    /**
     * See if any of the nodes has an already configured BlsrModel and stitch it!
     */
    private synchronized void stitchNodes(List nodeList) {

        // A synchronizedList needs its own lock held during iteration; the method's lock on the
        // manager does not cover the list.
        synchronized (nodeList) {

            NetElement anElement = null;
            Iterator iterator = nodeList.iterator();

            while (iterator.hasNext()) {
                anElement = (NetElement) iterator.next();
                stitchNode(anElement);
            }
        }
    }

    /**
     * See if any of the nodes that just logged in have BlsrModels and stitch it!
     */
    private void stitchNode(NetElement element) {
        // Delegates to the INodeModel overload, which does all the checks.
        stitchNode(element.getNodeModel());
    }
    
    /**
     * See if any of the nodes that just logged in have BlsrModels and stitch it!
     */
    private void stitchNode(INodeModel nodeModel) {
            
        // Null, not-yet-initialised and already-stitched node models are skipped. An uninitialised
        // node gets another try on a later change event.
        if (nodeModel == null) return;
        
        if (!nodeModel.isInited()) {
            return;
        }
        
        if (stitchedNodes.contains(nodeModel)) return;    	
    	
        // Each BLSR model goes through stitchBlsrModel, which joins it to or creates a ring.
        Set blsrElements = nodeModel.getIElementModels().getBlsrElements();
        Iterator i = blsrElements.iterator();            
        
        db.fine("[stitchNode] " + nodeModel.getName() + " has " + blsrElements.size() + " BlsrModels that need to be stitched.");
        
        IBlsrModel blsrModel;
        int numberelements = 0;
        while (i.hasNext()) {
            blsrModel = (IBlsrModel) i.next();
            db.finest("aBlsrModel is: " + blsrModel);
            stitchBlsrModel(blsrModel, nodeModel);
            numberelements++;           
        }

        // A node counts as stitched only if it had at least one BLSR model. A node with none is
        // looked at again on each later call, such as an ElementModels change or a reconnect.
        if (numberelements > 0) {
            db.fine("[stitchNode] " 
                + nodeModel.getName() 
                + " added to set of stitched nodes");

            stitchedNodes.add(nodeModel);
        }
    }

    /**
     * Tack on a block to listen for BlsrModel creation
     */
    private void registerForBlsrEvents(List nodeList) {

        // Held for the same reason as in stitchNodes: iterating a synchronized list.
        synchronized (nodeList) {

            NetElement netElem = null;
            Iterator iterator = nodeList.iterator();

            while (iterator.hasNext()) {
                netElem = (NetElement) iterator.next();
                registerForBlsrEvents(netElem);
            }
        }
    }

    /**
     * Registers this for any node that becomes a wizard capable. Add
     * listeners for individual BLSR elements just to be safe.
     */
    private void registerForBlsrEvents(NetElement netElem) {

        // The cast means the node's element models must be an ElementModels instance.
        ElementModels elementModels = 
            (ElementModels)netElem.getNodeModel().getIElementModels();

        // The BLSR creation notifier delivers a Set of new IBlsrModels, which BlsrCreationObserver
        // stitches one by one.
        UObservable.addObserver(
            elementModels.getCreationBlsrNotifier(),
            createObserver, className);

        // The ElementModels object itself is observed too. Its updates arrive with ElementModels
        // as the source, and the observer restitches the whole node.
        UObservable.addObserver(elementModels, createObserver, className);

        db.fine("[registerForBlsrEvents] Added BlsrModel creation observer for node " + netElem.getNodeModel().getName());
    }

    /**
     * <p>Observe an SDCC link that has a reverse link
     * @param link INetLink
     */
    public synchronized void registerBlsrNetLink(INetLink link) {

        // Unlike the constructor, the link is not required to report inBLSR(); being SDCC and
        // having a reverse link is enough.
        if (link.isSdccLink() && network.findReverseLink(link) != null) {

            db.fine("[registerNetLink] addObserver for NetLink" + link);

            UObservable.addObserver(
                link, netLinkObserver, className);

        } else {
            db.fine("[registerNetLink] FYI, the " +  link + " is NOT being Observed!!!");
        }
    }

    /**
     * Removes all the observers we asked for earlier
     */
    private void unregisterForBlsrEvents(List nodeList) {

        // The list lock is held while iterating, just as during registration.
        synchronized (nodeList) {

            NetElement re = null;
            Iterator iterator = nodeList.iterator();

            while (iterator.hasNext()) {
                re = (NetElement) iterator.next();
                unregisterForBlsrEvents(re);
            }
        }
    }

    /**
     * Removes the BlsrModel creation observers for this node
     */
    private void unregisterForBlsrEvents(NetElement netElem) {

        ElementModels ielemModels = 
            (ElementModels)netElem.getNodeModel().getIElementModels();
        
        // Removes exactly the two registrations made by registerForBlsrEvents(NetElement).
        UObservable.deleteObserver(
            ielemModels.getCreationBlsrNotifier(),
            createObserver, className);

        UObservable.deleteObserver(
            ielemModels,
            createObserver,
            className);

        db.fine("[unregisterForBlsrEvents] Deleted BlsrModel creation observer for node " + netElem.getNodeModel().getName());
    }

    /**
     * <p>Returns, in a new list, all {@link NetElement}s of the network that
     * provide the given {@link Feature}. The given list is not consulted.
     * 
     * @param nodeList A list of {@link NetElement}s.
     * @param feature The {@link Feature} to check for.
     */
    private List nodesWithFeature(List nodeList, Feature feature) {
        
    	// The node model of each network element must be non-null, because provides() is called on
    	// it.
    	List retList = new ArrayList();
    	NetElement ne;
    	
    	// work on a copy of the network's elements
        List nList = new ArrayList(network.getElements());
        
    	for (Iterator iter = nList.iterator(); iter.hasNext();) {
			ne = (NetElement) iter.next();
			if (ne.getNodeModel().provides(feature)) {
				retList.add(ne);
			}
		}
    	
    	return retList;
    }

    /**
     * Stitches a single BLSR node.
     *
     * Looks for rings still being created with the same ring name, type
     * and speed and adds the new node to every such ring that has a span
     * to it. If no ring takes the node, a new ring is created for it;
     * if several rings take it, they are merged.
     */
    public synchronized void stitchBlsrModel(IBlsrModel model, INodeModel nodeModel) {
        
        // Must be called with the manager lock held (the method is synchronized), because it reads
        // and changes rings, sameIdRingMap and zombieNodes together.
        BlsrRingModel ringModel;
        boolean stitched = false, alreadyStitched = false;
        // This can be null when the node lacks patriot extensions and the global ring id is
        // unsupported. A null name finds no rings and builds no spans, so such a model always gets
        // a new ring.
        String ringName = getRingName(model);
        BlsrNode newBlsrNode;
        
        db.fine("[stitchBlsrModel] " + model.getNodeModel() + " has a BLSR named: " + ringName);
        
        //Create the new BlsrNode
        newBlsrNode = BlsrNode.provisionedInstance(model, (NodeModel)nodeModel);
        
        //If we stitch multiple Rings we'll have to merge. This collects them.
        Set ringsToMerge = new HashSet();

        //rings with the same ring name
        Set sameIdRingList = getBlsrRingModel(ringName);
        
        // The list is a copy, so rings created or merged during this call do not change the loop
        // below.
        db.fine("[stitchBlsrModel] Number of rings with ID " + ringName + ": " + sameIdRingList.size());

        // Nodes whose ring speed is 5 never join an existing ring; each gets its own new ring
        // below.
        if (newBlsrNode.getBlsrRingInfo().getRingSpeed() != 5 && !sameIdRingList.isEmpty()) {
        
            Iterator rsmIt = sameIdRingList.iterator();
            while (rsmIt.hasNext()) {
                
                ringModel = (BlsrRingModel)rsmIt.next();
    
                // Rings of another ring type or speed are never candidates, even when the name
                // matches.
                if (ringModel.getBlsrRingInfo().getRingType() != newBlsrNode.getBlsrRingInfo().getRingType()) {
                    continue;
                }
                if (ringModel.getBlsrRingInfo().getRingSpeed() != newBlsrNode.getBlsrRingInfo().getRingSpeed()) {
                    continue;
                }
                
                // Only rings in state 2 accept new nodes. For rings in other states, the only
                // check is whether they already hold this node model.
                if (ringModel.getState() == 2) {
                    //Traverse the Ring that was just created
                    Set ringTraverse = new HashSet(Arrays.asList(ringModel.getBlsrNodes()));
                    
                    //For each resident node, build a span
                    Iterator rtIt = ringTraverse.iterator();
                    // The resident set was copied from the ring before any add, so the loop visits
                    // only nodes that were there when the check began.
                    BlsrSpan[] newSpans;
                    db.fine("[stitchBlsrModel] ringTraverse has " + ringTraverse.size() + " BlsrNodes");
                    
                    while (rtIt.hasNext()) {
                        BlsrNode residentBlsrNode = (BlsrNode) rtIt.next();
                        
                        // If either node is destroyed, no span is tried and this resident counts
                        // as unconnected.
                        if (newBlsrNode.isDestroyed() || residentBlsrNode.isDestroyed()) {
                            newSpans = new BlsrSpan[0];
                        } else {
                            newSpans = buildBlsrSpan(newBlsrNode, residentBlsrNode);
                        }
                        
                        if (newSpans.length > 0) {
                            // Called once for each connected resident. A new node linked to both
                            // its east and west neighbours in one ring causes two calls on that
                            // ring.
                            ringModel.addBlsrNode(newBlsrNode);
                            stitched = true;
                            ringsToMerge.add(ringModel);
                        }
                        db.fine("[stitchBlsrModel] Connection between " + newBlsrNode.getNodeModel() + " and " + residentBlsrNode.getNodeModel() + ": " + ((newSpans.length > 0) ? "found" : "not found"));
                    }
                    
                    // Checked only after a whole ring has been scanned. Once two rings hold the
                    // new node, the rest of the candidates are skipped and those two get merged.
                    if (ringsToMerge.size() == 2) {

                        // two rings, quit looping and merge
                        break;

                    } // end if ringsToMerge.size()
                    
                } else {
                    if (ringModel.containsNodeModel(nodeModel)) {
                        db.fine("This BLSR had already been stitched!");                    
                        alreadyStitched = true;
                    }
                    
                }
                
            } // end while more list
            
        } // if ring speed  
        
        // A new ring is created only when no state-2 ring took the node, the node is not
        // destroyed, and no other ring already holds this node model.
        if (stitched == false && !newBlsrNode.isDestroyed() && !alreadyStitched) {
            // if no matching ring in list, create new BlsrRingModel
            db.fine("[stitchBlsrModel] called createBlsrRingModel");
            // The ring info comes from the node's BLSR model but in its unprovisioned form; mode 2
            // makes the ring tracked.
            BlsrRingInfo ringInfo = 
            	BlsrRingInfo.unProvisionedDuplicate(new BlsrRingInfo(model));
                
            createBlsrRingModel(ringInfo, null, 2).addBlsrNode(newBlsrNode);
        
       } else if (ringsToMerge.size() > 1) {
            
            db.fine("[stitchBlsrModel] called mergeRings");
            // For example, a node whose east span reaches ring R1 and whose west span reaches R2
            // leaves {R1, R2} here. The ring with fewer nodes is folded into the other.
            mergeRings(ringsToMerge);
        }
        
        // Finishes a removal queued by queueForRemoval before this node's ring existed.
        if (zombieNodes.contains(newBlsrNode)) {
            removeZombie(newBlsrNode);
        }

    }

    /**
     * See if any of the nodes that just logged in can do extra BLSR stuff
     *
     */
    private synchronized void addNode(NetElement netElement) {

        // A node is added to wizardNodes and registered at most once. Stitching below runs for
        // every node passed in, wizard-capable or not.
        if (netElement.getNodeModel().provides(Feature.NET_BLSR_WIZ) && 
            !wizardNodes.contains(netElement)) {
            db.finest("[addNode] Adding NE (" + netElement.getName() + ")");
            wizardNodes.add(netElement);

            registerForBlsrEvents(netElement);
        }

        stitchNode(netElement);
    }
    
    /**
     * Stop tracking a wizard node and delete its observers
     */
    private synchronized void removeNode(NetElement netElem) {

        // Only wizard nodes have registrations to undo; any other element is ignored.
        if (wizardNodes.contains(netElem)) {
            
            // take it off lists and delete observers
            unregisterForBlsrEvents(netElem);

            // Dropping the node from stitchedNodes makes a later reconnect stitch its BLSR models
            // again. The rings themselves are left as they are.
            wizardNodes.remove(netElem);
            
            // no longer stitched, so remove it
            stitchedNodes.remove(netElem.getNodeModel());
        }
    }

    /**
     * Returns the ring name of the BLSR, or its global ring id as a string
     * on nodes without BLSR_PATRIOT_EXTENSIONS.
     */
    public static String getRingName(IBlsrModel blsr) {

        String ringName = null;

        // Patriot-capable nodes use the provisioned ring name; all others use the global ring id
        // as a decimal string, so id 12 becomes "12".
        if (blsr.getNodeModel().provides(Feature.BLSR_PATRIOT_EXTENSIONS)) {
            ringName = blsr.getBlsrProvision().getRingName();
        } else {
            try {
                ringName = "" + blsr.getBlsrProvision().getGlobalRingId();
            } catch (UnsupportedOperation uo) {
                // When the id is unsupported, the name stays null and the caller gets null.
                db.printStackTrace(uo);
            }
        }
            
        return ringName;
    }

    /**
     * Creates the BLSR spans between two BLSR nodes.
     * 
     * If both nodes have the same ring name and ring type, a span is built
     * for the east-to-west and the west-to-east connection whenever the
     * corresponding net links exist, aren't deleted and are each other's
     * reverse link.
     */
    synchronized BlsrSpan[] buildBlsrSpan(BlsrNode src, BlsrNode dst) {

        // Returns zero, one or two spans. It is empty when the names differ or are null, when the
        // ring types differ, or when a port lookup throws.
        ArrayList spanList = new ArrayList();
        IBlsrModel model0 = src.getBlsrModel();
        IBlsrModel model1 = dst.getBlsrModel();
        
        String ringName0, ringName1;
        ringName0 = getRingName(model0);
        ringName1 = getRingName(model1);
        
        db.fine("[buildBlsrSpan] Source ring name (" + ringName0+ ") - Dest ring name (" + ringName1 + ")");

        if (ringName0 != null && 
            ringName0.equals(ringName1) && 
            src.getBlsrRingInfo().getRingType() == dst.getBlsrRingInfo().getRingType() ) {

            try {
                ITdmPortModel model0EastEntity = (ITdmPortModel) model0.getEastEntityModel();
                ITdmPortModel model0WestEntity = (ITdmPortModel) model0.getWestEntityModel();

                ITdmPortModel model1EastEntity = (ITdmPortModel) model1.getEastEntityModel();
                ITdmPortModel model1WestEntity = (ITdmPortModel) model1.getWestEntityModel();

                // Both network elements are found through the node of each model's east port; the
                // west port is assumed to be on the same node.
                INetElement srcElement = network.findNetElem(
                    model0EastEntity.getNodeModel().getNodeId());  
                INetElement dstElement = network.findNetElem(
                    model1EastEntity.getNodeModel().getNodeId());

                // The last argument is the same for all four lookups: each finds the link leaving
                // the given element at that port's entity index.
                INetLink eastLinkFromSrc = network.findNetLinkFromEnt(
                    srcElement, model0EastEntity.getEntityIndex(), true);
                INetLink westLinkFromDst = network.findNetLinkFromEnt(
                    dstElement, model1WestEntity.getEntityIndex(), true);

                INetLink westLinkFromSrc = network.findNetLinkFromEnt(
                    srcElement, model0WestEntity.getEntityIndex(), true);
                INetLink eastLinkFromDst = network.findNetLinkFromEnt(
                    dstElement, model1EastEntity.getEntityIndex(), true);

                // A span needs both directions: src east to dst west, each link not deleted, and
                // each being the other's reverse. For example, A port 3 to B port 1, with reverse
                // B1 to A3, gives one span with A on the east side and B on the west side.
                boolean model0EastToModel1West =
                    eastLinkFromSrc != null && !eastLinkFromSrc.isDeleted()
                    && westLinkFromDst != null && !westLinkFromDst.isDeleted()
                    && eastLinkFromSrc.equals(network.findReverseLink(westLinkFromDst))
                    && westLinkFromDst.equals(network.findReverseLink(eastLinkFromSrc));

                boolean model0WestToModel1East =
                    westLinkFromSrc != null && !westLinkFromSrc.isDeleted()
                    && eastLinkFromDst != null && !eastLinkFromDst.isDeleted()
                    && westLinkFromSrc.equals(network.findReverseLink(eastLinkFromDst))
                    && eastLinkFromDst.equals(network.findReverseLink(westLinkFromSrc));

                if (model0EastToModel1West) {
                    // this is east to west span
                    db.fine("[buildBlsrSpan] " + src.getNodeModel() + " (east) is connected to "+ dst.getNodeModel() + " (west).");
                    try {
                        // The span is built from the src-side link. Both nodes also get it as
                        // their main span on the facing side, which replaces any span they held
                        // there before.
                        BlsrSpan sspan = new BlsrSpan(eastLinkFromSrc);
                        sspan.setEastSide(src);
                        src.setEastMain(sspan);
                        sspan.setWestSide(dst);
                        dst.setWestMain(sspan);
                        spanList.add(sspan);
                    } catch(InstantiationException ierr) {
                        if (db.on()) {
                            db.printStackTrace(ierr);
                        }
                    }
                }
                if (model0WestToModel1East) {
                    //  this is west to east span
                    db.fine("[buildBlsrSpan] " + src.getNodeModel() + " (west) is connected to " + dst.getNodeModel() + " (east).");
                    try {
                        // Mirror of the case above, with src's west port facing dst's east port.
                        BlsrSpan sspan2 = new BlsrSpan(westLinkFromSrc);
                        sspan2.setWestSide(src);
                        src.setWestMain(sspan2);
                        sspan2.setEastSide(dst);
                        dst.setEastMain(sspan2);
                        spanList.add(sspan2);
                    } catch(InstantiationException ierr) {
                        if (db.on()) {
                            db.printStackTrace(ierr);
                        }
                    }
                }            
              
            } catch (AbstractCmsNoSuchEntityException aseex) {
                db.fine("[buildBlsrSpan] " + aseex.toString());
            }
        }
 
        // Each span is indexed under its original link and, if present, its reverse link. An event
        // from either direction then finds the same span. A later span on the same key replaces
        // the earlier one.
        for (int i = 0; i < spanList.size(); i++) {
            BlsrSpan span = (BlsrSpan)spanList.get(i);
        
            NetLinkKey nlk = new NetLinkKey(span.getOriginalLink());
            clairvoyantSpanMap.put(nlk, span);
            if (span.getReverseLink() != null) {
                NetLinkKey nlk2 = new NetLinkKey(span.getReverseLink());
                clairvoyantSpanMap.put(nlk2, span);
                db.fine("reverse link is not null.");
                
            } else {
                
                db.fine("The reverse link is null for " + span);
            }
            
        }
        
        return (BlsrSpan[])spanList.toArray(new BlsrSpan[0]);
    }    

    /**
     *  This class consumes DCC NetLink messages and answers:
     *    "Where is this NetLink being used in a BLSR?"
     */
    class NetLinkObserver implements Observer, IObserver {
        /**
         * Registered both on the link creation notifier, which passes the new link as arg, and on
         * single links, which pass themselves as the source with a change type.
         */
        public void update(Observable a, Object b) { _update(a, b); }
        public void update(IObservable a, Object b) { _update(a, b); }

        /**
         * Synchronized on this observer, not on the manager; buildBlsrSpan and mergeRings take or
         * run under the manager lock as their own declarations allow.
         */
        private synchronized void _update(Object o, Object arg) {

            INetLink bLink = null;
            INetLink bLinkReverse = null;
            boolean  destroy = false;

            // A link passed as arg is a newly created link (destroy stays false). A link as the
            // source with CHANGED is a change to a known link. Anything else leaves bLink null and
            // is ignored.
            if (arg instanceof INetLink) {
                bLink = (INetLink)arg;
            } else
            if (o instanceof INetLink &&
                arg == ModelUpdateType.CHANGED) {
                destroy = true;
                bLink = (INetLink)o;
            } 

            if (db.on()) {    
                db.println("[NetLinkObserver:_update] called from");
                db.println("for NetLink: " + bLink + " and " + arg);
            }
            
            // The same filter as the constructor, with the reverse link kept for the second map
            // removal below.
            if (bLink != null &&
                bLink.isSdccLink() && 
                bLink.inBLSR() &&
                (bLinkReverse = network.findReverseLink(bLink)) != null) {

                BlsrSpan zombie = null;
                // Any span stored for this link is taken out of the map. On a change it only gets
                // spanDownNotification; on a creation it is destroyed. In both cases linkUpdate
                // below may rebuild it.
                zombie = 
                    (BlsrSpan)clairvoyantSpanMap.remove(new NetLinkKey(bLink));

                if (zombie != null) {
                    if (destroy) {                
                        zombie.spanDownNotification();
                    } else {                
                        db.fine("Destroying the zombie " + zombie);
                        zombie.destroy();
                    }
                }            
                // The span may have been stored under the reverse link's key only, so that key is
                // cleared the same way.
                zombie = 
                    (BlsrSpan)clairvoyantSpanMap.remove(new NetLinkKey(bLinkReverse));

                if (zombie != null) {
                    if (destroy) {                
                        zombie.spanDownNotification();
                    } else {                
                        db.fine("Destroying the zombie " + zombie);
                        zombie.destroy();
                    }
                }            

                linkUpdate(bLink);

                // Makes sure later changes to this link come back here with the link as the
                // source.
                UObservable.addObserver(bLink, this, className);

                db.fine("[NetLinkUpdate] New DCC net link added: " + bLink);
            } else {
                db.fine("[NetLinkUpdate] Non-DCC link found and ignored.");
            }
        }

        private void linkUpdate (INetLink bLink) {
            // Without a ring name from the link model, the link takes no part in stitching.
            String ringName = ((LinkModel) bLink.getLinkModel()).blsrRingName();
            NodeModel srcNode;
            NodeModel dstNode;
            boolean foundSpan = false;
            BlsrRingModel srcRingModel = null, dstRingModel = null, ringModel = null;
            BlsrSpan newSpan = null;
            BlsrNode srcBlsrNode, dstBlsrNode;
            BlsrSpan[] newSpans;

            if (db.isFineEnabled()) {
                db.fine("[linkUpdate] netLink: " + bLink + " with ring name: " + ringName);
            }

            if (!ringName.equals("")) {
                try {
                    db.fine("[linkUpdate] Create new BlsrSpan with observer false.");
                    // A probe span, built only to ask rings whether they already contain it. The
                    // false argument is passed straight to BlsrSpan and the probe is never stored.
                    newSpan = new BlsrSpan(bLink, false);
                }
                catch(InstantiationException ierr) {
                    db.fine(bLink.prettyString() + ": one or more sides do not support NET_BLSR_WIZ");
                    return;
                }

                // check the ring models to see if the new span has been discovered by any rings
                Iterator riter = getBlsrRingModel(ringName).iterator();
                // Stops at the first ring with this name that already holds the span; that ring is
                // only logged.
                while (!foundSpan && riter.hasNext()) {
                    ringModel = (BlsrRingModel) riter.next();
                    foundSpan = ringModel.containsBlsrSpan(newSpan);
                }                

                if (!foundSpan) {
                    srcNode = (NodeModel) bLink.getSrc().getNodeModel();
                    dstNode = (NodeModel) bLink.getDst().getNodeModel();
                    
                    // Both ends must already be in tracked rings with this name; otherwise nothing
                    // is built and the link waits for stitching.
                    srcRingModel = getBlsrRingModel(srcNode, ringName);
                    dstRingModel = getBlsrRingModel(dstNode, ringName);
                    
                    db.fine("[linkUpdate] srcRingModel: " + srcRingModel);
                    db.fine("[linkUpdate] dstRingModel: " + dstRingModel);
                    
                    if (srcRingModel != null && dstRingModel != null) {
                        srcBlsrNode = srcRingModel.getBlsrNode(srcNode);
                        dstBlsrNode = dstRingModel.getBlsrNode(dstNode);

                        // Rebuilds the spans between the two ends' BlsrNodes and records them in
                        // clairvoyantSpanMap.
                        newSpans = buildBlsrSpan(srcBlsrNode, dstBlsrNode);

                        if (newSpans.length > 0) {
                            if (!srcRingModel.equals(dstRingModel)) {
                                // merge the two rings into one
                                Set ringSet = new HashSet();
                                ringSet.add(srcRingModel);
                                ringSet.add(dstRingModel);
                                // mergeRings returns the larger ring, which may be either of the
                                // two, so the spans are added to whichever ring survives.
                                srcRingModel = mergeRings(ringSet);
                                
                            }
                            srcRingModel.addDiscoveredBlsrSpans(newSpans);                            
                        } else {
                            db.severe("[linkUpdate] no stitching spans");
                        }
                    }
                } else {
                    db.fine("[linkUpdate] ringModel: " + ringModel + " contains span: " + newSpan);
                }
            }
        }
    }

    /**
     *  Network elements have been added, so we can observe them change
     */
    class NetElementCreationObserver implements Observer, IObserver {

        public void update(Observable a, Object b) { _update(a, b); }
        public void update(IObservable a, Object b) { _update(a, b); }

        /**
         * Only NetElement arguments are acted on; other updates are just logged.
         */
        private synchronized void _update(Object s, Object arg) {

            db.finest("[netElementCreationObserver.update] Received update: " + arg);

            if (arg instanceof NetElement) {
                NetElement ne = (NetElement)arg;
            
                // Every new element is observed whether connected or not, so a later connection
                // reaches NetElementChangeObserver and then addNode.
                UObservable.addObserver(
                    ne, netElementChangeObserver, className);
                
                if (ne.getConnectionState()) {
                    addNode(ne);
                }
    
                db.finest("[netElementCreationObserver.update] NetElement "
                            + ne.getName() 
                            + ".getConnectionState() = " 
                            + ne.getConnectionState());

            }
        }
    }

    /**
     *  BLSR node changes with removals or updates
     */
    class NetElementChangeObserver implements Observer, IObserver {
        public void update(Observable a, Object b) { _update(a, b); }
        public void update(IObservable a, Object b) { _update(a, b); }
        private synchronized void _update(Object o, Object arg) {
            // The update argument must be an Integer change type, and the source must be a
            // NetElement.
            Integer changeType = (Integer)arg;
                        
            NetElement ne = (NetElement)o;

            // Three outcomes. Connected and not deleted calls addNode. A DELETED change or a
            // disconnect calls removeNode. A connected element that is marked deleted but arrives
            // with another change type is only logged.
            if (ne.getConnectionState() && !ne.isDeleted()) {
                db.finest("[NetElementChangeObserver] Adding " 
                            + ne.getName() 
                            + "...");
    
                addNode(ne);
    
            } else if (changeType == ModelUpdateType.DELETED || 
                       !ne.getConnectionState()) {
    
      db.finest("[NetElementChangeObserver] Removing " 
                          + ne.getName() 
                          + "...");
    
                removeNode(ne);
    
            } else {
                db.fine("[NetElementChangeObserver] doing nothing for "
                    + ne.getName()
                    + " update type "
                    + changeType);
            }
        }
    }

    /**
     *  Blsr ring has changed state.
     */
    class BlsrRingStateChangeObserver implements Observer, IObserver {
        public void update(Observable a, Object arg) { _update(a, arg); }
        public void update(IObservable a, Object arg) { _update(a, arg); }
        
        /**
         * The argument is the ring model that changed state.
         */
        private synchronized void _update(Object o, Object arg) {
            
            BlsrRingModel ringModel = (BlsrRingModel)arg;

            switch (ringModel.getState()) {
            
                // destroyed
                case 666:

                    db.fine("[stateChangeObserver.update] BlsrRingModel DESTROYED - Ring ID: "
                        + ((ringModel != null) ? 
                            ringModel.getRingName() : "null"));
                            
                    // A copy of the ring's name set, taken before the ring stops being observed
                    // and leaves rings.
                    Set sameIdRingList = getBlsrRingModel(ringModel.getRingName());
                    ringModel.getStateChangeNotifier().deleteObserver(stateChangeObserver);
            
                    rings.remove(ringModel);
            
                    if (sameIdRingList != null) {
                        sameIdRingList.remove(ringModel);
                        
                        // The smaller set is put back under both the name and the Integer id, so
                        // both lookups stop returning the destroyed ring.
                        sameIdRingMap.put(ringModel.getRingName(), sameIdRingList);
                        sameIdRingMap.put(new Integer(ringModel.getRingId()), sameIdRingList);
                        db.fine("[BlsrRingStateObserver.update] sameIdRings: mapping " + ringModel.getRingName() + " and " + ringModel.getRingId());
                        db.fine("[BlsrRingStateObserver.update] sameIdRings: " + sameIdRingList);
                    }                        
                    break;
            
                default:

                    db.fine("[stateChangeObserver.update] BlsrRingModel CHANGED - Ring ID: " + ringModel.getRingName());
                    
                    break;
            }
    
        }
    }

    /**
     *  Stitches newly created BlsrModels, or re-stitches a node whose
     *  element models changed.
     */
    class BlsrCreationObserver implements Observer, IObserver {
    
        public void update(Observable a, Object b) { _update(a, b); }
        public void update(IObservable a, Object b) { _update(a, b); }
        
        /**
         * When the source is the ElementModels object, the whole node is restitched
         * (already-stitched nodes are skipped). Otherwise arg must be the Set of newly created
         * BLSR models from the creation notifier.
         */
        private synchronized void _update(Object o, Object arg) {
            if (o instanceof ElementModels) {
                stitchNode(((ElementModels)o).getNodeModel());
            } else {
                Set blsrModelSet = (Set)arg;
                    Iterator blsrModelIt = blsrModelSet.iterator();
                
                    IBlsrModel model;
                    NodeModel nm;
                
                    //Variables used to build debug info
                    StringBuffer pbuf = new StringBuffer();
    
                    while (blsrModelIt.hasNext()) {
                        model = (IBlsrModel)blsrModelIt.next();
                            
                        // The slot details are gathered only when debugging is on. A failed port
                        // lookup replaces that text with the exception and does not stop
                        // stitching.
                        if (db.on()) {
                            try {
                                pbuf.append("BlsrModel CREATED on node " 
                                    + model.getWestEntityModel().getNodeModel().getName());

                                pbuf.append(" using slots " 
                                    + model.getWestEntityModel().getSlot() 
                                    + "W" + "/" 
                                    + model.getEastEntityModel().getSlot() 
                                    + "E" + model);
                            } catch (AbstractCmsNoSuchEntityException aseex) {
                                pbuf.delete(0, pbuf.length());
                                pbuf.append(aseex.toString());
                            }
                
                            db.fine("[creationObserver.update] " + pbuf.toString());
                            pbuf.delete(0, pbuf.length());
                        }
    
                        // The node model is resolved again from the network by node id. The model
                        // is then stitched directly, without checking stitchedNodes.
                        nm = (NodeModel) Network.instance().getNodeModel(
                            model.getNodeModel().getNodeId());
    
                        stitchBlsrModel(model, nm);
                    }
            }
        }
    }

    /**
     * This class is used as a key in the <code>clairvoyantSpanMap</code>
     */
    private static final class NetLinkKey {
        
        /**
         * A key is the source node model, compared by reference, plus the source entity index. A
         * link and its reverse have different sources, so they give different keys.
         */
        public NodeModel nm;
        public int entityIndex;
        
        public NetLinkKey(INetLink link) {
            nm = (NodeModel)link.getSrc().getNodeModel();
            entityIndex = link.getSrcEntityIndex();
        }
        
        /**
         * The hash uses only the entity index, so keys on different nodes with the same port index
         * share a bucket and are told apart by equals.
         */
        public int hashCode() {
            return entityIndex;
        }
        
        public boolean equals(Object obj) {
            if (!(obj instanceof NetLinkKey)) return false;
            
            NetLinkKey nlk = (NetLinkKey)obj;
            return nm == nlk.nm && entityIndex == nlk.entityIndex;
        }
    }

    /**
     * <p>This method takes a set of BlsrRingModels and merges them into one.</p>
     * <p>The ring with the most nodes becomes the master; all nodes of the
     * other rings are moved into it and the other rings are destroyed.</p>
     * <p>The master ring is removed from the given set.</p>
     *
     * @return the master ring, or null if the set is empty
     */
    private BlsrRingModel mergeRings(Set ringSet) {

        // The caller's set is changed: the master is removed from it. An empty set returns null,
        // and a one-ring set returns that ring unchanged.
        Iterator riter = ringSet.iterator();
        BlsrRingModel master = null, slave = null;
        Iterator t = null;
        db.fine("[mergeRings] Merging " + ringSet.size() + " rings...");

        if (riter.hasNext()) {
            // find the Ring with most number of nodes and make it the master
            master = (BlsrRingModel)riter.next();

            while (riter.hasNext()) {
                slave = (BlsrRingModel)riter.next();

                // Ties keep the earlier ring in iteration order. For example, sizes 2, 4, 4 pick
                // the first ring of size 4.
                if (master.getBlsrNodes().length < slave.getBlsrNodes().length) {
                    master = slave;
                }
            }
            
            ringSet.remove(master);

            riter = ringSet.iterator();

            db.fine("[mergeRings] Master ring has " + master.getBlsrNodes().length + " nodes before merging.");

            while (riter.hasNext()) {
                slave = (BlsrRingModel)riter.next();
                
                // copy the slave's nodes
                t = new HashSet(Arrays.asList(slave.getBlsrNodes())).iterator();
                
                db.fine("[mergeRings] Merging " +  slave.getBlsrNodes().length + " nodes in ring " + slave);
                
                while (t.hasNext()) {
                    master.addBlsrNode((BlsrNode) t.next());
                }
                
                db.fine("[mergeRings] Disposing ring: " + slave);
                slave.destroy(); 
                // The slave leaves rings and the master's same-name set; the updated set is put
                // back under the master's name and Integer id.
                rings.remove(slave);
                
                Set sameIdRingList = getBlsrRingModel(master.getRingName());
                sameIdRingList.remove(slave);
                
                sameIdRingMap.put(master.getRingName(), sameIdRingList);
                sameIdRingMap.put(new Integer(master.getRingId()), sameIdRingList);
                db.fine("[mergeRings] sameIdRings: mapping " + master.getRingName() + " and " + master.getRingId());
                db.fine("[mergeRings] sameIdRings: " + sameIdRingList);
            }            
            
            db.fine("[mergeRings] Merged ring has " + master.getBlsrNodes().length + " nodes.");
        }

        return master;
    }

    public class BlsrRingCreationNotifier extends UObservable {
        public void notifyObservers(Object o) {
            // setChanged before each notify means every call reaches the observers. The
            // no-argument form below does nothing.
            setChanged();
            super.notifyObservers(o);
        }
        public void notifyObservers() { }

        
    }

    public static class BRMDebug extends SDebug {

        public BRMDebug(String className) {
            super(className);
        }

        /**
         * One-line description text for the dump method below.
         */
        public static final String Hdump = 
            "Dumps all of the BlsrRingModels.";
        public final void dump() {
            
            // Reads the static singleton, so the dump lists the rings of the current manager
            // instance.
            Set rings = blsrRingManager.getBlsrRingModels();
            Iterator i;
            BlsrRingModel brm;
            
            println (blsrRingManager 
                + " has " + rings.size() 
                + " rings:");
                
            for (i = rings.iterator(); i.hasNext();) {
            
                brm = (BlsrRingModel)i.next();
                
                println (brm.toString());                
            }
        }
    }

}
