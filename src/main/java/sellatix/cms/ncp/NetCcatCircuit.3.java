package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.util.SDebug;
import sellatix.util.job.IJobGroupListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A set of functionalities which common to a contiguously-concatenated circuit.
 * 
 */

public abstract class NetCcatCircuit extends NetCircuit implements IJobGroupListener {

  protected NetCircuitNode srcCircuitNode;
  protected NetCircuitNode secSrcCircuitNode;
  /**
   * Keyed by INetElement, so a circuit holds at most one circuit node per network element; a
   * second insert for the same element replaces the first.
   */
  private Map cktNodeList; // to map NetElements to CircuitNodes
  /**
   * Keyed by INetLink, so a circuit holds at most one span per link.
   */
  private Map cktSpanList; // to map NetLinks to CircuitSpans
  protected MemberPrefs memberPrefs;
  private static final SDebug db = new SDebug("NetCcatCircuit");

  /**
   * Removes the given span from this circuit.
   */
  protected void disposeActiveSpan(NetCircuitSpan ckSpan) {
    removeCktSpan(ckSpan);
  }

  /**
   * Adds the span only if its link is not yet mapped; a duplicate is ignored and setChanged is not
   * called for it.
   */
  protected void insertCktSpan(NetCircuitSpan ckSpan) {
    synchronized (cktSpanList) {
      if (cktSpanList.containsKey(ckSpan.getLink())) {
        if (dbgOn())
          db.println("insertCktSpan: span already in list; ignored");
        return;
      }
      if (dbgOn()) {
        db.println("cktSpanList.put(" + ckSpan.getLink().prettyString() + ") to circuit " +
            prettyString(circuitId));
      }
      cktSpanList.put(ckSpan.getLink(), ckSpan);
    }
    setChanged();
  }

  /**
   * Removing a span whose link is not mapped is a no-op and does not mark the circuit changed.
   */
  protected void removeCktSpan(NetCircuitSpan ckSpan) {
    synchronized (cktSpanList) {
      if (!cktSpanList.containsKey(ckSpan.getLink())) {
        if (dbgOn()) {
          db.println("removeCktSpan: span not found!");
        }
        return;
      }
      if (dbgOn()) {
        db.println("cktSpanList.remove(" + ckSpan.getLink().prettyString() +
            ") from circuit " + prettyString(circuitId));
      }
      cktSpanList.remove(ckSpan.getLink());
    }
    setChanged();
  }

  protected void insertCktNode(NetCircuitNode node) {
    synchronized (cktNodeList) {
      if (dbgOn()) {
        db.println("insertCktNode(): " + node.getNameAndClass());
      }
      cktNodeList.put(node.getNetElement(), node);
    }
    setChanged();
  }

  /**
   * Clears the source and secondary source references first, so they never point at a node that is
   * no longer in the node map.
   */
  protected void removeCktNode(NetCircuitNode node) {
    if (srcCircuitNode == node)
      srcCircuitNode = null;
    if (secSrcCircuitNode == node)
      secSrcCircuitNode = null;
    synchronized (cktNodeList) {
      if (dbgOn()) {
        db.println("removeCktNode(): " + node.getNameAndClass());
      }
      cktNodeList.remove(node.getNetElement());
    }
    setChanged();
  }

  /**
   * Returns a list of required spans, without computing a new path
  */
  public LinkedList getRequiredSpans() {
    LinkedList requiredSpans = new LinkedList();
    Iterator ckSpItr = getCircuitSpans().iterator();
    NetCircuitSpan circuitSpan;
    while (ckSpItr.hasNext()) {
      circuitSpan = (NetCircuitSpan) ckSpItr.next();
      if (circuitSpan.getSrcState() != 4) continue;
      requiredSpans.add(circuitSpan.getNetLinkSpan());
    }
    return requiredSpans;
  }

  /**
   * Returns a list of required spans, attached to the argument
  */
  public LinkedList getRequiredSpans(INetElement source) {
    LinkedList requiredSpans = new LinkedList();
    Iterator ckSpItr = getCircuitSpans().iterator();
    NetCircuitSpan circuitSpan;
    while (ckSpItr.hasNext()) {
      circuitSpan = (NetCircuitSpan) ckSpItr.next();
      if (circuitSpan.getSrcState() != 4)
        continue;

      INetLink circuitLink = circuitSpan.getNetLinkSpan().getLink();
      INetElement src = circuitLink.getSrc();
      INetElement dst = circuitLink.getDst();
      if (src != source && dst != source)
        continue;
      requiredSpans.add(circuitSpan.getNetLinkSpan());
    }
    return requiredSpans;
  }

  /**
   * Computes a path to the new drop element; a copy of routePrefs is updated with the drop info.
   * When reRoute is set, the available spans of the path are added to the circuit.
   */
  protected void routeCurrentDrop(INetElement newDrop, RoutePrefs routePrefs, boolean reRoute)
      throws SanityCheckFailed, NoRoute, AllocFailed, AbstractCmsIOException {
    // Works on a copy so the caller's RoutePrefs is left unchanged.
    RoutePrefs newRoutePrefs = new RoutePrefs(routePrefs);
    // The circuit's own state-4 spans come first, then the submitted ones; duplicates between the
    // two lists are kept.
    LinkedList linksRequired = new LinkedList(getRequiredSpans());
    // add those submitted too, in case they differ
    linksRequired.addAll(newRoutePrefs.getRequiredSpans());
    sanityCheckCircuitInputs(newRoutePrefs.getPathProt());
    // A source already set in the prefs wins over the circuit's source node; srcCircuitNode must
    // be non-null when the prefs carry no source.
    if (newRoutePrefs.getSrc() == null)
      newRoutePrefs.setSrc(srcCircuitNode.getNetElement());
    if (getSecondarySource() != null)
      newRoutePrefs.setSecSrc(getSecondarySource().getNetElement());
    newRoutePrefs.setDst(newDrop);
    newRoutePrefs.setCircuitSize(getCircuitSize());
    newRoutePrefs.setRequiredSpans(linksRequired);
    newRoutePrefs.setCircuitType(getCircuitType());
    newRoutePrefs.setPathOnly(false);
    newRoutePrefs.setDir(getCircuitDir());
    newRoutePrefs.setSla(getSla());
    // Applies only to a non-bidirectional circuit whose secondary destination differs from the
    // destination; protection value 5 is kept and any other value becomes 0.
    if (newRoutePrefs.getSecDst() != null && newRoutePrefs.getSecDst() != newRoutePrefs.getDst() && !isBidirectional()) {
      if (dbgOn()) {
        db.println("roueCurrentDrop: setPathProtection");
      }
      if (newRoutePrefs.getPathProt() != 5) {
        newRoutePrefs.setPathProt(0);
      }
    }
    NetCircuitPath circuitPath = new NetCircuitPath(newRoutePrefs, this);
    circuitPath.computeCircuitPath();
    // Costs are recorded even when reRoute is false, so a path can be computed and priced without
    // changing the circuit's spans.
    setCircuitCosts(circuitPath.computePathCosts());
    if (reRoute) {
      Iterator availSpanItr = circuitPath.getAvailSpans().iterator();
      while (availSpanItr.hasNext()) {
        addCircuitSpan((INetLinkSpan) availSpanItr.next());
      }
    }
  }

  /**
   * Remove from the circuit the spans which have been routed
  */
  protected void removeRoutedSpans() {
    if (dbgOn()) {
      db.println("removeRoutedSpans");
    }
    // Iterates over a copy of the span map, so removing spans inside the loop does not disturb the
    // iteration.
    Iterator ckSpanItr = getCircuitSpans().iterator();
    while (ckSpanItr.hasNext()) {
      NetCircuitSpan ckSpan = (NetCircuitSpan) ckSpanItr.next();
      if (ckSpan.getSrcState() != 2) // remove routed spans only
        continue;
      if (ckSpan.getDstState() != 2) {
        if (dbgOn()) {
          db.println("span src. is routed, but dst. is not");
        }
        continue;
      }
      if (dbgOn()) {
        db.println("removing ROUTED span: " + ckSpan.prettyString());
      }
      removeCktSpan(ckSpan);
      setChanged();
      NetCircuitNode ckSrcNode = (NetCircuitNode) getCircuitNodeFromNE(ckSpan.getLink().getSrc());
      NetCircuitNode ckDstNode = (NetCircuitNode) getCircuitNodeFromNE(ckSpan.getLink().getDst());
      // Bidirectional circuits and omni spans are detached as BIDIRECTIONAL at both ends;
      // otherwise the source end gets ORIGINATING.
      eSpanDirection cktDir = null;
      if (isBidirectional() || ckSpan.getNetLinkSpan().getOmni())
        cktDir = eSpanDirection.BIDIRECTIONAL;
      if (ckSrcNode == null) {
        if (dbgOn()) {
          db.println("src circuit node not found");
        }
      } else {
        if(cktDir == null){
          cktDir = eSpanDirection.ORIGINATING;
        }
        ((NetCircuitNode) ckSrcNode).removeRoutedSpan(ckSpan,cktDir);
      }
      if (ckDstNode == null) {
        if (dbgOn()) {
          db.println("dst circuit node not found");
        }
      } else {
        // When the source node was found, cktDir is already ORIGINATING here and the destination
        // end is detached with it too; TERMINATING is used only when the source node is missing.
        if(cktDir == null){
          cktDir = eSpanDirection.TERMINATING;
        }
        ckDstNode.removeRoutedSpan(ckSpan,cktDir);
      }
    }
  }

  /**
   * Moves all circuit nodes from tentative to routed state. During a drop deletion the
   * active circuit information is destroyed first.
   */
  protected void tentative2Routed() throws DeletionError, IncorrectCircuitState {
    // For operation 1 the active circuit information is destroyed before any node changes state.
    if (getCktOperation() == 1 && circuitInfoActive())
      destroyCircuitInfo();
    Iterator ckNdItr = getCircuitNodes().iterator();
    while (ckNdItr.hasNext()) {
      NetCircuitNode ckNode = (NetCircuitNode) ckNdItr.next();
      ckNode.tentative2Routed();
    }
  }

  /**
   * Moves all circuit nodes from tentative to active state and updates the circuit state.
   */
  protected void tentative2Active() {

    Iterator ckNdItr = getCircuitNodes().iterator();
    while (ckNdItr.hasNext()) {
      NetCircuitNode ckNode = (NetCircuitNode) ckNdItr.next();
      ckNode.tentative2Active();
    }
    // For state 0, the TL1-compatible flag picks state 5 or 4; it is cleared on the first path so
    // it applies only once.
    if (getState() == 0) {
      if (tl1Compatible()) {
        setState(5);
        setTL1DropPathUnprot();
        tl1Compatible = false;
        markUpsr();
        markDri();
      } else {
        setState(4);
        completeCheck();
      }
      setProtType();
    } else if (!circuitInfoActive()) {
      setState(5);
      setTL1DropPathUnprot();
      markUpsr();
      markDri();
    } else {
      setState(4);
      completeCheck();
    }
    // The service state is derived after the new state is set, and the operation is reset to 0
    // last.
    serviceState = deriveServiceState();
    setCktOperation(0);
  }
  
  /**
   * Sets path protection 2 on every drop of the circuit.
   */
  private void setTL1DropPathUnprot(){
    
    List drops = getDrops();
    for (Iterator iterator = drops.iterator(); iterator.hasNext();) {
      NetCircuitDropInfo di =(NetCircuitDropInfo) iterator.next();
      di.setPathProt(2);
    }
  }

  /**
   * Try to revert all admin states to the previous value. Used when provisioning fails.
   * 
   * @throws AdminStateProvisioningError
   */
  protected void revertAdminState() throws AdminStateProvisioningError {
    boolean provisioningError = false;
    Iterator nodeIt = getCircuitNodes().iterator();
    // Every state-3 node is tried even after a failure; one exception is thrown only when all
    // nodes have been visited.
    synchronized (this) {
      while (nodeIt.hasNext()) {
        NetCircuitNode cktNode = (NetCircuitNode) nodeIt.next();

        if (cktNode.getState() != 3) {
          // only nodes in state 3 are reverted
          continue;
        }
        try {
          cktNode.revertAdminState();
        } catch (Exception e) {
          db.printStackTrace(e);
          // keep reverting the remaining nodes; the error is thrown at the end
          if (dbgOn())
            db.println("Unable to revert admin state on " + cktNode.getName() + " " + e);
          provisioningError = true;
        }
      }// while
    }// synch
    if (provisioningError) {
      throw new AdminStateProvisioningError("Reversion to previous state failed");
    }
  }

  /**
   * Spans go first, so a node whose spans were just removed can be judged by its remaining sources
   * and drops in the second loop.
   */
  private void removeInactiveNodesAndSpans() {
    if (dbgOn()) {
      db.println("removeInactiveNodesAndSpans");
    }
    Iterator ckSpanItr = getCircuitSpans().iterator();
    while (ckSpanItr.hasNext()) { // remove spans whose src,dst is inactive
      NetCircuitSpan ckSpan = (NetCircuitSpan) ckSpanItr.next();
      if (ckSpan.getSrcState() != 0)
        continue;
      if (ckSpan.getDstState() != 0) {
        if (dbgOn())
          db.println("src of span inactive, but dst is not");
        continue;
      }
      if (dbgOn()) {
        db.println("removing INACTIVE span: " + ckSpan.prettyString());
      }
      removeCktSpan(ckSpan);
      setChanged();
    }
    Iterator ckNdItr = getCircuitNodes().iterator();
    while (ckNdItr.hasNext()) { // remove nodes not involved in path
      NetCircuitNode ckNode = (NetCircuitNode) ckNdItr.next();
      // The primary and secondary source nodes are never removed here, whatever their state.
      if (ckNode == srcCircuitNode || ckNode == secSrcCircuitNode)
        continue;
      if (ckNode.getSources().size() != 0)
        continue; // node has sources
      if (ckNode.getState() != 0)
        continue; // node is not inactive
      if (ckNode.getDrops().size() != 0)
        continue; // node has drops attached
      if (ckNode.isNodeDrop())
        continue;
      if (dbgOn()) {
        db.println("Removing INACTIVE node: " + ckNode.getNetElement().getName());
      }
      removeCktNode(ckNode);
      setChanged();
    }
  }

  /**
   * Adds a drop to the circuit.
   */
  public synchronized void addDrop(INetCircuitEnd newDropID, RoutePrefs routePrefs)
      throws AllocFailed, CircuitDropOutstanding, ObjNotFound,
      SanityCheckFailed, IncorrectCircuitState {
    // Rejected once the circuit reference is invalid, before any drop object is built.
    if (!isCircuitRefValid()) {
      throw new IncorrectCircuitState("Circuit already destroyed");
    }

    NetCircuitEnd cktEnd = NetCircuitEndFactory.createCircuitEnd(getCircuitType(), newDropID);

    
    // VCAT members take the path identifier of the primary source, so the end matches the group's
    // path.
    if(isMemberOfVcat())
    	cktEnd.setPathIdentifier(getPrimarySource().getPathIdentifier());

    if (dbgOn()) {
      db.println("addDrop called. Drop = " + cktEnd.prettyString());
    }

    // if the circuit belongs to a VCAT group, member prefs are already assigned
    if (!isMemberOfVcat())
      setMemberPrefs(routePrefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs());
    // Without member prefs, 9 is passed to convertPathProt as the requested protection.
    int requestedDropProtType = convertPathProt(memberPrefs == null?
    	9: memberPrefs.getPathProtection());
    addDropCheck(cktEnd, requestedDropProtType);

    NetCircuitDropInfo cktDrop = new NetCircuitDropInfo(cktEnd, requestedDropProtType);
    // Equality is checked against existing drops before any node is created, so a duplicate leaves
    // the circuit unchanged.
    if (getCktDrops().contains(cktDrop)) {
      throw new SanityCheckFailed("Attempt to add duplicate drop to circuit");
    }

    NetCircuitNode dropNode;
    INetElement dropEl = null;
    try {
      // An I/O failure is logged and leaves dropEl null, which is then reported as ObjNotFound.
      dropEl = cktEnd.getNetElement();
    } catch (AbstractCmsIOException ioe) {
      db.println("i/o exception in addDrop");
      db.printStackTrace(ioe);
    }

    if (dropEl == null) {
      if (dbgOn()) {
        db.println("addDrop: unable to find NE");
      }
      throw new ObjNotFound("Unable to find Network Element");
    }
    dropNode = (NetCircuitNode) getCircuitNodeFromNE(dropEl);
    ICircuitType circuitTypeObj = getCircuitTypeObj();

    // A new node is made here; Ethernet circuits may only add drops on nodes already in the
    // circuit.
    if (dropNode == null) { // Drop node not found in Circuit Node list
      if (circuitTypeObj.isEthernetCircuitType()) {
        throw new SanityCheckFailed("Cannot add Ethernet HO drop on node " + dropEl.getName());
      }
      else if (!getXmCircuitEnds().isEmpty() && ((NetCircuitEnd)getXmCircuitEnds().get(0)).getNodeId() == newDropID.getNodeId()) {
        dropNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(dropEl, circuitTypeObj, (HoCcatCircuit) this);
      } else {
        dropNode = NetCircuitNodeFactory.createCircuitNode(dropEl, this);
      }
      insertCktNode(dropNode);
    } else { // Drop node is already part of the circuit
      if (isUpsr1wayTl1()
          && !sanityCheckRequestedDropProtection(dropNode, requestedDropProtType)) {
        if (dbgOn()) {
          db.println("addDrop: ONEWAY connection on " + dropNode.getName() + " does not support drop protection");
        }
        throw new SanityCheckFailed("ONEWAY connection on " + dropNode.getName() + " does not support drop protection");
      }
      //Check for supported ETS operations
      if(circuitTypeObj.isEthernetCircuitType() && !dropNode.eligibleForEtherHoDropAdd()) {
        throw new SanityCheckFailed("Cannot add Ethernet HO drop on node " + dropEl.getName());
      }
    }

    dropNode.addDropInfo(cktDrop);
    insertDrop(cktDrop);
    // Any circuit not in state 0 moves to state 3 after the drop is added.
    if (getState() != 0)
      setState(3);
  }

  /**
   * Returns false when a node of connection type 0 or 4 asks for protection type 0 but does not
   * have exactly one connection whose input line is protected.
   */
  private boolean sanityCheckRequestedDropProtection(NetCircuitNode node, int requestedDropProtType) {
    /*
     * For connection types 0 and 4 with requested protection type 0, the single ONEWAY
     * connection of the node must have a protected input line.
     */
    if ((node.getConnectionType() == 0 || node
        .getConnectionType() == 4) && requestedDropProtType == 0) {
      if (node.connections.size() == 1) {
        boolean isProtected;
        Connection cn = (Connection) node.connections.get(0);
        List inSpanList = cn.getInSpans();
        // A connection with no input spans is checked with a null span.
        isProtected = cn.isInputLineProtected(inSpanList.size() == 0 ? null : (NetCircuitSpan) inSpanList.get(0));
        if (!isProtected)
          return false;
      } else {
        db.println("sanityCheckRequestedDropProtection: Error in connection list on node "
            + node.getName());
        return false;
      }
    }
    return true;
  }

  /**
   * Deletes a drop from the circuit and notifies the change unless a drop deletion
   * operation is in progress.
   */
  public void deleteDrop(INetCircuitEnd delDropID) throws CircuitDropOutstanding, ObjNotFound,
      CannotDeleteLastDrop, IncorrectCircuitState, SanityCheckFailed, DeletionError,
      AbstractCmsIOException {
    // Only the deletion is synchronized; notifying outside the lock keeps listeners from running
    // while the lock is held.
    synchronized (this) {
    	deleteDropCktEnd(delDropID);
    }
    // During operation 1 the change notice is left to the operation itself.
    if (getCktOperation() != 1)
    	notifyChanged(false);
  }
  
  protected void deleteDropCktEnd(INetCircuitEnd delDropID) throws CircuitDropOutstanding, ObjNotFound,
      CannotDeleteLastDrop, IncorrectCircuitState, SanityCheckFailed, DeletionError,
      AbstractCmsIOException {

    if (dbgOn()) {
      db.println("Deleting drop from circuit");
    }
    // Drops may be deleted only in states 0, 1, 3 or 5.
    if (!(state == 0 || state == 1
        || state == 5 || state == 3)) {
      throw new IncorrectCircuitState("Circuit drop can be deleted only when status \n" +
          "is CREATING, DISCOVERED, DISCOVERED_TL1 or DROP_PENDING");
    }
    NetCircuitEnd delDropCircEnd = NetCircuitEndFactory.createCircuitEnd(
        this.getCircuitType(), delDropID);
    if(isMemberOfVcat())
    	delDropCircEnd.setPathIdentifier(getPrimarySource().getPathIdentifier());
      
    Iterator dropItr = getCktDrops().iterator();
    NetCircuitDropInfo cktDrop = null;
    while (dropItr.hasNext()) {
      cktDrop = (NetCircuitDropInfo) dropItr.next();
      if (cktDrop.getNetCktEnd().equals(delDropCircEnd)) {
        break;
      }
      // Reset so that cktDrop is null when the loop ends without a match.
      cktDrop = null;
    }

    if (cktDrop == null) {
      if (dbgOn()) {
        db.println("deleteDrop: unable to find drop");
      }
      throw new ObjNotFound("Unable to find the drop being deleted");
    }
    // in state 1, do not allow delete if there is only one drop
    if (state == 1 && getDropsSize() == 1 && !isStitchedEthernet()) {
      throw new CannotDeleteLastDrop("Last circuit drop cannot be deleted. \n"
          + "Please destroy the circuit instead");
    }

    int cktEndState = cktDrop.getNetCktEnd().getStage();
    // In state 3 only a drop at stage 2 can be deleted.
    if (state == 3) {
      if (cktEndState != 2) {
        throw new CircuitDropOutstanding("Cannot delete an existing drop " +
            "when another drop is pending");
      }
    }

    NetCircuitNode dropNode;
    INetElement networkElement = null;
    try {
      networkElement = cktDrop.getNetElement();
    } catch (AbstractCmsIOException ioe) {
      db.println("i/o exception in deleteDrop");
      db.printStackTrace(ioe);
    }

    if (networkElement == null) {
      throw new ObjNotFound("Net Element not found");
    }
    dropNode = (NetCircuitNode) getCircuitNodeFromNE(networkElement);
    // The drop has no node in this circuit, so only the drop record is removed.
    if (dropNode == null) { // could not find node in circuit
      removeDrop(cktDrop);
      return;
    }

    // A stage-2 drop is only routed, so it is removed from the node and, if the node is left
    // empty, its routed spans are released; other drops are also deleted from the circuit model
    // while it is active.
    if (cktEndState == 2) {
      dropNode.removeRoutedDrop(cktDrop.getNetCktEnd());
      if (dropNode.getDrops().size() == 0 && !dropNode.isNodeDrop()) {
        removeRoutedSpans();
      }
    } else {
      dropNode.deleteDrop(cktDrop.getNetCktEnd());
      try {
        if (circuitInfoActive()) {
          circuitModel.delDrop(cktDrop.getNetCktEnd().getCircuitEnd());
        }
      } catch (CannotDeleteLastDrop e) {
        if (dbgOn()) {
          db.println("Cannot del. last drop: unexpected exception");
        }
        throw e;
      } catch (AbstractCmsIOException e) {
        if (dbgOn()) {
          db.println("Cannot del. last drop: unexpected exception");
        }
        throw e;
      }
    } // end else

    // when the node has no drops left, remove inactive nodes and spans
    if (dropNode.getDrops().size() == 0 && !dropNode.isNodeDrop()) {
      removeInactiveNodesAndSpans();
    }
    // removal of drop information
    removeDrop(cktDrop);

    // After the deletion, a state-3 circuit that still has drops returns to 1 when its circuit
    // information is active, otherwise to 5 for TL1 or 4.
    if (getDropsSize() > 0)
      if (state == 3) {
        if (!circuitInfoActive()) {
          if (isTl1Ckt())
            setState(5);
          else
            setState(4);
        } else
          setState(1);
      }
  }

  /**
   * Returns a snapshot copy taken under the lock; callers may change it without touching the
   * circuit.
   */
  public List getCircuitSpans() {
    List cktSpans = null;
    synchronized (cktSpanList) {
      cktSpans = new LinkedList(cktSpanList.values());
    }
    return cktSpans;
  }

  /**
   * Returns a List of circuit spans with source or destination in state 4
   */
  public List getActiveCircuitSpans() {
    List cktSpans = getCircuitSpans();

    Iterator it = cktSpans.iterator();
    INetCircuitSpan span;

    while (it.hasNext()) {
      span = (INetCircuitSpan) it.next();
      if (span.getSrcState() != 4 && span.getDstState() != 4)
        it.remove();
    }

    if (dbgOn()) {
      db.println("getActiveCircuitSpans: returning " + cktSpans.size() + " spans");
    }
    return cktSpans;
  }

  /**
   * Returns a List of routed circuit spans
   */
  public List getRoutedCircuitSpans() {
    List cktSpans = getCircuitSpans();

    Iterator it = cktSpans.iterator();
    INetCircuitSpan span;

    while (it.hasNext()) {
      span = (INetCircuitSpan) it.next();
      if (!(span.getSrcState() == 2) && !(span.getDstState() == 2))
        it.remove();
    }

    if (dbgOn()) {
      db.println("getRoutedCircuitSpans: returning " + cktSpans.size() + " spans");
    }
    return cktSpans;
  }

  /**
   * Read without the map lock.
   */
  public int getCircuitSpanNum() {
    return cktSpanList.size();
  }

  public INetCircuitNode getSrcCircuitNode() {
    return srcCircuitNode;
  }

  public List getCircuitNodes() {
    List ckNds = null;
    synchronized (cktNodeList) {
      ckNds = new LinkedList(cktNodeList.values());
    }
    return ckNds;
  }

  /**
   * The copy is sorted by NetElemComparator, so iteration order does not depend on the backing
   * map.
   */
  public Map getCircuitNodesMap() {
    Map ckNds = new TreeMap(new NetElemComparator());
    synchronized (cktNodeList) {
      ckNds.putAll(cktNodeList);
    }
    return ckNds;
  }

  protected int getCktNodeListSize() {
    return cktNodeList.size();
  }

  protected boolean usesNetElement(INetElement checkElem) {
    boolean ret = doesCircuitUseNetElem(checkElem) || hasSourceWithNetElement(checkElem);
    return ret;
  }

  public boolean doesCircuitUseNetElem(INetElement checkElem) {
    if (getCircuitNodeFromNE(checkElem) != null)
      return true;
    return false;
  }

  protected boolean doesCircuitUseConn(INetElement matchNE, IConnectionModel cp) {
    NetCircuitNode tmpNode = (NetCircuitNode) getCircuitNodeFromNE(matchNE);
    if (tmpNode == null) {
      return false;
    }
    return tmpNode.doesCircuitNodeUseConn(cp);
  }

  /**
   * Looked up without the map lock; returns null when the element is not part of the circuit.
   */
  public INetCircuitNode getCircuitNodeFromNE(INetElement ne) {
    return (INetCircuitNode) cktNodeList.get(ne);
  }

  /**
   * Retrieves circuit node from drop end
   */
  public NetCircuitNode getCircuitNodeFromCktEnd(INetCircuitEnd cktEnd) {
    INetElement ne = cktEnd.getNetElement();
    if (ne == null) {
      if (dbgOn()) {
        db.println("getCircuitNodeFromCktEnd: NE not found for " + "cktEnd");
      }
      return null;
    }

    return (NetCircuitNode) getCircuitNodeFromNE(ne);
  }

  public boolean doesCircuitUseNetLink(INetLink checkLink) {
    if (getCircuitSpanFromNetLink(checkLink) != null) {
      return true;
    }
    return false;
  }

  public INetCircuitSpan getCircuitSpanFromNetLink(INetLink checkLink) {
    return (INetCircuitSpan) cktSpanList.get(checkLink);
  }

}
