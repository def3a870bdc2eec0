package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class NetCircuitNode extends CmsObservable implements INetCircuitNode, IObserver {

	private static final SDebug db = new SDebug("NetCircuitNode");

	protected INetElement ne;

	// this is the node that owns the implementation of this object
	private INodeModel node;

	// this is the circuit the node belongs to
	protected NetCcatCircuit circuit;

	protected LinkedList sources;	/* net source circuit ends */
	protected LinkedList drops;	/* net drop/egress circuit ends */

	/**
	 * Used to store the node drop end.  some circuits require and endpoint
	 * defined for drop and add operations on the node itself.  this is used
	 * to designate this endpoint if one exists.
	 */
	protected NetCircuitEnd nodeDrop;

	/**
	 * Real incoming spans.  used with point-to-point spans if only either terminating or originating,
	 * but not both, on the node.  this also includes unidirectional spans which terminate on the
	 * node.
	 *
	 */
	protected LinkedList inSpans;

	/**
	 * Real outgoing spans.  the opposite of the incomming spans.
	 */
	protected LinkedList outSpans;

	/**
	 * Bidirectional point-to-point spans.  these spans terminate and originate on the node,
	 * and therefore are marked as such.
	 */
	protected LinkedList biSpans;

	protected int connType;

	protected int numberOfPaths;

	private List connectionPathEnds;

	// the routing direction of this net circuit node (forward or reverse)
	protected NodeRoutingDirection nodeRoutingDir;
		
	public NetCircuitEnd getConnectionPathEnd(int index) {
		// Locks the list current at the time of the call; updateConnectionPathEnds may swap in a
		// new list, which then has a different lock.
		synchronized (connectionPathEnds) {
			return (NetCircuitEnd)connectionPathEnds.get(index);
		}
	}
	
	protected List getPathEndsFromPathDefs(Object[] connectionPathDefs) {
		List res = new LinkedList();
		for (int i = 0, lim = connectionPathDefs.length; i < lim; i++)
			res.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), connectionPathDefs[i]));
		return res;
	}

	protected boolean updateConnectionPathEnds(List newConnectionPathEnds) {
		// Compares element by element using NetCircuitEnd.equals, so a freshly built list with
		// equal ends counts as no change and returns false.
		if (!connectionPathEnds.equals(newConnectionPathEnds)) {
			// The list is swapped for the caller's list rather than copied, so the caller must not
			// change it afterwards. Later adds go into this same list.
			connectionPathEnds = newConnectionPathEnds;
			if (dbgOn())
				debug(
					"updateConnectionPathEnds: path ends changed for " + 
					getName() + 
					", count = " + connectionPathEnds.size());

			return true;
		}
		
		return false;
	}
	
	protected boolean updateConnectionPathEnds() {
		if (dbgOn())
			debug("updateConnectionPathEnds: updating connection paths from CM for " + getName());
		return updateConnectionPathEnds(getPathEndsFromPathDefs(getConnectionPathDefs()));
	}

	/**
	 * adds the net end to the local store of connection path ends.
	 */
	protected void addConnectionPathEnd(NetCircuitEnd newEnd) {
		if (dbgOn())
			debug("Adding connection path end: " + newEnd.prettyString());

		// The end is added with no duplicate check, so adding the same end twice gives two path
		// indexes.
		connectionPathEnds.add(newEnd);

		// A splice listener is only made for TL1 circuits. If the circuit is in the wrong state,
		// the end stays added without a listener.
		try {
			if (circuit.isTl1Ckt())
				createSpliceListener(newEnd);
		}
		catch (IncorrectCircuitState e) {
			// no splice listener is created in this state
		}
	}

	protected void addConnectionPathEnd(NetCircuitSpan span) {
		addConnectionPathEnd(getSpanEndpoint(span));
	}

	protected int getConnectionPathIndex(NetCircuitSpan span) throws ConnectionPathNotFound {
		return getConnectionPathIndex(getSpanEndpoint(span));
	}

	protected int getConnectionPathIndex(NetCircuitEnd rawEnd) throws ConnectionPathNotFound {
		// Converts the raw end to this node's form before comparing. Comparing the raw end
		// directly would miss ends that only match after conversion.
		NetCircuitEnd convertedEnd = NetCircuitEndFactory.convertCircuitEnd(this, rawEnd);
		int pathIndex = 0;
		// The index is the position in the connection path list, counting from 0, and the first
		// match wins.
		for (Iterator iter = getConnectionPathEnds().iterator(); iter.hasNext(); pathIndex++) {
			NetCircuitEnd element = (NetCircuitEnd)iter.next();
			if (convertedEnd.equals(element))
				return pathIndex;
		}

		if (dbgOn()) {
			debug("getConnectionPathIndex: ERROR! Could not find path:");
			debug("  " + rawEnd.prettyString());
			debug(" which was converted to:");
			debug("  " + convertedEnd.prettyString());
			debug(" Connection Paths: ");
			for (Iterator iter = getConnectionPathEnds().iterator(); iter.hasNext();) {
				NetCircuitEnd elem = (NetCircuitEnd)iter.next();
				debug("  " + elem.prettyString());
			}
		}

		// Reached only when no end matches. hasConnectionPath does the same search without
		// throwing.
		throw new ConnectionPathNotFound(
			"Connection path endpoint not found on node " + getName());
	}

	protected boolean hasConnectionPath(NetCircuitSpan span) {
		return hasConnectionPath(getSpanEndpoint(span));
	}

	protected boolean hasConnectionPath(NetCircuitEnd rawEnd) {
		NetCircuitEnd convertedEnd = NetCircuitEndFactory.convertCircuitEnd(this, rawEnd);
		for (Iterator iter = getConnectionPathEnds().iterator(); iter.hasNext();) {
			NetCircuitEnd element = (NetCircuitEnd)iter.next();
			if (convertedEnd.equals(element))
				return true;
		}
		return false;
	}
	
	protected IConnectionConversionModel getConnectionConversionModel() {
		IConnectionConversionModel conn = null;
		// Null means either that there is no conversion or that reading the model failed; callers
		// cannot tell the two apart.
		if (inConnectionConversion())
			try {
				conn = getConn().getConnectionConversionModel();
			} catch (AbstractCmsIOException e) {
				conn = null;
			}
		return conn;
	}

	/**
	 * Returns -1 both when no conversion is in progress and when the model cannot be read.
	 */
	protected int getConversionOp() {
		if (!inConnectionConversion())
			return -1;
		
		int op;
		try {
			op = getConnectionConversionModel().getUpgradeOperation();
		} catch (AbstractCmsIOException e) {
			op = -1;
		}
		
		return op;
	}

	/**
	 * checks for and adds spans according to how they
	 * are labeled in the command model, initializing
	 * data members of this object in the process.
	 */
	protected void conformToPaths(Object[] paths, NetCircuitSplicer splicer) {
		// A null array leaves numberOfPaths and the routing direction as they were.
		if (paths == null)
			return;

		// Recorded before the switch, so numberOfPaths keeps the count even when the connection
		// type rejects the paths.
		numberOfPaths = paths.length;
		Iterator itr = Arrays.asList(paths).iterator();

		if (dbgOn())
			db.println(
				"conformToPaths: " +
					getName() +
					" connType: " +
					EnumStrings.getString(
						(IConnectionType.class),
						connType) +
					" no. of paths:" + numberOfPaths);

		// Every node starts each pass routed forward; only the integratePath calls below may
		// change that.
		nodeRoutingDir.setNodeRoutingDirToForward();
		if (isBidirectionalConnType(connType)) {
			switch (connType) {
				case 1 : //fall through
				case 18 :
					// The path count must match the connection type exactly; any other count
					// leaves the node with no spans and is only logged. The order of the path
					// definitions fixes which gets the terminating and which the originating
					// stage.
					if (numberOfPaths == 2) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid TWOWAY");
					break;
				case 2 :
					if (numberOfPaths == 3) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR");
					break;
				case 3 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_UPSR");
					break;
				case 12 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid OCHNC_TWOWAY");
					break;
				case 8 :
					// use the paths in the order that Command Model defines them,
					// alternating terminating and originating
					eSpanDirection nodeRoutingDir = eSpanDirection.TERMINATING;
					// Takes any number of paths with no count check, handing out stages in turn:
					// the 1st gets TERMINATING, the 2nd ORIGINATING, the 3rd TERMINATING again,
					// and so on.
					while (itr.hasNext()) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, nodeRoutingDir, splicer);
						nodeRoutingDir = NodeRoutingDirection.getOppositeRoutingDir(nodeRoutingDir);
					}
					break;
				case 10 :
					if (numberOfPaths == 3) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for UPSR_DRI");
					}
					break;
				case 11 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for UPSR_IDRI");
					}
					break;
				case 13 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for BLSR_IDRI");
					}
					break;
				case 14 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for UPSR_BLSR_IDRI");
					}
					break;
				default :
					if (dbgOn())
						db.println("conformToPath: Unsupported BIDIRECTIONAL connType");
					break;
			}
		}
		else { // this is uni-directional
			switch (connType) {
				case 0 :
				case 9 :
					// The first path is always the terminating input. Every path after it is an
					// originating output, so 3 paths give 1 input and 2 outputs.
					if (numberOfPaths >= 2) {
						// only connection type 0 passes the splicer for its first path
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, connType == 0 ? splicer : null);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid 1Way/Monitor connection");
					break;
				case 5 :
					if (numberOfPaths >= 2) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_DROP");
					break;
				case 6 :
					if (numberOfPaths >= 2) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_DC");
					break;
				case 7 :
					if (numberOfPaths >= 2) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_EN");
					break;
				case 4 :
					// Unlike the other cases, a count below 3 is dropped without even a debug
					// message.
					if (numberOfPaths >= 3) {
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					break;
				case 17 :
					if (numberOfPaths >= 3) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						// The fourth next() runs when there are only 3 paths, since the guard
						// checks for at least 3 and not 4.
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.BIDIRECTIONAL, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_HEAD_3");
					break;
				case 15 :
					if (numberOfPaths >= 4) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn()) {
						db.println("conformToPath: Invalid BLSR_DC");
					}
					break;
				case 16 :
					if (numberOfPaths >= 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn()) {
						db.println("conformToPath: Invalid UPSR_BLSR_DC");
					}
					break;
				default :
					if (dbgOn())
						db.println("conformToPath: Unsupported UNIDIRECTIONAL connType");
					break;
			}
		}
	}

	public boolean isNodeDrop() {
		return nodeDrop != null;
	}

	public boolean eligibleForEtherHoDropAdd() {
		return false;
	}

	/**
	 * verifies that the given circuit end, if in 
	 * terminating or originating stage, is also
	 * a source or drop in this node.  if the
	 * circuit end is not in this node, but should be,
	 * this method will fix the inconsistency.
	 * 
	 * @param rawEnd - circuit end that could be
	 * 					one of the node's sources
	 * 					or drops.
	 * @return - returns true if {@link NetCircuitEnd} belongs 
	 * 			as a source or drop on this node, returns false otherwise.
	 * 
	 */
	protected boolean isCircuitInfoSourceOrDrop(NetCircuitEnd rawEnd) {
		// While the circuit info is inactive nothing is added, and false is returned.
		if (!circuit.circuitInfoActive())
			return false;
		boolean suc = false;
		// An end can be both a source and a drop; both checks run, and either one makes the result
		// true.
		if (circuit.isSource(rawEnd)) {
			if (!sources.contains(rawEnd)) {
				if (dbgOn()) {
					db.println("adding circuit end as source");
				}
				insertSource(rawEnd);
			}
			suc = true;
		}
		
		if (circuit.isDrop(rawEnd)) {
			if (!drops.contains(rawEnd)) {
				if (dbgOn()) {
					db.println("adding circuit end as drop");
				}
				insertDrop(rawEnd);
				// if the circuit has a circuit end that is equal to this
				// one but is a different object, remove the circuit
				// drop and add this end to the circuit.
				for (Iterator iter = circuit.getDrops().iterator(); iter.hasNext();) {
					NetCircuitDropInfo elem = (NetCircuitDropInfo)iter.next();
					NetCircuitEnd circEnd = elem.getNetCktEnd();
					if (circEnd.equals(rawEnd) && circEnd != rawEnd) {
						circuit.removeDrop(elem);
						circuit.insertDrop(new NetCircuitDropInfo(rawEnd, elem.getPathProt()));
					}
				}
			}
			suc = true;
		}
	
		return suc;
	}
	
	/**
	 * marks the given circuit end as this node's source if the
	 * stage is terminating, otherwise as this node's drop.
	 * 
	 * @param stage - stage of the circuit end on this node
	 * @param pathProt - this is the net circuit end to be marked or discovered as this
	 * 					node's source or drop.
	 */
	protected void assumeSourceOrDrop(eSpanDirection stage, NetCircuitEnd pathProt) {
		// Any stage other than TERMINATING, including BIDIRECTIONAL, is treated as a drop.
		if (stage == eSpanDirection.TERMINATING) {
			if (dbgOn())
				db.println("adding active source");
			insertSource(pathProt);
		}
		else {
			if (dbgOn())
				db.println("adding active drop");
			insertDrop(pathProt);
		}
	}

	public INetElement getNetElement() {
		return ne;
	}

	public INodeModel getNodeModel() {
		return node;
	}

	/**
	 * Returns a copy taken under the list's lock, so callers can iterate and change it without
	 * affecting this node.
	 */
	public List getSources() {
		List srcCpy;
		synchronized (sources) 
		{
			srcCpy = new LinkedList(sources);
		}
		return srcCpy;
	}

	public List getDrops() {
		List dropCpy;
		synchronized (drops)
		{
			dropCpy = new LinkedList(drops);
		}
		return dropCpy;
	}

	/**
	 * Filters a copy of the drops, so the stored drop list never changes; only ends in stage 2 are
	 * kept.
	 */
	protected List getRoutedDrops() {
		List res = getDrops();
		for (Iterator iter = res.iterator(); iter.hasNext();) {
			NetCircuitEnd elem = (NetCircuitEnd)iter.next();
			if (elem.getStage() != 2)
				iter.remove();
		}
		return res;
	}

	public int totalSpans() {
		return inSpans.size() + outSpans.size() + biSpans.size();
	}

	protected LinkedList getBiSpans() {
		return new LinkedList(biSpans);
	}

	/**
	 * A bidirectional span counts here only when its routing direction on this node is
	 * TERMINATING, so each bidirectional span lands in either this list or the originating list.
	 */
	protected LinkedList getTermSpans() {
		LinkedList result = new LinkedList();

		// add all in spans
		for (Iterator iter = inSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			result.add(i);
		}

		// bi spans with terminating routing dir
		for (Iterator iter = biSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			if (findRoutingDir(i) == eSpanDirection.TERMINATING)
				result.add(i);
		}

		return result;
	}

	/**
	 * Mirrors getTermSpans: all out spans plus the bidirectional spans whose routing direction is
	 * ORIGINATING.
	 */
	protected LinkedList getOrigSpans() {
		LinkedList result = new LinkedList();

		// add all out spans
		for (Iterator iter = outSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			result.add(i);
		}

		// bi spans with originating routing dir
		for (Iterator iter = biSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			if (findRoutingDir(i) == eSpanDirection.ORIGINATING)
				result.add(i);
		}

		return result;
	}

	/**
	 * Keeps only the originating spans whose source state is 2; countRoutedOrigSpans applies the
	 * same test.
	 */
	protected LinkedList getRoutedOrigSpans() {
		LinkedList origins = getOrigSpans();
		for (Iterator iter = origins.iterator(); iter.hasNext();) {
			NetCircuitSpan span = (NetCircuitSpan)iter.next();
			if (span.getSrcState() != 2)
				iter.remove();
		}
		return origins;
	}

	protected LinkedList getOmniSpans() {
		LinkedList result = new LinkedList();

		// only bi spans can be omni
		for (Iterator iter = biSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			if (i.getNetLinkSpan().getOmni())
				result.add(i);
		}

		return result;
	}

	protected int countNumTermSpans() {
		return getTermSpans().size();
	}

	protected int countNumOrigSpans() {
		return getOrigSpans().size();
	}

	/**
	 * returns the number of net spans terminating on this node
	 * and sources residing on this node.
	 */
	protected int countNumInputs() {
		// Example: 1 source, 2 in spans and 1 bidirectional span routed as terminating give 4
		// inputs.
		return sources.size() + countNumTermSpans();
	}

	/**
	 * returns the number of net spans originating from this node
	 * and drops residing on this node.  see
	 * {@link #countNumInputs()} for the counterpart of this
	 * method.
	 */
	protected int countNumOutputs() {
		// Example: 2 drops and 1 out span give 3 outputs, plus any bidirectional spans routed as
		// originating.
		return drops.size() + countNumOrigSpans();
	}

	/**
	 * returns the number of spans originating out of this node
	 * that have been routed.
	 */
	public int countRoutedOrigSpans() {
		int result = 0;
		for (Iterator iter = getOrigSpans().iterator(); iter.hasNext();) {
			NetCircuitSpan element = (NetCircuitSpan)iter.next();
			if (element.getSrcState() == 2)
				result++;
		}
		return result;
	}

	/**
	 * returns the number of spans terminating on this node
	 * that have been routed.
	 */
	public int countRoutedTermSpans() {
		// Terminating spans are checked by their destination state, while originating spans are
		// checked by their source state.
		int result = 0;
		for (Iterator iter = getTermSpans().iterator(); iter.hasNext();) {
			NetCircuitSpan element = (NetCircuitSpan)iter.next();
			if (element.getDstState() == 2)
				result++;
		}
		return result;
	}

	protected int countNumOmniSpans() {
		int result = 0;
		result += getOmniSpans().size();
		return result;
	}

}
