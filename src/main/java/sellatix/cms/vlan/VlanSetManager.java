/*
 * Keeps a per-topology record of the VLANs on VLAN-capable elements, and creates missing VLANs on
 * elements so that each topology carries the same set. As an observer, update only queues work:
 * new or renumbered elements go into newNodeSet, elements whose VLAN tables changed go into
 * changedNodeSet, and new phantom links go into phantomLinkSet. A background thread, started when
 * the single instance is built, drains those queues every six seconds in that order. It probes
 * elements for VLAN capability, registers this manager on their bridge and VLAN models, and
 * creates absent VLANs; new elements and phantom links that hit I/O errors are queued again for a
 * later round. Queries, creation and deletion read VLAN lists live from a topology's capable
 * elements, while allVlansMap keeps a per-topology cache that invalidate discards and a version
 * counter guards.
 */
package sellatix.cms.vlan;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.DuplicateVlan;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVlanInfo;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoMoreVlan;
import sellatix.cms.model.NoSuchVlan;
import sellatix.cms.model.VlanIdOutOfRange;
import sellatix.cms.model.VlanInUse;
import sellatix.cms.model.VlanNameTooLong;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.ITopology;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.topo.Network;
import sellatix.util.ComparisonUtil;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The VlanSetManager is a Singleton class that keeps track of the Vlan Ids and
 * Names used by elements in a Network.
 */
public class VlanSetManager extends CmsObservable implements IObserver {

    public static String DEFAULT_VLAN_NAME = "default";
    /**
     * Id that defaultVlan looks up in the non-default topology with the smallest id.
     */
    public static short DEFAULT_VLAN_ID = 1;
    public static short MAX_VLAN_ID = 4093;
    public static short MAX_VLAN_NAME_LEN = 32;

    /**
     * Created lazily by instance(); building it also starts the processing thread.
     */
    private static VlanSetManager manager = null;
    /**
     * Queue of elements waiting for the capability probe in processNewNode; NetElemComparator
     * decides which elements count as duplicates, and a compound step such as first-then-remove
     * must hold the set's own lock.
     */
    private SortedSet newNodeSet = Collections.synchronizedSortedSet(new TreeSet(new NetElemComparator()));
    /**
     * Elements whose VLAN tables changed; update fills it and processChangedNodes drains it as a
     * snapshot.
     */
    private SortedSet changedNodeSet = Collections.synchronizedSortedSet(new TreeSet(new NetElemComparator()));
    /**
     * Phantom links whose two ends' topologies must exchange VLANs; processPhantomLinks drains it
     * and puts back any link that hit IoError.
     */
    private SortedSet phantomLinkSet = Collections.synchronizedSortedSet(new TreeSet(new NetLinkComparator()));

    // Saves vlan sets for different topologies
    private Map vlanModelMap = null;
    /**
     * Guards vlanModelMap and vlanModelMapVersion; the node reads for a rebuild run outside this
     * lock, so invalidate is not held up by slow elements.
     */
    private Object vlanModelMapLockObject = new Object();
    // Counts invalidate calls, so a rebuild that overlaps one does not store its map
    private int vlanModelMapVersion = 0;

    // List of all NEs that have IEtherBridgeModel implemented
    private Set vlanCapableNodes = Collections.synchronizedSet(new HashSet());

    /** Returns the singleton instance of this class. */
    public static synchronized VlanSetManager instance() {
        // The method is synchronized, so concurrent first calls create only one instance and start
        // only one thread.
        if (manager == null) {
            manager = new VlanSetManager();
        }
        return manager;
    }

    /**
     * Private, so the only way in is instance(); the thread started here carries out all queued
     * work.
     */
    private VlanSetManager() {
	Thread tThread = 
	    new Thread("VlanSetManager") {
		public void run() {

		    // Never exits on its own; each round sleeps first, so queued work waits up to about
		    // six seconds before it is handled.
		    while (true) {
			try {
			    sleep(6000);

			    // elements added/removed or node id's changed 
			    processNewNode();

			    // lists of vlans changed
			    processChangedNodes();

			    // phantom links created or deleted
			    processPhantomLinks();

			} catch (Exception e) {
			    // The exception is only logged and the loop goes on, so one failing element does
			    // not end the thread.
			    dbg.println("Vlan Set Manager hit an exception");
			    dbg.printStackTrace(e);
			}
		    }
		}
	    };
	// Replaces the name passed to the Thread constructor; this is the name the running thread
	// shows.
	tThread.setName("CTC VLanProcessThread");
	tThread.start();
    }

    /**
     * Queues an element for processNewNode; null is ignored.
     */
    private void newNetElement(INetElement ne) {
        if (ne != null) {
            newNodeSet.add(ne);
        }
    }

    /**
     * Queues a link for processPhantomLinks; null is ignored.
     */
    private void newPhantomLink(INetLink netLink) {
        if (netLink != null) {
            phantomLinkSet.add(netLink);
        }
    }

    /**
     * Get the EtherBridgeModel for this node model, if possible.  This protects
     * against some error conditions to simplify method logic.
     * The idea here is to return null if an error condition occurs rather than 
     * have each calling method handle that error.
     **/
    private IEtherBridgeModel getEtherBridge(INodeModel nodeModel,
                String fromMethodName) {
        IEtherBridgeModel etherModel = null;
        // An uninitialized model is treated like a missing one, so it is never asked for a bridge.
        if ((nodeModel == null) || !nodeModel.isInited()) {
            if (dbg.on()) {
                dbg.println(fromMethodName + ": node " + getNameOf(nodeModel) +
                    " is not initialized");
            }
        } else {
            if ((etherModel = nodeModel.getEtherBridgeModel()) == null) {
                if (dbg.on()) {
                    dbg.println(fromMethodName + ": unable to get EtherBridgeModel " +
                        "on " + getNameOf(nodeModel));
                }
            }
        }
        return etherModel;
    }

    /**
     * Returns a collection of the IVlanModels
     * of all topologies in the CMS network.
     */
    public Collection allVlansList() {

        // Flattens the cached per-topology NetVlanInfo sets into their VLAN models;
        // VlanInfoComparator decides when models from different topologies collapse into one
        // entry.
        TreeSet vlanSet = new TreeSet(new VlanInfoComparator());

        Iterator itr = allVlansMap().values().iterator();
        while (itr.hasNext()) {
            NetVlanInfo netInfo;
            TreeSet tSet = (TreeSet)itr.next();
            Iterator itr2 = tSet.iterator();
            while (itr2.hasNext()) {
                netInfo = (NetVlanInfo)itr2.next();
                vlanSet.add(netInfo.getVlan());
            }
        }
        return vlanSet;
    }

    /**
     * Returns a collection of NetVlanInfo
     * containing vlans of the CMS network.
     */
    public Collection allNetVlansList() {

        // Unions every topology's set; entries that are equal under NetVlanInfoComparator appear
        // once.
        TreeSet tmpSet = new TreeSet(new NetVlanInfoComparator());

        for (Iterator itr = allVlansMap().values().iterator(); itr.hasNext();) {
            TreeSet tSet = (TreeSet)itr.next();
            tmpSet.addAll(tSet);
        }

        return tmpSet;
    }

    /**
     * Returns a map from topology id to a set of NetVlanInfo. The cache is reused when it exists
     * and is keyed by exactly the current topology ids; otherwise it is rebuilt from live node
     * reads. Example: cache keys {1,2} with topologies 1, 2 and 3 forces a rebuild, while keys
     * {1,2} with topologies 1 and 2 returns the cache as is.
     */
    private Map allVlansMap() {

        Network thisNetwork = Network.instance();
        int version;

        synchronized (vlanModelMapLockObject) {
            // Version read before the rebuild. If invalidate raises it meanwhile, say from 5 to 6,
            // the rebuilt map is still returned to this caller but is not cached, and the next
            // call rebuilds again.
            version = vlanModelMapVersion;
            if (vlanModelMap != null) {
                Iterator itr = thisNetwork.getTopologies().iterator();
                Set topoIdsInList = new HashSet();
                while (itr.hasNext()) {
                    ITopology topo = (ITopology)itr.next();
                    topoIdsInList.add(new Integer(topo.getTopoId()));
                }

                // the cached map is reused when it covers the same topology ids
                if (vlanModelMap.keySet().equals(topoIdsInList)) {
                    return vlanModelMap;
                }
            }
        }

        // The topology list is read a second time here, outside the lock, so invalidate and other
        // callers are not blocked during the slow node reads.
        Iterator itr = thisNetwork.getTopologies().iterator();

        TreeSet tmpSet = new TreeSet(new NetVlanInfoComparator());

        // The rebuild fills a new map and swaps it in unless invalidate ran meanwhile, so a map
        // handed out earlier does not change with it.
        Map newMap = new HashMap();

        if (dbg.on()) {
            dbg.println("Update vlanModelMap");
        }

        while (itr.hasNext()) {
            ITopology topo = (ITopology)itr.next();
            int topoId = topo.getTopoId();
            // tmpSet is reused for every topology, so it is copied into a fresh set before being
            // stored and cleared after; storing tmpSet itself would leave every entry empty.
            tmpSet.addAll(allVlansList(topo));

            synchronized (vlanModelMapLockObject) {
                TreeSet newSet = new TreeSet(new NetVlanInfoComparator());
                newSet.addAll(tmpSet);
                newMap.put(new Integer(topoId), newSet);
            }
            tmpSet.clear();
        }

        synchronized (vlanModelMapLockObject) {
            if (version == vlanModelMapVersion) {
                vlanModelMap = newMap;
            }
        }
        // The caller gets the freshly built map even when it was not cached.
        return newMap;
    }

    /**
     * Returns a collection of NetVlanInfo
     * containing the vlans of the topology
     * of the specified element.
     */
    public Collection allVlansList(INetElement ne) {

        // Only the element's topology is used; the element itself need not be VLAN capable.
        ITopology topo = ne.getTopology();

        return allVlansList(topo);
    }

    /**
     * Returns a collection of NetVlanInfo
     * containing the vlans of the vlan capable
     * nodes in the specified topology.
     */
    public Collection allVlansList(ITopology topo){

        // Reads live rather than from the cache: only elements registered as VLAN capable in this
        // topology are asked for their lists, and elements without a usable bridge are skipped.
        int topoId = topo.getTopoId();
        Iterator itr = getNodesWithTopoId(topoId).iterator();
        // vlanSet and netVlanSet hold one node's VLANs and are emptied after each node, while
        // tmpSet collects the union across nodes.
        TreeSet vlanSet = new TreeSet(new VlanInfoComparator());

        TreeSet netVlanSet = new TreeSet(new NetVlanInfoComparator());
	TreeSet tmpSet = new TreeSet(new NetVlanInfoComparator());

        // Loop thru the nodes to get their Vlan Lists
        while (itr.hasNext()) {
            INetElement ne = (INetElement)itr.next();
            INodeModel nodeModel = ne.getNodeModel();
            IEtherBridgeModel etherModel = getEtherBridge(nodeModel, "allVlansList");
            if (etherModel == null) {
                continue;
            }

            // Skip nodes whose vlan list cannot be read.
            try {
                IVlanModel vlanList[] = etherModel.getVlanList();
                vlanSet.addAll(Arrays.asList(vlanList));
            } catch (AbstractCmsIOException ioEx1) {
                if (dbg.on()) {
                    dbg.println("allVlansList: Cms IO Exception on " +
                       getNameOf(ne));
                }
                // Keeps the per-node set empty for the next node, since this path jumps past the
                // clears at the end of the loop body.
                vlanSet.clear();
                continue;
            }

	    Iterator itr2 = vlanSet.iterator();
            while (itr2.hasNext()) {
		IVlanModel vlan = (IVlanModel)itr2.next();
                NetVlanInfo  netI;
		try {
		    // A VLAN whose wrapper cannot be built is left out, rather than failing the whole
		    // topology.
		    netI = new NetVlanInfo(vlan, topoId);
		} catch (Exception e) {
		    if (dbg.on()) {
			dbg.println("initialize NetVlanInfo: hit exception on " + getNameOf(ne));
		    }
		    continue;
		}
                netVlanSet.add(netI);
            }

            // VLANs reported by several nodes merge here as NetVlanInfoComparator decides, so a
            // VLAN on three nodes can yield a single entry.
            tmpSet.addAll(netVlanSet);

            if (dbg.on()) {
                dbg.println("allVlansList: adding " + netVlanSet.size() + " Vlans from "+
                     getNameOf(ne) + " to topo id = " + topoId);
                dbg.println("Total Vlans = " + tmpSet.size() + " in topology of "
                     + "id = " + topoId);
            }
            vlanSet.clear();
            netVlanSet.clear();
        }
        return tmpSet;
    }

    /**
     * Converts element by element, keeping order and length; an empty array gives an empty array.
     */
    public static IVlanInfo[] vlanModelToVlanInfo(IVlanModel[] vli) {
        IVlanInfo[] vliInfo = new IVlanInfo[vli.length];
        for (int i = 0; i < vli.length; i++) {
            vliInfo[i] = vli[i].getVlanInfo();
        }
        return vliInfo;
    }

    /** 
     * Creates a vlan on all necessary CMS nodes
     * of the non-default topology with the smallest id.
     */
    public void createVlan(short vlanId, String name) 
        throws DuplicateVlan, NoMoreVlan, VlanIdOutOfRange, VlanNameTooLong {
	Network thisNetwork = Network.instance();
        // The public forms always require the id and the name to be new in the target topology.
        createVlan(vlanId, name, thisNetwork.getNonDefaultTopoOfSmallestId(), true);
    }

    /** 
     * Creates a vlan on all necessary CMS nodes
     * of the specified topology.
     */
    public void createVlan(short vlanId, String name, ITopology topo) 
        throws DuplicateVlan, NoMoreVlan, VlanIdOutOfRange, VlanNameTooLong {
	createVlan(vlanId, name, topo, true);
    }

    /** 
     * Creates a vlan on all necessary CMS nodes
     * of the specified topology.
     */
    private void createVlan(short vlanId, String name, ITopology topo, boolean mustBeUnique) 
        throws DuplicateVlan, NoMoreVlan, VlanIdOutOfRange, VlanNameTooLong {

	int topoId = topo.getTopoId();
        Iterator itr = getNodesWithTopoId(topoId).iterator();
        INodeModel nodeModel;
	IEtherBridgeModel etherModel;
        if (dbg.on()) {
            dbg.println("createVlan() in topoId = " + topoId);
        }
	// With mustBeUnique set, an id or name already present anywhere in the topology rejects the
	// whole request before any node is touched.
	if (mustBeUnique) {
            if (containsVlan(vlanId, name, topo)) {
                throw new DuplicateVlan("DuplicateVlan");
            }
        }
    	// Nodes without a bridge are skipped, and a node that already has the VLAN or fails with
    	// an I/O error is logged and passed over. Range, capacity and name-length errors propagate
    	// and stop the loop at that node.
    	while (itr.hasNext()) {
    	    INetElement ne = (INetElement)itr.next();
    	    nodeModel = ne.getNodeModel();
            etherModel = getEtherBridge(nodeModel, "createVlan");
            if (etherModel == null) {
                continue;
            }
            try {
                etherModel.createVlan(vlanId, name);
            } catch (DuplicateVlan dEx) {
                if (dbg.on()) {
                    dbg.println("createVlan: VLAN already known to " +
                         getNameOf(ne));
                }
            } catch (AbstractCmsIOException ioEx) {
                if (dbg.on()) {
                    dbg.println("createVlan: CMS IO exception at " + 
                        getNameOf(ne));
                }
            }
        }
    }

    /**
       recreate a vlan on all necessary CMS nodes for a particular topology.
       This is only called when deleteVlan() fails due to the vlan
       being in use on an element.
    */
    private void restoreVlan(short vlanId, String name, ITopology topo) {

        try {
            // Uniqueness is not checked, because the VLAN is still present on the node where
            // deletion failed, so a uniqueness check would reject every restore.
            createVlan(vlanId, name, topo, false);

        // Here we catch all the exceptions thrown from createVlan() so that
        // processing can complete.  The calling method handles everything
        // else itself.
        } catch (VlanIdOutOfRange oorEx) {
            if (dbg.on()) {
                dbg.println("OutOfRangeEx while trying to restore VLAN");
            }
        } catch (DuplicateVlan dEx) {
            if (dbg.on()) {
                dbg.println("DuplicateEx while trying to restore VLAN");
            }
        } catch (NoMoreVlan nmEx) {
            if (dbg.on()) {
                dbg.println("NoMoreVlanEx while trying to restore VLAN");
            }
        } catch (VlanNameTooLong nameEx) {
            if (dbg.on()) {
                dbg.println("NameTooLongEx while trying to restore VLAN");
            }
        }
    }

    /**
     * Deletes the specified vlan from all necessary CMS nodes
     * in the non-default topology with the smallest id.
     */
    public void deleteVlan(IVlanModel vlan) 
    throws VlanInUseInNetwork, IoError {

	Network thisNetwork = Network.instance();
        deleteVlan(vlan, thisNetwork.getNonDefaultTopoOfSmallestId());
    }

    /**
     * Answers true as soon as any capable node in the topology reports a VLAN with this id in use.
     * A node whose bridge cannot be obtained makes the answer unknown, so IoError is thrown
     * instead of returning false.
     */
    private boolean inUse(short vlanId, ITopology topology) throws IoError {
	// Loop through the nodes to find out if vlan is in use
        // in the entire topology.
	List nodeList = getNodesWithTopoId(topology.getTopoId());
        Iterator itr = nodeList.iterator();
        INodeModel nodeModel;
	IEtherBridgeModel etherModel;
    	while (itr.hasNext()) {
    	    INetElement ne = (INetElement)itr.next();
    	    nodeModel = ne.getNodeModel();
            etherModel = getEtherBridge(nodeModel, "deleteVlan");
            if (etherModel == null) {
                throw new IoError("Unable to verify use of VLAN at " + 
                  getNameOf(ne));
            }
            Iterator vItr = Arrays.asList(etherModel.getVlanList()).
                           iterator();
	    while (vItr.hasNext()) {
		IVlanModel model = (IVlanModel)vItr.next();
		if ((model.getId() == vlanId) && model.inUse()) {
                    if (dbg.on()) {
                        dbg.println("vlan in use at " + getNameOf(ne));
                    }

		    return true;
                }
	    }
	}

	return false;
    }

    /**
     * Deletes the specified vlan from all necessary CMS nodes
     * in the given topology.
     */
    public void deleteVlan(IVlanModel vlan, ITopology topo) 
    throws VlanInUseInNetwork, IoError {

	// The node list is taken once, and the in-use check below reads its own list from the same
	// capable-node set.
	List nodeList = getNodesWithTopoId(topo.getTopoId());
        Iterator itr = nodeList.iterator();
        INodeModel nodeModel;
	IEtherBridgeModel etherModel;

	// The whole topology is checked before any deletion, so in the usual case no node loses the
	// VLAN while another still uses it.
	if (inUse(vlan.getId(), topo)) {
            throw new VlanInUseInNetwork("VLAN in use in topology " + topo.getTopoId());
        }

    	// Deletes node by node, and a node that never had the VLAN is only logged. A missing
    	// bridge throws IoError, and deletions already made on earlier nodes stay in place.
    	while (itr.hasNext()) {
    	    INetElement ne = (INetElement)itr.next();
    	    nodeModel = ne.getNodeModel();
            etherModel = getEtherBridge(nodeModel, "deleteVlan");
            if (etherModel == null) {
                throw new IoError("Unable to delete VLAN at " +
                  getNameOf(ne));
            }
            try {
                etherModel.deleteVlan(vlan.getId());
            } catch (NoSuchVlan nsvEx) {
                if (dbg.on()) {
                    dbg.println("deleteVlan: VLAN not known at " +
                        getNameOf(ne));
                }
            } catch (VlanInUse viuEx) {
                if (dbg.on()) {
                    dbg.println("deleteVlan: VLAN in use at " +
                        getNameOf(ne));
                }

		// OK... the lower layer was unable to delete this vlan,
		// so now because of the way VLanSetManager works sometime
		// in the future, it will decide that the vlan should
		// exist on this element, so try to recreate it now.
		// sortof like an undo

		try {
		    // Recreates the VLAN on every capable node of the topology, undoing deletions already
		    // made on earlier nodes; the catch also covers vlan.getName(), which can throw the I/O
		    // exception.
		    restoreVlan(vlan.getId(), vlan.getName(), topo);
		} catch (AbstractCmsIOException ioEx) {
                    if (dbg.on()) {
                        dbg.println("deleteVlan: CMS IO exception at " + 
                            getNameOf(ne));
                    }
                }

		// Thrown even after the restore, so the caller always learns that the delete did not take
		// place.
		throw new VlanInUseInNetwork("VLAN in use at " +
                      getNameOf(ne));
            }
        }
    }

    /**
     * Returns the default VLAN of the non-default
     * topology with the smallest id.
     */
    public IVlanModel defaultVlan() {
	// Null when no capable node in that topology has the default id.
	return (findVlanModel(VlanSetManager.DEFAULT_VLAN_ID));
    }

    /**
     * Returns the VlanModel with a VLAN ID matching the vlanId.
     */
    public IVlanModel findVlanModel(short vlanId) {
	Network thisNetwork = Network.instance();
	return(findVlanModel(vlanId, thisNetwork.getNonDefaultTopoOfSmallestId()));
    }

    /**
     * Returns the VlanModel with a VLAN ID matching the vlanId.
     */
    public IVlanModel findVlanModel(short vlanId, ITopology topo) {

	// Linear scan of the live topology list; the first entry with the id wins, and null means no
	// node has it. Example: with ids 1, 10 and 20 present, vlanId 10 returns the model for 10 and
	// vlanId 30 returns null.
	Iterator itr = allVlansList(topo).iterator();
	while (itr.hasNext()) {
	    IVlanModel model = ((NetVlanInfo)itr.next()).getVlan();
	    if (vlanId == model.getId()) {
		return model;
	    }
	}

	return null;
    }

    /**
     * Returns true if the CMS network contains this vlan
     * ID.
     */
    public boolean containsVlan(short vlanId) {

	Network thisNetwork = Network.instance();
	return(containsVlan(vlanId, thisNetwork.getNonDefaultTopoOfSmallestId()));
    }

    /**
     * Returns true if the topology contains this vlan
     * ID.
     */
    public boolean containsVlan(short vlanId, ITopology topo) {

	// Same live scan as findVlanModel, reporting only whether a match exists.
	Iterator itr = allVlansList(topo).iterator();
	while (itr.hasNext()) {
	    if (vlanId == ((NetVlanInfo)itr.next()).getVlan().getId()) {
		return true;
	    }
	}

	return false;
    }

    /**
     * Returns true if the CMS network contains this vlan
     * name.
     */
    public boolean containsVlan(String name) {

	Network thisNetwork = Network.instance();
	return(containsVlan(name, thisNetwork.getNonDefaultTopoOfSmallestId()));
    }

    /**
     * Returns true if the topology contains this vlan
     * name.
     */
    public boolean containsVlan(String name, ITopology topo) {

	// A VLAN whose name cannot be read is skipped rather than failing the check; a null name never
	// matches, because equals(null) is false.
	Iterator itr = allVlansList(topo).iterator();
	while (itr.hasNext()) {
	    IVlanModel vlan = ((NetVlanInfo)itr.next()).getVlan();
	    try {
		if (vlan.getName().equals(name)) {
		    return true;
		}
	    } catch (AbstractCmsIOException e) {
		dbg.finest("AbstractCmsIOException in containsVlan(), vlan=" + 
                  name + " " + e);
	    }
	}
	
	return false;
    }

    /**
     * Returns true if the CMS network contains a vlan ID
     * or name that conflicts with the specified vlan ID
     * or name.
     */
    public boolean containsVlan(short vlanId, String name) {

	Network thisNetwork = Network.instance();
	return(containsVlan(vlanId, name, thisNetwork.getNonDefaultTopoOfSmallestId()));
    }

    /**
     * Returns true if the topology contains a vlan ID
     * or name that conflicts with the specified vlan ID
     * or name.
     */
    public boolean containsVlan(short vlanId, String name, ITopology topo) {

	// The id is tested first, so a matching id answers true without reading the name; when the id
	// differs and the name read fails, that VLAN is skipped. Example: an existing (10, "eng")
	// conflicts with a request for (10, "ops") by id and with (20, "eng") by name.
	Iterator itr = allVlansList(topo).iterator();
	while (itr.hasNext()) {
	    IVlanModel vlan = ((NetVlanInfo)itr.next()).getVlan();
	    try {
		if ((vlanId == vlan.getId()) ||
		    vlan.getName().equals(name)) {
		    return true;
		}
	    } catch (AbstractCmsIOException e) {
		dbg.finest("AbstractCmsIOException in containsVlan(), vlan=" + 
                  name + ", vlanId=" + vlanId + " " + e);
	    }
	}
	
	return false;
    }

    /**
     * Probes each queued element for VLAN capability, registers on its bridge and VLAN models,
     * then brings every capable element up to its topology's full VLAN set. Failed elements
     * collect in deadNodes and are queued again only after the drain loop ends; queuing them
     * inside the loop would keep it spinning on the same element.
     */
    public void processNewNode() {
        NetElement ne = null;
        LinkedList deadNodes = new LinkedList();
        boolean somethingProcessed = false;
        while (newNodeSet.size() != 0) {
            try {
               // first and remove must run together under the set's lock so update cannot step in
               // between them; the size check above runs outside the lock, which is why the set
               // can turn out empty here.
               synchronized (newNodeSet) {
                   ne = (NetElement)newNodeSet.first();
                   newNodeSet.remove(ne);
               }
            } catch (NoSuchElementException e) {
                if (dbg.on()) {
                   dbg.println("Somehow the vlan nodeset list became empty!");
                }
                break;
            }
            try {
                // Elements already deleted are dropped, not retried.
                if (ne != null && !ne.isDeleted() )  {

                    INodeModel nodeModel = ne.getNodeModel();
                    // An element with no node model is dropped for good; only a missing bridge or
                    // an I/O failure earns a retry.
                    if (nodeModel == null) {
                        if (dbg.on()) {
                            dbg.println("NodeModel is null!");
                        }
                        continue;
                    }
                    IEtherBridgeModel etherModel = 
                        getEtherBridge(nodeModel, "newNode");
                    if (etherModel == null) {
			if (dbg.on()) {
                            dbg.println(getNameOf(ne) + 
                               " failed to get EtherBridgeModel" +
                               " - will retry");
                        }
                        if (ne != null) {
			    deadNodes.add(ne);
                        }
                        continue;
                    }
                    
                    // check if node is vlan enabled or not
                    try {
                        // Reading the id list serves only as a probe. Success, or an
                        // AbstractMethodError from a bridge class lacking that method, counts as
                        // capable; an I/O exception counts as not capable, and that element is
                        // dropped without retry.
                        etherModel.getVlanIdList();
                        if (dbg.on()) {
                            dbg.println(getNameOf(ne) + " is vlan capable");
                        }
                        vlanCapableNodes.add(ne);
                    }catch (AbstractCmsIOException ioex) {
                        if (dbg.on()) {
                            dbg.println(getNameOf(ne) + " is not vlan capable");
                        }
                        continue;
                    }
                    catch (AbstractMethodError me) {
                        if (dbg.on()) {
                            dbg.println(getNameOf(ne) + " is vlan capable");
                        }
                        vlanCapableNodes.add(ne);
                    }                

                    LinkedList vlanList = new LinkedList();
                    vlanList.addAll(Arrays.asList(etherModel.getVlanList()));
                    Iterator itr = vlanList.iterator();
                    while (itr.hasNext()) {
                        IVlanModel vlan = (IVlanModel)itr.next();                
                        // Observing each VLAN routes its CHANGED and DELETED events to update,
                        // which queues this element in changedNodeSet.
                        vlan.addObserver(this);

                        // Kinda funky, but it doesn't work without this,
                        // We will get attemptToUseDeletedObject if we
                        // do not getId first.
                        try {
                            vlan.getId();
                        } catch (AbstractCmsObjectNotExistException abcosExc) {
                            // A VLAN already gone from the element loses the observer that was
                            // just added.
                            vlan.deleteObserver(this);
                        }
                    }
                    vlanList.clear();

                    // Register this element to observe it
                    etherModel.addObserver(this);
                    
                    // Drops the cache and raises its version, so views built before this element
                    // joined are not reused; the notification waits until the round ends.
                    invalidate(); 
                    somethingProcessed = true;
                } else {
                    if (dbg.on()) {
                        dbg.println("Vlan: NetElem is null!");
                    }
                }
            } catch (AbstractCmsIOException ioEx) {
                if (dbg.on()) {
                    dbg.println(ioEx.toString() + " exception at node " +
                                getNameOf(ne) + ", will try after 6 seconds");
                }
                if (ne != null) {
		    deadNodes.add(ne);
                }
            }
        }
        // When nothing was processed, failed elements are queued again and observers hear nothing.
        if (!somethingProcessed) {
            newNodeSet.addAll(deadNodes);
            return;
        }
        // if you got this far, then something changed
        List nodeSnapshot;
        // Iterates a copy taken under the set's lock, since update may remove deleted elements
        // meanwhile and ensureAllVlansExist makes slow node calls.
        synchronized (vlanCapableNodes) {
            nodeSnapshot = new LinkedList(vlanCapableNodes);
        }
        Iterator itr = nodeSnapshot.iterator();
        while (itr.hasNext()) {
            NetElement theNode=(NetElement)itr.next();
            try {
                if (theNode.getNodeModel() == null) {
                    if (dbg.on()) {
                        dbg.println("NodeModel is null!!!!");
                    }
                    continue;
                }
                // Every capable element, not only the new ones, receives each VLAN of its
                // topology, so a new element's VLANs spread to the others and theirs spread to it.
                ensureAllVlansExist(theNode);
            } catch (IoError ieEx) {
                if (dbg.on()) {
                    dbg.println(ieEx.toString() + " IoError at node " +
                           getNameOf(theNode) + ", will try after 6 seconds");
                }
                // The element goes back through the capability probe next round, not straight to
                // this step.
                deadNodes.add(theNode);
            }
        }
        newNodeSet.addAll(deadNodes);
        sendOutNotification();
    }

    /**
     * Re-reads the VLAN lists of changed elements so that newly appeared VLANs are observed too,
     * then drops the whole cache and notifies once for the batch. Elements whose bridge is
     * unavailable are skipped and not queued again.
     */
    private void processChangedNodes() {

        if (changedNodeSet.size() != 0) {
            LinkedList changedNodeList;
            synchronized(changedNodeSet) {
                // Snapshot and clear share one lock, so an element queued by update in between is
                // neither lost nor handled twice.
                changedNodeList = new LinkedList(changedNodeSet);
                changedNodeSet.clear();
            }
            Iterator itr = changedNodeList.iterator();

            while (itr.hasNext()) {
                INetElement ne = (INetElement)itr.next();
                INodeModel nodeModel = ne.getNodeModel();
                IEtherBridgeModel etherModel = 
                    getEtherBridge(nodeModel, "changedNodes");
                if (etherModel == null) {
                    continue;
                }
                LinkedList vlanList = new LinkedList();
                vlanList.addAll(Arrays.asList(etherModel.getVlanList()));
                Iterator itr2 = vlanList.iterator();
                while (itr2.hasNext()) {
                    IVlanModel vlan = (IVlanModel)itr2.next();
                    vlan.addObserver(this);
                    // Kinda funky, but it doesn't work without this,
                    // We will get attemptToUseDeletedObject if we
                    // do not getId first.
                    try {
                        vlan.getId();
                    } catch (AbstractCmsObjectNotExistException abcosExc) {
                        vlan.deleteObserver(this);
                    }
                }
            }
            // Runs once per non-empty batch, even if every element in it was skipped.
            invalidateAndNotify();
        }
    }

    private void processPhantomLinks() {

        // A phantom link joins two elements that may sit in different topologies; each side's
        // topology receives the other side's VLANs.
        if (phantomLinkSet.size() != 0) {
            LinkedList phantomLinkList;
            synchronized(phantomLinkSet) {
                phantomLinkList = new LinkedList(phantomLinkSet);
                phantomLinkSet.clear();
            }
            Iterator itr = phantomLinkList.iterator();
            while (itr.hasNext()) {
                INetLink plink = (INetLink)itr.next();
                INetElement src = plink.getSrc();
                INetElement dst = plink.getDst();
                try {
                    // src's topology first gets the VLANs of dst's topology, then the reverse;
                    // when both ends share one topology, both calls return at once. An IoError in
                    // either call requeues the whole link, and on the retry VLANs already present
                    // are skipped.
                    ensureVlansExist(src.getTopology(), dst);
                    ensureVlansExist(dst.getTopology(), src);
                    // Only the two affected topologies leave the cache; a missing key makes
                    // allVlansMap see a key mismatch and rebuild.
                    invalidateAndNotify(src.getTopology());
                    invalidateAndNotify(dst.getTopology());
                } catch (IoError e) {
                    if (dbg.on()) {
                        dbg.println(e.toString() + " IoError at either " +
                           "node " + getNameOf(src) + " or " + getNameOf(dst) + 
                           ", will try after 6 seconds");
                    }                  
                    phantomLinkSet.add(plink);
                }
            }
        }                  
    }

    /**
     * Creates any vlans required by
     * vlanModels at the specified nodeModel,
     * if they do not already exist.
     */
    public void ensureVlansExist(INodeModel nodeModel, 
                                 IVlanModel[] vlanModels)
                                 throws IoError {
	IEtherBridgeModel etherModel = 
            getEtherBridge(nodeModel, "ensureVlansExist");
        // A node without a usable bridge is skipped silently, with no IoError.
        if (etherModel == null) {
            return;
        }

        // VlanComparator matches on id alone, so a wanted VLAN counts as present when the node has
        // the same id under another name. Example: the node has 10 "eng" and the wanted list has
        // 10 "ops", so nothing is created.
        TreeSet vlanSet = new TreeSet(new VlanComparator());
        vlanSet.addAll(Arrays.asList(etherModel.getVlanList()));
        Iterator itr = Arrays.asList(vlanModels).iterator();
	while (itr.hasNext()) {
	    IVlanModel vlanModel = (IVlanModel)itr.next();
	    if (vlanSet.contains(vlanModel)) {
		continue;
	    }
	    // Rejections for a single VLAN are logged and the next VLAN is tried; only an I/O failure
	    // stops the pass, as IoError, leaving VLANs created before it in place.
	    try {
		etherModel.createVlan(vlanModel.getId(), 
                                      vlanModel.getName());
	    } catch (DuplicateVlan dEx) {
                if (dbg.on()) {
		    dbg.println("ensureVlansExist: vlan already known");
                }
	    } catch (VlanIdOutOfRange oorEx) {
                if (dbg.on()) {
		    dbg.println("ensureVlansExist: VLAN id out of range");
                }
	    } catch (NoMoreVlan nmvEx) {
                if (dbg.on()) {
		    dbg.println("ensureVlansExist: No more vlans");
                }
	    } catch (VlanNameTooLong tlEx) {
                if (dbg.on()) {
		    dbg.println("ensureVlansExist: VLAN name too long");
                }
	    } catch (AbstractCmsIOException ioEx) {
		if (dbg.on()) {
                    dbg.println("ensureVlansExist: I/O error with network element");
                }
               throw new IoError("CMS IO Error");
            }
        }
        vlanSet.clear();
    }

    /**
     * Creates on the specified element any vlans of
     * its topology that it does not have yet.
     */
    private void ensureAllVlansExist(INetElement ne) throws IoError {
        INodeModel nodeModel = ne.getNodeModel();
	IEtherBridgeModel etherModel = 
            getEtherBridge(nodeModel, "ensureAllVlansExist");
        if (etherModel == null) {
            return;
        }
        if (dbg.on()) {
            dbg.println("ensureAllVlansExist: processing " + 
                getNameOf(nodeModel));
        }

        // Reads the live union for the element's topology, which includes this element's own
        // VLANs, and compares it with the element's current list under VlanInfoComparator.
        Collection vlanList = allVlansList(ne);

        TreeSet tSet = new TreeSet(new VlanInfoComparator());
        tSet.addAll(Arrays.asList(etherModel.getVlanList()));

        Iterator itr = vlanList.iterator();
	while (itr.hasNext()) {
            NetVlanInfo netV = (NetVlanInfo)itr.next();
	    IVlanModel vlanModel = netV.getVlan();

            // Here we must check if an equivalent vlan exists
	    if (tSet.contains(vlanModel)) {
		continue;
	    }

	    // Rejections are logged and skipped, while an I/O failure becomes IoError and stops the
	    // pass; processNewNode then queues the element again.
	    try {
		etherModel.createVlan(vlanModel.getId(), 
                                      vlanModel.getName());
	    } catch (DuplicateVlan dEx) {
                if (dbg.on()) {
		    dbg.println("ensureAllVlansExist: vlan already known for "
                                      + getNameOf(nodeModel));
                }
	    } catch (VlanIdOutOfRange oorEx) {
                if (dbg.on()) {
		    dbg.println("ensureAllVlansExist: VLAN id out of range for "
                                      + getNameOf(nodeModel));
                }
	    } catch (NoMoreVlan nmvEx) {
                if (dbg.on()) {
		    dbg.println("ensureAllVlansExist: No more vlans for "
			    + getNameOf(nodeModel));
                }
	    } catch (VlanNameTooLong tlEx) {
                if (dbg.on()) {
		    dbg.println("ensureAllVlansExist: VLAN name too long for " 
			   + getNameOf(nodeModel));
                }
	    } catch (AbstractCmsIOException ioEx) {
		if (dbg.on()) {
                    dbg.println("ensureAllVlansExist: I/O error with network " 
                        + "element " + getNameOf(nodeModel));
                }

                throw new IoError("Cannot create Vlan(s) on " + 
                    getNameOf(nodeModel) + " as node is " + 
                    "temporarily unavailable");
            }
        }
        tSet.clear();
    }

    private void ensureVlansExist(ITopology topo, INetElement ne) throws IoError {

	// Copies the VLANs of ne's topology onto every capable element of topo.
	int tId = topo.getTopoId();

	// if the topo ids are the same, then this link is already in
	// topo
	if (tId == ne.getTopoId()) {
	    return;
	}
	
	if (dbg.on()) {
	dbg.println("ensureVlansExist: adding vlans from topoId " +
	    ne.getTopoId() + " to topoId " + topo.getTopoId()); 
	}

	// The source list is read once and reused for every target element.
	Collection vlanList = allVlansList(ne);
	List nodeList = getNodesWithTopoId(tId);    // used to look thru the topo
	Iterator topoItr = nodeList.iterator();
        INodeModel nodeModel;
        INetElement trgNe;
	IEtherBridgeModel etherModel;
        
        while (topoItr.hasNext()) {
            trgNe = (INetElement)topoItr.next();
            nodeModel = trgNe.getNodeModel();
        
            etherModel = getEtherBridge(nodeModel, "ensureVlansExist");
            if (etherModel == null) {
                continue;
            }

            // Built for each target element from that element's own current list.
            TreeSet tSet = new TreeSet(new VlanInfoComparator());
            tSet.addAll(Arrays.asList(etherModel.getVlanList()));

            Iterator itr = vlanList.iterator();
            while (itr.hasNext()) {            
                NetVlanInfo netV = (NetVlanInfo)itr.next();
                IVlanModel vlanModel = netV.getVlan();

                // Here we must check if an equivalent vlan exists
                if (tSet.contains(vlanModel)) {
                    continue;
                }
                try {
                    // Creation errors are handled as in ensureAllVlansExist, whose name these log
                    // lines reuse.
                    etherModel.createVlan(vlanModel.getId(), 
                                          vlanModel.getName());
                } catch (DuplicateVlan dEx) {
                    if (dbg.on()) {
                        dbg.println("ensureAllVlansExist: vlan already known for "
                                          + getNameOf(nodeModel));
                    }
                } catch (VlanIdOutOfRange oorEx) {
                    if (dbg.on()) {
                        dbg.println("ensureAllVlansExist: VLAN id out of range for "
                                          + getNameOf(nodeModel));
                    }
                } catch (NoMoreVlan nmvEx) {
                    if (dbg.on()) {
                        dbg.println("ensureAllVlansExist: No more vlans for "
                            + getNameOf(nodeModel));
                    }
                } catch (VlanNameTooLong tlEx) {
                    if (dbg.on()) {
                        dbg.println("ensureAllVlansExist: VLAN name too long for " 
                           + getNameOf(nodeModel));
                    }
                } catch (AbstractCmsIOException ioEx) {
                    if (dbg.on()) {
                        dbg.println("ensureAllVlansExist: I/O error with network " 
                            + "element " + getNameOf(nodeModel));
                    }

                    // The IoError stops the copy for this pair of topologies; processPhantomLinks
                    // then queues the link again.
                    throw new IoError("Cannot create Vlan(s) on " + 
                        getNameOf(nodeModel) + " as node is " + 
                        "temporarily unavailable");
                }
            }
            tSet.clear();
	}
    }

    /**
     * Runs on the notifier's thread and only queues work for the background thread; the contains
     * checks skip elements already waiting.
     */
    public void update(IObservable observed, Object data) {

	Network thisNetwork = Network.instance();

        // Detect if an object is deleted or for VLAN id or name changes
        // then list that node for re-verification
        if (observed instanceof IEtherBridgeModel) {

            // A bridge reporting ADDED means its VLAN table gained an entry; the owning element is
            // found by node id and queued for re-reading.
            if ((Integer)data == ModelUpdateType.ADDED) {
		INetElement ne = thisNetwork.getNetElem(((IEtherBridgeModel)observed).
                 getNodeModel().getNodeId());
                if ((ne != null) && !changedNodeSet.contains(ne)) {
                    changedNodeSet.add(ne);
                    if (dbg.on()) {
                        dbg.println("vlan table changed in node " +
                            getNameOf(ne) + ": updating it");
                    }
                }
	    }
        }

        if (observed instanceof IVlanModel) {
	    if ((Integer)data == ModelUpdateType.DELETED) {
		// The vlan will be deleted in the next translate, so we have to 
		// check it now.
		INetElement ne = thisNetwork.getNetElem(((IVlanModel)observed).getNodeModel().getNodeId());
		if ((ne != null) && !changedNodeSet.contains(ne)) {
		    changedNodeSet.add(ne);
                    if (dbg.on()) {
                        dbg.println( "vlan deleted in node" + 
                            getNameOf(ne));
                    }
		}			  
		((IVlanModel)observed).deleteObserver(this);
	    } else if ((Integer)data == ModelUpdateType.CHANGED) {
		// A CHANGED VLAN queues its element but, unlike DELETED, keeps the observer in place.
		INetElement ne = thisNetwork.getNetElem(((IVlanModel)observed).getNodeModel().getNodeId());
		if ((ne != null) && !changedNodeSet.contains(ne)) {
		    changedNodeSet.add(ne);                
		    if (dbg.on()) {
			dbg.println( "vlan changed in node" + 
			    getNameOf(ne));
		    }
		}
	    }
        }        

        // A newly created element is queued only when its node id is usable. Ids 0 and -1 are
        // treated as not yet valid, so the manager observes the element instead and waits for its
        // CHANGED event further down.
        if (observed instanceof Network.NetElementCreationNotifier && 
            (data instanceof NetElement)) {

            NetElement newNe = (NetElement)data;
            if (dbg.on()) {
                dbg.println("update: received update about new NE " +
                    newNe.getHostName());
            }

            // handle CTC sequencing issue where node id is invalid
            if (newNe.getNodeId() != 0 && newNe.getNodeId() != -1) {
                newNetElement(newNe);
            }
            else {
                // handle CTC element with node id of 0
                newNe.addObserver(this);
            }
        }

        // handle : CTC create after node id of non zero is assigned
        if (observed instanceof INetElement) {
            INetElement nElem = (INetElement)observed;

            // Each CHANGED event with a usable id queues the element for probing again, even if it
            // already passed the probe.
            if (data == ModelUpdateType.CHANGED) {
                
                if (dbg.on()) {
                    dbg.println("update: received CHANGED event from NE "+ 
                        nElem.getHostName());
                }

                if (nElem.getNodeId() != 0 && nElem.getNodeId() != -1) {
                    if (dbg.on()) {
                        dbg.println("update: NE has valid node ID, adding new NE");
                    }
                    newNetElement(nElem);
                }
            }
            else if (data == ModelUpdateType.DELETED) {
                if (dbg.on()) {
                    dbg.println("update: received DELETED event from NE "+ 
                        nElem.getHostName());
                }
                // Removal stops the element from counting in any topology; entries for it still in
                // newNodeSet are dropped later by the isDeleted check.
                vlanCapableNodes.remove(nElem);
                ((NetElement)nElem).deleteObserver(this);
            }
        }


        if (observed instanceof Network.NetLinkCreationNotifier &&
            (data instanceof INetLink)) {

            INetLink newNl = (INetLink)data;
            if (dbg.on()) {
                dbg.println("update: received update about new NL " +
                    newNl.prettyString());
            }
            // Only phantom links are queued; other links start no VLAN copying here.
            if (newNl.isPhantom()) {
                newPhantomLink(newNl);
            }
        }
    }

    /**
     * Drops the whole cache, then tells observers.
     */
    private void invalidateAndNotify() {
        invalidate();
        sendOutNotification();
    }

    /**
     * Every notification carries the CHANGED type, whatever queue produced it.
     */
    private void sendOutNotification() {
        notifyObservers(ModelUpdateType.CHANGED);
    }

    /**
     * Raising the version makes a rebuild already under way skip caching its result; setChanged
     * marks this observable as changed for the next notifyObservers call.
     */
    private void invalidate() {
        synchronized (vlanModelMapLockObject) {
            vlanModelMap = null;
            vlanModelMapVersion++;
        }
        setChanged();
    }

    private void invalidateAndNotify(ITopology topo) {
        // With no cache there is nothing to drop, and no notification is sent.
        if (vlanModelMap == null) {
            return;
        }

        synchronized (vlanModelMapLockObject) {
	    if (vlanModelMap.containsKey(new Integer(topo.getTopoId()))) {
		vlanModelMap.remove(new Integer(topo.getTopoId()));
	    }
        }
        sendOutNotification();
    }

    /**
     * Gets the name of the node if possible.  We must do this
     * carefully at the nodes as the may not be connected or 
     * not be initialized.
     */
    private String getNameOf(INodeModel nodeModel) {
        // Only an initialized, connected node is asked for its name; otherwise, or if that read
        // fails, the host name is used, and a null model gives UNKNOWN.
        String name = "UNKNOWN";
        if (nodeModel != null) {
            if (nodeModel.isInited() && nodeModel.getConnectionState()) {
                try {
                    name = nodeModel.getName();
                } catch (AbstractCmsIOException cie) {
                    name = nodeModel.getHostName();
                }
            } else {
                name = nodeModel.getHostName();
            }
        }
        return name;
    }

    private String getNameOf(INetElement nElem) {
        String name = "UNKNOWN";
        if (nElem != null) {
            INodeModel nodeModel = nElem.getNodeModel();
            name = getNameOf(nodeModel);
        }
        return name;
    }

    /**
     * Shared logger for this class; most messages are built only when dbg.on() is true.
     */
    private static final SDebug dbg = new SDebug("Vlan", false);


    /**
     * Used by ensureVlansExist(INodeModel, IVlanModel[]) to test presence; an argument that is not
     * an IVlanModel raises ClassCastException instead of being ordered.
     */
    private class VlanComparator implements Comparator{

	/**
     	 * Compares two VLANModels.
     	 */
    	public int compare(Object obj1, Object obj2) {
            if ((!(obj1 instanceof IVlanModel))) {
            	throw new ClassCastException("VlanComparator failed: expected " +
                  "IVlanModel, got " + obj1.getClass().getName());
            }
            if ((!(obj2 instanceof IVlanModel))) {
            	throw new ClassCastException("VlanComparator failed: expected " +
                  "IVlanModel, got " + obj2.getClass().getName());
            }
            IVlanModel vlanModel1 = (IVlanModel)obj1;
            IVlanModel vlanModel2 = (IVlanModel)obj2;
            // The result depends only on the two ids and names play no part, so a TreeSet keeps
            // one model per id.
            return (ComparisonUtil.compare(vlanModel1.getId(),
             vlanModel2.getId()));
    	}    
    }

    /**
     * Returns a fresh list of capable elements whose topology id matches, and an empty list for an
     * unknown id. Iterating the synchronized set holds its lock, as that wrapper requires, and the
     * copy lets callers make slow node calls without holding it.
     */
    public List getNodesWithTopoId(int id) {

	List matchingList = new LinkedList();
	INetElement elem;
	synchronized (vlanCapableNodes) {
	Iterator itr = vlanCapableNodes.iterator();
	while (itr.hasNext()) {
	    elem = (INetElement)itr.next();
	    if (elem.getTopoId() == id) {
		matchingList.add(elem);
	    }
	}
	}

	return matchingList;
    }
   

    /**
     * True once any element has passed the capability probe and has not been deleted since.
     */
    public boolean isVlanEnabledNetwork() {

        if(vlanCapableNodes.size() > 0)
            return true;
        else
            return false;
    }    
}
