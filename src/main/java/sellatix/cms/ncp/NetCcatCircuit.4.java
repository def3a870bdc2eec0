package sellatix.cms.ncp;

import sellatix.cms.model.Feature;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.job.IJobGroupListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class NetCcatCircuit extends NetCircuit implements IJobGroupListener {
  private static final SDebug db = new SDebug("NetCcatCircuit");

  protected MemberPrefs memberPrefs;
  private Map cktSpanList;

  /** Find the circuit span which represents this IncomingCktEnd */
  public NetCircuitSpan getCircuitSpanFromSrcCktEnd(INetCircuitEnd srcCktEnd) {
    INetLink link = net.findNetLinkFromSourceCktEnd(getCircuitTypeObj().isLoCircuitType(), srcCktEnd.getNetElement(), srcCktEnd
        .getEntityIndex(), srcCktEnd.getHoNum());
    if (link == null) {
      if (dbgOn())
        db.println("getCircuitSpanFromCktEnd: link not found for cktEnd");
      return null;
    }
    return (NetCircuitSpan) getCircuitSpanFromNetLink(link);
  }

  /** Find the circuit span which represents this OutgoingCktEnd */
  public NetCircuitSpan getCircuitSpanFromDstCktEnd(INetCircuitEnd dstCktEnd) {
    INetLink link = net.findNetLinkFromDestinationCktEnd(getCircuitTypeObj().isLoCircuitType(), dstCktEnd.getNetElement(), dstCktEnd
        .getEntityIndex(), dstCktEnd.getHoNum());
    if (link == null) {
      if (dbgOn())
        db.println("getCircuitSpanFromCktEnd: link not found for cktEnd");
      return null;
    }
    return (NetCircuitSpan) getCircuitSpanFromNetLink(link);
  }

  /** Return the link ends on this link that are part of this circuit */
  protected List getLinkEndpoints(INetLink link) {
    List rtn = new LinkedList();

    // skip links that don't fit the circuit type
    //
    if (!(link.isLOTunnel() || link.isLAP()) || getCircuitTypeObj().isLoCircuitType()) {
      if (!link.isOchTrailTunnel() || getCircuitTypeObj().isOchccCircuitType()) {
        if (!link.isVirtual() || getCircuitTypeObj().isOchTrailTunnelCircuitType()) {

          // look for the circuit sources and drops on the links
          Iterator iter = getCktSources().iterator();
          // Two passes over one iterator: the first walks the circuit sources, then the iterator
          // is replaced by the drops, so each end is matched against both the source and the
          // destination side of the link.
          for (int eend = 0; eend < 2; eend++) {
            while (iter.hasNext()) {
              NetCircuitEnd cend = (NetCircuitEnd) iter.next();
              if (cend.getEntityIndex() == link.getSrcEntityIndex() && cend.getNodeId() == link.getSrc().getNodeId()
                  && link.isValidSrcHoNumber(cend.getHoLoNum().getHoNum())) {
                rtn.add(cend);
              } else if (cend.getEntityIndex() == link.getDstEntityIndex() && cend.getNodeId() == link.getDst().getNodeId()
                  && link.isValidDstHoNumber(cend.getHoLoNum().getHoNum())) {
                rtn.add(cend);
              }
            }
            iter = getDropCktEnds().iterator(); // on the second iteration,
                                                // use the drops
          }

          // look for other circuit span ends on the circuit nodes
          //
          // NOTE: Should this be put off until the node activates, for
          // efficiency
          //
          if (getState() == 4) {
            List cnodes = getCircuitNodes();
            for (Iterator iterator = cnodes.iterator(); iterator.hasNext();) {
              NetCircuitNode node = (NetCircuitNode) iterator.next();
              INetCircuitEnd nend = node.getLinkEndpoint(link);
              if (nend != null)
                rtn.add(nend);
            }
          }

          // look for the roll ends on the circuit nodes
          //
          // NOTE: uses same optimization as above
          //
          if (getState() == 8) {
            List cnodes = getCircuitNodes();
            for (Iterator iterator = cnodes.iterator(); iterator.hasNext();) {
              NetCircuitNode node = (NetCircuitNode) iterator.next();

              // look for to-ends, but only add the from-end if no span uses it,
              // since they share the same link
              //
              NetCircuitEnd nendTo = node.getRollToCktEnd();
              if (nendTo != null) {
                INetLink reverseLink12 = net.findNetLinkFromSource(false, nendTo.getNetElement(), nendTo.getEntityIndex(), nendTo.getHoNum(),
                    nendTo.getLoNum());
                // The roll end matches whether its link is this link or the reverse of this link,
                // so both directions of a span report the same end.
                if (reverseLink12 == link || reverseLink12 == link.getReverseLink())
                  rtn.add(nendTo);
              }

              // look for the from ends, but only add it if it hasn't been added above
              NetCircuitEnd nendFrom = node.getRollFromCktEnd();
              // A from-end that a node span already uses is skipped, because the to-end and
              // from-end share the same link and the end would otherwise be reported twice.
              if (nendFrom != null && node.getSpanFromCktEnd(nendFrom) == null) {
                INetLink reverseLink12 = net.findNetLinkFromSource(false, nendFrom.getNetElement(), nendFrom.getEntityIndex(), nendFrom
                    .getHoNum(), nendFrom.getLoNum());
                if (reverseLink12 == link || reverseLink12 == link.getReverseLink())
                  rtn.add(nendFrom);
              }

            }
          }
        }
      }
    }
    return rtn;
  }

  /** Add this NetLinkSpan as a routed span in the circuit */
  public synchronized void addCircuitSpan(INetLinkSpan netLinkSpan) {
    INetLink link = netLinkSpan.getLink();

    if (dbgOn())
      db.println("addCircuitSpan " + ((NetLinkSpan) netLinkSpan).prettyString() + " to circuit " + prettyString(circuitId));

    // if the span is already in the list, just exit
    //
    if (cktSpanList.containsKey(link)) {
      if (dbgOn())
        db.println("addCircuitSpan: span already in list; ignored");
      return;
    }

    // find or create nodes
    //
    NetCircuitNode srcNode = (NetCircuitNode) getCircuitNodeFromNE(link.getSrc());
    NetCircuitNode dstNode = (NetCircuitNode) getCircuitNodeFromNE(link.getDst());
    // A node is created and inserted only when no circuit node exists yet for the NE, so spans
    // that share an NE attach to the same node.
    if (srcNode == null) {
      srcNode = NetCircuitNodeFactory.newNodeForAddSpan(link.getSrc(), this);
      insertCktNode(srcNode);
    }
    if (dstNode == null) {
      dstNode = NetCircuitNodeFactory.newNodeForAddSpan(link.getDst(), this);
      insertCktNode(dstNode);
    }

    // create a routed circuit span
    NetCircuitSpan cktSpan = NetCircuitSpanFactory.createCircuitSpan(this, (NetLinkSpan) netLinkSpan);
    // State 2 on both sides marks the span as routed; removeRoutedCircuitSpan checks these states
    // before it tears a span down.
    cktSpan.setSrcState(2);
    cktSpan.setDstState(2);
    insertCktSpan(cktSpan);

    // add the span to the nodes...
    if (!isBidirectional()) {
      // On a non-bidirectional circuit an OMNI span is added as bidirectional at both ends, and
      // any other span is added as originating at the source and terminating at the destination.
      if (netLinkSpan.getOmni()) { // Add OMNI spans with bidirectional state...
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      } else {
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.ORIGINATING);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.TERMINATING);
      }
    } else {
      // OCHNC and OCH trail tunnel circuits keep directed spans even when the circuit is
      // bidirectional.
      if (getCircuitTypeObj().isOchncType() || getCircuitTypeObj().isOchTrailTunnelCircuitType()) {
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.ORIGINATING);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.TERMINATING);
      } else {
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      }
    }
  }

  /**
   * Add a span to a circuit -- takes an existing node and a direction
   */
  public synchronized void addCircuitSpan(NetLinkSpan netLinkSpan, NetCircuitNode node, eSpanDirection direction) {

    NetCircuitSpan cktSpan = null;
    // An existing span for the link is reused, so this overload may attach the same span to more
    // than one node. insertCktSpan is called in either case.
    cktSpan = (NetCircuitSpan) cktSpanList.get(netLinkSpan.getLink());
    if (cktSpan == null)
      cktSpan = NetCircuitSpanFactory.createCircuitSpan(this, netLinkSpan);

    // mark the circuit span as routed
    cktSpan.setSrcState(2);
    cktSpan.setDstState(2);
    insertCktSpan(cktSpan);

    // add as a route direction
    //
    node.addRoutedSpan(cktSpan, direction);
  }

  /**
   * Remove a span from a circuit -- takes a node and a direction
   */
  public synchronized void deleteCircuitSpan(NetLinkSpan netLinkSpan, NetCircuitNode node, eSpanDirection direction) {
    NetCircuitSpan cktSpan = null;
    cktSpan = (NetCircuitSpan) cktSpanList.get(netLinkSpan.getLink());

    if (cktSpan == null) {
      if (dbgOn())
        db.println("deleteCircuitSpan: WARNING - ckt span not found for link " + netLinkSpan.getLink().prettyString());
      return;
    }

    // The span leaves the circuit's span list, but only the given node is updated and no empty
    // node is removed here.
    removeCktSpan(cktSpan);
    node.removeRoutedSpan(cktSpan, direction);
  }

  /**
   * Remove a span from a circuit. This may cause nodes to be removed.
   * 
   * @param netLinkSpan
   *          the span to remove from the circuit
   */
  public synchronized void deleteCircuitSpan(INetLinkSpan netLinkSpan) {
    removeRoutedCircuitSpan(netLinkSpan);
  }

  /** Remove a routed span from this circuit. This may also cause nodes to be removed */
  private synchronized void removeRoutedCircuitSpan(INetLinkSpan netLinkSpan) {
    INetLink link = netLinkSpan.getLink();

    if (dbgOn())
      db.println("removeRoutedCircuitSpan " + netLinkSpan.getLink().prettyString() + " from circuit " + prettyString(circuitId));

    // find the nodes
    //
    NetCircuitNode srcNode = (NetCircuitNode) getCircuitNodeFromNE(link.getSrc());
    NetCircuitNode dstNode = (NetCircuitNode) getCircuitNodeFromNE(link.getDst());

    // verify the span
    //
    NetCircuitSpan cktSpan = (NetCircuitSpan) getCircuitSpanFromNetLink(link);
    if (cktSpan == null) {
      if (dbgOn())
        db.println("removeRoutedCircuitSpan: WARNING!! span not found");
      return;
    }
    // Removal goes ahead if either side is in state 2; the span is skipped only when neither the
    // source nor the destination side is routed.
    if ((cktSpan.getSrcState() != 2) && (cktSpan.getDstState() != 2)) {
      if (dbgOn())
        db.println("removeRoutedCircuitSpan: WARNING span not ROUTED; skipping...");
      return;
    }
    if (dbgOn())
      db.println("removeRoutedCircuitSpan: " + link.prettyString());

    // remove the spans
    //
    removeCktSpan(cktSpan);

    // remove from node, and return the number of spans remaining
    int srcCnt, dstCnt;
    if (!isBidirectional()) {
      // UPSR and OMNI spans are also removed in both directions
      if (cktSpan.isUpsr() || cktSpan.getNetLinkSpan().getOmni()) {
        srcNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
        dstNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      }
      srcCnt = srcNode.removeRoutedSpan(cktSpan, eSpanDirection.ORIGINATING);
      dstCnt = dstNode.removeRoutedSpan(cktSpan, eSpanDirection.TERMINATING);
    } else {
      srcCnt = srcNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      dstCnt = dstNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
    }

    if (dbgOn())
      db.println("removeRoutedCircuitSpan: After remove, srcPaths=" + srcCnt + " dstPaths=" + dstCnt);

    // if the nodes are empty, remove them
    //
    if (srcCnt == 0)
      removeCktNode(srcNode);
    if (dstCnt == 0)
      removeCktNode(dstNode);

  }

  /** If circuit exists then this api will call the sanity check functions */
  public synchronized void destroySanityCheck() throws SanityCheckFailed {
    for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
      node.destroySanityCheck();
  }

  /**
   * The top of the destruction process: deactivates every node of the circuit, throwing the first deletion error if any node failed,
   * then destroys the circuit info and notifies that the circuit was deleted.
   */
  public void destroyCircuit() throws IncorrectCircuitState, SanityCheckFailed, DeletionError {

    // The checks and node deactivation run under the lock, but notifyDeleted is called after the
    // lock is released.
    synchronized (this) {

      if (!isCircuitRefValid())
        throw new IncorrectCircuitState("Circuit already destroyed");

      List nodes = getCircuitNodes();
      DeletionError deletionException = null;
      int count = 0;

      if (dbgOn())
        debug("destroy(" + getCircuitName() + ", " + prettyString(circuitId) + ")");

      // randomized order of deletion
      Collections.shuffle(nodes);

      // deactivate each node, remembering the first deletion error
      for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
        NetCircuitNode node = (NetCircuitNode) iterator.next();

        if (dbgOn())
          db.println("Deactivating " + node.getName());

        try {
          node.deactivate();
        } catch (DeletionError e) {
          if (dbgOn())
            db.println("deletion error exception in destroy");
          count++;
          if (deletionException == null) {
            deletionException = e;
          }
        }
      }

      // If any node failed, the exception is thrown before destroyCircuitInfo runs, so the circuit
      // info survives a partial teardown.
      if (deletionException != null) {
        if (dbgOn())
          db.println("Total of " + count + " catches");
        throw deletionException;
      }

      if (circuitInfoActive()) {
        destroyCircuitInfo();
      }

    } // end synchronized

    notifyDeleted(false);
  }

  /** Tear down the circuit and release its nodes */
  protected synchronized void dispose() {
    if (dbgOn())
      db.println("dispose circuit: " + getCircuitName());
    super.destroy();
    deleteCircuitInfoObserver();

    List cnodes = getCircuitNodes();
    // removeCktNode is called while iterating getCircuitNodes(). This works only if that call
    // returns a list separate from the one removeCktNode changes.
    for (Iterator iterator = cnodes.iterator(); iterator.hasNext();) {
      NetCircuitNode node = (NetCircuitNode) iterator.next();
      node.destroy();
      removeCktNode(node);
    }
  }

  /**
   * Checks the input data for the circuit while it is being created <br>
   * The following things happen here:
   * <ul>
   * <li>A circuit cannot have 4 unique nodes; with 3 unique nodes it must be protected</li>
   * <li>Payload types of the sources and of the drops must match</li>
   * <li>DRI circuits and VC/VT aggregation circuits are checked</li>
   * <li>Spans on UPSR or unprotected links of the primary source and drop are added as required spans</li>
   * </ul>
   */
  protected void sanityCheckCircuitInputs(int configType) throws SanityCheckFailed {

    if (dbgOn())
      db.println("SanityCheckCircuitInputs: Circuit state: " + EnumStrings.getString(INetCircuitState.class, getState()));

    // Only state 0 is validated; a circuit in any other state returns without checks and without
    // adding required spans.
    if (getState() != 0)
      return;

    int numNodes = getUniqueNumSrcDstNodes();
    if (dbgOn())
      db.println("SanityCheckCircuitInputs:: Number of unique Nodes: " + numNodes);

    // Three unique nodes must use protected config types; 0, 5 and 9 are the accepted values.
    if (numNodes == 4)
      throw new SanityCheckFailed("A Circuit cannot have 4 unique nodes " + " while creating the circuit");

    else if (numNodes == 3) {
      // 
      //   User is creating a unidirectional circuit with two drops on different nodes
      // 
      if (getDrops().size() == 2
          && ((NetCircuitDropInfo) getDrops().get(0)).getNodeId() != ((NetCircuitDropInfo) getDrops().get(1)).getNodeId()
          && !this.isBidirectional()) {
        // This branch throws only when configType is both 0 and 5 at once, so with two drops on
        // different nodes of a unidirectional circuit no configType is rejected here.
        if (configType == 0 && configType == 5) {
          throw new SanityCheckFailed("A unidirectional circuit with two drops on different nodes must be unprotected ");
        }
      }
      else if (configType != 9 && configType != 0 && configType != 5)
        throw new SanityCheckFailed("A Circuit must be protected, " + " if there are 3 unique nodes while creating the circuit");
    }

    if (getPrimarySource() != null && getSecondarySource() != null) {
      if (srcPayloadType() != secSrcPayloadType()) {
        throw new SanityCheckFailed("Payload types of Primary and Secondary Sources do not match");
      }
    }

    if (getDropsSize() == 2) {
      List cktDrops = getCktDrops();
      NetCircuitDropInfo drop1 = (NetCircuitDropInfo) (cktDrops.get(0));
      NetCircuitDropInfo drop2 = (NetCircuitDropInfo) (cktDrops.get(1));

      INetCircuitEnd end1 = drop1.getNetCktEnd();
      INetCircuitEnd end2 = drop2.getNetCktEnd();

      if (getPayloadType(end1) != getPayloadType(end2)) {
        throw new SanityCheckFailed("Payload types of Primary and Secondary Destinations do not match");
      }
      //
      //   a DRI circuit with two drops on the same node (BLSR cases should be exempted)
      //
      if (drop1.getNodeId() == drop2.getNodeId() && configType == 5 && numNodes != 1) {
        throw new SanityCheckFailed("Two Drops on same node not allowed for DRI circuits");
      }
    }

    if (getSourcesSize() == 2) {
      int nodeId1 = getPrimarySource().getNodeId();
      int nodeId2 = getSecondarySource().getNodeId();

      if (nodeId1 != nodeId2 && useLAP() != null) {
        throw new SanityCheckFailed("Utilizing a VC/VT aggregation circuit is not supported");
      }

      //
      //   a DRI circuit with two sources on the same node (BLSR cases should be exempted)
      if (nodeId1 == nodeId2 && configType == 5 && numNodes != 1) {
        throw new SanityCheckFailed("Two Sources on same node not allowed for DRI circuits");
      }
    }

    if (getDropsSize() == 2) {
      List cktDrops = getCktDrops();
      NetCircuitDropInfo drop1 = (NetCircuitDropInfo) (cktDrops.get(0));
      NetCircuitDropInfo drop2 = (NetCircuitDropInfo) (cktDrops.get(1));

      if (drop1.getNodeId() != drop2.getNodeId() && useLAP() != null) {
        throw new SanityCheckFailed("Utilizing a VC/VT aggregation circuit is not supported");
      }
    }

    // Monitor circuits skip the required-span step that follows.
    if (isMonitorCircuit()) {
      if (dbgOn())
        db.println("SanityCheckCircuitInputs: Monitor Circuit");
      return;
    }

    // Add spans on the links of the primary source and drop

    INetCircuitEnd primarySource = getPrimarySource();
    INetCircuitEnd primaryDrop = getPrimaryDrop();

    INetLink linkForSource = null;
    INetLink linkForDrop = null;

    // Find links associated with Source and Drop Endpoints

    if (primarySource != null) {
      linkForSource = net.findNetLinkFromSource(false, primarySource.getNetElement(), primarySource.getEntityIndex(), primarySource.getHoNum(), primarySource
          .getLoNum());
    }

    if (primaryDrop != null) {
      linkForDrop = net.findNetLinkFromSource(false, primaryDrop.getNetElement(), primaryDrop.getEntityIndex(), primaryDrop.getHoNum(), primaryDrop
          .getLoNum());
    }

    LinkedList linkSpans = new LinkedList();

    if (linkForSource != null) {

      if (dbgOn())
        db.println("Found a netLink for Source End point: " + linkForSource.prettyString());

      INetLink linkMate = net.findReverseLink(linkForSource);

      if (linkMate != null) {

        if (dbgOn())
          db.println("Found reverse netLink for Source End point: " + linkMate.prettyString());

        // Only links with protection type 4 or 0 get a required span, and only when a reverse link
        // exists to pair with it. The HO number is passed as both the source and the destination
        // slot.
        if (linkForSource.getProtectionType() == 4 || linkForSource.getProtectionType() == 0) {
          NetLinkSpan tmpLinkSpan = new NetLinkSpan(linkForSource, linkMate, primarySource.getHoNum(), primarySource.getHoNum(), primarySource.getLoNum());

          linkSpans.add(tmpLinkSpan);

          if (dbgOn())
            db.println("SanityCheckCircuitInputs: Adding: " + tmpLinkSpan.prettyString());
        }
      }
    }

    if (linkForDrop != null) {
      if (dbgOn())
        db.println("Found a netLink for Destination End point: " + linkForDrop.prettyString());

      INetLink linkMate = net.findReverseLink(linkForDrop);

      if (linkMate != null) {

        if (dbgOn())
          db.println("Found reverse netLink for Destination End point: " + linkMate.prettyString());

        if (linkForDrop.getProtectionType() == 4 || linkForDrop.getProtectionType() == 0) {

          // both end points on the same BLSR ring must use the same time slots

          if (linkForSource != null) {
            //
            if (((NetLink) linkForSource).blsrRingName().equals(((NetLink) linkForDrop).blsrRingName())) {

              String terms = NetCircuitNode.getTDMTerminology(primarySource.getNodeModel()).getRingTerms(1);
              // throw an exception if the time slots differ at the two ends
              
              if (!primarySource.getHoNum().equals(primaryDrop.getHoNum())) {               
                throw new SanityCheckFailed("Both end points are on same " + terms + " trunk ports. Time Slots must match"); 
              }
              else if (primarySource.getLoNum() != null && primaryDrop.getLoNum() != null && !(primarySource.getLoNum().equals(primaryDrop.getLoNum()))){
                throw new SanityCheckFailed("Both end points are on same " + terms + " trunk ports. Time Slots must match");                
              }
            }
          }

          NetLinkSpan tmpLinkSpan = new NetLinkSpan(linkForDrop, linkMate, primaryDrop.getHoNum(), primaryDrop.getHoNum(), primaryDrop.getLoNum());

          linkSpans.add(tmpLinkSpan);

          if (dbgOn())
            db.println("SanityCheckCircuitInputs: Adding: " + tmpLinkSpan.prettyString());
        }
      }
    }

    // Required spans are added to memberPrefs only when at least one link qualified, so an empty
    // list leaves the preferences unchanged.
    if (linkSpans.size() > 0) {

      if (dbgOn())
        db.println("SanityCheckCircuitInputs:: Adding Spans: " + linkSpans.size());

      memberPrefs.addRequiredSpans(linkSpans);
    }

  }

  /** perform BLSR DRI circuit span verification */
  protected void sanityCheckBlsrDri(Map ncNodes) throws SanityCheckFailed {
    ArrayList idPcas = new ArrayList();
    boolean hasSelectors = false;

    // verify each BLSR DRI node
    for (Iterator itr = ncNodes.values().iterator(); itr.hasNext();) {

      NetCircuitNode ncnode = (NetCircuitNode) itr.next();

      // BLSR DRI handoff connections cannot be modified
      if (ncnode.getState() == 3 && ncnode.isBlsrDriHandoff()) {
        throw new SanityCheckFailed("BLSR DRI handoff connection modification unsupported on node " + ncnode.getName());
      }

      if (ncnode.hasInvalidBlsrDriSelector() || ncnode.hasInvalidOpenEndedOnewayBlsrDri()) {
        throw new SanityCheckFailed("DRI handoff " + ncnode.getName() + " failed protection validation");
      }

      // idPcas is shared across all nodes, so each node's PCA span check can see the IDs already
      // collected from earlier nodes.
      ncnode.validateBlsrDriPcaSpans(idPcas);
      hasSelectors |= ncnode.hasBlsrDriSelector();
    }

    // A single-source, single-drop circuit that has BLSR DRI but no selector on any node is
    // rejected.
    if (!hasSelectors && hasBlsrDri() && getSourcesSize() == 1 && getDropsSize() == 1) {
      throw new SanityCheckFailed("BLSR DRI handoff lacks BLSR input protection");
    }

  }

  /**
   * returns the SRG violations of this Circuit routing
   * 
   * @returns a LinkedList of the SRG failures
   */
  public synchronized LinkedList sanityCheckSRGs() throws SanityCheckFailed {

    if (dbgOn())
      db.println("calling sanityCheckSRGs");

    if (!isCircuitRefValid())
      throw new SanityCheckFailed("Circuit already destroyed");

    LinkedList violations = new LinkedList();
    // the check is skipped when the source node provides UPSR_SLOTDIV_NR

    if (!srcNodeModel.provides(Feature.UPSR_SLOTDIV_NR)) {
      violations = RouteValidator.instance().getSrgFailureList(getCircuitSpans());
    }

    if (dbgOn())
      db.println("sanityCheckSRGs got " + violations.size() + " violations");

    return violations;
  }

}
