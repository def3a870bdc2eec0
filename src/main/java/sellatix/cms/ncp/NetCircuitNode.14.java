package sellatix.cms.ncp;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.INodeModel;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.topo.INetElement;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class NetCircuitNode extends CmsObservable
  implements INetCircuitNode, IObserver {
		 	private static final SDebug db = new SDebug("NetCircuitNode");

	/** the network element this node represents */
	protected INetElement ne;
	private INodeModel node;
	protected NetCcatCircuit circuit;

	private boolean isNodeRefValid;

	protected LinkedList inSpans;
	protected LinkedList outSpans;
	protected LinkedList biSpans;

	//entity indexes of the working and protect paths at this node
  private List workingEntities, protectEntities;

	//entity indexes of the currently active paths at this node
  private List activeEntities;

  protected IUpsrOps upsrOps = null;

	protected int protectionOp = -1;

	protected int reverseProtectionOp = -1;

	protected List connections = null;

	//guards workingEntities, protectEntities and activeEntities
	protected Object entitiesLockObject;

	protected int connType;

	private class BlsrPrimaryInfo {
		String blsrName;
		NetCircuitNode node;
		boolean usesPca;
	}


	//wrappers for UPSR/BLSR methods
	public List getWorkingSpans() {
		List workingEntitiesCopy = null;
		Set allSpans = null;
		List result = new LinkedList();
		if (! hasConnection() || ! isUpsrSelector()) return result;
		// The field reference is taken under the lock and then read outside it; this relies on
		// updateUpsrEntities replacing the list with a new one rather than editing it in place.
		synchronized (entitiesLockObject) {
			// Circuit state 11 forces a rebuild on every call, even when a cached list exists.
			if (workingEntities == null || circuit.getState() == 11)
				updateUpsrEntities(false);
			workingEntitiesCopy = workingEntities;
		}
		allSpans = getAllSpans().keySet();
		Iterator span_i = allSpans.iterator();
		while (span_i.hasNext()) {
			NetCircuitSpan span = (NetCircuitSpan)span_i.next();
			// Spans are matched by their entity index at this node's element, so two spans with
			// the same index here are both reported.
			if (workingEntitiesCopy.contains(new Integer(span.getEntityIndex(ne))))
				result.add(span);
		}
		return result;
	}

	public List getProtectSpans() {
		List protectEntitiesCopy = null;
		Set allSpans = null;
		List result = new LinkedList();
		if (! hasConnection() || ! isUpsrSelector()) return result;
		synchronized (entitiesLockObject) {
			if (protectEntities == null || circuit.getState() == 11)
				updateUpsrEntities(false);
			protectEntitiesCopy = protectEntities;
		}
		allSpans = getAllSpans().keySet();
		Iterator span_i = allSpans.iterator();
		while (span_i.hasNext()) {
			NetCircuitSpan span = (NetCircuitSpan)span_i.next();
			if (protectEntitiesCopy.contains(new Integer(span.getEntityIndex(ne))))
				result.add(span);
		}
		return result;
	}

	public List getActiveSpans() {
		return null;
	}

	protected boolean isUpsrSpanActive(NetCircuitSpan span) {
		NetCircuitSpan peer_span = null;
		NetCircuitNode peer_node = null;
		List activeEntitiesCopy = null;
		if (! hasConnection()) return false;
		if (! isNodeRefValid) return false;
		synchronized (entitiesLockObject) {
			if (activeEntities == null)
				updateUpsrActiveEntities();
			activeEntitiesCopy = activeEntities;
		}
		// A span whose entity is active here is active outright; otherwise the answer comes from
		// the peer across the alternate bidirectional span.
		if (activeEntitiesCopy != null &&
	  		activeEntitiesCopy.contains(new Integer(span.getEntityIndex(ne)))) {
			return true;
		}
		// Bridge connection types never defer to the peer; connType 6 defers only for spans that
		// are its working or protect span.
		if (isUpsrBridgeConnType(connType)) {
			return false;
		} else if (connType == 6) {
			List workingSpans = null;
			List protectSpans = null;
			workingSpans = getWorkingSpans();
			protectSpans = getProtectSpans();
			if (! workingSpans.contains(span) && ! protectSpans.contains(span))
				return false;
		}
		peer_node = null;
		peer_span = findAlternateBiSpan(span);
		if (peer_span != null) {
			peer_node = spanGetPeer(peer_span);
		}
		// With no peer to ask, the span is treated as active rather than inactive.
		if (peer_node == null) {
			if (dbgOn())
				db.println("Warning! isUpsrSpanActive: peer Node not found");
			return true;
		}
		if (dbgOn())
			db.println("peernode " + peer_node.getName());
		// Recursion ends when a node finds the span active, is a bridge, or has no peer; a ring of
		// peers that never meets one of these does not terminate.
		return peer_node.isUpsrSpanActive(peer_span);
	}

	protected int biSpanUpsrCost(NetCircuitSpan span) {
		NetCircuitNode peer = null;
		if (!span.isUpsr())
			return 0;
		if (! isUpsrSelector())
			return 0;
		peer = spanGetPeer(span);
		if (peer == null) {
			if (dbgOn())
				db.println("biSpanUpsrCost:  peer not found");
			return 0;
		}
		return peer.biSpanUpsrRecursiveCost(span);
	}

	/**
	 * Sums link costs along the ring while each node is of connType 1. Example: link costs 3, 4
	 * and 2 along three such hops give 9; the first node of another type adds only its own link's
	 * cost.
	 */
	protected int biSpanUpsrRecursiveCost(NetCircuitSpan span) {
		if (!span.isUpsr())
			return 0;
		int cost = span.getLink().getCost();
		if (findConnType() != 1)
			return cost;
		NetCircuitNode peer_node = null;
		NetCircuitSpan peer_span = findAlternateBiSpan(span);
		if (peer_span != null) {
			peer_node = spanGetPeer(peer_span);
		}
		if (peer_node == null) {
			if (dbgOn())
				db.println("Warning! biSpanUpsRecursiveCost: peer Node not found");
			return cost;
		}
		return cost + peer_node.biSpanUpsrRecursiveCost(peer_span);
	}

	protected boolean isAnyChangeInUpsrSelector() {
		if (dbgOn()) {
			db.println("isAnyChangeInUpsrSelector: circuit = " + circuit.getCircuitName() + " at " + getName());
		}
		int reverseProtectionOp;
		if (!hasConnection()) {
			return false;
		}
		if (!isUpsrSelector()) {
			return false;
		}
		// The reverse op stays -1 unless connType is 3, 11 or 13, so for other types a stored -1
		// compares equal and never counts as a change.
		reverseProtectionOp = -1;
		Object[] activePaths = getActivePathsFromConnModel();
		int protectionOp = getProtectionOpFromConnModel();
		if (connType == 3 ||
			connType == 11 ||
			connType == 13) {
			reverseProtectionOp = getReverseProtectionOpFromConnModel();
		}
		return isAnyChangeInUpsrSelector(activePaths, protectionOp, reverseProtectionOp);
	}

	protected boolean isAnyChangeInUpsrSelector(Object[] newActivePathsArray, int newProtectionOp,
					int newReverseProtectionOp) {
		List newActiveEntities = null;
		boolean found = false;
		boolean active_changed = false;
		newActiveEntities = new LinkedList();
		int i;
		if (dbgOn()) {
			db.println("newProtectionOp =" + newProtectionOp + " oldProtectionOp =" + protectionOp
				+ " newReverseProtectionOp =" + newReverseProtectionOp + " oldReverseProtectionOp =" + reverseProtectionOp);
		}
		if (dbgOn())
			db.println("Checking for active paths");
		Iterator arr_i = Arrays.asList(newActivePathsArray).iterator();
		while(arr_i.hasNext()) {
			int pI = getEntityIndexFromPathDef(arr_i.next());
			Integer pwrapper = new Integer(pI);
			newActiveEntities.add(pwrapper);
			if (dbgOn())
				db.println("  active path: " + Integer.toHexString(pI));
		}
		// The compare and the protectionOp updates run under entitiesLockObject so readers never
		// see a half-updated set; the active list is compared position by position, so the same
		// entities in another order also count as a change.
		synchronized (entitiesLockObject) {
			// On the first call activeEntities is null; it is seeded with the new list and counted
			// as a change, but active_changed stays false, so the method returns false on first
			// sight.
			if (activeEntities == null) {
				activeEntities = newActiveEntities;
				found = true;
			}
			if (this.protectionOp != newProtectionOp) {
				this.protectionOp = newProtectionOp;
				if (!found) {
					found = true;
				}
			}
			if (this.reverseProtectionOp != newReverseProtectionOp) {
				this.reverseProtectionOp = newReverseProtectionOp;
				if (!found) {
					found = true;
				}
			}
			List activeEntitiesCopy = new LinkedList();
			activeEntitiesCopy.addAll(activeEntities);
			if (newActiveEntities.size() !=	activeEntitiesCopy.size()) {
				found = true;
				active_changed = true;
				if (dbgOn()) {
					db.println("active entities have changed: " + activeEntitiesCopy.size()
						 + " -> " + newActiveEntities.size());
				}
			} else {
				//check for any new changes
				for (i = 0; i < newActiveEntities.size(); i++) {
					if (((Integer)newActiveEntities.get(i)).compareTo((Integer)activeEntitiesCopy.get(i)) != 0) {
							found = true;
							active_changed = true;
							if (dbgOn()) {
								db.println("active entity changed: " + Integer.toHexString(((Integer)activeEntitiesCopy.get(i)).intValue())
								+ " -> " + Integer.toHexString(((Integer)newActiveEntities.get(i)).intValue()));
							}
					}
				}
			}
		}
		// Any difference, including a protection-op change alone, marks the circuit changed; true
		// is returned only when the active entity list itself differed.
		if (found) {
			if (dbgOn())
				db.println("isAnyChangeInUpsrSelector: Circuit Changed");
			circuit.setChanged();
			if (active_changed) {
				synchronized (entitiesLockObject) {
					// A private clone is stored so later edits of newActiveEntities cannot reach
					// the field that readers copy from under the lock.
					activeEntities = (LinkedList)((LinkedList)newActiveEntities).clone();
				}
				return true;
			}
		} else {
			if (dbgOn())
				db.println("isAnyChangeInUpsrSelector: Nothing changed, returning false");
		}
		return false;
	}

	protected boolean isAnyChangeInEtherStpState() {
		return false;
	}

	protected void updateUpsrActiveEntities() {
		if (!hasConnection()) {
			return;
		}
		if (!isUpsrSelector()) {
			return;
		}
		if (dbgOn())
			db.println("Updating the active entities at " + getName());
		if (getConn() != null) {
			updateUpsrActiveEntities(getActivePathsFromConnModel());
		} else if (dbgOn())
			db.println("Connection object not found");
	}

	/**
	 * Writes activeEntities without taking entitiesLockObject; callers must already hold it or be
	 * otherwise serialised.
	 */
	private void updateUpsrActiveEntities(Object[] activePathsArray) {
		activeEntities = new LinkedList();
		Iterator arr_i = Arrays.asList(activePathsArray).iterator();
		while(arr_i.hasNext()) {
			int pI = getEntityIndexFromPathDef(arr_i.next());
			Integer pwrapper = new Integer(pI);
			activeEntities.add(pwrapper);
			if (dbgOn())
				db.println("  active path: " + Integer.toHexString(pI));
		}
	}

	protected void updateUpsrEntities(boolean updateActive) {
		if (!hasConnection())
				return;
		if (!isUpsrSelector())
				return;
		if (dbgOn()) {
		}
		updateUpsrEntities(getPathsFromConnModel(), updateActive);
	}

	//rebuild the working and protect entity lists from the connection's paths,
	//picked by position according to the connection type
	private void updateUpsrEntities(Object[] pathsArray, boolean updateActive) {
		// Both lists are replaced before the empty check, so an empty path array leaves them empty
		// rather than null, and callers stop re-fetching until circuit state 11.
		workingEntities = new LinkedList();
		protectEntities = new LinkedList();
		if (pathsArray.length == 0) {
			if (dbgOn())
				db.println("paths array is null");
			return;
		}
		// Paths are picked by position, so the path array must hold at least as many entries as
		// the highest index read for this connType (two for 2/5/6/10, four for 3/11/13/14/15/16);
		// a shorter array throws ArrayIndexOutOfBoundsException.
		switch(connType) {
		case 2:	//fall thru
		case 5:	//fall thru
		case 6:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			break;
		case 3:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[2])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 10:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			break;
		case 11:
			//workingEntities = paths[0] and paths[2]
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[2])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		// Type 13 records protect entries only, from positions 1 and 3, and type 15 only position
		// 3; working stays empty for both, so getWorkingSpans returns an empty list there.
		case 13:
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 14:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 15:
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 16:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		default: break;
		}
		if (updateActive)
			updateUpsrActiveEntities();
	}

	protected boolean sanityCheckSelectorDropProtection() {
		SelectorConnection sel_conn = null;
		Iterator conn_i = connections.iterator();
		while(conn_i.hasNext()) {
			Connection conn = (Connection)conn_i.next();
			if (conn instanceof SelectorConnection) {
				sel_conn = (SelectorConnection)conn;
				// Input paths are marked again on every selector met; the first unprotected
				// selector returns false and stops the walk.
				markSelectorInputPaths();
				if (!sel_conn.isProtected) {
					return false;
				}
			}
		}
		return true;
	}

	public List getTermSpansForBlsrDriHandoffNodes() {
		NetCircuitSpan span = null;
		INetElement peer = null;
		NetCircuitNode peerNcn = null;
		MemberPrefs memberPrefs = circuit.getMemberPrefs();
		LinkedList termSpansForBlsrDriHandoffNodes = new LinkedList();
		if (memberPrefs.getDriNodePrefs().size() == 0)
			return termSpansForBlsrDriHandoffNodes;
		if (!memberPrefs.isBlsrDriNode(ne) || memberPrefs.getDriType(getNetElement()) != 2)
			return termSpansForBlsrDriHandoffNodes;
		switch (findConnType()) {
		case 13: //fall thru
		case 15:
			//walk from the DRI peer back to this node, keeping the originating spans of the last hop
			peer = memberPrefs.findDriPeer(getNetElement());
			peerNcn = (NetCircuitNode)circuit.getCircuitNodeFromNE(peer);
			// Each hop replaces the list with the current node's originating spans and follows the
			// first one, so the result is the originating spans of the node one hop before this
			// one. A getOrigSpans that is empty throws, and a chain that never reaches this node
			// does not end.
			while (!peerNcn.getNetElement().equals(getNetElement())) {
				termSpansForBlsrDriHandoffNodes.clear();
				termSpansForBlsrDriHandoffNodes.addAll(peerNcn.getOrigSpans());
				span = (NetCircuitSpan)termSpansForBlsrDriHandoffNodes.get(0);
				peerNcn = (NetCircuitNode)peerNcn.spanGetPeer(span);
			}
			break;
		case 14:
			// Only an exact pair of term spans, or failing that of originating spans, is used; any
			// other count leaves the list empty.
			if (getTermSpans().size() == 2) {
				termSpansForBlsrDriHandoffNodes.addAll(getTermSpans());
			} else if (getOrigSpans().size() == 2) {
				termSpansForBlsrDriHandoffNodes.addAll(getOrigSpans());
			}
			break;
		}
		return termSpansForBlsrDriHandoffNodes;
	}

	protected void markRoutedUpsrRing() throws SanityCheckFailed	{
		//if an UPSR Ring Node, set termSpans to UPSR
		boolean ringSide = true;
		boolean hasOmni = (countNumOmniSpans()) != 0;
		boolean markedSource = false;
		boolean forward = true;
		if (dbgOn())
			debug("markRoutedUpsrRing(" + getName() + ")");
		createUpsrOps();	//allocate UpsrOps object if null
		// A node with fewer than two inputs and no omni spans is not a ring selector, but
		// createUpsrOps has still run first.
		if ((countNumInputs() < 2) && !hasOmni) {
			return;
		}
		LinkedList termSpansCopy = null;
		MemberPrefs memberPrefs = circuit.getMemberPrefs();
		if (memberPrefs != null && memberPrefs.getDriNodePrefs().size() != 0 && memberPrefs.isBlsrDriNode(ne)) {
			termSpansCopy = new LinkedList(getTermSpansForBlsrDriHandoffNodes());
		}
		// The DRI handoff spans are used when there are some; otherwise it falls back to the
		// node's own term spans.
		if (termSpansCopy == null || termSpansCopy.size() == 0) {
			termSpansCopy = new LinkedList(getTermSpans());
		}
		if (findConnType() == 15) {
			forward = false;
		}
		for (Iterator termspan_i = termSpansCopy.iterator(); termspan_i.hasNext();) {
			NetCircuitSpan termspan = (NetCircuitSpan)termspan_i.next();
			NetCircuitNode peer = null;
			if (dbgOn())
				debug("markRoutedUpsrRing: trying span " + termspan.prettyString());
			// Only spans whose destination state is 2 are followed, unless the circuit operation
			// is 5.
			if (termspan.getDstState() != 2 && circuit.getCktOperation() != 5)
				continue;
			peer = spanGetPeer(termspan);
			if (peer != null) {
				peer.markRoutedUpsrSpan(termspan, forward);
				// markedSource is never set, so with omni spans every followed peer overwrites
				// ringSide and the last one wins.
				if (hasOmni && !markedSource) {
					ringSide = peer.isSourceRing(termspan);
					if (dbgOn())
						debug(getName() + " determined to be on " + (ringSide ? "source " : "dest ") + "ring");
				}
			}
			// A forward-marked span moves from inSpans to biSpans, so it is counted as
			// bidirectional from then on.
			if (forward && inSpans.contains(termspan)) {
				inSpans.remove(termspan);
				biSpans.add(termspan);
			}
		}
		if (hasOmni)
			markRoutedOmniSpans(ringSide);
	}

	protected void markSpansDri() {
		Iterator i = connections.iterator();
		while (i.hasNext()) {
			Connection c = (Connection)i.next();
			c.markSpansDri();
		}
	}

	protected void validateBlsrDriPcaSpans(ArrayList bsInfoList) throws SanityCheckFailed {
		if (!isBlsrDriPrimary()) {
			return;
		}
		NetCircuitSpan span = null;
		ArrayList bsInfoList1 = new ArrayList();
		for (Iterator spans_i = getAllSpansList().iterator(); spans_i.hasNext();) {
			span = (NetCircuitSpan)spans_i.next();
			if (span.getLink().inBLSR()) {
				BlsrPrimaryInfo bsinfo = new BlsrPrimaryInfo();
				bsinfo.blsrName = span.getLink().blsrRingName(getNetElement());
				bsinfo.node = this;
				if (span.getLink().isPca(getNetElement())) {
					bsinfo.usesPca = true;
				}
				bsInfoList1.add(bsinfo);
			}
		}
		// Every BLSR span here is compared with entries from other primary nodes on the same ring
		// name; if either side uses PCA the check fails. Entries are added to the shared list only
		// after this node passes, so a node is never compared with itself.
		for (Iterator bsinfo_i = bsInfoList1.iterator(); bsinfo_i.hasNext();) {
			BlsrPrimaryInfo bsinfo = (BlsrPrimaryInfo)bsinfo_i.next();
			for (Iterator bsinfo_i2 = bsInfoList.iterator(); bsinfo_i2.hasNext();) {
				BlsrPrimaryInfo bsinfo2 = (BlsrPrimaryInfo)bsinfo_i2.next();
				if (!bsinfo2.blsrName.equals(bsinfo.blsrName)) {
					continue;
				}
				if (bsinfo2.node.equals(bsinfo.node)) {
					continue;
				}
				if ((bsinfo.usesPca || bsinfo2.usesPca)) {
					if (dbgOn())
						db.println("hasInvalidBlsrDriPcaSpans: multiple primary nodes on the same BLSR using PCA " +
									bsinfo.blsrName + " node " + bsinfo.node.getName() + " uses PCA " + bsinfo.usesPca +
									" node " + bsinfo2.node.getName() + " uses PCA " + bsinfo2.usesPca);
					throw new SanityCheckFailed("BLSR "+ bsinfo.blsrName + " with multiple " +
										" primary handoffs can't use PCA and insure DRI protection");
				}
			}
		}
		bsInfoList.addAll(bsInfoList1);
	}

	protected void markRoutedUpsrSpan(NetCircuitSpan span, boolean forward) throws SanityCheckFailed {
		if (dbgOn())
			db.println("markRoutedUpsrSpan: node " + getName() + " span " + span.prettyString());
		// The UPSR flag is set before recursing, so it is the guard that stops walks from looping
		// back around the ring.
		if (span.isUpsr())	//so we don't go down this path twice
			return;
		span.setUpsrLink(true);
		if (span.getBlsrDriInterConnect()) {
			if (!span.getLink().inBLSR()) {
				throw new SanityCheckFailed("span is not on BLSR");
			}
		} else if (span.getLink().getProtectionType() != 3) {
			if (!isUpsrOver1Plus1Enabled()) {
				span.setUpsrLink(false);
				throw new SanityCheckFailed("UPSR span is line protected");
			}
			if (span.getLink().getProtectionType() != 1) {
				throw new SanityCheckFailed("UPSR span neither Unprot NOR 1+1 protected");
			}
		}


		// If circuit starts at node, and circuit starts via a pair of DS3XMs,
		// But we are trying to build circuit via a different node (so not on
		// Primary circuit), then fail, we are trying to put the circuit on
		// broadcast side of pair of DS3XMs, not allowed

		if (!circuit.getXmCircuitEnds().isEmpty()) {
			NetCircuitEnd xmEnd = (NetCircuitEnd)circuit.getXmCircuitEnds().get(0);

			// Fails when the DS3XM end is on this node but the path reaches it as a selector (type
			// 1) or through omni spans.
			if (xmEnd.getNodeId() == getNodeModel().getNodeId() && 	// on same node
			(findConnType() == 1 ||
				countNumOmniSpans() != 0))		// and its not on primary ckt
					throw new SanityCheckFailed("The circuit has primary path via a pair of DS3XM-12 portless ports, but not on alternate path.");
		}

		if (isUpsrSelectorConn() && upsrOps == null)
			createUpsrOps();

		int countNumOutputs = countRoutedOutputs();

		// Propagation stops at a node with more than one routed output, or with exactly one output
		// and one source.
		if ((countNumOutputs > 1))
			return;

		if (countNumOutputs == 1 && countRoutedSources() == 1)
			return;

		int ct = findConnType();
		// Reaching a type 10 or 11 node on the ring marks the circuit as DRI.
		if ((ct == 10) ||
				(ct == 11)) {
			circuit.setDri(true);
		}

		// The arriving span is removed from the copy so the walk does not go back along it.
		LinkedList termSpansCopy = new LinkedList(getTermSpans());
		if (termSpansCopy.contains(span))
			termSpansCopy.remove(span);

		for (Iterator termspan_i = termSpansCopy.iterator(); termspan_i.hasNext();) {
			NetCircuitSpan termspan = (NetCircuitSpan)termspan_i.next();
			if (termspan.getDstState() == 2) {
				NetCircuitNode peer = spanGetPeer(termspan);
				peer.markRoutedUpsrSpan(termspan, forward);
				// For connType 6 the arriving span keeps its output direction.
				if (ct != 6) {
					if (forward && outSpans.contains(span)) {
						outSpans.remove(span);
						biSpans.add(span);
					}
				}
				if (forward && inSpans.contains(termspan)) {
					inSpans.remove(termspan);
					biSpans.add(termspan);
				}
			}
		}
	}

	protected void markRoutedUpsrRingFromBridge() throws SanityCheckFailed {
		LinkedList origSpansCopy = null;
		if (dbgOn())
			debug("markRoutedUpsrRingFromBridge " + getName());
		if (!isUpsrSelectorConn() &&
				findConnType() != 4) {
			return;
		}
		if (circuit.isBidirectional())
			createUpsrOps();
		origSpansCopy = new LinkedList(getOrigSpans());
		for (Iterator origspan_i = origSpansCopy.iterator(); origspan_i.hasNext();) {
			NetCircuitSpan origspan = (NetCircuitSpan)origspan_i.next();
			if (origspan.getSrcState() == 2) {
				NetCircuitNode peer = spanGetPeer(origspan);
				if (peer != null)
					peer.markRoutedUpsrSpanOffBridge(origspan);
			}
		}
	}

	protected void markRoutedUpsrSpanOffBridge(NetCircuitSpan span) throws SanityCheckFailed {
		if (dbgOn())
			db.println("markRoutedUpsrSpanOffBridge: node= " + getName() + ". span= " + span.prettyString());
		if (span.isUpsr())
			return;

		span.setUpsrLink(true);
		if (span.getLink().getProtectionType() != 3) {
			if (!isUpsrOver1Plus1Enabled()) {
				throw new SanityCheckFailed("UPSR span is line protected");
			}
			if (span.getLink().getProtectionType() != 1) {
				throw new SanityCheckFailed("UPSR span neither Unprot NOR line protected");
			}
		}
		if (isUpsrSelectorConn() && upsrOps == null)
			createUpsrOps();

		// A node with one routed input and one drop ends the walk off the bridge; only the
		// arriving span becomes bidirectional.
		if ((countRoutedInputs() == 1) && (countRoutedDrops() == 1)) {
			if (inSpans.contains(span)) {
				inSpans.remove(span);
				biSpans.add(span);
			}
			return;
		}

		LinkedList origSpansCopy = new LinkedList(getOrigSpans());
		if (origSpansCopy.contains(span))
			origSpansCopy.remove(span);
		for (Iterator origspan_i = origSpansCopy.iterator(); origspan_i.hasNext();) {
			NetCircuitSpan origspan = (NetCircuitSpan)origspan_i.next();
			if (origspan.getSrcState() == 2) {
				NetCircuitNode peer = spanGetPeer(origspan);
				peer.markRoutedUpsrSpanOffBridge(origspan);
				if (inSpans.contains(span)) {
					inSpans.remove(span);
					biSpans.add(span);
				}
				if (outSpans.contains(origspan)) {
					outSpans.remove(origspan);
					biSpans.add(origspan);
				}
			}
		}
	}

	private void markRoutedOmniSpans(boolean ringSide) {
		boolean forward = ringSide;
		if (dbgOn())
			debug("markRoutedOmniSpans(" + getName() + ")" + (ringSide ? "(Src Ring)" : ""));
		//case: if only 2 omni spans here and no term spans,
		//then don't mark this intermediate node here only
		LinkedList omniSpansCopy = new LinkedList(getOmniSpans());
		// An intermediate node with exactly two omni spans and no term spans does not start omni
		// marking.
		if (omniSpansCopy.size() == 2 && countNumTermSpans() == 0) {
			if (dbgOn())
				debug("Not marking routed omni spans starting at interm. node");
			return;
		}
		for (Iterator omnispan_i = omniSpansCopy.iterator(); omnispan_i.hasNext();) {
			NetCircuitSpan omnispan = (NetCircuitSpan)omnispan_i.next();
			if (omnispan.getDstState() == 2) {
				NetCircuitNode peer = spanGetPeer(omnispan);
				if (peer == null) continue;
				peer.markRoutedOmniSpans(omnispan, forward);
				// The direction flips after each followed span, so successive omni spans are
				// marked in opposite directions starting from ringSide.
				forward = !forward;	//toggle direction for each routed omni span
			}
		}
	}
}
