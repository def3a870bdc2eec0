/*
 * Adds the behaviour for Ethernet, tunnel and LAP circuits to a concatenated circuit, choosing
 * each case from the type returned by getCircuitTypeObj(). When a tunnel or LAP circuit passes its
 * completion check or is provisioned, the class builds a forward and a reverse NetLink from the
 * circuit's nodes and spans. It registers both with the network and with NetCircuitSplicer, so the
 * circuit can itself be routed over as a link. checkAndUpdateCircuit, deleteLAPLink and the two
 * delete methods take those links away again. The class also keeps the circuit's VLAN list, an STP
 * creation flag and an optional pair of XM circuit ends; when the XM ends are set, matching nodes
 * are built as dual-connection circuit nodes. The public mutators synchronize on the instance, and
 * several of them call notifyChanged only after leaving the lock.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkFactory;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.AnnotatedException;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HoCcatCircuit extends NetCcatCircuit {
	/**
	 * Debug channel for this class; dbgOn also consults the superclass, so output appears when
	 * either side has debugging on.
	 */
	private static final SDebug db = new SDebug("HoCcatCircuit");

	/**
	 * VLANs last read from the circuit model or passed to assignVlanSet. The field starts as an
	 * empty array, so getVlans never returns null for a newly built circuit.
	 */
	private IVlanModel[] circuitInfoVlanModels = new IVlanModel[0];
	/**
	 * Forward tunnel link, null until addTunnelNetLink gets past all of its checks, and reset to
	 * null by deleteLoTunnelNetLink.
	 */
	private NetLink lotLink = null;
	private NetLink revLotLink = null;
	/**
	 * Set to true only by the one-argument constructor, which the node-element and
	 * discovered-circuit constructors also reach through this(ifo); the two constructors that call
	 * super directly leave it false.
	 */
	private boolean createWithStpEnabled;

	/**
	 * An empty array means no XM pair is set. Element 0's node ID is what addNetElement, routeDrop
	 * and addCircuitSpan compare against.
	 */
	private INetCircuitEnd[] xmCircuitEnds = new INetCircuitEnd[0];

	/**
	 * Forward LAP link. addLAPNetLink builds it and rebuilds it when the primary source or drop
	 * element changes.
	 */
	private NetLink lapLink = null;
	private NetLink revLapLink = null;

	protected HoCcatCircuit(CircuitCreatInfo ifo) {
		super(ifo);
		createWithStpEnabled = true;
	}

	protected HoCcatCircuit(CircuitCreatInfo ifo, INetCircuitEnd s, INetCircuitEnd d) {
		super(ifo, s, d);
	}

	/**
	 * Builds a node drop on the given element and records it both as the circuit's source point
	 * and as a source. It then creates the source circuit node for that element and hangs the drop
	 * info on it, using the same value 2 that addNetElement uses when it has no preferences.
	 */
	protected HoCcatCircuit(CircuitCreatInfo ifo, INetElement se) {
		this(ifo);

		NetCircuitEnd src = NetCircuitEndFactory.createNodeDrop(ifo.type(), se);
		circuitInfo.setSrcPoint(src.getCircuitEnd());
		insertSource(src);

		NetCircuitDropInfo di = new NetCircuitDropInfo(src, 2);
		srcCircuitNode = NetCircuitNodeFactory.createCircuitNode(se, this);
		setSrcNodeModel(se.getNodeModel());
		insertCktNode(srcCircuitNode);
		srcCircuitNode.addDropInfo(di);
	}

	protected HoCcatCircuit(CircuitCreatInfo ifo, INetElement se, Object info) {
		super(ifo, se, info);
		// Resets the change flag, so building the object is not reported to observers as a change.
		clearChanged();
	}

	protected HoCcatCircuit(CircuitCreatInfo ifo, INodeModel srcNm, ICircuitModel circuitModel)
			throws AbstractCmsObjectNotExistException {
		this(ifo);

		// The state is set before the discovered circuit info is read, and the change flag is
		// cleared afterwards, so loading a discovered circuit is not reported as a user change.
		initState(4);
		addDiscoveredCircuitInfo(srcNm, circuitModel);
		clearChanged();
	}

	/**
	 * isStitchedEthernet is only the Ethernet type test, so every Ethernet-type circuit is
	 * reported as not repairable, whatever the superclass would say.
	 */
	protected boolean isRepairable() {
		if (isStitchedEthernet()) {
			if (dbgOn()) {
				db.println("Stitched Ethernet Circuit cannot be repaired");
			}
			return false;
		} else {
			return super.isRepairable();
		}
	}

	/**
	 * The existing tunnel and LAP links are removed before the superclass update. This lets a
	 * later addTunnelNetLink or addLAPNetLink build fresh links, because addTunnelNetLink returns
	 * at once while both of its links are still set.
	 */
	protected void checkAndUpdateCircuit() {
		// delete LOT/LAP netlink (if it already exists)
		deleteLoTunnelNetLink();
		deleteLAPNetLink();

		super.checkAndUpdateCircuit();
	}

	/**
	 * Acts only when this circuit is a LAP and the given circuit model is a tunnel. In that case
	 * the LAP links are removed and ncMgr is asked to drop this circuit as a LAP.
	 */
	protected void deleteLAPLink(ICircuitModel ckt) {
		if (getCircuitTypeObj().isLAPCircuitType()) {
			CircuitType ct = CircuitType.getCircuitType(ckt.getType());

			if (ct.isTunnelCircuitType()) {
				deleteLAPNetLink();
				ncMgr.removeCircuitIfLAP(this);
			}
		}
	}

	/**
	 * Each type has its own rule. An Ethernet circuit needs at least one node and exactly one
	 * source. A tunnel needs two or more nodes, of which exactly two are LoTunnelNode instances,
	 * plus one source and one drop; for example, three nodes with only one tunnel node fails. A
	 * LAP needs two or more nodes, one source and one drop. All other types use the superclass
	 * rule.
	 */
	protected boolean validateCircuitTopology() {
		if (getCircuitTypeObj().isEthernetCircuitType()) {
			if (getCktNodeListSize() == 0 || getSourcesSize() != 1) {
				if (dbgOn()) {
					db.println("Circuit has invalid nodes/sources");
				}

				return false;
			} else {
				return true;
			}
		} else if (getCircuitTypeObj().isTunnelCircuitType()) {
			if (getCktNodeListSize() < 2 || getTunnelNodeNum() != 2 || getSourcesSize() != 1
					|| getDropsSize() != 1) {
				if (dbgOn()) {
					db.println("LOT circuit has invalid nodes/drops/sources");
				}

				return false;
			} else {
				return true;
			}
		} else if (getCircuitTypeObj().isLAPCircuitType()) {
			if (getCktNodeListSize() < 2 || getSourcesSize() != 1 || getDropsSize() != 1) {
				if (dbgOn()) {
					db.println("LAP circuit has invalid nodes/drops/sources");
				}

				return false;
			} else {
				return true;
			}
		} else {
			return super.validateCircuitTopology();
		}
	}

	/**
	 * Counts only those circuit nodes that are LoTunnelNode instances; getLoTunnelNodes, unlike
	 * this method, also looks inside dual-connection nodes.
	 */
	private int getTunnelNodeNum() {
		int count = 0;
		Iterator iter = getCircuitNodes().iterator();

		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof LoTunnelNode) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Appends to the lists the superclass has already filled, so the lists may already hold ends
	 * when the loop below looks at sources.size().
	 */
	protected void getNodeLevelSourcesAndDrops(List sources, List drops) {
		super.getNodeLevelSourcesAndDrops(sources, drops);

		if (circuitInfoActive()) {
			return;
		}

		// Only tunnel, LAP and Ethernet circuits get node-level ends derived from their span
		// counts.
		if (!getCircuitTypeObj().isTunnelCircuitType() && !getCircuitTypeObj().isLAPCircuitType()
				&& !getCircuitTypeObj().isEthernetCircuitType()) {
			return;
		}
		Iterator iter = getCircuitNodes().iterator();
		while (iter.hasNext()) {
			NetCircuitNode n = (NetCircuitNode) iter.next();
			// Nodes with no aggregation and a connection type other than 8 are not considered as
			// ends.
			if (!n.hasAggregation() && n.getConnectionType() != 8) {
				continue;
			}
			NetCircuitEnd node = NetCircuitEndFactory.createNodeDrop(getCircuitType(), n.getNetElement());
			int numTermSpans = n.countNumTermSpans();
			int numOrigSpans = n.countNumOrigSpans();

			// Example: 0 terminating and 2 originating spans makes a source; 1 terminating and 0
			// originating makes a drop. Both counts above zero makes a drop only with connection
			// type 8, and otherwise the node is left out.
			if (numTermSpans == 0 && numOrigSpans > 0) {
				sources.add(node);
			} else if (numTermSpans > 0 && numOrigSpans == 0) {
				drops.add(node);
			} else if (numTermSpans > 0 && numOrigSpans > 0
					&& n.getConnectionType() == 8) {
				drops.add(node);
			} else if (numTermSpans == 0 && numOrigSpans == 0) {
				// A node with no spans at all becomes the source if no source exists yet, and a
				// drop after that, so the order of the node list decides which node is the source.
				if (sources.size() == 0) {
					sources.add(node);
				} else {
					drops.add(node);
				}
			}
		}
	}

	/**
	 * The tunnel or LAP links are added only after the superclass reports the circuit complete,
	 * because they are built from its final nodes and spans.
	 */
	protected boolean completeCheck() {
		if (super.completeCheck()) {
			if (getCircuitTypeObj().isTunnelCircuitType()) {
				addTunnelNetLink();
			}
			if (getCircuitTypeObj().isLAPCircuitType()) {
				addLAPNetLink();
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same pattern as completeCheck, run after the TL1 completion check.
	 */
	protected boolean tl1CircuitCompleteCheck() {
		if (super.tl1CircuitCompleteCheck()) {
			if (getCircuitTypeObj().isTunnelCircuitType()) {
				addTunnelNetLink();
			}

			if (getCircuitTypeObj().isLAPCircuitType()) {
				addLAPNetLink();
			}

			return true;
		} else {
			return false;
		}
	}

	protected boolean isStitchedEthernet() {
		return (getCircuitTypeObj().isEthernetCircuitType());
	}

	// EtherCircuit implementation
	protected boolean isEthernet() {
		// Turns the IncorrectCircuitState thrown while sources or drops are still missing into
		// false.
		try {
			return isVlanCapable();
		} catch (IncorrectCircuitState e) {
			return false;
		}
	}

	/**
	 * An Ethernet-type circuit answers true even before it has any ends. Any other type needs at
	 * least one source and one drop, and answers true as soon as one end of either kind is an
	 * Ethernet point-to-point end; for example, a plain source with a P2P drop returns true.
	 */
	public boolean isVlanCapable() throws IncorrectCircuitState {
		if (getCircuitTypeObj().isEthernetCircuitType()) {
			return true;
		}

		if (getSourcesSize() == 0 || getDropsSize() == 0) {
			throw new IncorrectCircuitState("Can't determine if Vlan capable yet.");
		}

		List allEnds = new ArrayList();
		allEnds.addAll(getCktSources());

		Iterator itr = getCktDrops().iterator();
		while (itr.hasNext()) {
			NetCircuitDropInfo currDrop = (NetCircuitDropInfo) itr.next();
			allEnds.add(currDrop.getNetCktEnd());
		}
		itr = allEnds.iterator();
		while (itr.hasNext()) {
			NetCircuitEnd currDrop = (NetCircuitEnd) itr.next();
			if (currDrop.isEtherP2PCircuitEnd()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the opposite quantifier to isVlanCapable: it returns true only when every source and
	 * drop end is an Ethernet point-to-point end, and it has no shortcut for the Ethernet type.
	 */
	public boolean mustDisableStp() throws IncorrectCircuitState {
		if (getSourcesSize() == 0 || getDropsSize() == 0) {
			throw new IncorrectCircuitState("Can't determine if Vlan capable yet.");
		}

		List allEnds = new ArrayList();
		allEnds.addAll(getCktSources());

		Iterator itr = getCktDrops().iterator();
		while (itr.hasNext()) {
			NetCircuitDropInfo currDrop = (NetCircuitDropInfo) itr.next();
			allEnds.add(currDrop.getNetCktEnd());
		}
		itr = allEnds.iterator();
		while (itr.hasNext()) {
			NetCircuitEnd currDrop = (NetCircuitEnd) itr.next();
			if (currDrop.isEtherP2PCircuitEnd() == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public IVlanModel[] getVlans() {
		return circuitInfoVlanModels;
	}

	public NetVlanInfo[] getNetVlans() {
		IVlanModel[] vlans = getVlans();
		NetVlanInfo[] netVlans = new NetVlanInfo[vlans.length];

		// An empty VLAN list, or a source node not found yet (the circuit is still being built),
		// yields an empty array.
		if (vlans.length == 0) {
			return netVlans;
		}

		// get the src NE
		if (getSrcCircuitNode() == null) {
			return new NetVlanInfo[0];
		}

		// Each result is tagged with the source element's topology ID, and the i-th result wraps
		// the i-th VLAN.
		INetElement src = getSrcCircuitNode().getNetElement();
		int srcnetId = src.getTopoId();

		for (int i = 0; i < vlans.length; ++i) {
			IVlanModel vm = vlans[i];
			netVlans[i] = new NetVlanInfo(vm, srcnetId);
		}

		return netVlans;
	}

	/**
	 * These four getters return null while the matching link is not built or after it has been
	 * deleted.
	 */
	public INetLink getLotLink() {
		return lotLink;
	}

	public INetLink getReverseLotLink() {
		return revLotLink;
	}

	public INetLink getLapLink() {
		return lapLink;
	}

	public INetLink getReverseLapLink() {
		return revLapLink;
	}

	/**
	 * Returns at once when both tunnel links already exist, so repeated completion checks do not
	 * add duplicates. If only one of them exists, the method goes on and builds both again.
	 */
	protected void addTunnelNetLink() {
		if (lotLink != null && revLotLink != null) {
			return;
		}
		if (dbgOn()) {
			db.println("adding LO tunnel to network topology");
		}
		// A tunnel link joins exactly one source to one drop; any other count leaves both links
		// unset.
		if ((getDropsSize() != 1) || (getSourcesSize() != 1)) {
			if (dbgOn()) {
				db.println("Warning! number of Tunnel ends != 2");
			}
			return;
		}

		INetElement srcNE = null;
		INetElement dstNE = null;

		// Each lookup below, from node model to network element to circuit node, first for the
		// source and then for the first drop, ends the method silently if it fails, and no link is
		// created.
		INodeModel srcNM = ((NetCircuitEnd) getPrimarySource()).getNodeModel();
		if (srcNM == null) {
			if (dbgOn()) {
				db.println("Warning! unable to get node model of source ckt. end");
			}
			return;
		}

		srcNE = getNetwork().findNetElem(srcNM);
		if (srcNE == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find srcNE");
			}
			return;
		}

		// get correct ckt. node that corresponds to the source point
		NetCircuitNode src_cn = (NetCircuitNode) getCircuitNodeFromNE(srcNE);
		if (src_cn == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find source ckt. node");
			}
			return;
		}

		INodeModel dstNM = ((NetCircuitDropInfo) getCktDrops().get(0)).getNetCktEnd().getNodeModel();
		if (dstNM == null) {
			if (dbgOn()) {
				db.println("Warning! unable to get node model of destn. ckt. end");
			}
			return;
		}

		dstNE = getNetwork().findNetElem(dstNM);
		if (dstNE == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find dstNE");
			}
			return;
		}

		// get correct ckt. node that corresponds to the drop point
		NetCircuitNode dst_cn = (NetCircuitNode) getCircuitNodeFromNE(dstNE);
		if (dst_cn == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find destination ckt. node");
			}
			return;
		}

		// Get endpoint information from the two Tunnel nodes.
		int srcEntityIndex;
		int dstEntityIndex;
		IHoNum srcHoNum;
		IHoNum dstHoNum;
		try {
			srcEntityIndex = src_cn.getTunnelEntityIndex();
			dstEntityIndex = dst_cn.getTunnelEntityIndex();
			srcHoNum = src_cn.getLotHo();
			dstHoNum = dst_cn.getLotHo();
		} catch (SanityCheckFailed e) {
			if (dbgOn()) {
				db.println("Sanity check failed while getting endpoint information");
			}
			return;
		}

		// The circuit's protection type is passed on to both link models.
		int protType = getProtType();

		// Set up the network elements
		LinkedList netElements = new LinkedList();
		// Every circuit node's element goes into one shared list, which is given to both the
		// forward and the reverse link.
		Iterator nCui = getCircuitNodes().iterator();
		while (nCui.hasNext()) {
			NetCircuitNode currNceCiNd = (NetCircuitNode) nCui.next();
			netElements.add(currNceCiNd.getNetElement());
			if (dbgOn()) {
				debug("Adding a Node to LOTNEs ");
			}
		}

		// Set up the NetLinks
		LinkedList linksFwd = new LinkedList();
		// Forward links take each span's link and reverse links take its reverse link. The cost
		// sums the forward link costs only; for example, spans costing 10, 10 and 5 give both
		// directions a cost of 25.
		LinkedList linksRev = new LinkedList();
		int tempCost = 0;
		Iterator csi = getCircuitSpans().iterator();
		while (csi.hasNext()) {
			NetCircuitSpan currSpan = (NetCircuitSpan) csi.next();
			linksFwd.add(currSpan.getLink());
			linksRev.add(currSpan.getReverseLink());
			tempCost += currSpan.getLink().getCost();
			if (dbgOn()) {
				debug("Adding a span to LOTLinks ");
			}
		}

		LinkModel link_model = new LinkModel(srcNM, srcEntityIndex, srcHoNum, dstNM, dstEntityIndex,
				dstHoNum, 2, -1, -1, true,
				true, -1, -1, protType, "",
				(byte) 0, 0, 1, tempCost, 0, 0);

		lotLink = (NetLink) NetLinkFactory.createNetLink(getNetwork(), link_model,
				srcNE, dstNE, srcNE.getTopology(), netElements, linksFwd, this);

		// If addNetLink throws ObjDuplicate, the splicer is not told about the link, but lotLink
		// still refers to the new object.
		try {
			// Add the netLink to the topology
			getNetwork().addNetLink(lotLink);
			NetCircuitSplicer.instance().newNetLink(lotLink);
		} catch (ObjDuplicate e) {
			if (dbgOn()) {
				db.println("duplicate LO tunnel");
			}
		}

		// The reverse model swaps the node model, entity index and HO number of the two ends, and
		// keeps every other argument, including the summed cost.
		link_model = new LinkModel(dstNM, dstEntityIndex, dstHoNum, srcNM, srcEntityIndex, srcHoNum,
				2, -1, -1, true,
				true, -1, -1, protType, "",
				(byte) 0, 0, 1, tempCost, 0, 0);

		revLotLink = (NetLink) NetLinkFactory.createNetLink(getNetwork(), link_model,
				dstNE, srcNE, dstNE.getTopology(), netElements, linksRev, this);

		try {
			// Add the netLink to the topology
			getNetwork().addNetLink(revLotLink);
			NetCircuitSplicer.instance().newNetLink(revLotLink);
		} catch (ObjDuplicate e) {
			if (dbgOn()) {
				db.println("duplicate LO tunnel (reverse link)");
			}
		}

		// The SLA is copied onto the links only when the circuit's SLA is non-zero.
		if (getSla() != 0) {
			lotLink.setSla(getSla());
			revLotLink.setSla(getSla());
		}
	}

	/**
	 * Each direction is deleted and set to null on its own, so a later addTunnelNetLink rebuilds
	 * the pair.
	 */
	protected void deleteLoTunnelNetLink() {
		if (lotLink != null) {
			if (dbgOn()) {
				debug("Deleting LOT link");
			}
			getNetwork().deleteNetLink(lotLink);
			lotLink = null;
		}
		if (revLotLink != null) {
			if (dbgOn()) {
				debug("Deleting reverse LOT link");
			}
			getNetwork().deleteNetLink(revLotLink);
			revLotLink = null;
		}
	}

	/**
	 * Works like addTunnelNetLink, with four differences: the links are rebuilt when the primary
	 * endpoints have moved, the end count comes from unique source and drop nodes, the source
	 * index and HO number are read from the primary source end, and the factory is given direction
	 * flags.
	 */
	protected void addLAPNetLink() {
		if (lapLink != null && revLapLink != null) {
			// Elements are compared by reference; if the same source and drop elements are still
			// the endpoints, the existing pair is kept.
			if (lapLink.getSrc() == getPrimarySource().getNetElement()
					&& lapLink.getDst() == getPrimaryDrop().getNetElement()) {
				return;
			} else {
				// endpoints changed: drop the old links and rebuild them
				getNetwork().deleteNetLink(lapLink);
				getNetwork().deleteNetLink(revLapLink);
				lapLink = null;
				revLapLink = null;
			}
		}
		if (dbgOn()) {
			db.println("adding LAP to network topology");
		}
		// Example: a source and a drop on two different nodes give 2 and go on, while both ends on
		// one node give 1 and the method stops.
		if (getUniqueNumSrcDstNodes() != 2) {
			if (dbgOn()) {
				db.println("Warning! number of LAP ends != 2");
			}
			return;
		}

		INetElement srcNE = null;
		INetElement dstNE = null;

		INodeModel srcNM = ((NetCircuitEnd) getPrimarySource()).getNodeModel();
		if (srcNM == null) {
			if (dbgOn()) {
				db.println("Warning! unable to get node model of source ckt. end");
			}
			return;
		}

		srcNE = getNetwork().findNetElem(srcNM);
		if (srcNE == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find srcNE");
			}
			return;
		}

		// get correct ckt. node that corresponds to the source point
		NetCircuitNode src_cn = (NetCircuitNode) getCircuitNodeFromNE(srcNE);
		if (src_cn == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find source ckt. node");
			}
			return;
		}

		INodeModel dstNM = ((NetCircuitDropInfo) getCktDrops().get(0)).getNetCktEnd().getNodeModel();
		if (dstNM == null) {
			if (dbgOn()) {
				db.println("Warning! unable to get node model of destn. ckt. end");
			}
			return;
		}

		dstNE = getNetwork().findNetElem(dstNM);
		if (dstNE == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find dstNE");
			}
			return;
		}

		// get correct ckt. node that corresponds to the drop point
		NetCircuitNode dst_cn = (NetCircuitNode) getCircuitNodeFromNE(dstNE);
		if (dst_cn == null) {
			if (dbgOn()) {
				db.println("Warning! unable to find destination ckt. node");
			}
			return;
		}

		int srcEntityIndex;
		int dstEntityIndex;
		IHoNum srcHoNum;
		IHoNum dstHoNum;
		try {
			// Here the source values come from the primary source end, while the drop values still
			// come from the drop's circuit node.
			srcEntityIndex = getPrimarySource().getEntityIndex();
			dstEntityIndex = dst_cn.getTunnelEntityIndex();
			srcHoNum = getPrimarySource().getHoNum();
			dstHoNum = dst_cn.getLotHo();
		} catch (SanityCheckFailed e) {
			if (dbgOn()) {
				db.println("Sanity check failed while getting endpoint information");
			}
			return;
		}

		int protType = getProtType();

		// Set up the network elements
		LinkedList netElements = new LinkedList();
		Iterator nCui = getCircuitNodes().iterator();
		while (nCui.hasNext()) {
			NetCircuitNode currNceCiNd = (NetCircuitNode) nCui.next();
			netElements.add(currNceCiNd.getNetElement());
			if (dbgOn()) {
				debug("Adding a Node to LAPNEs ");
			}
		}

		// Set up the NetLinks
		LinkedList linksFwd = new LinkedList();
		LinkedList linksRev = new LinkedList();
		int tempCost = 0;
		Iterator csi = getCircuitSpans().iterator();
		while (csi.hasNext()) {
			NetCircuitSpan currSpan = (NetCircuitSpan) csi.next();
			linksFwd.add(currSpan.getLink());
			// The reverse list takes each forward link's own reverse link, not the span's reverse
			// link as in addTunnelNetLink.
			linksRev.add(currSpan.getLink().getReverseLink());
			tempCost += currSpan.getLink().getCost();
			if (dbgOn()) {
				debug("Adding a span to LAPLinks ");
			}
		}

		LinkModel link_model = new LinkModel(srcNM, srcEntityIndex, srcHoNum, dstNM, dstEntityIndex,
				dstHoNum, 7, -1, -1, true,
				true, -1, -1, protType, "",
				(byte) 0, 0, 1, tempCost, 0,
				0);

		// The forward and reverse LAP links get opposite values for the two boolean flags: false,
		// true here and true, false below.
		lapLink = (NetLink) NetLinkFactory.createNetLink(getNetwork(), link_model,
				srcNE, dstNE, srcNE.getTopology(), netElements, linksFwd, false, true, this);

		try {
			// Add the netLink to the topology
			getNetwork().addNetLink(lapLink);
			NetCircuitSplicer.instance().newNetLink(lapLink);
		} catch (ObjDuplicate e) {
			if (dbgOn()) {
				db.println("duplicate LO tunnel");
			}
		}

		link_model = new LinkModel(dstNM, dstEntityIndex, dstHoNum, srcNM, srcEntityIndex, srcHoNum,
				7, -1, -1, true,
				true, -1, -1, protType, "",
				(byte) 0, 0, 1, tempCost, 0,
				0);

		revLapLink = (NetLink) NetLinkFactory.createNetLink(getNetwork(), link_model,
				dstNE, srcNE, dstNE.getTopology(), netElements, linksRev, true, false, this);

		// Add the netLink to the topology
		try {
			getNetwork().addNetLink(revLapLink);
			NetCircuitSplicer.instance().newNetLink(revLapLink);
		} catch (ObjDuplicate e) {
			if (dbgOn()) {
				db.println("duplicate LO tunnel (reverse link)");
			}
		}

		if (getSla() != 0) {
			lapLink.setSla(getSla());
			revLapLink.setSla(getSla());
		}
	}

	protected void deleteLAPNetLink() {
		if (lapLink != null) {
			if (dbgOn()) {
				debug("Deleting LAP link");
			}
			getNetwork().deleteNetLink(lapLink);
			lapLink = null;
		}
		if (revLapLink != null) {
			if (dbgOn()) {
				debug("Deleting reverse LAP link");
			}
			getNetwork().deleteNetLink(revLapLink);
			revLapLink = null;
		}
	}

	/**
	 * When the superclass accepts the new protection type, it is pushed onto whichever links
	 * exist, together with the PCA revert mode. For example, with protection type 10 the tunnel
	 * links get 10 while both LAP links get 2.
	 */
	protected boolean setProtType() {
		if (super.setProtType()) {
			if (lotLink != null) {
				lotLink.setProtectionType(getProtType());
				lotLink.setPcaRevertMode(isNonRevertivePca());
			}

			if (revLotLink != null) {
				revLotLink.setProtectionType(getProtType());
				revLotLink.setPcaRevertMode(isNonRevertivePca());
			}

			if (lapLink != null) {
				// Protection type 10 is carried on both LAP links as type 2.
				if (getProtType() == 10) {
					lapLink.setProtectionType(2);
				} else {
					lapLink.setProtectionType(getProtType());
				}
				lapLink.setPcaRevertMode(isNonRevertivePca());
			}

			if (revLapLink != null) {
				if (getProtType() == 10) {
					revLapLink.setProtectionType(2);
				} else {
					revLapLink.setProtectionType(getProtType());
				}
				revLapLink.setPcaRevertMode(isNonRevertivePca());
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Throws once the circuit reference is no longer valid. Otherwise it returns only those
	 * HoCircuitNode members that report themselves as Ethernet-stitched.
	 */
	public synchronized List getEtherCircuitNodes() throws IncorrectCircuitState {
		List etherNodes = new LinkedList();
		if (isCircuitRefValid() == false) {
			throw new IncorrectCircuitState("Circuit already destroyed");
		}

		Iterator itr = getCircuitNodes().iterator();
		while (itr.hasNext()) {
			INetCircuitNode currNode = (INetCircuitNode) itr.next();
			if (currNode instanceof HoCircuitNode) {
				HoCircuitNode etherNode = (HoCircuitNode) currNode;
				if (etherNode.isEtherStitched()) {
					etherNodes.add(etherNode);
				}
			}
		}
		return etherNodes;
	}

	/**
	 * Same validity check; keeps every node that reports itself eligible for an Ethernet HO drop
	 * or add.
	 */
	public synchronized List getEtherAddDropCircuitNodes() throws IncorrectCircuitState {
		List etherNodes = new LinkedList();
		if (isCircuitRefValid() == false) {
			throw new IncorrectCircuitState("Circuit already destroyed");
		}

		Iterator itr = getCircuitNodes().iterator();
		while (itr.hasNext()) {
			INetCircuitNode currNode = (INetCircuitNode) itr.next();

			if (currNode.eligibleForEtherHoDropAdd()) {
				etherNodes.add(currNode);
			}
		}
		return etherNodes;
	}

	/**
	 * Runs after the superclass has refreshed the circuit info. It returns early if no circuit
	 * model is attached.
	 */
	synchronized protected void updateCircuitInfo(ICircuitModel circuitModel, boolean forceUpdate) {
		super.updateCircuitInfo(circuitModel, forceUpdate);
		if (circuitModel() == null) {
			return;
		}
		INetElement lot_snk_elem = null;
		// If the model object no longer exists, the circuit info is disposed and the drop check
		// below is skipped.
		try {
			// get the vlans
			circuitInfoVlanModels = circuitModel().getVlanList();
			circuitInfo.setVlans(VlanSetManager.instance().vlanModelToVlanInfo(circuitInfoVlanModels));
		} catch (AbstractCmsObjectNotExistException e) {
			if (dbgOn()) {
				db.println("updateCircuitInfo: circuitModel object does not exist");
			}
			disposeCircuitInfo(true);
			return;
		}

		// Only tunnel circuits do anything in this loop. Processing stops at the first drop whose
		// element cannot be found, so any drops after it are not checked.
		Iterator snkPoints = getCktDrops().iterator();
		while (snkPoints.hasNext()) {
			NetCircuitEnd ce = ((NetCircuitDropInfo) snkPoints.next()).getNetCktEnd();
			if (getCircuitTypeObj().isTunnelCircuitType()) {
				lot_snk_elem = ce.getNetElement();
				if (lot_snk_elem == null) {
					if (dbgOn()) {
						db.println("updateCircuitInfo: Cannot find NE with node id " + ce.getNodeId() + " in network");
					}
					return;
				}
				// A drop element that is not yet a circuit node triggers a reload of that
				// element's connections through the watchdog.
				if (getCircuitNodeFromNE(lot_snk_elem) == null) {
					// the drop node is not yet part of the circuit; reload its connections
					NetCircuitWatchDog.instance().reloadConnections(lot_snk_elem);
					if (dbgOn()) {
						debug("updateCircuitInfo: reloading connections for Tunnel drop");
					}
				}
			}
		} // while
	}

	/**
	 * Ethernet circuits, judged by isEthernet, must be bidirectional unless they are monitor
	 * circuits. The superclass checks run last and only if these checks pass.
	 */
	public synchronized void sanityCheck() throws SanityCheckFailed {
		if (isEthernet() && !isBidirectional() && !isMonitorCircuit()) {
			throw new SanityCheckFailed("Ethernet circuits must be bidirectional");
		}

		if (getCircuitTypeObj().isLAPCircuitType()) {
			try {
				// A LAP whose source entity has payload type 3 needs the XM ends to be set. If the
				// entity model cannot be found, this check is skipped.
				if (getPrimarySource().getEntityModel().getPayloadType() == 3) {
					if (getXmCircuitEnds().isEmpty()) {
						throw new SanityCheckFailed(
								"Can not provision a LAP on DS3 port unless choose a pair"
										+ " of DS3XM-12 portless ports for circuit path");
					}
				}
			} catch (ObjNotFound e) {
			}
		}
		super.sanityCheck();
	}

	/**
	 * Actually create all the nodes and spans for the circuit
	 */
	public synchronized void provision() throws NoRoute, ConnTypeUnsupported, SanityCheckFailed,
			CircuitProvError, AnnotatedException {
		// The superclass creates the nodes and spans first, and the links below are built from
		// them.
		super.provision();

		if (getCircuitTypeObj().isTunnelCircuitType()
				&& (getCktNodeListSize() > 2 || PortGrouping.getInstance().isInCreation())) {
			// the tunnel link is only added once there are more than two
			// nodes or while a port group is being created
			addTunnelNetLink();
		} else if (getCircuitTypeObj().isLAPCircuitType()) {
			// LAP links are added after every provision, whatever the node count.
			addLAPNetLink();
		}
	}

	/**
	 * Reports the tunnel as full unless the state is 1 and a forward tunnel link exists; in that
	 * case it asks that link for a free span of the given circuit's size and type.
	 */
	protected boolean isTunnelFull(NetCcatCircuit cc) {
		if (getState() != 1) {
			return true;
		}
		if (lotLink == null) {
			if (dbgOn()) {
				db.println("Warning! Active Tunnel does not have a netlink");
			}
			return true;
		}
		// ratio is 1 when getAvailSpan finds a span and 0 when it returns null, and ratio 1 is
		// reported as "not full".
		int ratio = ((lotLink.getAvailSpan(cc.getCircuitSize(), cc.getCircuitType())) != null) ? 1 : 0;

		if (dbgOn()) {
			if (ratio == 1) {
				db.println("Tunnel is not full");
			} else {
				db.println("Tunnel is full");
			}
		}
		if (ratio == 1) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Passes the reroute flag to every circuit node in turn.
	 */
	protected synchronized void lotReuseLoAdits(boolean isReroute) {
		Iterator itr = getCircuitNodes().iterator();
		while (itr.hasNext()) {
			NetCircuitNode currNode = (NetCircuitNode) itr.next();
			currNode.lotReuseLoAdit(isReroute);
		}
	}

	/**
	 * Checks run in order: the circuit reference must be valid, and the state must be 0 or 1.
	 * Tunnel and LAP circuits are rejected in state 1, so they accept new elements only in state
	 * 0.
	 */
	public synchronized void addNetElement(INetElement e, RoutePrefs prefs) throws IncorrectCircuitState {
		if (dbgOn()) {
			db.println("Adding a Network Element to circuit. NE = " + e.getName());
		}
		if (isCircuitRefValid() == false) {
			throw new IncorrectCircuitState("Circuit already destroyed");
		}
		if ((getState() != 1) && (getState() != 0)) {
			throw new IncorrectCircuitState(
					"Circuit should have DISCOVERED or CREATING " + "status when adding a Network Element");
		}
		if (getCircuitTypeObj().isTunnelCircuitType() && (getState() == 1)) {
			throw new IncorrectCircuitState("Cannot add a Node to a DISCOVERED Tunnel");
		}
		if (getCircuitTypeObj().isLAPCircuitType() && (getState() == 1)) {
			throw new IncorrectCircuitState("Cannot add a Node to a DISCOVERED Low" + " Order Aggregation Circuit");
		}

		// Routing preferences, when given, set the member preferences from the first member group
		// of the forward drop preferences.
		if (prefs != null) {
			setMemberPrefs(prefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs());
		}

		NetCircuitNode cn = (NetCircuitNode) getCircuitNodeFromNE(e);
		// A new node can be added only if the circuit is not an Ethernet circuit in state 1.
		if (cn == null) {
			if (getCircuitTypeObj().isEthernetCircuitType() && (getState() == 1)) {
				throw new IncorrectCircuitState("Cannot add a ckt node to a DISCOVERED" + " Ethernet circuit");
			}
			// is it an xm?
			if (xmCircuitEnds.length != 0 && xmCircuitEnds[0].getNodeId() == e.getNodeId()) {
				// An element on the node of XM end 0 gets a dual-connection node; every other
				// element gets a plain circuit node.
				cn = NetCircuitNodeFactory.createDualConnectionCircuitNode(e, getCircuitTypeObj(), this);
			} else {
				cn = NetCircuitNodeFactory.createCircuitNode(e, this);
			}

			insertCktNode(cn);
		} else {
			// For an element that already has a node, an Ethernet circuit rejects it when that
			// node's connection type is 8.
			if (getCircuitTypeObj().isEthernetCircuitType()
					&& (cn.getConnectionType() == 8)) {
				throw new IncorrectCircuitState("Node " + e.getName() + " already exists in Ethernet circuit");
			}
		}

		NetCircuitEnd nce = NetCircuitEndFactory.createNodeDrop(getCircuitType(), e);
		// Only a LAP with preferences converts their path protection; every other case uses the
		// value 2.
		NetCircuitDropInfo di = (prefs == null) ? new NetCircuitDropInfo(nce, 2)
				: (getCircuitTypeObj().isLAPCircuitType())
						? new NetCircuitDropInfo(nce, convertPathProt(prefs.getPathProt()))
						: new NetCircuitDropInfo(nce, 2);

		cn.addDropInfo(di);
		insertDrop(di);
		// In state 0 the state is left as it is; any other allowed state, which here is only 1,
		// becomes 3.
		if (getState() != 0) {
			setState(3);
		}
	}

	public synchronized void routeDrop(INetCircuitEnd nce, RoutePrefs prefs)
			throws AllocFailed, ObjNotFound, NoRoute, CircuitDropOutstanding,
			IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException {

		// Works on a copy, so the caller's preferences object is not changed.
		RoutePrefs rPrefs = new RoutePrefs(prefs);
		// The XM element is added as a required node unless it is already required or is the
		// source or the destination element. An ObjDuplicate raised while setting the list is
		// logged and ignored.
		if (xmCircuitEnds.length != 0 && !rPrefs.getRequiredNodes().contains(xmCircuitEnds[0].getNetElement())
				&& xmCircuitEnds[0].getNetElement() != getPrimarySource().getNetElement()
				&& xmCircuitEnds[0].getNetElement() != nce.getNetElement()) {
			List l = new LinkedList();
			l.add(xmCircuitEnds[0].getNetElement());
			try {
				rPrefs.setReqEntityList(l);
			} catch (ObjDuplicate e) {
				if (dbgOn()) {
					db.println("routeDrop: hit ObjDuplicate exception");
				}
			}
		}
		super.routeDrop(nce, rPrefs);
	}

	/**
	 * Only the lookup and checks run inside the lock; notifyChanged runs after the lock is
	 * released.
	 */
	public void deleteNetElement(INetElement e) throws ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState,
			DeletionError, SanityCheckFailed {
		if (dbgOn()) {
			db.println("Deleting Net Element from circuit. Node = " + e.getName());
		}
		// The method throws when the element has no node in the circuit, when it is the source
		// node, and for an Ethernet node that still has drops.
		synchronized (this) {
			NetCircuitNode cn = (NetCircuitNode) getCircuitNodeFromNE(e);
			if (cn == null) {
				if (dbgOn()) {
					db.println("Warning! unable to find circuit node");
				}
				throw new ObjNotFound("Unable to find the Network Element");
			}
			if (cn == srcCircuitNode) {
				if (dbgOn()) {
					db.println("Cannot delete source circuit node");
				}
				throw new SanityCheckFailed("Cannot delete Source circuit node");
			}
			if (getCircuitTypeObj().isEthernetCircuitType() && (cn.getDrops().size() > 0)) {
				if (dbgOn()) {
					db.println("Cannot delete Ethernet circuit node with HO drops.");
				}
				throw new SanityCheckFailed("Node with drops cannot be deleted. \nPlease delete drops first");
			}
			// A fresh node drop for the element stands for the drop to remove.
			// CircuitDropOutstanding is logged and swallowed, and the change notice is still sent.
			NetCircuitEnd nce = NetCircuitEndFactory.createNodeDrop(getCircuitType(), e);
			try {
				deleteDropCktEnd(nce);
			} catch (CircuitDropOutstanding c) {
				if (dbgOn()) {
					db.println("deleteNetElement- circuit drop outstanding " + c);
				}
			}
		}
		notifyChanged();
		return;
	}

	public synchronized void routeNetElement(INetElement e, RoutePrefs prefs) throws SanityCheckFailed,
			IncorrectCircuitState, CTCUserException, AbstractCmsIOException {
		if (dbgOn()) {
			db.println(
					"routeNetElement called for circuit " + getCircuitName() + ". " + "NE = " + e.getName());
		}

		// Only tunnel, Ethernet and LAP circuits accept elements here.
		if (!getCircuitTypeObj().isTunnelCircuitType() && !getCircuitTypeObj().isEthernetCircuitType()
				&& !getCircuitTypeObj().isLAPCircuitType()) {
			throw new SanityCheckFailed(
					"Cannot add a Network Element to circuits " + "of types other than Ethernet or Tunnel");
		}

		// The node is looked up before addNetElement runs, so this shows whether the element was
		// already in the circuit.
		NetCircuitNode cn = (NetCircuitNode) getCircuitNodeFromNE(e);

		// In state 1 an Ethernet circuit accepts only elements that already have a node.
		if (getCircuitTypeObj().isEthernetCircuitType() && (getState() == 1) && (cn == null)) {
			throw new SanityCheckFailed("Automatic routing supported for only the first "
					+ "Network Element of an Ethernet Circuit");
		}

		addNetElement(e, prefs);
		// a node that was already in the circuit is not routed again
		if (cn != null) {
			return;
		}
		// If no route is found, the element that was just added is removed again and the NoRoute
		// is rethrown. A DeletionError during that removal is only logged.
		try {
			routeCurrentDrop(e, prefs, true);
		} catch (NoRoute ne) {
			if (dbgOn()) {
				db.println("routeCurrentDrop failed. deleting the net element");
			}
			try {
				deleteNetElement(e);
			} catch (DeletionError de) {
				if (dbgOn()) {
					db.println("unable to reverse as deleting routed drop "
							+ "encountered exception " + de.getMessage());
				}
			}
			throw ne;
		}
	}

	/**
	 * The copied preferences name the destination element; a distinct second element is added
	 * first and set as the secondary destination.
	 */
	public synchronized void routeNetElement(INetElement dstNE, INetElement domNE, RoutePrefs prefs)
			throws SanityCheckFailed, IncorrectCircuitState, CTCUserException, AbstractCmsIOException {
		RoutePrefs rPrefs = new RoutePrefs(prefs);
		rPrefs.setDst(dstNE);
		if (dstNE.getNodeId() != domNE.getNodeId()) {
			rPrefs.setSecDst(domNE);
		}
		if (dstNE.getNodeId() != domNE.getNodeId()) {
			addNetElement(domNE, rPrefs);
		}

		try {
			routeNetElement(dstNE, rPrefs);
		} catch (NoRoute ne) {
			// On NoRoute the second element is deleted before the exception is rethrown, even when
			// it is the same node as the destination.
			try {
				deleteNetElement(domNE);
			} catch (DeletionError de) {
				if (dbgOn()) {
					db.println("unable to reverse as deleting routed drop "
							+ "encountered exception " + de.getMessage());
				}
			}
			throw ne;
		}
	}

	/**
	 * Unwraps each VLAN and passes the list on; the length of the input list fixes the length of
	 * the model array.
	 */
	public void assignVlanSet(NetVlanInfo[] vlanList)
			throws IncorrectCircuitState, SanityCheckFailed {
		IVlanModel[] vlanModels = new IVlanModel[vlanList.length];
		for (int i = 0; i < vlanList.length; ++i) {
			vlanModels[i] = vlanList[i].getVlan();
		}
		assignVlanSet(vlanModels);
	}

	public void assignVlanSet(IVlanModel[] vlanModels)
			throws IncorrectCircuitState, SanityCheckFailed {
		// The TL1 test runs before taking the lock; the state check, which allows only 1 or 0,
		// runs inside it.
		if (tl1Compatible()) {
			throw new SanityCheckFailed("TL1 compatible circuits cannot have VLANs.");
		}
		synchronized (this) {
			if ((getState() != 1) && (getState() != 0)) {
				throw new IncorrectCircuitState("Circuit should be in DISCOVERED or CREATING"
						+ "\nstate while changing VLAN set.");
			}
			// A null or empty list is replaced by a one-element list holding the manager's default
			// VLAN.
			if ((vlanModels == null) || (vlanModels.length == 0)) {
				vlanModels = new IVlanModel[1];
				vlanModels[0] = VlanSetManager.instance().defaultVlan();
			}

			if (circuitInfoActive()) {
				if (dbgOn()) {
					db.println("assignVlanSet: circuitInfoActive");
				}
				// When the circuit has no usable ID, the ID of the source node's connection is
				// used instead.
				ICircuitId ckt_id = this.getCircuitId();
				if (isNullCircuitId(ckt_id)) {
					ckt_id = NetCircuitNode.getConnCircuitId(srcCircuitNode.getConn());
				}
				Iterator cki;
				// Before communicating any new VLAN set data to all endpoints,
				// check to make sure that changing the vlan is allowed on each
				// endpoint first. Throw exception if disallowed at a node.
				cki = getCktSources().iterator();
				// Each of the two rounds walks one list: the first round uses the sources
				// iterator, which is then swapped for the drop ends. Every node-drop or P2P end is
				// checked before any of them is changed, so a refusal at any node throws while
				// nothing has been changed yet.
				for (int j = 0; j < 2; ++j) {
					while (cki.hasNext()) {
						HoCircuitEnd cie = (HoCircuitEnd) cki.next();
						if ((cie.isNodeDrop() || cie.isEtherP2PCircuitEnd())
								&& !cie.changeVlanSetCheck(ckt_id, vlanModels)) {
							throw new VlanStpSanityCheckFailed(cie.getNodeModel());
						}
					}
					cki = getDropCktEnds().iterator();
				}
				// change the vlan set
				cki = getCktSources().iterator();
				// Same two-list walk, now applying the new VLAN set; the circuit model is updated
				// only after every end has been changed.
				for (int j = 0; j < 2; ++j) {
					while (cki.hasNext()) {
						HoCircuitEnd cie = (HoCircuitEnd) cki.next();
						if (cie.isNodeDrop() || cie.isEtherP2PCircuitEnd()) {
							cie.changeVlanSet(ckt_id, vlanModels);
						}
					}
					cki = getDropCktEnds().iterator();
				}

				circuitModel().updateVlanList(vlanModels);
			} else {
				if (dbgOn()) {
					db.println("assignVlanSet: !circuitInfoActive");
				}
				circuitInfo.setVlans(VlanSetManager.instance().vlanModelToVlanInfo(vlanModels));
			}

			// Both paths store the new list and mark the circuit changed. The notice goes out
			// after the lock is released.
			this.circuitInfoVlanModels = vlanModels;
			setChanged();

		}
		notifyChanged();
	}

	protected boolean dbgOn() {
		return db.on() || super.dbgOn();
	}

	/**
	 * Prints without checking dbgOn, so callers check it themselves.
	 */
	protected void debug(String msg) {
		db.println(msg);
	}

	/**
	 * Reads the STP creation flag, which only the setter below and the one-argument constructor
	 * ever change.
	 */
	public boolean createWithStpEnabled() {
		return createWithStpEnabled;
	}

	public void createWithStpEnabled(boolean b) {
		createWithStpEnabled = b;
	}

	public boolean isStpEnabled() {
		// any nodes the STP should be disabled?

		Iterator itr = getCircuitNodes().iterator();
		// Nodes with no sources and no drops are skipped. The result is false as soon as one end
		// node has STP disabled, and true when there are no nodes at all.
		while (itr.hasNext()) {
			INetCircuitNode currNode = (INetCircuitNode) itr.next();
			if (currNode.getSources().size() == 0 && currNode.getDrops().size() == 0) {
				continue;
			}
			if (currNode.getCktNodeStpEnabled() == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Plain tunnel nodes are taken as they are. Dual-connection nodes give their inner tunnel node
	 * only when they have aggregation.
	 */
	public List getLoTunnelNodes() {
		List loTunnelNodes = new LinkedList();
		Iterator cuNdItr = getCircuitNodes().iterator();
		while (cuNdItr.hasNext()) {
			NetCircuitNode nceNdId = (NetCircuitNode) cuNdItr.next();
			if (nceNdId instanceof LoTunnelNode) {
				loTunnelNodes.add(nceNdId);
				continue;
			} else if (nceNdId instanceof DualConnectionCircuitNode) {
				if (nceNdId.hasAggregation()) {
					loTunnelNodes.add(((DualConnectionCircuitNode) nceNdId).getLoTunnelNode());
				}
			}

		}
		return loTunnelNodes;
	}

	/**
	 * Returns the XM end points.
	 */
	public List getXmCircuitEnds() {
		// Arrays.asList returns a fixed-size list view backed by the field's array, and an empty
		// list when no XM ends are set.
		return Arrays.asList(xmCircuitEnds);
	}

	/**
	 * Sets the XM end points.
	 * 
	 * @param circuitEnds
	 *            the XM circuit ends, or null to unset them.
	 */
	public void setXmCircuitEnds(INetCircuitEnd[] circuitEnds) {
		// Passing null clears the XM ends through unsetXmCircuitEnds.
		if (circuitEnds == null) {
			unsetXmCircuitEnds();
			return;
		}

		// A length other than 2 is only logged, and the array is still used.
		if (circuitEnds.length != 2) {
			if (dbgOn()) {
				db.println("setXmCircuitEnds: circuitEnds.length is not 2");
			}
		}

		if ( dbgOn()) {
			db.println("setXmCircuitEnds:");
		}
		// The caller's array becomes the field, and each element is then replaced in place by a
		// HoCircuitEnd wrapper, so the caller's array is altered too.
		xmCircuitEnds = circuitEnds;
		for ( int i = 0; i < circuitEnds.length; i++) {
			if( circuitEnds[i] == null && dbgOn() )
				db.println("setXmCircuitEnds: circuitEnd[" + i +"]" + " is null");
			NetCircuitEnd nce = new HoCircuitEnd(xmCircuitEnds[i]);
			if (dbgOn()) {
				db.println("  " + nce.prettyString());
			}
			xmCircuitEnds[i] = nce;
		}
		// If the source node sits on the XM node and is not yet dual-connected, it is marked as
		// ingress on XM. It is then paired with a new HO node inside a dual-connection node, which
		// becomes the source node.
		if (srcCircuitNode != null && srcCircuitNode.getNodeModel().getNodeId() == xmCircuitEnds[0].getNodeId()) {
			if (!srcCircuitNode.hasDualConnections()) {
				NetCircuitNode powerNode = NetCircuitNodeFactory.createHoCircuitNode(
						srcCircuitNode.getNetElement(), this);
				((HoCircuitNode) srcCircuitNode).setIngressOnXm(true);
				srcCircuitNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(srcCircuitNode, powerNode);
			}
		}
	}

	/**
	 * Sets the XM end points.
	 * 
	 * @param entities
	 *            elements on the same node.
	 */
	public void setXmCircuitEnds(IEntityModel[] entities) {
		// Each failed check returns without changing the current XM ends: a non-null input must
		// hold exactly two non-null entities on one node.
		if (entities == null) {
			unsetXmCircuitEnds();
			return;
		}

		if (entities.length != 2) {
			if (dbgOn()) {
				db.println("setXmCircuitEnds: the given entities length incorrect");
			}
			return;
		}

		if (entities[0] == null || entities[1] == null) {
			if (dbgOn()) {
				db.println("setXmCircuitEnds: some element in the given entities is null");
			}
			return;
		}

		if (entities[0].getNodeModel().getNodeId() != entities[1].getNodeModel().getNodeId()) {
			if (dbgOn()) {
				db.println("setXmCircuitEnds: the two elements in the given entities are not on the same node");
			}
			return;
		}

		// all seems right, find corresponding circuit ends on the given entities
		INodeModel nodeModel = entities[0].getNodeModel();
		if ( dbgOn()) {
			db.println("setXmCircuitEnds: on node " + nodeModel);
		}
		// The path list collects results across both entities. Each ncMgr call must add exactly
		// one path, so after entity i the list size must be i + 1. Example: if the first call adds
		// 1 path, 1 - 0 = 1 passes; if the second call adds 2, 3 - 1 = 2 aborts.
		List entityPaths = new LinkedList();
		INetCircuitEnd[] circuitEnds = new INetCircuitEnd[entities.length];
		for (int i = 0; i < entities.length; i++) {
			entityPaths.addAll(ncMgr.getAvailPortPaths(nodeModel, entities[i],
					getCircuitType() , getCircuitSize(),
					getConfiguredForwardMemberSize(), new ArrayList()));
			if (entityPaths.size() - i != 1) {
				if ( dbgOn() ) {
					db.println("setXmCircuitEnds: on node " + nodeModel +
							" could not derive corresponding net circuit end with given entities[" + i + "]");
				}
				return;
			}
			circuitEnds[i] = (INetCircuitEnd) entityPaths.get(i);
		}
		// finally, set them up
		setXmCircuitEnds(circuitEnds);
	}

	protected void unsetXmCircuitEnds() {
		// Clearing acts only in state 0 and only when ends are set; in any other state the XM ends
		// stay.
		if (!getXmCircuitEnds().isEmpty() && getState() == 0) {
			if (srcCircuitNode != null && srcCircuitNode.getNodeModel().getNodeId() == ((INetCircuitEnd) getXmCircuitEnds().get(0)).getNodeId()) {
				if (srcCircuitNode.hasDualConnections()) {
					// replace the dual connection route with FG only route
					srcCircuitNode = NetCircuitNodeFactory.createCircuitNode(srcCircuitNode.getNetElement(), this);
				}
			}
			// The ends are reset to an empty array, not null, so length checks elsewhere keep
			// working.
			xmCircuitEnds = new INetCircuitEnd[0];
		}
	}

	/**
	 * Converts and adds a span to the circuit, creating the end nodes if
	 * necessary.
	 * 
	 * @param span
	 *            INetLinkSpan to convert and insert into circuit
	 */
	public synchronized void addCircuitSpan(INetLinkSpan span) {
		// The same-node test is true only with exactly one source and one drop on the same node;
		// for example, a source and a drop both on node 5 count as the same node.
		INetLink nl = span.getLink();

		// If source point and drop point are the same, then insert a duplicate
		// node
		boolean sameSourceDrop = (getPrimarySource().getNodeId() == getPrimaryDrop().getNodeId()
				&& getSources().size() == 1 && getDrops().size() == 1);

		if (dbgOn()) {
			db.println("addCircuitSpan " + ((NetLinkSpan) span).prettyString() + " to circuit " + prettyString(circuitId));
		}

		// A span whose link is already in the circuit is ignored, so repeated calls are harmless.
		if (getCircuitSpanFromNetLink(nl) != null) {
			if (dbgOn()) {
				db.println("addCircuitSpan: span already in list; ignored");
			}
			return;
		}

		// Spans take the normal superclass path in three cases: when no XM ends are set and source
		// and drop differ, when the first drop is on the XM node, and when source and drop match
		// but the span does not touch the source node. Otherwise this method builds the nodes
		// itself.
		NetCircuitNode fromNode = (NetCircuitNode) getCircuitNodeFromNE(nl.getSrc());
		NetCircuitNode toNode = (NetCircuitNode) getCircuitNodeFromNE(nl.getDst());


		// When a span is add to a "dualConnected" fg node we need to create XM
		// ckt node.
		if ( (xmCircuitEnds.length == 0 && !sameSourceDrop) || 
				(xmCircuitEnds.length != 0 && ((NetCircuitDropInfo)getDrops().get(0)).getNodeId() == xmCircuitEnds[0].getNodeId())	||
				(sameSourceDrop && fromNode != srcCircuitNode && toNode != srcCircuitNode )) {
			// normal path
			super.addCircuitSpan(span);
			return;
		} else {
			// A missing end node on the XM node becomes a dual-connection node made of two new
			// nodes, one marked ingress on XM and one not.
			if (fromNode == null) {
				fromNode = NetCircuitNodeFactory.newNodeForAddSpan(nl.getSrc(), this);
				if (getXmCircuitEnds().isEmpty() == false && nl.getSrc().getNodeId() == xmCircuitEnds[0].getNodeId()) {
					// XM
					NetCircuitNode powerNode = NetCircuitNodeFactory.newNodeForAddSpan(nl.getSrc(), this);
					((HoCircuitNode) fromNode).setIngressOnXm(true);
					((HoCircuitNode) powerNode).setIngressOnXm(false);
					fromNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(fromNode, powerNode);
				}
				insertCktNode(fromNode);
			}
			if (toNode == null) {
				toNode = NetCircuitNodeFactory.newNodeForAddSpan(nl.getDst(), this);
				if (getXmCircuitEnds().isEmpty() == false && nl.getDst().getNodeId() == xmCircuitEnds[0].getNodeId()) {
					// XM
					NetCircuitNode powerNode = NetCircuitNodeFactory.newNodeForAddSpan(nl.getDst(), this);
					((HoCircuitNode) toNode).setIngressOnXm(true);
					((HoCircuitNode) powerNode).setIngressOnXm(false);
					toNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(toNode, powerNode);
				}
				insertCktNode(toNode);
			}

			if (sameSourceDrop) {
				// For STS around Ring Circuit
				if (dbgOn()) {
					db.println("addCircuitSpan: to STS around ring circuit");
				}
				// For one source and one drop on the same node, the source node is split: its
				// drops move to a new HO node, and both are wrapped in a dual-connection source
				// node. The two end nodes are then looked up again, because the source node has
				// been replaced.
				if (!srcCircuitNode.hasDualConnections()) {
					NetCircuitNode clonedCktNode = NetCircuitNodeFactory.createHoCircuitNode(
							srcCircuitNode.getNetElement(), this);

					// Move source drops to clonedCktNode.
					Iterator itr = srcCircuitNode.getDrops().iterator();
					while (itr.hasNext()) {
						NetCircuitEnd ckEnd = (NetCircuitEnd) itr.next();
						srcCircuitNode.removeDrop(ckEnd);
						clonedCktNode.insertDrop(ckEnd);
					}

					srcCircuitNode = NetCircuitNodeFactory
							.createDualConnectionCircuitNode(srcCircuitNode, clonedCktNode);

					// need to reprocess fromnode and tonode if src
					// was updated
					fromNode = (NetCircuitNode) getCircuitNodeFromNE(nl.getSrc());
					toNode = (NetCircuitNode) getCircuitNodeFromNE(nl.getDst());
				}
			}
		}

		// The new span is marked ROUTED at both ends before it is inserted.
		NetCircuitSpan ns = NetCircuitSpanFactory.createCircuitSpan(this, (NetLinkSpan) span);

		ns.setSrcState(INetCircuitCreatStage.ROUTED);
		ns.setDstState(INetCircuitCreatStage.ROUTED);
		insertCktSpan(ns);
		// In a bidirectional circuit, or for an omni span, both end nodes record the span as
		// BIDIRECTIONAL. Otherwise the from node records it as ORIGINATING and the to node as
		// TERMINATING.
		if (!isBidirectional()) {
			if (span.getOmni()) {
				fromNode.addRoutedSpan(ns, eSpanDirection.BIDIRECTIONAL);
				toNode.addRoutedSpan(ns, eSpanDirection.BIDIRECTIONAL);
			} else {
				fromNode.addRoutedSpan(ns, eSpanDirection.ORIGINATING);
				toNode.addRoutedSpan(ns, eSpanDirection.TERMINATING);
			}
		} else {
			fromNode.addRoutedSpan(ns, eSpanDirection.BIDIRECTIONAL);
			toNode.addRoutedSpan(ns, eSpanDirection.BIDIRECTIONAL);
		}
	}

}
