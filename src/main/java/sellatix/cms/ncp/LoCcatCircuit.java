package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitMergeManager;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObservable;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Specialization of NetCcatCircuit that handles circuit routes across
 * LAP links. If a source or drop of the circuit sits on an end of a
 * LAP circuit, routing is forced over the LAP link, and the LAP span
 * and LAP circuit node are reported as part of this circuit.
 */

public class LoCcatCircuit extends NetCcatCircuit {

	private static final SDebug db = new SDebug("LoCcatCircuit");
	private NetCcatCircuit myLap;

	/**
	 * Set when a LAP span has been disposed, so that the LAP
	 * circuit node is removed on the next completeness check.
	 */
    private boolean lapLinkRemoved;

    /**
     * Normal constructor.
     * @param ccd the cct data.
     */
    protected LoCcatCircuit(CircuitCreatInfo ccd) {
	super(ccd);
	myLap = null;
	lapLinkRemoved = false;
    }

    /**
     * Constructor: Simplified constructor with a source and a destination.
     *
     * @param ccd the circuit creation info.
     * @param src the circuit's source.
     * @param dst the circuit's destination.
     */
    protected LoCcatCircuit(CircuitCreatInfo ccd,
			    INetCircuitEnd src,
			    INetCircuitEnd dst) {
	super(ccd, src, dst);
	myLap = null;
	lapLinkRemoved = false;
    }

    /**
     * Constructor: Constructor used for disovery.
     *
     * @param ccd the circuit creation info.
     * @param node the node in which the ckt was discovered.
     * @param ref opaque reference describing the active part
     *            of the node's messaging layer.
     */
    protected LoCcatCircuit(CircuitCreatInfo ccd,
			    INetElement node,
			    Object ref) {
	super(ccd, node, ref);
	lapLinkRemoved = false;
	clearChanged();
    }

    /**
     * Constructor: Creates circuit from TL1 discovered Circuit..
     * &nbsp;<b>dbo</b>:<ul>
     * <li>ok to call when database locked </li>
     * <li>ok to call when database unlocked </li>
     * </ul>.
     *
     * @param ccd The circuit creation info.
     * @param node A network element.
     * @param ckt The TL1 circuit object.
     *
     * @throws AbstractCmsObjectNotExistException if inconsistent data.
     */
    protected LoCcatCircuit(CircuitCreatInfo ccd,
			    INodeModel node,
			    ICircuitModel ckt)
	throws AbstractCmsObjectNotExistException {
	this(ccd);
	lapLinkRemoved = false;
	initState(4);
	addDiscoveredCircuitInfo(node, ckt);
	clearChanged();
    }

    /**
     * Method: routeDrop (drop version)
     * &nbsp;<b>dbo</b>:<ul>
     * <li>not ok to call when database locked</li>
     * <li>ok to call when database unlocked</li>
     * </ul>
     *
     * If a LAP is found for this circuit or the drop, and the
     * preferences do not already require its link, the LAP link
     * (or its reverse) is added to the required entity list of a
     * copy of the RoutePrefs before routing.
     */

    public void routeDrop(INetCircuitEnd drop, RoutePrefs prefs)
	throws AllocFailed,
	       ObjNotFound,
	       NoRoute,
	       CircuitDropOutstanding,
	       IncorrectCircuitState,
	       SanityCheckFailed,
	       AbstractCmsIOException {

	// Need to find out if the LAP should be used.
	// We must patch the preferences to include that link.
	RoutePrefs rPrefs = new RoutePrefs(prefs);

 	INetCircuit ckt;

 	// The circuit's own LAP is preferred; only if it has none is the drop's own position checked
 	// for an ho LAP.
 	if ((ckt = useLAP()) == null)
 	    ckt = ncMgr.getLAPHo(drop.getNodeModel(),
 				 drop.getEntityModel(),
 				 drop.getHoNum());

 	// Why bother if you already have to traverse lapLink.

  	if (ckt != null  &&
	    !rPrefs.getRequiredLinks().contains(ckt.getLapLink()) &&
	    !rPrefs.getRequiredLinks().contains(ckt.getReverseLapLink())) {

 	    LinkedList additionalRetrictions = new LinkedList();

 	    // Direction follows where the LAP sits: on the source side the forward LAP link is
 	    // required, otherwise the reverse one.
 	    if (useLAPOnSource() != null)
 		additionalRetrictions.add(ckt.getLapLink());
 	    else
 		additionalRetrictions.add(ckt.getReverseLapLink());

 	    try {
 		// An ObjDuplicate here is only logged; routing still goes ahead with the copied prefs.
 		rPrefs.setReqEntityList(additionalRetrictions);
 	    } catch (ObjDuplicate duper) {

 		if (dbgOn())
 		    db.println("routeDrop: hit ObjDuplicate exception");
 	    }
 	}
 	super.routeDrop(drop, rPrefs);
    }


    /*
     * Related Helper functions.
     */

    /**
     * Runs the superclass sanity checks, then, if a LAP is used,
     * adds the span over the LAP link to the required spans.
     * @param newCktInfo passed on to the superclass check.
     * @exception SanityCheckFailed if the circuit inputs are not sane.
     */
    protected void sanityCheckCircuitInputs(int newCktInfo)
	throws SanityCheckFailed {

	super.sanityCheckCircuitInputs(newCktInfo);

	/*
	 * If there is no LAP, no point in performing additional sanity checks.
	 */

	INetCircuit ckt;

	if ((ckt = useLAP()) == null)
	    return;

 	// Always true here, since a null LAP returned above.
 	if (ckt != null) {

	    INetLink lapLink = ckt.getLapLink();

 	    // If has LAP link, compute span that spans LAP.

 	    if (useLAPOnSource() == null) {

 		/*
 		 * The LAP is on the drop side: look for the drop at the
 		 * source end of the LAP link.
 		 */

 		NetCircuitDropInfo cktInfo;
 		Iterator cktInfoIter = getDrops().iterator();
 		while (cktInfoIter.hasNext()) {

 		    cktInfo = (NetCircuitDropInfo)cktInfoIter.next();

 		    // The drop must match the LAP link's source on element, entity index and ho number;
 		    // the ho comparison goes through holoComp rather than reference equality.
 		    if (lapLink.getSrc() == cktInfo.getNetElement() &&
			lapLink.getSrcEntityIndex() == cktInfo.getEntityIndex() &&
			NetCircuitManager.holoComp.isEqual(lapLink.getSrcHo(),
							   cktInfo.getHoNum())) {
 			// The span runs from the reverse LAP link to the LAP link with ho numbers swapped (dst
 			// ho first), carrying the matching drop's lo number.
 			NetLinkSpan tmpSpan =
			    new NetLinkSpan(ckt.getReverseLapLink(),
					    lapLink,
					    lapLink.getDstHo(),
					    lapLink.getSrcHo(),
					    cktInfo.getLoNum());
 			if (!getRequiredSpans().contains(tmpSpan))
 			    memberPrefs.addRequiredSpan(tmpSpan);
 			// Only the first matching drop adds a span; later drops on the same LAP link are not
 			// checked.
 			return;
 		    }
 		}
 	    } else {

 		/*
 		 * Get here only if the source end of this circuit
		 * is on this LAP link!
 		 */

 		INetCircuitEnd pPort = getPrimarySource();
		// On the source side the span runs forward over the LAP link with the primary source's lo
		// number.
		NetLinkSpan tmpSpan =
		    new NetLinkSpan(lapLink,
				    ckt.getReverseLapLink(),
				    lapLink.getSrcHo(),
				    lapLink.getDstHo(),
				    pPort.getLoNum());

 		if (!getRequiredSpans().contains(tmpSpan)) {

 		    if (dbgOn())
 			db.println("sanityCheckCircuitInputs adding required span");

 		    memberPrefs.addRequiredSpan(tmpSpan);
 		}
 	    }
 	}
    }


    /**
     * Routes to a drop with a secondary destination, then adds the
     * secondary destination as a drop.
     * @param src The drop to route to.
     * @param dst The secondary drop.
     * @param prefs Preferences specifying how the NetCircuit should
     *              route.
     * @exception CircuitDropOutstanding if one of the desitnations
     *            is already in use.
     * @exception ObjNotFound if the secondary drop's network element
     *            cannot be found.
     * @exception NoRoute if no possible route to a destination.
     * @exception AllocFailed if a route is found, but resources are not
     *            available.
     * @exception AbstractCmsIOException on low level comm error.
     */
    public void routeDrop(INetCircuitEnd src,
			  INetCircuitEnd dst,
			  RoutePrefs prefs)
	throws AllocFailed,
	       ObjNotFound,
	       NoRoute,
	       CircuitDropOutstanding,
	       IncorrectCircuitState,
	       SanityCheckFailed,
	       AbstractCmsIOException {

	if (dbgOn())
	    db.println("routeDrop called for drop " +
		((NetCircuitEnd)src).prettyString() +
		" secDrop " +
		((NetCircuitEnd)dst).prettyString());

	INetElement secDst;
	try {
	    secDst = dst.getNetElement();
	} catch (AbstractCmsIOException aex) {

	    db.println("Unable to find net element for secondary drop");
	    // The IO failure is rethrown as ObjNotFound, so callers see a missing element rather than
	    // a communication error.
	    throw new ObjNotFound("Network Element not found");
	}

	// The secondary destination is set on the caller's own prefs, not a copy.
	prefs.setSecDst(secDst);

	try {
	    super.routeDrop(src, prefs);
	} catch (SanityCheckFailed scfe) {

	    if (dbgOn())
		db.println("unable to route to drop " + scfe.getMessage());

	    db.printStackTrace(scfe);
		// Only the sanity check failure clears the secondary destination; the other failures
		// rethrow with it still set on the prefs.
		prefs.setSecDst(null);	// reset the prefs
	    throw scfe;
	} catch (NoRoute nre) {

	    if (dbgOn())
		db.println("unable to route to drop " + nre.getMessage());

	    db.printStackTrace(nre);
	    throw nre;
	} catch (AllocFailed afe) {

	    if (dbgOn())
		db.println("unable to route to drop " + afe.getMessage());

	    db.printStackTrace(afe);
	    throw afe;
	} catch (AbstractCmsIOException aex) {

	    if (dbgOn())
		db.println("unable to route to drop " + aex.getMessage());

	    db.printStackTrace(aex);
	    throw aex;
	}

	// Reached only if routing to the first drop succeeded; the secondary drop is added with the
	// same prefs, still holding the secondary destination.
	super.addDrop(dst, prefs);
    }


    /**
     * Method: deleteDropCktEnd
     *
     * Added code to handle removal of lapcktNodes.
     *
     * @param drop the drop to remove.
     *
     * @exception CircuitDropOutstanding if the drop is already in the process of being deleted
     * @exception ObjNotFound if the drop to delete is not a drop
     * @exception CannotDeleteLastDrop if the drop is the only drop
     * @exception IncorrectCircuitState if the circuit is deleted or pending
     *  deletion
     * @exception SanityCheckFailed if the sanity checks fail
     * @exception DeletionError if an attempted delete fails
     * @exception AbstractCmsIOException
     *
     */

    protected void deleteDropCktEnd(INetCircuitEnd drop)
	throws CircuitDropOutstanding,
	       ObjNotFound,
	       CannotDeleteLastDrop,
	       IncorrectCircuitState,
	       SanityCheckFailed,
	       DeletionError,
	       AbstractCmsIOException {

	// The superclass removes the drop first; the LAP node is then removed only if the drop's node
	// is the LAP's source node.
	super.deleteDropCktEnd(drop);

        if (myLap != null) {

            NetCircuitNode cktNode =
		(NetCircuitNode)getCircuitNodeFromNE(drop.getNetElement());

            if (cktNode != null &&
		cktNode.getNetElement() ==
		myLap.getSrcCircuitNode().getNetElement()) {

                removeCktNode(cktNode);
                // The cache is cleared so the next useLAP() performs a fresh lookup.
                myLap = null;
            }
        }
    }

    /**
     * Clears the cached LAP and looks it up again.
     */
    protected void setLap() {

	// Clearing first forces useLAP() to rescan and, in a suitable state, re-cache and re-observe
	// the LAP.
	myLap = null;
	useLAP();
    }


    /**
     * Returns the cached LAP if there is one. Else it calls the other two
     * scanning methods to see if a LAP exists on the source or
     * destination ends. If the circuit is in a suitable state, the
     * LAP found is cached and this circuit is added as its observer.
     * @return null if does not use a lap link, else the LAP circuit
     *  on which the circuit should attempt to route.
     */
    public INetCircuit useLAP() {

	// While a LAP is cached, sources and drops are not rescanned, so a cached LAP stays in use
	// until setLap(), deleteDropCktEnd() or tl1CircuitCompleteCheck() clears it.
	if (myLap != null)
	    return myLap;

	// The source side is checked first, so when both a source and a drop sit on a LAP, the
	// source's LAP wins.
	NetCcatCircuit ako = useLAPOnSource();
	if (ako == null)
	    ako = useLAPOnDrop();

	// Only cache the LAP and observe it in these states.

	if (ako != null && (getState() == 1 ||
			    getState() == 8 ||
			    getState() == 5)) {

	    myLap = ako;
	    myLap.addObserver(this);
	}

	return ako;
    }

    /**
     * Detects if the LAP is needed by checking if a source
     * of the circuit is on a LAP.
     * @return The LAP circuit found for a source, or null if none exists.
     */

    public NetCcatCircuit useLAPOnSource() {

	INodeModel node;
	IEntityModel ent;

	Iterator sIter = getCktSources().iterator();
	NetCircuitEnd src;

	while (sIter.hasNext()) {

	    src = (NetCircuitEnd)sIter.next();
	    node = src.getNodeModel();
	    // Reset on every pass so that an end whose entity model is missing is skipped rather than
	    // reusing the previous end's entity.
	    ent = null;
	    try {
		ent = src.getEntityModel();
	    } catch (ObjNotFound onf) {

		if (dbgOn())
		    db.println("useLAPOnSource hits exception: " +
			"entity model does not exist");
	    }
  	    if (node != null && ent != null) {

		// The lo grooming lookup is tried before the ho lookup, so an end matching both returns
		// the lo grooming LAP.
		NetCcatCircuit lap =
		    ncMgr.getLAPLoGrooming(node, ent, src.getHoNum());
  		if (lap != null)
		    return lap;

		lap = (NetCcatCircuit)
		    ncMgr.getLAPHo(node, ent, src.getHoNum());
		if (lap != null)
		    return lap;
  	    }
	}
	return null;
    }


    /**
     * Detects if the LAP is needed by checking if a drop
     * of the circuit is on a LAP.
     * @return The LAP circuit found for a drop, or null if none exists.
     */
    public NetCcatCircuit useLAPOnDrop() {

	INodeModel node;
	IEntityModel ent;
	Iterator dIter = getCktDrops().iterator();
	NetCircuitDropInfo dropInfo;
	NetCircuitEnd drop;

	while (dIter.hasNext()) {

	    dropInfo = (NetCircuitDropInfo)dIter.next();
	    drop = dropInfo.getNetCktEnd();
	    node = drop.getNodeModel();
	    // Reset on every pass so a missing entity model skips this drop instead of reusing the
	    // previous drop's entity.
	    ent = null;
	    try {
		ent = drop.getEntityModel();
	    } catch (ObjNotFound onf) {

		if (dbgOn())
		    db.println("useLAP hits exception: " +
			"entity model does not exist");
	    }
	    if (node != null && ent != null) {

		NetCcatCircuit lap =
		    ncMgr.getLAPLoGrooming(node, ent, drop.getHoNum());
		if (lap != null)
		    return lap;

		lap = (NetCcatCircuit)
		    ncMgr.getLAPHo(node, ent, drop.getHoNum());
		if (lap != null)
		    return lap;

	    }
	}
	return null;
    }

    /*
     * Remembers when a LAP span is disposed so that the LAP node
     * is removed on the next completeness check.
     */

    protected void disposeActiveSpan(NetCircuitSpan active) {

	// Only spans over a LAP link set the flag; the removal itself is deferred to
	// tl1CircuitCompleteCheck(), and the span is disposed by the superclass either way.
	if (active.getLink().isLAP()) {
	    lapLinkRemoved = true;
	}

	super.disposeActiveSpan(active);
    }


    /*
     * Removes the LAP node if a LAP span was disposed before
     * running the superclass check.
     */

    protected boolean tl1CircuitCompleteCheck() {

	if (lapLinkRemoved) {

	    tl1RemoveLapNode();
 	    // Clearing the cache here means the next useLAP() call looks the LAP up again rather than
 	    // keeping the one whose node was just removed.
 	    myLap = null;	// don't re-add as observer
	    // Reset so that the LAP node is removed only once per disposed LAP span, not on every
	    // later completeness check.
	    lapLinkRemoved = false;
	}

	return super.tl1CircuitCompleteCheck();
    }


    /**
     * Method: tl1RemoveLapNode
     *
     * Removes the circuit node holding the first
     * circuit end marked as a TL1 LAP circuit end.
     */

    protected void tl1RemoveLapNode() {

	if (dbgOn())
	    db.println("tl1RemoveLapHoCktEnd : called");

	// In state 2 nothing is removed.
	if (getState() == 2) {
	    if (dbgOn())
		db.println(getCircuitName() + " is in Deleting State");
	    return;
	}

	List snds = new LinkedList();
	List drops = new LinkedList();
	getNodeLevelSourcesAndDrops(snds, drops);

	// Sources are searched before drops, and only the first end marked as a TL1 LAP end is
	// handled.
	List endsList = new LinkedList(snds);
	endsList.addAll(drops);
	Iterator iter = endsList.iterator();

	while (iter.hasNext()) {

	    NetCircuitEnd tmpCktEnd = (NetCircuitEnd)iter.next();
	    if (!(tmpCktEnd instanceof LoCircuitEnd))
		continue;

	    LoCircuitEnd loCktEnd = (LoCircuitEnd)tmpCktEnd;
	    if (loCktEnd.isTl1LapCktEnd()) {

		// For now assume that we are dealing with only one cktNode
		// which holds the tl1LapCktEnd.

		NetCircuitNode tmpCktNode =
		    getCircuitNodeFromCktEnd(loCktEnd);
		if (tmpCktNode != null)
		    destroyLapNode(tmpCktNode);
		break;
	    }
	}
    }


    /**
     * Removes the node, and notifies the merge operator if a
     * circuit merge is in progress.
     * @param node The LAP_ node to clear out.
     */
    protected void destroyLapNode(NetCircuitNode node) {

	if (dbgOn())
	    db.println("Destroying LAPcktNode : " +
			     node.getNetElement().getName() + "for ckt:" + getCircuitName());

	node.destroy();
	removeCktNode(node);

	// The merge operator is looked up only while a merge is in progress; if none is registered for
	// this circuit the node is still destroyed and removed, just without notification.
	if (inCircuitMerge) {
	    NetCircuitMergeOperator mop = CircuitMergeManager.instance().getMergeOperator(this);
	    if (mop != null)
		mop.lapNodeDestroyed(node);
	}
    }


    /** Notifies the merge operator, if a merge is in progress, that we have a new LAP node. */
    protected void lapNodeCreated(NetCircuitNode node) {
	if (inCircuitMerge) {
	    NetCircuitMergeOperator mop =
		CircuitMergeManager.instance().getMergeOperator(this);
	    if (mop != null)
		mop.lapNodeDiscovered(node);
	}
    }


    /*
     * A change of an observed HoCcatCircuit (the LAP) marks this
     * circuit as changed; anything else goes to the superclass.
     */

     public void update(IObservable caller, Object ref) {

 	if (caller instanceof HoCcatCircuit) {

 	    // The ref is cast to Integer without a check, so an HoCcatCircuit caller must pass an
 	    // Integer; update types other than CHANGED are ignored.
 	    if (((Integer)ref).equals(ModelUpdateType.CHANGED))
 		updateCircuit();
  	} else
 	    super.update(caller, ref);
     }


    /**
     * Marks the circuit as changed and notifies its observers.
     */
    protected void updateCircuit() {
	setChanged();
	notifyChanged();
    }


    /**
     * Sources on a LAP are replaced by pseudo ends on the LAP
     * circuit's sources.
     * @return A list which contains circuit end objects that are the actual sources.
     */
    public List getSources() {

	List list = new LinkedList();

	// With no LAP the circuit's own source list is returned directly rather than a new list.
	if (useLAP() == null)
	    return getCktSources();

	Iterator iter = getCktSources().iterator();

	while (iter.hasNext()) {

	    IEntityModel ent = null;
	    LoCircuitEnd loSrc =(LoCircuitEnd)iter.next();
	    INodeModel node = loSrc.getNodeModel();

	    try {
		ent = loSrc.getEntityModel();
	    } catch (ObjNotFound onf) {

		if (dbgOn())
		    db.println("useLAP hits exception: " +
			"entity model does not exist");
	    }
	    // Sources whose node or entity model is missing are left out of the returned list
	    // entirely.
	    if (node != null && ent != null) {

		// Only lo grooming LAPs trigger the pseudo ends; a source on an ho LAP is returned as it
		// is.
		if (ncMgr.getLAPLoGrooming(node, ent, loSrc.getHoNum()) == null)
		    list.add(loSrc);
		else {

		    List peList = getPseudoCktEnds(loSrc);
		    Iterator fpIter = peList.iterator();
		    NetCircuitEnd fpCktEnd;

		    while (fpIter.hasNext()) {

			fpCktEnd = (NetCircuitEnd)fpIter.next();
			// Duplicates are skipped so that several sources on the same LAP yield each pseudo end
			// once.
			if (!list.contains(fpCktEnd))
			    list.add(fpCktEnd);
		    }
		}
	    }
	}
	return list;
    }


    /**
     * Drops on a LAP are replaced by drop infos for pseudo ends on
     * the LAP circuit's sources.
     * @return A list which contains circuit end objects that are the actual
     * drops.
     */
    public List getDrops() {

	List list = new LinkedList();

	if (useLAP() == null)
	    return getCktDrops();

	Iterator iter = getCktDrops().iterator();

	while (iter.hasNext()) {

	    IEntityModel ent = null;
	    NetCircuitDropInfo drop =(NetCircuitDropInfo)iter.next();
	    INodeModel node = drop.getNodeModel();
	    try {
		ent = drop.getEntityModel();
	    } catch (ObjNotFound onf) {

		if (dbgOn())
		    db.println("hits exception: " +
			"entity model does not exist");
	    }
	    if (node != null && ent != null) {
		if (ncMgr.getLAPLoGrooming(node, ent, drop.getHoNum()) == null) {
		    list.add(drop);
		} else {

		    // The cast assumes that any drop on a lo grooming LAP holds a LoCircuitEnd.
		    List peList = getPseudoCktEnds((LoCircuitEnd)drop.getNetCktEnd());
		    Iterator fpIter = peList.iterator();
		    NetCircuitEnd fpCktEnd;

		    while (fpIter.hasNext()) {
			fpCktEnd = (NetCircuitEnd)fpIter.next();
			// Each pseudo end keeps the original drop's path protection.
			NetCircuitDropInfo nudp = new NetCircuitDropInfo(
				     fpCktEnd,
				     drop.getPathProt());
			// Duplicate drop infos are skipped using NetCircuitDropInfo equality.
			if (!list.contains(nudp))
			    list.add(nudp);
		    }
		}
	    }
	}
	return list;
    }



    /**
     * Method: getPseudoCktEnds
     *
     * @param endDesig A LoCircuitEnd whose lo number, drop protection
     *  and path identifier are used for the pseudo ends.
     *
     * @return a list of LoCircuitEnds, one on each source of the LAP circuit
     */
    protected List getPseudoCktEnds(LoCircuitEnd endDesig) {

	List peList = new LinkedList();
	NetCircuitEnd fpCktEnd;

	INetCircuit ckt = null;
	// The cached LAP is used without rescanning; useLAP() runs only when none is cached.
	if (myLap != null)
	    ckt = myLap;

	if (ckt == null)
	    ckt = useLAP();

	if (ckt != null) {

	    Iterator fpIter = ckt.getSources().iterator();
	    while (fpIter.hasNext()) {
		fpCktEnd = (NetCircuitEnd)fpIter.next();

		// Node, entity and ho come from the LAP source; lo number, drop protection and path
		// identifier come from endDesig. With two LAP sources, two pseudo ends are returned
		// sharing one lo number.
		CircuitEnd fakeCe =
		    new CircuitEnd(
			fpCktEnd.getNodeId(),
			fpCktEnd.getEntityIndex(),
			fpCktEnd.getHoNum(),
			endDesig.getLoNum(),
			endDesig.getDropProt(),
			endDesig.getPathIdentifier());

		fpCktEnd = new LoCircuitEnd(net.getNodeModel(fpCktEnd.getNodeId()), fakeCe);
		peList.add(fpCktEnd);
	    }
	}
	return peList;
    }


    /**
     * Uses super to fill a list of CktSpans, and adds a span over
     * the LAP link if the circuit and its LAP are formed and no
     * span on the LAP link exists yet.
     * @return A list of all of the CktSpans in the given circuit.
     */

    public List getCircuitSpans() {

	NetCircuitSpan lapCktSpan = null;
	NetLinkSpan tmpLinkSpan = null;

	List cktSpans = super.getCircuitSpans();

	INetCircuit ckt;

	// A span is added only when none exists yet on the LAP link in either direction, so repeated
	// calls do not add a second one.
	if ((ckt = useLAP()) != null &&
	    getCircuitSpanFromNetLink(ckt.getLapLink()) == null &&
	    getCircuitSpanFromNetLink(ckt.getReverseLapLink()) == null) {

	    // Both this circuit and its LAP must be in state 1.
	    if (getState() == 1 &&
		ckt.getState() == 1) {

		INetCircuitEnd pPort =
		    getPrimarySource();

		try {

		    // A lo grooming LAP on the primary source selects the forward LAP link and the
		    // source's lo number; otherwise the reverse link and the primary drop's lo number are
		    // used.
		    if (NetCircuitManager.instance().getLAPLoGrooming(
				pPort.getNodeModel(),
				pPort.getEntityModel(),
				pPort.getHoNum()) != null) {

			INetLink lot = ckt.getLapLink();

			tmpLinkSpan =
			    new NetLinkSpan(lot,
					    lot.getReverseLink(),
					    lot.getSrcHo(),
					    lot.getDstHo(),
					    pPort.getLoNum());
		    }
		    else {

			INetLink lot = ckt.getReverseLapLink();

			tmpLinkSpan =
			    new NetLinkSpan(lot,
					    lot.getReverseLink(),
					    lot.getSrcHo(),
					    lot.getDstHo(),
					    getPrimaryDrop().getLoNum());
		    }
		} catch (ObjNotFound onfe) {

		    // On ObjNotFound no span is built and the superclass list is returned without a LAP
		    // span.
		    db.printStackTrace(onfe);
		}

		if (tmpLinkSpan != null)
		    lapCktSpan = NetCircuitSpanFactory.
			createCircuitSpan(this, tmpLinkSpan);

		if (lapCktSpan != null) {
		    // Both ends of the added span are set to state 4.
		    lapCktSpan.setSrcState(INetCircuitCreatStage.ACTIVE);
		    lapCktSpan.setDstState(INetCircuitCreatStage.ACTIVE);

		    cktSpans.add(lapCktSpan);
		}
	    }
	}

	return cktSpans;
    }


    /**
     * Counterpart of getCircuitSpans(): adds one span for the LAP
     * unless the LAP's primary source is on this circuit's primary
     * source node (LAP on source) or on one of its drop nodes (LAP on drop).
     */
    public int getCircuitSpanNum() {

	// The extra span is counted only in state 1 with a cached LAP, so the count can differ from
	// getCircuitSpans() when the LAP is not cached.
	if (getState() == 1 && myLap != null) {

	    // No extra span when the LAP starts on this circuit's primary source node.
	    if ((useLAPOnSource() != null) &&
		(myLap.getPrimarySource().getNodeId() ==
		 getPrimarySource().getNodeId()))
		return super.getCircuitSpanNum();

	    else if (useLAPOnDrop() != null) {

		boolean found = false;

		Iterator dIter = getCktDrops().iterator();
		NetCircuitDropInfo dropInfo;
		NetCircuitEnd drop;

		while (dIter.hasNext()) {

		    dropInfo = (NetCircuitDropInfo)dIter.next();
		    drop = dropInfo.getNetCktEnd();

                    // Node ids are compared with ==, so this assumes they are primitive values.
                    if (myLap.getPrimarySource().getNodeId() ==
			drop.getNodeId()) {
                        found = true;
                        break;
                    }
                }

                if (found)
                    return super.getCircuitSpanNum();
                else
                    return super.getCircuitSpanNum() + 1;
            }

            else
                return super.getCircuitSpanNum() + 1;
        }

        else
            return super.getCircuitSpanNum();
    }


    public boolean usesNetElement(INetElement netElement) {
        NetCcatCircuit lap = (NetCcatCircuit) useLAP();

        if (lap != null)
            return super.usesNetElement(netElement) ||
		lap.usesNetElement(netElement);

	else
            return super.usesNetElement(netElement);
    }

    /**
     * Checks the superclass, and, when the circuit is formed, the LAP circuit.
     * @param link The network link in question
     * @return True if the circuit or its LAP uses the network link.
     */
    public boolean doesCircuitUseNetLink(INetLink link) {

        if (super.doesCircuitUseNetLink(link))
            return true;
        // The LAP's links are considered only in state 1.
        if (getState() != 1)
            return false;

        NetCcatCircuit lap = (NetCcatCircuit) useLAP();
        if (lap != null)
            return lap.doesCircuitUseNetLink(link);

        return false;
    }


    /**
     * For LOT tunnel links, only returns endpoints whose ho
     * matches the source or destination ho of the link.
     * @param link The net link to see if is at the end of this entity.
     * @return any ends of this circuit at the ends of the link.
     */
    public List getLinkEndpoints(INetLink link) {

        List retVal = new LinkedList();

        retVal.addAll(super.getLinkEndpoints(link));

        // Only LO tunnel links are filtered; for any other link the superclass endpoints are
        // returned unchanged.
        if (link.isLOTunnel()) {

            Iterator im = retVal.iterator();

            while (im.hasNext()) {

                NetCircuitEnd tmpCktEnd = (NetCircuitEnd) im.next();

                // An end is kept if its ho number matches either the source or destination ho of
                // the link model.
                if (!NetCircuitManager.holoComp.isEqual(tmpCktEnd.getHoNum(),
		    link.getLinkModel().srcHo()) &&
                    !NetCircuitManager.holoComp.isEqual(tmpCktEnd.getHoNum(),
		    link.getLinkModel().dstHo()))
                    im.remove();
            }
        }
        return retVal;
    }


    /**
     * Returns the lo number of the first source or drop on the LAP.
     * @return the lo number, or null if no LAP is used.
     */
    public ILoNum getLoOverHo() {

	// The first source or drop is used even if a different one is the end actually on the LAP; an
	// empty list here would throw.
	if (useLAPOnSource() != null)
	    return ((NetCircuitEnd)getCktSources().get(0)).getLoNum();
	else if (useLAPOnDrop() != null)
	    return ((NetCircuitDropInfo)getCktDrops().get(0)).getLoNum();
	else
	    return null;
    }



    /*
     * Stops observing the LAP before disposing.
     */

    protected synchronized void finalDispose()  {
	if (myLap != null) {
	    // Stops observing only the cached LAP; a LAP returned but never cached was never observed.
	    myLap.deleteObserver(this);
	}
	super.finalDispose();
    }


    /**
     * Checks the given end against the sources returned by getSources(),
     * which include the pseudo ends on the LAP.
     * @param querySource Presumably taken from the user.
     * @return True if that particular end is a source of this circuit.
     */
    public boolean isSourceOnLAP(NetCircuitEnd querySource) {

        NetCircuitEnd respSource;
        Iterator sourcesIter = getSources().iterator();

        // The source list is built before this check, so getSources() runs even when the result is
        // false.
        if (!circuitInfoActive())
            return false;

        while (sourcesIter.hasNext()) {

            respSource = (NetCircuitEnd)sourcesIter.next();

	    if (dbgOn())
		db.println("isSource: circuit's source = " +
			   respSource.prettyString());

            if (respSource.equals(querySource))
                return true;
        }
        return false;
    }


    /**
     * Checks the given end against the circuit's own sources. Pre-VCAT
     * Lo circuit ends also match if they are roughly equal.
     * @return False if the circuit info is not active or no source matches.
     */
    public boolean isSource(NetCircuitEnd querySource) {

        NetCircuitEnd respSource;
        Iterator sourcesIter = getCktSources().iterator();

        if (!circuitInfoActive())
            return false;

        while (sourcesIter.hasNext()) {

            respSource = (NetCircuitEnd)sourcesIter.next();

	// Compare roughly equals if querySource is a pre-vcat circuit end

            if (respSource.equals(querySource))
			return true;
		else if( querySource!=null  && querySource instanceof LoCircuitEnd
		    && respSource instanceof LoCircuitEnd ) {
			LoCircuitEnd loQuerySource = (LoCircuitEnd)querySource;
			LoCircuitEnd	loRespSource = (LoCircuitEnd)respSource;

			if( loQuerySource.isPreVcatDaytonaCircuitEnd()
			    &&	loRespSource.isPreVcatDaytonaCircuitEnd() ) {
				if( loRespSource.roughlyEquals(loQuerySource) ) {
					return true;
				}
			}
		}

        }

        return false;
    }


    /**
     * Checks the given end against the drops returned by getDrops(),
     * which include the pseudo ends on the LAP.
     * @param queryDrop Presumably taken from the user.
     * @return True if that particular end can serve as a drop to this circuit.
     */
    public boolean isDropOnLAP(NetCircuitEnd queryDrop) {

        Iterator drops = getDrops().iterator();
        boolean gotRespDrop = false;

        while (drops.hasNext()) {

            // Matched by exact equality only, with no rough match for pre-VCAT ends.
            if (((NetCircuitDropInfo) drops.next()).getNetCktEnd().equals(queryDrop)) {

                gotRespDrop = true;
                break;
            }
        }

        return gotRespDrop;
    }

    /**
     * Return if the drop is one of the circuit's drop ends. Pre-VCAT
     * Lo circuit ends also match if they are roughly equal.
     * @param queryDrop Presumably taken from the user.
     * @return True if that particular drop is on this circuit
     */
    public boolean isDrop(NetCircuitEnd queryDrop) {
	Iterator drops = getDropCktEnds().iterator();

	while (drops.hasNext()) {
	    NetCircuitEnd	ckt = (NetCircuitEnd) drops.next();

	    if( ckt.equals(queryDrop) )
		return true;
	    else if(queryDrop!=null &&
		    queryDrop instanceof LoCircuitEnd &&
		    ckt instanceof LoCircuitEnd ) {

		LoCircuitEnd	loQuerySource = (LoCircuitEnd)queryDrop;
		LoCircuitEnd	loRespSource = (LoCircuitEnd)ckt;

		if( loQuerySource.isPreVcatDaytonaCircuitEnd()
		    &&	loRespSource.isPreVcatDaytonaCircuitEnd() ) {
		    if( loRespSource.roughlyEquals(loQuerySource) ) {
			return true;
		    }
		}
	    }
	}
	return false;
    }


    protected void restoreLapHoNode(NetCircuitNode srcNode,
				    NetCircuitNode dstNode,
				    NetLinkSpan deadSpan) {

	INetLink link = deadSpan.getLink();

	if (dbgOn())
	    debug("restoreLapHoNode() for " + getCircuitName());

	// Only a dead LAP span is restored; any other link leaves the circuit unchanged.
	if (!link.isLAP()) {
	    if (dbgOn())
		debug("restoreLapHoNode FAILURE: link is not LAP link");
	    return;
	}

	// Exactly one of the two nodes must be missing; that missing end is the one re-created.
	if (srcNode != null && dstNode != null) {
	    if (dbgOn())
		debug("restoreLapHoNode FAILURE: " +
		      "src and dest are both non-null");
	    return;
	}
	else if (srcNode == null && dstNode == null) {
	    if (dbgOn())
		debug("restoreLapHoNode FAILURE: " +
		      "src and dest are both null");
	    return;
	}


	/*
	 * Re-create the missing node at the end of the LAP link.
	 */

	HoCcatCircuit lot =
	    (HoCcatCircuit)((NetLink)link).getLotCircuit();

	if (srcNode == null) {

	    createLapHoCircuitNode(lot,
				   link.getSrc(),
				   link.getSrcEntityIndex(),
				   deadSpan.getSrcHoNum(),
				   deadSpan.getLoNum(),
				   true); /* at src */
	}
	else if (dstNode == null) {

	    createLapHoCircuitNode(lot,
				   link.getDst(),
				   link.getDstEntityIndex(),
				   deadSpan.getDstHoNum(),
				   deadSpan.getLoNum(),
				   false);
	}
    }


    /**
     * Extracted method to create a LAP circuit node with a simulated
     * connection; without active circuit info it holds a TL1 LAP circuit end.
     */
    protected NetCircuitNode createLapHoCircuitNode(
		  HoCcatCircuit circuit,
		  INetElement node,
		  int entityIndex,
		  IHoNum ho,
		  ILoNum lo,
		  boolean createAtSrc) {

	LoCircuitNode xckt = (LoCircuitNode)
	    NetCircuitNodeFactory.createCircuitNode(node, this);

	// The new node is set to state 2 with two paths before any ends are added.
	xckt.setState(2);

	if (getCircuitDir() == 0)
	    xckt.setConnectionType(0);
	else
	    xckt.setConnectionType(1);
	xckt.numberOfPaths = 2;

	LoCircuitEnd mainLo = null;

 	// Without active circuit info a TL1 LAP end is built so that tl1RemoveLapNode() can find and
 	// remove this node later.
 	if (!circuitInfoActive()) {
 	    mainLo = getTl1LAPCktEnd(circuit, lo);
 	    mainLo.setStage(INetCircuitCreatStage.ACTIVE);
 	}

 	if (circuitInfoActive()) {
 	    if (useLAPOnSource() != null) {
 		// With active circuit info the node reuses the first source or first drop of this circuit
 		// instead of a TL1 LAP end; createAtSrc is then ignored.
 		xckt.insertSource((NetCircuitEnd)getSources().get(0));
 	    }
	    else {
 		xckt.insertDrop((NetCircuitEnd)getDropCktEnds().get(0));
 	    }
 	}
	else {

	    if (createAtSrc) {
		xckt.insertSource(mainLo);
	    }
	    else {
		xckt.insertDrop(mainLo);
	    }
	}

	// The connection is simulated on the given element, entity, ho and lo before the node is
	// inserted into the circuit.
	xckt.simulateConnection(node, entityIndex, ho, lo);

	insertCktNode(xckt);

	return xckt;
    }


    /**
     * Method: getTl1LAPCktEnd
     *
     * Builds a TL1 LAP circuit end on the primary source of the given circuit.
     *
     * @return a LoCircuitEnd marked as TL1 LAP circuit end
     *
     */

    private LoCircuitEnd getTl1LAPCktEnd(HoCcatCircuit ckt,
					 ILoNum lo) {

	NetCircuitEnd ce = (NetCircuitEnd)ckt.getPrimarySource();
	LoCircuitEnd loCktEnd =
	    new LoCircuitEnd(ce.getNodeId(),
			     ce.getEntityIndex(),
			     ce.getHoNum(),
			     lo,
			     false);

	// This mark is what tl1RemoveLapNode() searches for when removing the node.
	loCktEnd.setTl1LapCktEnd();

	if (dbgOn())
	    db.println("getTl1LapCktEnd : Returning loCktEnd " +
		       loCktEnd.prettyString());
	return loCktEnd;
    }

    protected boolean dbgOn() {
	// Debug output is on if either this class's channel or the superclass's is on.
	return db.on() || super.dbgOn();
    }

    protected void debug(String str) {
      db.println(str);
    }


    /**
     * Checks whether any UPSR selector's node provides UPSR VT thresholds.
     * @return True if is settable.
     */
    public boolean upsrBerThresholdsSettable() {

	boolean satisfied = false;
	Iterator sIters = getUpsrSelectors().iterator();


	// Stops at the first selector whose node provides the feature; with no selectors the result is
	// false.
	while (!satisfied && sIters.hasNext())
            satisfied =
		((IConnectionModel)sIters.
		 next()).getNodeModel().provides(Feature.UPSR_VT_THRESH);

	return satisfied;
    }


}
