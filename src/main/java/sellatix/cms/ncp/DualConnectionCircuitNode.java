/*
 * Represents one network element in a circuit where two child circuit nodes, each with its own
 * connection, stand together as a single node, so that circuit building can treat the pair as one
 * node. An instance is made either from a circuit type, which creates HO/HO, HO/LoTunnel or
 * OchTrailTunnel/OCHNC children, or by merging two existing child nodes found on the same element,
 * which also replaces the first child in the circuit. Lifecycle calls such as activate, destroy,
 * state, create stage, admin state, observers and updates are forwarded to both children and then
 * to the base class, while queries combine or choose between the children's answers.
 * initSourceAndDrop pulls sources and drops up from the children, keeps xm ends and internal
 * splice link ends out of this node's lists, and hands them to the circuit as xm circuit ends or
 * OCHNC internal splice link ends. The connection type and the expected path count are derived
 * from the two children's counts, connection types and path definitions.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetServiceState;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.topo.INetElement;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The two children live in fstCircuitNode and secCircuitNode. For OCHNC circuits the
 * OchTrailTunnelNode is kept first and the OchncCircuitNode second, and isOchTrail, getConnName
 * and findConnType all depend on that order.
 */
public class DualConnectionCircuitNode extends NetCircuitNode
{
  //
  // need this to handle nodes with both Ho and Lo. Examples:
  // 1. VCAT with LOTA
  // 2. OCHNC (EMF /MDSO)
  // 3. HOTA with LOTA
  // 4. OCH-Trail Circuits - Dual of EMF
  //
  // This class is just a container and basically makes the circuit
  // build process transparent
  //

  private static final SDebug db = new SDebug("DualConnectionCircuitNode");


  /**
   * Builds fresh children for a circuit being created on this element. Any circuit type other than
   * HO, LAP or OCH-Trail tunnel only logs and returns, so both child fields stay unset.
   */
  public DualConnectionCircuitNode(INetElement ne, ICircuitType cktType, NetCcatCircuit circuit)
  {
    super(ne, circuit);

    // Created before anything else, because onInternalSpliceLink and initSourceAndDrop read this
    // list.
    internalSpliceLinkEnds = new LinkedList();

    // An OCH-Trail tunnel takes its width straight from the circuit size. Every other type
    // converts the circuit size object into an HO width.
    if (cktType.isOchTrailTunnelCircuitType())
      pathWidth = (short) circuit.getCircuitSize();
    else
      pathWidth = circuit.getCircuitSizeObj().size2widthOfHoCircuit();

    // HO type: both children are HoCircuitNodes on the same element and circuit, one for each of
    // the two connections.
    if(cktType.isHoCircuitType())
    {
      fstCircuitNode = new HoCircuitNode(ne, (HoCcatCircuit) circuit);
      secCircuitNode = new HoCircuitNode(ne, (HoCcatCircuit) circuit);
    }
    else if(cktType.isLAPCircuitType())
    {
      // LAP type: the HO connection goes in the first child and the LO tunnel in the second.
      // getLotHo and getTunnelEntityIndex look for the LoTunnelNode in the second position.
      fstCircuitNode = new HoCircuitNode(ne, (HoCcatCircuit) circuit);
      secCircuitNode = new LoTunnelNode(ne, (HoCcatCircuit) circuit);
    }
    else if(cktType.isOchTrailTunnelCircuitType())
    {
      // OCH-Trail tunnel type: this order is what isOchTrail tests for, and it decides which child
      // gets connection type 0 or 12 in findBiDirectionalConnType.
      fstCircuitNode = new OchTrailTunnelNode(ne, (OchncCircuit) circuit);
      secCircuitNode = new OchncCircuitNode(ne, (OchncCircuit) circuit);
    }
    else
    {
      if (dbgOn()) db.println("ERROR! Invalid circuit type for DualConnectionCircuitNode");
      return;
    }

    // Marking the first child as ingress on xm makes findBi/UniDirectionalConnType count its xm as
    // an output rather than an input.
    if(fstCircuitNode.onXm())
      ((HoCircuitNode)fstCircuitNode).setIngressOnXm(true);
  }

  
  /**
   * Merges two nodes already found on the same element into one dual node, takes its place in the
   * circuit, and pulls the children's spans, sources, drops and states up into it. Order matters:
   * the children are normalised, the node is inserted, then connection data is derived only when
   * both children have connections.
   */
  public DualConnectionCircuitNode(NetCircuitNode node1, NetCircuitNode node2)
          throws AbstractCmsObjectNotExistException
  {
    // The base node takes its element and circuit from node1. Both children are expected to belong
    // to that circuit.
    super(node1.getNetElement(), (NetCcatCircuit)node1.getCircuit());

    fstCircuitNode = node1;
    secCircuitNode = node2;

    internalSpliceLinkEnds = new LinkedList();

    // OCHNC pairs are reordered so the OchTrailTunnelNode is always first, whichever argument it
    // came in as.
    if (circuit instanceof OchncCircuit)
    {
      if (secCircuitNode instanceof OchTrailTunnelNode)
      {
        NetCircuitNode tmpNode;
        tmpNode = fstCircuitNode;
        fstCircuitNode = node2;
        secCircuitNode = tmpNode;
      }
      // For OCHNC the width is the raw circuit size; other circuits use the HO width of the size
      // object.
      pathWidth = (short)(circuit).getCircuitSize();
    }
    else
      pathWidth = circuit.getCircuitSizeObj().size2widthOfHoCircuit();

    //
    // dont invoke addCircuitNode(DualConnectionCircuitNode, long ne)
    // because the ne has already been initialized by the children ....
    // This call will result in the old circuit node being lost because it
    // wont add the new node unless the first and second node are deleted
    //

    if (circuit.getCircuitNodeFromNE(node1.getNetElement()) != null)
      circuit.removeCktNode(node1);

    // After node1 is removed, inserting this node makes the circuit hold the dual node for this
    // element instead of a child.
    circuit.insertCktNode(this);
    //
    // setup connection
    //
    if (fstCircuitNode.getConn() != null && secCircuitNode.getConn() != null)
    {
      // For HO circuits the child whose xm path is not at index 0 becomes first. For example, if
      // the second child's path ends are [A, xm, B], the index is 1, so when its type is not 2 the
      // children swap and the new first child is flagged as ingress on xm.
      if (circuit instanceof HoCcatCircuit)
      {
        if (getPathIndexOfXm(secCircuitNode) > 0 &&
                secCircuitNode.getConnectionType() != 2)
        {
          NetCircuitNode tmpNode;
          tmpNode = fstCircuitNode;
          fstCircuitNode = secCircuitNode;
          secCircuitNode = tmpNode;

          ((HoCircuitNode) fstCircuitNode).setIngressOnXm(true);
        }
      }
      // Observers are registered before the type and path ends are read, so later changes on
      // either connection reach this node.
      addConnectionObserver();
      // The base setter is used directly because this class's override would also recompute each
      // child's type from its input and output counts.
      super.setConnectionType(getConnTypeFromConnModel());
      // Path ends are rebuilt from both children with xm ends removed; the override ignores the
      // argument anyway.
      super.updateConnectionPathEnds(getConnectionPathEnds());					    
      // Xm ends or internal splice link ends must be registered before initSourceAndDrop below,
      // which uses onInternalSpliceLink to filter them.
      setInternalSpliceLinkEnds();
      // Nodes brought in with live connections start in state 2, the same value tentative2Active
      // and modifyConnection set.
      initState(2);
      // Taken from the first child, falling back to the second when the first holds a null circuit
      // id.
      cktId = getConnectionCircuitId();
    }

    //
    // transfer the spans and set up sources and drops
    //
    inSpans.addAll(fstCircuitNode.inSpans());
    // Spans of both children are copied into this node's own in, bi and out lists, first child's
    // before second's, so base-class span queries see the union.
    biSpans.addAll(fstCircuitNode.biSpans());
    outSpans.addAll(fstCircuitNode.outSpans());
    inSpans.addAll(secCircuitNode.inSpans());
    biSpans.addAll(secCircuitNode.biSpans());
    outSpans.addAll(secCircuitNode.outSpans());

    // Sources and drops are rebuilt from the children; the node drop is handled separately just
    // below.
    initSourceAndDrop();

    // A node drop is taken from the first child if it has one, otherwise from the second; at most
    // one is inserted.
    if (fstCircuitNode.isNodeDrop())
      insertDrop(fstCircuitNode.getNodeDrop());
    else if (secCircuitNode.isNodeDrop())
      insertDrop(secCircuitNode.getNodeDrop());

    //
    // getConn != null => it was an active node brought in from LLDP
    // getConn == null => it was an active node derived by CTC from other active node
    //

    if (node1.getConn() == null)
      setAdminState( node1.getCircuit().getAdminState() );
    else
      setAdminState( node1.getAdminStateFromNE() );

    // For OCH trails this derives and stores a combined state from both children; otherwise it
    // returns the state already held by the base.
    setServiceState( getServiceStateFromNE() );

    // Marks the circuit changed so its observers see the new node structure.
    circuit.setChanged();

    synchronized(entitiesLockObject)
    {
      // UPSR entities are refreshed under the shared entities lock, now that the spans and
      // connections of both children are in place.
      updateUpsrEntities(true);
    }
  }

  
  /**
   * Only OCH-Trail dual nodes derive a state from the children; every other kind returns the
   * stored base state and does not query the element.
   */
  public int getServiceStateFromNE()
  {
    if (isOchTrail())
    {
      boolean isServiceStateIS = true;
      boolean isServiceStateOOS = true;
      int     firstCktNodeServiceState;
      int     secondCktNodeServiceState;

      // The previous value is kept so the circuit is flagged changed only when the derived state
      // differs.
      int     currentCircuitNodeServiceState = super.getServiceState();

      // A child without a connection cannot be asked, so its circuit's recorded service state
      // stands in for it.
      if (fstCircuitNode.getConn() == null)
        firstCktNodeServiceState = ((NetCcatCircuit) fstCircuitNode.getCircuit()).getServiceState();
      else
        firstCktNodeServiceState = fstCircuitNode.getServiceStateFromNE();

      // The two flags start true and are cleared by any child whose state is not an IS form or not
      // an OOS form respectively.
      if (!NetServiceState.isFormOfIS(firstCktNodeServiceState))
        isServiceStateIS = false;

      if (!NetServiceState.isFormOfOOS(firstCktNodeServiceState))
        isServiceStateOOS = false;

      if (dbgOn())
        db.println("getServiceStateFromNE(). First cktNode: "+NetServiceState.getServiceStateStringFromServiceState(firstCktNodeServiceState));

      if (secCircuitNode.getConn() == null)
        secondCktNodeServiceState = ((NetCcatCircuit) secCircuitNode.getCircuit()).getServiceState();
      else
        secondCktNodeServiceState = secCircuitNode.getServiceStateFromNE();

      if (!NetServiceState.isFormOfIS(secondCktNodeServiceState))
        isServiceStateIS = false;

      if (!NetServiceState.isFormOfOOS(secondCktNodeServiceState))
        isServiceStateOOS = false;

      if (dbgOn())
        db.println("getServiceStateFromNE(). Second cktNode: "+NetServiceState.getServiceStateStringFromServiceState(secondCktNodeServiceState));

      int finalServiceState;
      // The result is 0 when both children are IS forms, 1 when both are OOS forms, and 2
      // otherwise. For example, a first child in an IS form and a second in an OOS form clears
      // both flags and gives 2.
      if (isServiceStateIS)
        finalServiceState = 0;
      else if (isServiceStateOOS)
        finalServiceState = 1;
      else
        finalServiceState = 2;

      if (dbgOn())
        db.println("getServiceStateFromNE(). allIS="+isServiceStateIS+", allOOS="+isServiceStateOOS+", state="+NetServiceState.getServiceStateStringFromServiceState(finalServiceState));

      setServiceState(finalServiceState);

      // Only a real change notifies circuit observers, so repeated polls with the same result stay
      // quiet.
      if (finalServiceState != currentCircuitNodeServiceState)
        circuit.setChanged();

      return finalServiceState;
    }
    else
      return super.getServiceState();
  }


  //
  // recorder listeners ---
  //
  protected void addDropInfo(NetCircuitDropInfo dropInfo)
  {
    // Node drops go to every LoTunnel child; other drops go to the second child only when it is an
    // HO node. The base class always records the drop afterwards.
    NetCircuitEnd cktEnd = dropInfo.getNetCktEnd();

    if (cktEnd.isNodeDrop())
    {
      if (fstCircuitNode instanceof LoTunnelNode)
        fstCircuitNode.insertDrop(cktEnd);
      if (secCircuitNode instanceof LoTunnelNode)
        secCircuitNode.insertDrop(cktEnd);
    }
    else
    {
      if (secCircuitNode instanceof HoCircuitNode)
        secCircuitNode.insertDrop(cktEnd);
    }

    super.addDropInfo(dropInfo);
  }


  /**
   * The second child is always asked to remove the drop; the first only when its drop list holds
   * that end. The base class removes its own copy last.
   */
  public void removeRoutedDrop(NetCircuitEnd cktEnd) throws SanityCheckFailed
  {
    if (dbgOn())
      db.println("Removing ROUTED drop at dual-node " + getName());

    // making sure to remove a drop from second node as there are two connections
    secCircuitNode.removeRoutedDrop(cktEnd);

    if (fstCircuitNode.getDrops().contains(cktEnd))
      fstCircuitNode.removeRoutedDrop(cktEnd);

    // call base class last
    super.removeRoutedDrop(cktEnd);
  }


  /**
   * Only the second child and this node are updated; the first child's drops are left as they are.
   */
  protected void removeDrop(NetCircuitEnd cktEnd)
  {
    if (dbgOn())
      debug("removeDrop("+cktEnd.prettyString()+") at dual-node " + getName());

    secCircuitNode.removeDrop(cktEnd);

    // call base class last
    super.removeDrop(cktEnd);
  }


  /**
   * The first child whose sources hold the end performs the change; if neither does, only a
   * warning is logged and the base class still changes its own copy.
   */
  protected void changeSourceToDrop(NetCircuitEnd cktEnd)
  {
    if (dbgOn())
      debug("changeSourceToDrop("+cktEnd.prettyString()+") at "+getName());

    if (fstCircuitNode.sources.contains(cktEnd))
      fstCircuitNode.changeSourceToDrop(cktEnd);
    else if (secCircuitNode.sources.contains(cktEnd))
      secCircuitNode.changeSourceToDrop(cktEnd);
    else
      debug("Warning: no node contains given cktEnd!");

    // call base class last
    super.changeSourceToDrop(cktEnd);
  }


  /**
   * Mirror of changeSourceToDrop: it looks in the children's drops, first child before second.
   */
  protected void changeDropToSource(NetCircuitEnd cktEnd)
  {
    if (dbgOn())
      debug("changeDropToSource("+cktEnd.prettyString()+") at "+getName());

    if (fstCircuitNode.drops.contains(cktEnd))
      fstCircuitNode.changeDropToSource(cktEnd);
    else if (secCircuitNode.drops.contains(cktEnd))
      secCircuitNode.changeDropToSource(cktEnd);
    else
      debug("Warning: no node contains given cktEnd!");

    // call base class last
    super.changeDropToSource(cktEnd);
  }


  // ==========================================
  // === Create Connection Related   ==========
  // ==========================================

  protected void deleteDropFromConnection(NetCircuitEnd cktEnd)
          throws DeleteInstead, InvalidPath, PathInUse, ObjNotFound,
                 NoMoreLoCapableHo, ConnectionTypeError,
                 ConnectionInTopologyUpgrade, ConnectionInLoopback,
                 ConnectionInTestAccess, ConnectionInRoll
  {
    // nothing to delete for an end in stage 2
    if (cktEnd.getStage() == INetCircuitCreatStage.ROUTED)
      return;

    //
    // we delete drops from the secondary node
    //

    if (dbgOn()) debug("Deleting drop from connection");
    // Outputs are only ever removed from the second child's connection model. The path count drops
    // by one to stay in step with the model.
    secCircuitNode.removeOutputFromConnModel(cktEnd);
    numberOfPaths--;
  }


  /**
   * Like deleteDropFromConnection, it removes the output from the second child's connection and
   * lowers the path count. It then resets whichever end of the span sits on this element back to
   * INIT.
   */
  protected void deleteSpanFromConnection(NetCircuitSpan span)
      throws DeleteInstead, InvalidPath, ConnectionTypeError, ObjNotFound,
             PathInUse, NoMoreLoCapableHo,
             ConnectionInTopologyUpgrade, ConnectionInLoopback, ConnectionInTestAccess, ConnectionInRoll
  {
    //
    // we delete spans from the secondary node
    //
    if (dbgOn()) debug("Deleting span from connection");
    secCircuitNode.removeOutputFromConnModel(span);
    numberOfPaths--;

    //
    // reset the state of the span end at this node
    //
    if(span.getLink().getSrc()== ne)
    {
      // If this element is the link's source, the source-side state is reset; otherwise the span
      // ends here and the destination-side state is reset.
      span.setSrcState(INetCircuitCreatStage.INIT);
    }
    else
    {
      // dest point
      span.setDstState(INetCircuitCreatStage.INIT);
    }

  }

  //
  // ---- access to the individual connections ----
  //

  public IConnectionModel getConn()
  {
    // Only the first child's connection is exposed here; getSecConn gives the second, and
    // getUpsrConns or doesCircuitNodeUseConn look at both.
    return getFirstConn();
  }

	
  /**
   * For OCHNC circuits the name comes from the second child's connection, the OCHNC one. If that
   * connection is null or the read fails, the base lookup is used instead.
   */
  public String getConnNameFromNE()
  {
   		if (getCircuit() instanceof OchncCircuit)
        {
		try
		{
			String secConn;
			{
			    if (getSecConn() != null)
                {
                    secConn = getSecConn().getConnectionName();
                    db.info("For OCHNC (OCH-Trail Tunnel) CircuitName "+circuit.getCircuitName()+" Connection name is : "+secConn+" at node "+getName());
                    return secConn;
				}
			}
		}
		catch (AbstractCmsIOException e)
		{
			if (dbgOn()) SDebug.printStackTrace(e);
		}
		}
    	return super.getConnNameFromNE();
   }
	

  /**
   * First child's connection. It is null when that child was derived without a live connection,
   * which several callers test for.
   */
  private IConnectionModel getFirstConn()
  {
    return fstCircuitNode.getConn();
  }

  /**
   * Second child's connection; for OCHNC this is the connection whose name getConnNameFromNE
   * reports.
   */
  protected IConnectionModel getSecConn()
  {
    return secCircuitNode.getConn();
  }


  /**
   * Ignores the argument, because each child owns and sets its own connection.
   */
  protected void setConn(IConnectionModel conn)
  {
    // we have two conns; base class facility does not work
    return;
  }


  /**
   * This node stores the given type, but each child's type is recomputed from its own input and
   * output counts through findBiDirectionalConnType or findUniDirectionalConnType, not copied from
   * connType.
   */
  protected void setConnectionType(int connType)
  {
    super.setConnectionType(connType);
    
    if(circuit.isBidirectional())
    {
      fstCircuitNode.setConnectionType(findBiDirectionalConnType(fstCircuitNode));
      secCircuitNode.setConnectionType(findBiDirectionalConnType(secCircuitNode));
    }
    else
    {
      fstCircuitNode.setConnectionType(findUniDirectionalConnType(fstCircuitNode));
      secCircuitNode.setConnectionType(findUniDirectionalConnType(secCircuitNode));
    }
  }


  /**
   * The children are null-checked because this can run when one or both child fields are still
   * unset.
   */
  protected void setCircuit(NetCcatCircuit circuit)
  {
    super.setCircuit(circuit);

    if(fstCircuitNode != null)
      fstCircuitNode.setCircuit(circuit);
    if(secCircuitNode != null)
      secCircuitNode.setCircuit(circuit);
  }


  /**
   * Monitor points of the first child come before those of the second in the returned list.
   */
  public List getMonitorSourcePoints() throws SanityCheckFailed
  {
    List sourcePts = new LinkedList();
    sourcePts.addAll(fstCircuitNode.getMonitorSourcePoints());
    sourcePts.addAll(secCircuitNode.getMonitorSourcePoints());
    return sourcePts;
  }

 
  /**
   * Both child connections are activated before the base class activates this node; a failure in a
   * child stops the rest.
   */
  protected void activate() throws CircuitProvError
  {
    //
    // activate each of the two connections, then this node
    //
   
    fstCircuitNode.activate();
    secCircuitNode.activate();
    super.activate();
  }
  

  /**
   * Prepares a new dual connection in TENTATIVE stage: type check, identity, observers, expected
   * path count and path ends.
   */
  protected void createConnection() throws CircuitProvError
  {
    // findConnType combines the children's own types. The override also recomputes the children's
    // types from their counts.
    setConnectionType(findConnType());
    // 20 is the value findConnType returns when the pair is not valid; creation stops with
    // CircuitProvError.
    if (getConnectionType() == 20)
    {
      if (dbgOn())
        db.println("Warning! createConnection at dual-node "+getName()+" connection type is unknown");
      throw new CircuitProvError("Invalid connection type at " + getName());
    }
    // The connection takes the circuit's id and name.
    cktId    = circuit.getCircuitId();
    connName = circuit.getCircuitName();

    if (dbgOn())
      db.println("createConnection at dual-node "+getName()+"inCount="+countNumInputs()
                       +" outCount="+countNumOutputs()+" pathWidth " + pathWidth);
    addConnectionObserver();

    // setState and setCreateStage both forward to the children, so all three nodes enter state 1
    // and TENTATIVE together.
    setState(1);
    setCreateStage(INetCircuitCreatStage.TENTATIVE);
    // The expected path count adds inputs, outputs and omni spans of each child, plus one per
    // child on xm. For example, a first child with 1 in, 1 out, no omni, on xm gives 3; a second
    // with 1 in, 1 out, not on xm gives 2; the total is 5.
    numberOfPaths = fstCircuitNode.countNumInputs()  + fstCircuitNode.countNumOutputs() +
                    fstCircuitNode.countNumOmniSpans() + ((fstCircuitNode.onXm())?1:0) +
                    secCircuitNode.countNumInputs()  + secCircuitNode.countNumOutputs() +
                    secCircuitNode.countNumOmniSpans() + ((secCircuitNode.onXm())?1:0);
    super.updateConnectionPathEnds(getConnectionPathEnds());
  }


  /**
   * The listener goes to the first child whose connection path ends contain the end; if neither
   * has it, nothing is created.
   */
  protected void createSpliceListener(NetCircuitEnd cktEnd)
  {
    if (fstCircuitNode.getConnectionPathEnds().contains(cktEnd))
      fstCircuitNode.createSpliceListener(cktEnd);
    else if(secCircuitNode.getConnectionPathEnds().contains(cktEnd))
      secCircuitNode.createSpliceListener(cktEnd);
  }


  /**
   * Same routing as the single-argument version, by which child's path ends contain cktEnd.
   */
  protected void createSpliceListener(NetCircuitSplicer conxType, NetCircuitEnd cktEnd,
                                      eSpanDirection dir)
  {
    if (fstCircuitNode.getConnectionPathEnds().contains(cktEnd))
      fstCircuitNode.createSpliceListener(conxType, cktEnd, dir);
    else if(secCircuitNode.getConnectionPathEnds().contains(cktEnd))
      secCircuitNode.createSpliceListener(conxType, cktEnd, dir);
  }
  

  /**
   * Both children drop their splice listeners; this node keeps none of its own.
   */
  protected void cleanupSpliceListeners()
  {
    fstCircuitNode.cleanupSpliceListeners();
    secCircuitNode.cleanupSpliceListeners();
  }


  /**
   * The span is always added to this node first, then to exactly one child picked by circuit
   * layout and span direction.
   */
  protected void addRoutedSpan(NetCircuitSpan span, eSpanDirection dir)
  {
    super.addRoutedSpan(span, dir);

    // When both children are on xm, a span ending at this element (ingress) belongs to the first
    // child and an outgoing one to the second.
    if (fstCircuitNode.onXm() && secCircuitNode.onXm())
    {
      if(span.getLink().getDst() == getNetElement() )
      {
        if (dbgOn()) debug("Adding ingress span to fstCircuitNode");
        fstCircuitNode.addRoutedSpan(span, dir);
      }
      else
      {
        if (dbgOn()) debug("Adding egress span to secCircuitNode");
        secCircuitNode.addRoutedSpan(span, dir);
      }
    }
    else if (getCircuit().getCircuitTypeObj().isHoCircuitType())
    {
      // In HO circuits with at most one child on xm, the order flips: ingress spans go to the
      // second child and egress spans to the first.
      if(span.getLink().getDst() == getNetElement() )
      {
        if (dbgOn()) debug("Adding span to secCircuitNode");
        secCircuitNode.addRoutedSpan(span, dir);
      }
      else
      {
        if (dbgOn()) debug("Adding span to fstCircuitNode");
        fstCircuitNode.addRoutedSpan(span, dir);
      }
    }
    else if (getCircuit().getCircuitTypeObj().isOchTrailTunnelCircuitType())
    {
      // For OCH-Trail tunnels every routed span belongs to the OCHNC child.
      if (dbgOn()) debug("Adding span to secCircuitNode");
      secCircuitNode.addRoutedSpan(span, dir);
    }
    else
    {
      if (dbgOn()) db.println("addRoutedSpan: Unsupported circuit type at dual-node "+getName());
    }
  }


  /**
   * Uses the same direction rules as addRoutedSpan to pick the child, except that for a LoTunnel
   * pair it removes from whichever child holds the span. The base result is returned in every
   * case.
   */
  protected int removeRoutedSpan(NetCircuitSpan span, eSpanDirection dir)
  {
    if (fstCircuitNode.onXm() && secCircuitNode.onXm())
    {
      if (span.getLink().getDst() == getNetElement())
        fstCircuitNode.removeRoutedSpan(span,dir);
      else
        secCircuitNode.removeRoutedSpan(span,dir);
    }
    else if(fstCircuitNode instanceof LoTunnelNode &&
            secCircuitNode instanceof LoTunnelNode)
    {
      // For a LoTunnel pair, once one child has no bi spans left the dual node is no longer
      // needed, and the circuit gets the remaining child back in its place.
      NetCircuitNode emptyNode = null;
      NetCircuitNode liveNode  = null;

      if (fstCircuitNode.biSpans().contains(span))
      {
        fstCircuitNode.removeRoutedSpan(span,dir);
        emptyNode = fstCircuitNode;
        liveNode  = secCircuitNode;
      }
      else if (secCircuitNode.biSpans().contains(span))
      {
        secCircuitNode.removeRoutedSpan(span,dir);
        emptyNode = secCircuitNode;
        liveNode  = fstCircuitNode;
      }

      // Collapse only happens when the span was found in a child and that child is now empty;
      // otherwise the dual node stays.
      if (emptyNode != null && liveNode != null &&
          emptyNode.biSpans().isEmpty())
      {
        // preserving src data before removing circuit node
        // just in case it was src
        boolean wasSrc = false;
        // Whether this node was the circuit source must be read before removal, because removing
        // it from the circuit may change that.
        if(circuit.srcCircuitNode != null && circuit.srcCircuitNode.equals(this))
        {
           wasSrc = true;
        }
        circuit.removeCktNode(this);
        circuit.insertCktNode(liveNode);

        // After the live child replaces this node, the circuit works out its source node again.
        if (wasSrc) circuit.setSrcCircuitNode();
      }
    }
    else if (span.getLink().getDst() == getNetElement())
      secCircuitNode.removeRoutedSpan(span,dir);
    else
      fstCircuitNode.removeRoutedSpan(span,dir);
          
    return super.removeRoutedSpan(span, dir);
  }


  /**
   * Records a discovered active span on this node and the circuit, gives it to the owning child,
   * then rebuilds the connection lists.
   */
  protected void addActiveSpan(NetCircuitSpan span, eSpanDirection dir)
  {
    if (dbgOn())
      db.println("Adding active span for circuit "+circuit.getCircuitName()
                     +" "+NetCircuit.prettyString(circuit.getCircuitId())+" at dual-node "+getName());

    //
    // the span is added here and to the child node that owns it
    //
    addSpan(span, dir);
    circuit.addActiveSpan(span);
    removeActiveEndpoint(span);

    // For OCHNC circuits every active span belongs to the OCHNC child; otherwise the first child
    // takes it if its connection has a path for the span, else the second.
    if (circuit instanceof OchncCircuit)
    {
      secCircuitNode.addSpan(span, dir);
      secCircuitNode.removeActiveEndpoint(span);
    }
    else if(fstCircuitNode.hasConnectionPath(span))
    {
      fstCircuitNode.addSpan(span, dir);
      fstCircuitNode.removeActiveEndpoint(span);
    }
    else
    {
      secCircuitNode.addSpan(span, dir);
      secCircuitNode.removeActiveEndpoint(span);
    }

    // Connection lists are rebuilt from the path definitions now that the span is known.
    setupConnListOnDiscovery();

    //
    // dont do this for route after discover ---
    //
    if (circuit.circuitInfoActive()) return;

    // Sources and drops are rebuilt only when circuit info is not active; the return just above
    // skips this during route after discovery.
    initSourceAndDrop();
  }

  /**
   * This node removes the span only if it can find a direction for it, but both children are
   * always asked to dispose it.
   */
  protected void disposeActiveSpan(NetCircuitSpan span, boolean zeroTrails)
  {
    if (dbgOn()) db.println("disposeActiveSpan at dual-node " + getName());
    eSpanDirection dir = findDir(span);
    if (dir != null) removeSpan(span,dir);

    fstCircuitNode.disposeActiveSpan(span, zeroTrails);
    secCircuitNode.disposeActiveSpan(span, zeroTrails);
  }

  protected void conformToCircuitInfo()
  {
    if (dbgOn()) db.println("conformToCircuitInfo at dual-node " + getName());

    // Needs both child connections; with either missing nothing is conformed.
    if (fstCircuitNode.getConn() == null || secCircuitNode.getConn() == null)
      return;

    fstCircuitNode.conformToCircuitInfo();
    secCircuitNode.conformToCircuitInfo();

    //
    // let the initSourceAndDrop fall on circuit ---
    //
    initSourceAndDrop();
    // Runs after initSourceAndDrop so this node's node drop reflects the children's updated
    // circuit info.
    setCircuitInfoNodeDrop();
  }

  /**
   * True when either child treats the end as a circuit-info source or drop.
   */
  protected boolean isCircuitInfoSourceOrDrop(NetCircuitEnd cktEnd)
  {
    return (fstCircuitNode.isCircuitInfoSourceOrDrop(cktEnd) ||
            secCircuitNode.isCircuitInfoSourceOrDrop(cktEnd));
  }

  /**
   * Children set their own node drops first; this node gets a freshly made node drop when either
   * child has one, otherwise its node drop is cleared.
   */
  protected void setCircuitInfoNodeDrop()
  {
    fstCircuitNode.setCircuitInfoNodeDrop();
    secCircuitNode.setCircuitInfoNodeDrop();

    if (fstCircuitNode.isNodeDrop() || secCircuitNode.isNodeDrop())
      insertDrop(NetCircuitEndFactory.createNodeDrop(circuit.getCircuitType(),getNetElement()));
    else
      nodeDrop = null;
  }

  /**
   * Rebuilds this node's sources and drops as the union of the children's, minus xm ends and
   * internal splice link ends, which are removed from the children. It then pushes xm ends or
   * internal splice link ends to the circuit.
   */
  private void initSourceAndDrop()
  {
    // Slot 0 takes an xm end found in the first child and slot 1 one found in the second; drops
    // are scanned after sources, so an xm drop overwrites an xm source in the same slot.
    INetCircuitEnd[] cktEnds = new INetCircuitEnd[2];
    int cur=0;

    if (dbgOn()) db.println("initSourceAndDrop at dual-node " + getName());
    // Both lists are cleared first so ends gone from the children do not linger here.
    sources.clear();
	drops.clear();
    Iterator itA = fstCircuitNode.getSources().iterator();
    NetCircuitNode cn = fstCircuitNode;
    
    // Two passes: the first walks the first child's sources, the second pass switches the iterator
    // and owner to the second child.
    while(cur < 2)
    {
      while(itA.hasNext())
      {
        NetCircuitEnd src = (NetCircuitEnd)itA.next();

        if (src.onXm())
          cktEnds[cur] = src;

        // xm ends and internal splice link ends stay out of the dual node sources
        if(src.onXm() || onInternalSpliceLink(src))
        {
          // Xm and internal splice link ends are removed from the owning child and not added here.
          cn.removeSource(src);
        }
        else 
        {
          insertSource(src);
        }
      }

      cur++;
      itA = secCircuitNode.getSources().iterator();
      cn = secCircuitNode;
    }


    // Same two-pass walk over the children's drops, with the same exclusions.
    cur=0;
    itA = fstCircuitNode.getDrops().iterator();
    cn = fstCircuitNode;
    
    while(cur < 2)
    {
      while(itA.hasNext())
      {
        NetCircuitEnd src = (NetCircuitEnd)itA.next();

        if (src.onXm())
          cktEnds[cur] = src;

        // xm ends and internal splice link ends stay out of the dual node drops
        if(src.onXm() || onInternalSpliceLink(src))
        {
          cn.removeDrop(src);
        }
        else
        {
          insertDrop(src);
        }
      }

      cur++;
      itA = secCircuitNode.getDrops().iterator();
      cn = secCircuitNode;
    }

    // Circuit-level sources and drops are refreshed only when the circuit state is not 0 and
    // circuit info is not active.
    if(circuit.getState() != 0 && !circuit.circuitInfoActive())
      circuit.setCircuitLevelSourcesAndDrops();

    // Xm circuit ends are handed over only outside CREATE and only when both children supplied
    // one; setInternalSpliceLinkEnds covers creation.
    if (circuit.getCktOperation() != INetCircuitOperation.CREATE &&
            cktEnds[0] != null && cktEnds[1] != null)
      ((HoCcatCircuit)circuit).setXmCircuitEnds(cktEnds);

    // set the internal src/dst splice link ends on the circuit
    if(circuit instanceof OchncCircuit)
    {
       if (dbgOn()) db.println("initSourceAndDrop at dual-node: check src/dst internalCktEnds setting");
       // The ends are recomputed unless exactly three are already held; three is the count both
       // branches here expect.
       if(internalSpliceLinkEnds.size() != 3)
       {
          internalSpliceLinkEnds.clear();
          internalSpliceLinkEnds = getOttInternalSpliceLinkEnds(fstCircuitNode);
          internalSpliceLinkEnds.addAll(getOttInternalSpliceLinkEnds(secCircuitNode));
       }
       // With three ends, the circuit's first source decides whether this element is the source
       // side or the destination side.
       if(internalSpliceLinkEnds.size() == 3)
       {
          List srcs = circuit.getSources();
          // A circuit with no sources yet leaves its internal splice link ends untouched.
          if (srcs.size() == 0)
              return;

          NetCircuitEnd src = (NetCircuitEnd)srcs.get(0);
          // The first source is on this element, so the ends become the circuit's source-side
          // ones.
          if(src.getNodeId() == getNodeModel().getNodeId())
          {
             if (dbgOn()) db.println("initSourceAndDrop at dual-node: setSrcInternalSpliceLinkEnds");
             ((OchncCircuit)circuit).setSrcInternalSpliceLinkEnds(internalSpliceLinkEnds);

             // clear the internal dst cktEnds if they are at this node
             List dstInternalCktEnds = ((OchncCircuit)circuit).getDstInternalSpliceLinkEnds();
             // Destination-side ends naming this same element are cleared, so one element's ends
             // are not recorded as both source and destination.
             if(dstInternalCktEnds.size() != 0 )
             {
               src = (NetCircuitEnd)dstInternalCktEnds.get(0);
               if(src.getNodeId() == getNodeModel().getNodeId())
               {
                   if (dbgOn()) db.println("Clear Dst internal cktEnds:");
                   ((OchncCircuit) circuit).clearInternalDstSpliceLinkEnds();
               }
              }
          }
          else {
             // The first source is elsewhere, so this element takes the destination side, and any
             // source-side ends naming this element are cleared.
             if (dbgOn()) db.println("initSourceAndDrop at dual-node: "  + " setDstInternalSpliceLinkEnds");
             ((OchncCircuit)circuit).setDstInternalSpliceLinkEnds(internalSpliceLinkEnds);
             List srcInternalCktEnds = ((OchncCircuit)circuit).getSrcInternalSpliceLinkEnds();
             if(srcInternalCktEnds.size() != 0 )
             {
               src = (NetCircuitEnd)srcInternalCktEnds.get(0);
               if(src.getNodeId() == getNodeModel().getNodeId())
               {
                 if (dbgOn()) db.println("Clear Src internal cktEnds:");
                 ((OchncCircuit) circuit).clearInternalSrcSpliceLinkEnds();
               }
             }
          }
      }
    }
  }


  /**
   * Re-derives the connection type, rebuilds the path ends, and resets the expected path count
   * after an existing dual connection changes.
   */
  protected void modifyConnection() throws CircuitProvError
  {
    if (dbgOn()) db.println("modifyConnection at dual-node  " + getName());

    modifyConnectionType();

    super.updateConnectionPathEnds(getConnectionPathEnds());
    // Counts this node's own inputs, outputs and omni spans, plus one for each child on xm.
    numberOfPaths = countNumInputs() + countNumOutputs() +
                    countNumOmniSpans() +
                    ((fstCircuitNode.onXm()) ? 1 : 0) + ((secCircuitNode.onXm()) ? 1 : 0);

    setState(2);
  }


  /**
   * Combines the two children's types as read from their connection models. 20 comes back when
   * both are 20 or, for bidirectional circuits, when neither type is an accepted one.
   */
  protected int getConnTypeFromConnModel()
  {
    int connType    = 20;
    int firstType   = fstCircuitNode.getConnTypeFromConnModel();
    int secondType  = secCircuitNode.getConnTypeFromConnModel();

    if (firstType == 20 &&
        secondType == 20)
      return 20;

    if(circuit.isBidirectional())
    {
      // The pair is accepted when at least one of these values appears. For example, first 6 and
      // second 1 passes because second is 1, and then falls through to 1.
      if( !(firstType == 1 ||
            firstType == 2  ||
            secondType == 1 ||
            secondType == 2 ||
            firstType  == 0 ||
            secondType == 12) )
      {
        if (dbgOn())
          db.println("getConnTypeFromConnModel: dual-node "+getName()+" has invalid conn type");
        return 20;
      }
      
      // Both 2 gives 3; exactly one 2 gives 2; first 0 with second 12 gives 0; any other accepted
      // pair gives 1.
      if (firstType==2 &&
          secondType==2)
        connType = 3;
      else if (firstType==2)
        connType = firstType;
      else if (secondType==2)
        connType = secondType;
      else if (firstType == 0 &&
              secondType == 12)
        connType = firstType;
      else
        connType = 1;
    }
    else if (firstType != 0)
      connType = firstType;
    else if (secondType != 0)
      connType = secondType;
    else
      connType = 0;

    return connType;
  }
  
  

  /**
   * Makes the dual node match connections found on the element: the HO, OCH-Trail tunnel and OCHNC
   * children conform first, then the type, path ends, path count, sources and drops are rebuilt
   * from them.
   */
  protected void conformToConnection(NetCircuitSplicer splicer)
  {
    if (dbgOn()) db.println("conformToConnection: dual-node "+getName());

    // A child that is not asked (a LoTunnelNode) counts as one path.
    int firstCktNodePaths  = 1;
    int secondCktNodePaths = 1;

    if (fstCircuitNode instanceof HoCircuitNode || fstCircuitNode instanceof OchTrailTunnelNode)
      fstCircuitNode.conformToConnection(splicer);

    if (secCircuitNode instanceof HoCircuitNode || secCircuitNode instanceof OchncCircuitNode)
      secCircuitNode.conformToConnection(splicer);

    // The base setter is used so the children keep the types they just took from their own
    // connection models.
    super.setConnectionType(getConnTypeFromConnModel());
    nodeRoutingDir.setNodeRoutingDirToForward();

    super.updateConnectionPathEnds(getConnectionPathEnds());

    if (fstCircuitNode instanceof HoCircuitNode || fstCircuitNode instanceof OchTrailTunnelNode)
      firstCktNodePaths = fstCircuitNode.getPathsFromConnModel().length;

    if (secCircuitNode instanceof HoCircuitNode || secCircuitNode instanceof OchncCircuitNode)
      secondCktNodePaths = secCircuitNode.getPathsFromConnModel().length;

    // For example, an HO first child whose connection has 3 paths and a LoTunnel second child give
    // 3 + 1 = 4 expected paths.
    numberOfPaths = firstCktNodePaths + secondCktNodePaths;
    //
    // force sources and drops to connection ---
    //
    initSourceAndDrop();

    //
    // paths have to be marked on creation or discovery
    // of span ---
    //
    setupConnListOnDiscovery();
  }

  /**
   * Concatenates the path definitions of the HO, OCH-Trail tunnel or OCHNC children, first child's
   * before second's. LoTunnel children add nothing here, though path counts elsewhere count them
   * as one.
   */
  protected Object[] getPathsFromConnModel()
  {
    List paths = new ArrayList();

    if (fstCircuitNode instanceof HoCircuitNode || fstCircuitNode instanceof OchTrailTunnelNode)
      paths.addAll(Arrays.asList(fstCircuitNode.getPathsFromConnModel()));

    if (secCircuitNode instanceof HoCircuitNode || secCircuitNode instanceof OchncCircuitNode)
      paths.addAll(Arrays.asList(secCircuitNode.getPathsFromConnModel()));

    return paths.toArray();
  }

  /**
   * Collects path definitions from HO children only, skipping any whose circuit end lies on xm.
   */
  protected Object[] getPathsFromConnModelExcludeXms()
  {
    List paths = new ArrayList();

    if (fstCircuitNode instanceof HoCircuitNode)
    {
      Object[] pnCnkrs = fstCircuitNode.getPathsFromConnModel();
      for (int ii=0; ii<pnCnkrs.length; ii++)
      {
        NetCircuitEnd cEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(),pnCnkrs[ii]);
        if (!cEnd.onXm())
          paths.add(pnCnkrs[ii]);
      }
    }

    if (secCircuitNode instanceof HoCircuitNode)
    {
      Object[] pnCnkrs = secCircuitNode.getPathsFromConnModel();
      for (int ii=0; ii<pnCnkrs.length; ii++)
      {
        NetCircuitEnd cEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(),pnCnkrs[ii]);
        if (!cEnd.onXm())
          paths.add(pnCnkrs[ii]);
      }
    }

    // reorder paths for the bi-directional circuit
    if(circuit.isBidirectional() &&
       secCircuitNode.getConnectionType() != 1 &&
       paths.size() == 3)
    {
      // move very first pnCnkr to the end of list
      paths.add(paths.remove(0));
    }

    return paths.toArray();
  }


  /**
   * Each child checks its own connection model; this node has none of its own.
   */
  protected void sanityCheckConnModel()
  {
    fstCircuitNode.sanityCheckConnModel();
    secCircuitNode.sanityCheckConnModel();
  }

  /**
   * Both children must pass; the first failure is thrown before the second child is checked.
   */
  protected void destroySanityCheck() throws SanityCheckFailed
  {
    if (dbgOn()) db.println("destroySanityCheck at dual-node " + getName());
    fstCircuitNode.destroySanityCheck();
    secCircuitNode.destroySanityCheck();
  }


  /**
   * Children are destroyed before the base, matching the forwarding order used elsewhere.
   */
  public void destroy()
  {
    if (dbgOn()) db.println("Destroy dual-node " + getName() + " object on exit of CTC");
    fstCircuitNode.destroy();
    secCircuitNode.destroy();
    super.destroy();
  }


  /**
   * Both child cross-connections are destroyed, then this node's path ends are emptied because no
   * connection is left.
   */
  protected void destroyCrossConnection() throws Busy, ConnectionInTestAccess,
                                                 ConnectionInRoll, ConnectionInTopologyUpgrade,
						 VcatMemberNotOutOfGroup
  {
    if (dbgOn()) db.println("destroyCrossConnection(dual-node " + getName() + "): destroy connection");

    fstCircuitNode.destroyCrossConnection();
    secCircuitNode.destroyCrossConnection();

    super.updateConnectionPathEnds(new LinkedList());
  }


  /**
   * LO ADIT cleanup applies only to LoTunnel children.
   */
  protected void cleanupLoAdits()
  {
    if (fstCircuitNode instanceof LoTunnelNode)
      fstCircuitNode.cleanupLoAdits();
    if (secCircuitNode instanceof LoTunnelNode)
      secCircuitNode.cleanupLoAdits();
  }

  /**
   * The same id is written into both children's connections; this node keeps no separate copy
   * here.
   */
  public void setConnectionCircuitId(ICircuitId id)
  {
    if (dbgOn())
      db.println("setting the connection circuit Id at dual-node "+getName()+" to "+NetCircuit.prettyString(id));
    fstCircuitNode.setConnectionCircuitId(id);
    secCircuitNode.setConnectionCircuitId(id);
  }


  /**
   * The first child's id wins unless it is a null circuit id, in which case the second child's id
   * is returned.
   */
  public ICircuitId getConnectionCircuitId()
  {
    ICircuitId connCktId = fstCircuitNode.getConnectionCircuitId();

    if (NetCircuit.isNullCircuitId(connCktId))
      connCktId = secCircuitNode.getConnectionCircuitId();

    return connCktId;
  }

  /**
   * Only HO children contribute active paths, first child's before second's.
   */
  protected Object[] getActivePathsFromConnModel()
  {
    List paths = new ArrayList();
    if(fstCircuitNode instanceof HoCircuitNode)
      paths.addAll(Arrays.asList(fstCircuitNode.getActivePathsFromConnModel()));
    if(secCircuitNode instanceof HoCircuitNode)
      paths.addAll(Arrays.asList(secCircuitNode.getActivePathsFromConnModel()));

    return paths.toArray();
  }

  //
  // upsr related ---
  //

  protected int getProtectionOpFromConnModel()
  {
    // The value is cached in protectionOp, with -1 treated as not yet found. Once an HO child
    // yields anything else, later calls return it without asking the children.
    if(protectionOp != -1)
      return protectionOp;

    if(fstCircuitNode instanceof HoCircuitNode)
      protectionOp = fstCircuitNode.getProtectionOpFromConnModel();

    if(protectionOp != -1)
      return protectionOp;

    if(secCircuitNode instanceof HoCircuitNode)
      protectionOp = secCircuitNode.getProtectionOpFromConnModel();

    return protectionOp;
  }

  protected int getReverseProtectionOpFromConnModel()
  {
    // Same caching as getProtectionOpFromConnModel, kept in reverseProtectionOp.
    if(reverseProtectionOp != -1)
      return reverseProtectionOp;

    if(fstCircuitNode instanceof HoCircuitNode)
      reverseProtectionOp = fstCircuitNode.getReverseProtectionOpFromConnModel();

    if(reverseProtectionOp != -1)
      return reverseProtectionOp;

    if(secCircuitNode instanceof HoCircuitNode)
      reverseProtectionOp = secCircuitNode.getReverseProtectionOpFromConnModel();

    return reverseProtectionOp;
  }

  /**
   * Checks whether the children's connection models hold as many paths as this node's ends imply,
   * after first refreshing sources and drops.
   */
  protected boolean completeCheck()
  {
    initSourceAndDrop();

    if (circuit instanceof OchncCircuit)
    {
      // For OCHNC, each child co-located with the circuit source or destination adds 2. For
      // example, 1 in, 1 out and a source-co-located first child give 4.
      numberOfPaths = countNumInputs() + countNumOutputs() +
              ((fstCircuitNode.isSrcCoLocatedCktNode()) ? 2 : 0)  +
              ((fstCircuitNode.isDstCoLocatedCktNode()) ? 2 : 0) +
              ((secCircuitNode.isSrcCoLocatedCktNode()) ? 2 : 0) +
              ((secCircuitNode.isDstCoLocatedCktNode()) ? 2 : 0);
    }
    else
    numberOfPaths = countNumInputs() + countNumOutputs() +
                    ((fstCircuitNode.onXm()) ? 1 : 0) + ((secCircuitNode.onXm()) ? 1 : 0);

    if (dbgOn())
      db.println("completeCheck at dual-node " + getName() + " in = " + countNumInputs() + " out = " + countNumOutputs() + " numberOfPaths = " + numberOfPaths);
    int totalNumberOfPaths = 0;

    try{
      // LoTunnel children contribute one path without consulting a model.
      if(fstCircuitNode instanceof HoCircuitNode ||
          fstCircuitNode instanceof OchTrailTunnelNode)
        totalNumberOfPaths += fstCircuitNode.getPathsFromConnModel().length;
      else
        totalNumberOfPaths += 1;

    }catch(AbstractCmsObjectNotExistException obe)
    {
      if (dbgOn())
        db.println("cmpleteCheck: node may have been deleted");
    }
    try{
      if(secCircuitNode instanceof HoCircuitNode ||
        secCircuitNode instanceof OchncCircuitNode)
        totalNumberOfPaths += secCircuitNode.getPathsFromConnModel().length;
      else
        totalNumberOfPaths += 1;
    }catch(AbstractCmsObjectNotExistException obe)
    {
      if (dbgOn())
        db.println("cmpleteCheck: node may have been deleted");
    }
    // For example, 1 in, 1 out with the first child on xm gives 3; an HO first child with 2 paths
    // and a LoTunnel second give 2 + 1 = 3, so the check passes.
    if (totalNumberOfPaths == numberOfPaths)
    {
       if(dbgOn()) db.println("completeCheck passed");
       return true;
    }
    return false;
  }

  /**
   * Combines the children's own findConnType results, which come from their current ends rather
   * than from connection models.
   */
  protected int findConnType()
  {
    int fstConnType   = 20;
    int secondConnType= 20;
    int connType      = 20;

    if (dbgOn()) db.println("findConnType: at dual-node "+getName());

    fstConnType     = fstCircuitNode.findConnType();
    secondConnType  = secCircuitNode.findConnType();

    if (circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType())
    {
       // An OCH-Trail tunnel pair is valid only as first 0 with second 12, and then yields 0.
       if( !(fstConnType == 0 && secondConnType == 12) )
       {
          if (dbgOn()) db.println("findConnType: at dual-node "+getName()+" has invalid conn type");
          return 20;
       }
       connType = fstConnType;
    }
    else if(circuit.isBidirectional())
    {
      // Unlike getConnTypeFromConnModel, the 0/12 pair is not accepted here; at least one child
      // must report 1 or 2.
      if( !(fstConnType == 1 ||
            fstConnType == 2  ||
            secondConnType == 1 ||
            secondConnType == 2) )
      {
        if (dbgOn())
          db.println("findConnType: at dual-node "+getName()+" has invalid conn type");
        return 20;
      }

      // Both 2 gives 3; exactly one 2 gives 2; otherwise 1.
      if (fstConnType == 2 &&
          secondConnType == 2)
        connType = 3;
      else if(fstConnType == 2)
        connType = fstConnType;
      else if (secondConnType == 2)
        connType = secondConnType;
      else
        connType = 1;
    }
    else if (fstConnType != 0)
      connType = fstConnType;
    else if (secondConnType != 0)
      connType = secondConnType;
    else
      connType = 0;

    return connType;
  }


  protected int getConnDir()
  {
    // OCHNC dual nodes always report direction 1; other circuits use the base rule.
    if (circuit instanceof OchncCircuit)
    {
      return 1;
    }
    return super.getConnDir();
  }


  public boolean upsrBridgeOrSelector()
  {
    // True when either child is a UPSR bridge or selector.
    return (fstCircuitNode.upsrBridgeOrSelector() ||
            secCircuitNode.upsrBridgeOrSelector());
  }

  public boolean isUpsrSelector()
  {
   // True when either child is a UPSR selector.
   return (fstCircuitNode.isUpsrSelector() ||
           secCircuitNode.isUpsrSelector());
  }

  public List getUpsrConns()
  {
    // Holds the connection of each child that is a UPSR selector, so the list has zero, one or two
    // entries.
    List conns = new LinkedList();

    if (fstCircuitNode.isUpsrSelector())
    {
     conns.add(fstCircuitNode.getConn());
    }
    if (secCircuitNode.isUpsrSelector())
    {
     conns.add(secCircuitNode.getConn());
    }

    return conns;
  }

  /**
   * Each child creates UPSR ops only if it has none yet. A child with a connection is tested with
   * isUpsrSelector; one without is tested with isUpsrSelectorConn.
   */
  protected void createUpsrOps()
  {
    if(fstCircuitNode.hasConnection())
    {
      if (fstCircuitNode.isUpsrSelector() && fstCircuitNode.getUpsrOps() == null)
         fstCircuitNode.createUpsrOps();
    }
    else
    {
      if (fstCircuitNode.isUpsrSelectorConn() && fstCircuitNode.getUpsrOps() == null)
         fstCircuitNode.createUpsrOps();
    }

    if(secCircuitNode.hasConnection())
    {
      if (secCircuitNode.isUpsrSelector()  && secCircuitNode.getUpsrOps() == null)
         secCircuitNode.createUpsrOps();
    }
    else
    {
      if (secCircuitNode.isUpsrSelectorConn() && secCircuitNode.getUpsrOps() == null)
         secCircuitNode.createUpsrOps();
    }
  }

  protected IUpsrOps getUpsrOps(NetCircuitSpan span)
  {
    // The ops come from whichever child owns the span, first child checked first; a span owned by
    // neither gives null.
    if(fstCircuitNode.getAllSpansList().contains(span))
      return fstCircuitNode.getUpsrOps();
    else if(secCircuitNode.getAllSpansList().contains(span))
      return secCircuitNode.getUpsrOps();
    else
      return null;
  }

  public IUpsrOps getUpsrOps()
  {
    IUpsrOps fstUpsrOps = fstCircuitNode.getUpsrOps();
    IUpsrOps secUpsrOps = secCircuitNode.getUpsrOps();

    // The first child's ops are preferred; the second's are returned when the first has none.
    return (fstUpsrOps != null)? fstUpsrOps:secUpsrOps;
  }
  
  /**
   * Builds a list with each child's non-null ops, first child's before second's: empty, one or two
   * entries.
   */
  public List getUpsrOpsList()
  {
    List lst = new LinkedList();
    IUpsrOps fstUpsrOps = null;
    int      counter = 0;

    fstUpsrOps = fstCircuitNode.getUpsrOps();

    while(counter < 2)
    {
      if(fstUpsrOps != null)
       lst.add(fstUpsrOps);

      counter++;
      fstUpsrOps = secCircuitNode.getUpsrOps();
    }

    return lst;
  }
  
  protected int getUpsrReversionMode()
  {
    int fstRevTime = fstCircuitNode.getUpsrReversionMode();
    int secRevTime = secCircuitNode.getUpsrReversionMode();

    // The first child's reversion mode is used unless it is -1.
    return (fstRevTime != -1) ? fstRevTime:secRevTime;
  }

  /**
   * Decides if the pair can carry a bidirectional connection by child kinds and span totals. A
   * LoTunnel pair is always rejected.
   */
  protected boolean validateBiDirectionalConn()
  {
   if (dbgOn()) db.println("validateBiDirectionalConn() at dual-node " + getName());

   if(fstCircuitNode instanceof LoTunnelNode &&
      secCircuitNode instanceof LoTunnelNode)
   {
     return false;
   }
   else if(fstCircuitNode instanceof HoCircuitNode &&
           secCircuitNode instanceof LoTunnelNode &&
           totalSpans() == fstCircuitNode.totalSpans() &&
           totalSpans() < 3)
   {
     return true;
   }
   else if(fstCircuitNode instanceof HoCircuitNode &&
           secCircuitNode instanceof HoCircuitNode &&
           totalSpans() == (fstCircuitNode.totalSpans() + secCircuitNode.totalSpans()) &&
           totalSpans() < 5)
   {
     return true;
   }
   else
     return false;
  }

  protected void markRoutedUpsrSpanOffBridge(NetCircuitSpan span) throws SanityCheckFailed
  {
    if (dbgOn()) db.println("markRoutedUpsrSpanOffBridge called at dual-node " + getName());
    // A LoTunnel pair cannot be made protected, so the check fails before the base class marks
    // anything.
    if(fstCircuitNode instanceof LoTunnelNode &&
     secCircuitNode instanceof LoTunnelNode)
    {
     throw new SanityCheckFailed("Can not provision protected VAP");
    }
    super.markRoutedUpsrSpanOffBridge(span);
  }

  protected int biSpanUpsrCost(NetCircuitSpan  span)
  {
    // Cost comes from the child whose bi spans contain the span, first child checked first; 0 if
    // neither has it.
    if(fstCircuitNode.biSpans().contains(span))
      return fstCircuitNode.biSpanUpsrCost(span);
    else if(secCircuitNode.biSpans().contains(span))
      return secCircuitNode.biSpanUpsrCost(span);
    else
      return 0;
  }

  
  public List getWorkingSpans()
  {
    List spans = new LinkedList();

    // Working and protect spans are gathered only from HO children.
    if(fstCircuitNode instanceof HoCircuitNode)
      spans.addAll(fstCircuitNode.getWorkingSpans());

    if(secCircuitNode instanceof HoCircuitNode)
      spans.addAll(secCircuitNode.getWorkingSpans());

    return spans;
  }
  
  public List getProtectSpans()
  {
    List spans = new LinkedList();

    if(fstCircuitNode instanceof HoCircuitNode)
      spans.addAll(fstCircuitNode.getProtectSpans());

    if(secCircuitNode instanceof HoCircuitNode)
      spans.addAll(secCircuitNode.getProtectSpans());

    return spans;
  }

  protected void updateUpsrActiveEntities()
  {
    // Both children refresh their UPSR active entities; nothing is kept at this level.
    fstCircuitNode.updateUpsrActiveEntities();
    secCircuitNode.updateUpsrActiveEntities();
  }

  protected boolean isAnyChangeInUpsrSelector()
  {
    // True when either child reports a selector change.
    return (fstCircuitNode.isAnyChangeInUpsrSelector()||
            secCircuitNode.isAnyChangeInUpsrSelector());
  }

  protected int getUpsrSpanState(NetCircuitSpan span, int spanType)
  {
    // State comes from the child that owns the span; 3 is returned when neither child has it.
    if(fstCircuitNode.getAllSpansList().contains(span))
      return fstCircuitNode.getUpsrSpanState(span, spanType);

    else if(secCircuitNode.getAllSpansList().contains(span))
      return secCircuitNode.getUpsrSpanState(span, spanType);

    return 3;
  }

  public List getPathList()
  {
   // Path lists of both children are concatenated, first then second.
   java.util.List pathList = new LinkedList();
   pathList.addAll(fstCircuitNode.getPathList());
   pathList.addAll(secCircuitNode.getPathList());

   return pathList;
  }
  public List getActivePathList()
  {
    // The second child's active paths are appended to the list returned by the first child, and
    // only when the second child is a UPSR selector.
    java.util.List activepathList = fstCircuitNode.getActivePathList();

       if(secCircuitNode.isUpsrSelector())
          activepathList.addAll(secCircuitNode.getActivePathList());
    return activepathList;
  }
  //
  // NetCircuitNode methods
  //

  protected void addConnectionObserver()
  {
    if (dbgOn()) db.println("addConnectionObservers at dual-node");
    // This node observes both child connections; null connections are skipped by the private
    // helper.
    addConnectionObserver(fstCircuitNode.getConn());
    addConnectionObserver(secCircuitNode.getConn());
  }


  protected void deleteConnectionObserver()
  {
    if (dbgOn()) db.println("deleteConnectionObservers at dual-node");
    // This node stops observing both connections, then each child removes its own observers.
    deleteConnectionObserver(fstCircuitNode.getConn());
    deleteConnectionObserver(secCircuitNode.getConn());
    fstCircuitNode.deleteConnectionObserver();
    secCircuitNode.deleteConnectionObserver();
  }


  private void addConnectionObserver(IConnectionModel connModel)
  {
    // A null connection model has nothing to observe, so the call does nothing.
    if (connModel != null)
    {
      if (dbgOn())
        db.println("addConnectionObserver at dual-node "+getName());
      ModelIndirectObservable.instance().addObserver(connModel,this);
    }
  }

  private void deleteConnectionObserver(IConnectionModel connModel)
  {
    if (connModel != null)
    {
      if (dbgOn())
        db.println("deleteConnectionObserver at dual-node "+getName());
      // A connection already gone from the model has no observer entry to remove, so that
      // exception is swallowed.
      try {
        ModelIndirectObservable.instance().deleteObserver(connModel,this);
      } catch (AbstractCmsObjectNotExistException e) {
        // connection no longer exists; nothing to remove
      }
    }
  }


  /**
   * Children update before the base class, so the base sees their refreshed state.
   */
  protected void runUpdate()
  {
    if (dbgOn())
      db.println("Start --- DCN.runUpdate() at "+getName()+" ----");
    fstCircuitNode.runUpdate();
    secCircuitNode.runUpdate();
    super.runUpdate();
    if (dbgOn())
      db.println("End ----- DCN.runUpdate() at "+getName()+" ----");
  }
  
  /**
   * Called when the observed connection is reported deleted; the dual node then disposes itself
   * entirely.
   */
  protected void updateDeleted()
  {
    if (dbgOn())
      db.println("updateDeleted() at "+getNameAndClass());

    // conn set to null; need to remove it from the model...
    parentDispose();
  }


  public void parentDispose()
  {
    if (dbgOn())
      db.println("parentDispose called at dual-node"+getName());

    // The connection is disposed before the observers are removed, and finalDispose comes last.
    disposeConnection(false);
    deleteConnectionObserver(fstCircuitNode.getConn());
    deleteConnectionObserver(secCircuitNode.getConn());
    finalDispose();
  }
		
	/**
	 * The argument is ignored; path ends are always recomputed from the children.
	 */
	protected boolean updateConnectionPathEnds(List connPathEnds)
   {
   	return super.updateConnectionPathEnds(getConnectionPathEnds());
   }
	
	
  /**
   * Concatenates the children's connection path ends without xm ends, reordering for one
   * bidirectional layout.
   */
  public List getConnectionPathEnds()
  {
    List psmCnkrEnds = new LinkedList();
    int ii=0;

    List fstPaths = fstCircuitNode.getConnectionPathEnds();
    Iterator it = fstPaths.iterator();

    // Two passes: xm ends are removed through the iterator of the list the child returned, then
    // the remainder is added. After the first pass, the list and iterator switch to the second
    // child's.
    while(ii < 2)
    {
      while (it.hasNext())
      {
        NetCircuitEnd cktEnd = (NetCircuitEnd)it.next();
        if (cktEnd.onXm())
          it.remove();
      }
      psmCnkrEnds.addAll(fstPaths);

      fstPaths = secCircuitNode.getConnectionPathEnds();
      it = fstPaths.iterator();
      ii++;
    }

    if (psmCnkrEnds.isEmpty())
      return psmCnkrEnds;

    // When a bidirectional first child has type 1 and the second has type 2, the first end moves
    // to the end: [a, b, c, d] becomes [b, c, d, a].
    if (circuit.isBidirectional() &&
        fstCircuitNode.getConnectionType() == 1 &&
        secCircuitNode.getConnectionType() == 2)
    {
      // need reorder -> move very first pnCnkr to the end of list
      NetCircuitEnd pnCnkr = (NetCircuitEnd) psmCnkrEnds.remove(0);
      psmCnkrEnds.add(pnCnkr);
    }
    return psmCnkrEnds;
  }
  

  protected int getConnectionPathIndex(NetCircuitEnd cktEnd) throws ConnectionPathNotFound
  {
    // The base index is adjusted by convertConnectionPathIndex.
    int index = super.getConnectionPathIndex(cktEnd);
    return convertConnectionPathIndex(index);
  }

  /**
   * Without xm ends on the circuit, and with both sources and drops present, indexes above 1 drop
   * by 2: index 3 becomes 1, while indexes 0 and 1 stay as they are.
   */
  protected int convertConnectionPathIndex(int pnCnkrIndx)
  {
    // if no xm exists index of src and dst cktEnds should be decreased by 2
    if(circuit.getXmCircuitEnds().isEmpty() &&
       !getSources().isEmpty() && !getDrops().isEmpty() && pnCnkrIndx > 1)
       pnCnkrIndx = pnCnkrIndx - 2;

    return pnCnkrIndx;
  }

  /**
   * The children are switched explicitly, then setCreateStage and setState, which also forward to
   * the children, move this node to ACTIVE and state 2.
   */
  protected void tentative2Active()
  {
    fstCircuitNode.tentative2Active();
    secCircuitNode.tentative2Active();

    setCreateStage(INetCircuitCreatStage.ACTIVE);
    setState(2);
  }


  /**
   * The reverse transition: children first, then state 0 and ROUTED for all three nodes.
   */
  protected void tentative2Routed() throws DeletionError
  {
    fstCircuitNode.tentative2Routed();
    secCircuitNode.tentative2Routed();

    setState(0);
    setCreateStage(INetCircuitCreatStage.ROUTED);
  }


  /**
   * Every stage change reaches both children before this node, so the three stay in step.
   */
  protected void setCreateStage(int newStage)
  {
    fstCircuitNode.setCreateStage(newStage);
    secCircuitNode.setCreateStage(newStage);
    super.setCreateStage(newStage);
  }
  
  
  /**
   * Same forwarding as setCreateStage, for the circuit state.
   */
  protected void setState(int circuitState)
  {
    fstCircuitNode.setState(circuitState);
    secCircuitNode.setState(circuitState);
    super.setState(circuitState);
  }

  protected boolean deleteDropCheck(INetCircuitEnd source, boolean fromCircuitLevel)
  {
    // On top of the base check, a node with only one drop left refuses deletion unless the call
    // comes from circuit level.
    if(super.deleteDropCheck(source, fromCircuitLevel))
    {
      // the last drop can only be deleted from circuit level
      if(drops.size() == 1 && !fromCircuitLevel)
        return false;

      return true;
    }
    return false;

  }

  // --- extra functionality
  protected void prettyPrint(SDebug thDb)
  {
    // Prints this node's base data, then each child under its own heading, flagging a child whose
    // ingress is on xm.
    thDb.println(" ~~~~ Dual Connection Circuit Node ~~~~~~~~~");
    super.prettyPrint(thDb);
    thDb.print(" ----- First Circuit Node ");
    if(fstCircuitNode.isIngressOnXm())
      thDb.println("(Ingress on XM)----");
    else
      thDb.println("-------------------");
    fstCircuitNode.prettyPrint(thDb);
    thDb.print(" ---- Second Circuit Node ");
    if(secCircuitNode.isIngressOnXm())
      thDb.println("(Ingress on XM)----");
    else
      thDb.println("-------------------");
    secCircuitNode.prettyPrint(thDb);
  }

  /**
   * True when either child aggregates LO traffic as a LoTunnelNode.
   */
  protected boolean hasAggregation()
  {
    return fstCircuitNode instanceof LoTunnelNode ||
           secCircuitNode instanceof LoTunnelNode;
  }

  /**
   * The first LoTunnel child, first child checked first; null if neither is one.
   */
  protected NetCircuitNode getLoTunnelNode()
  {
    if(fstCircuitNode instanceof LoTunnelNode)
      return fstCircuitNode;
    else if (secCircuitNode instanceof LoTunnelNode)
      return secCircuitNode;
    return null;
  }


  /**
   * All LoTunnel children, zero to two entries.
   */
  protected List getAggregationNodes()
  {
    List tunnelNodes = new LinkedList();
    if(fstCircuitNode instanceof LoTunnelNode)
      tunnelNodes.add(fstCircuitNode);
    if(secCircuitNode instanceof LoTunnelNode)
      tunnelNodes.add(secCircuitNode);
    return tunnelNodes;
  }

  public NetCircuitNode getFstCircuitNode()
  {
    return fstCircuitNode;
  }

  public NetCircuitNode getSecCircuitNode()
  {
    return secCircuitNode;
  }

  /**
   * -1 unless a child supplies an index. A LoTunnel second child overrides an OCH-Trail tunnel
   * first child because it is checked last.
   */
  protected int getTunnelEntityIndex() throws SanityCheckFailed
  {

    int entIndex = -1;

    if(fstCircuitNode instanceof OchTrailTunnelNode)
    {
      entIndex = fstCircuitNode.getTunnelEntityIndex();
    }
    if(secCircuitNode instanceof LoTunnelNode)
    {
      entIndex = secCircuitNode.getTunnelEntityIndex();
    }

    return entIndex;
  }

  public IHoNum getLotHo() throws SanityCheckFailed
  {
    // Only a LoTunnel second child has a LO tunnel HO; in every other layout the result is null.
    IHoNum lotHo = null;

    if(secCircuitNode instanceof LoTunnelNode)
    {
      lotHo = secCircuitNode.getLotHo();
    }

    return lotHo;
  }

  protected NetCircuitSpan findAlternateBiSpan(NetCircuitSpan span)
  {
    // A LoTunnel pair has no alternate bi span; other layouts use the base search.
    if(fstCircuitNode instanceof LoTunnelNode &&
     secCircuitNode instanceof LoTunnelNode)
    {
     return null;
    }

    return super.findAlternateBiSpan(span);
  }

  /**
   * Always true here, so callers can treat this node as holding two connections.
   */
  protected boolean hasDualConnections()
  {
    return true;
  }

  /**
   * Picks a bidirectional type for one child from its ins and outs, counting an xm once as an
   * output when ingress is on xm, otherwise as an input. OCH-Trail tunnel and OCHNC nodes get
   * fixed values.
   */
  protected static int findBiDirectionalConnType(NetCircuitNode cktNode)
  {
    int numOfIns = cktNode.countNumInputs();
    int numOfOuts= cktNode.countNumOutputs();

    if(cktNode instanceof OchTrailTunnelNode)
    {
      // OCH-Trail tunnel node is unidirectional
      return 0;
    }
    else if(cktNode instanceof OchncCircuitNode)
    {
      // OCHNC node is bidirectional
      return 12;

    }

    // For example, 1 in and 1 out with ingress on xm becomes 1 in and 2 out, so the total 3 gives
    // 2.
    if(cktNode.onXm())
    {
      if(cktNode.isIngressOnXm())
         numOfOuts++;
      else
         numOfIns++;
    }
    
    int totNum = numOfIns + numOfOuts;
    
    // Two ends give 1 only as one in and one out; three ends give 2 as 2+1 or 1+2.
    if(totNum == 2)
    {
      if(numOfIns == 1 && numOfOuts == 1)
        return 1;
    }
    else if(totNum == 3)
    {
      if((numOfIns == 2 && numOfOuts == 1) ||
         (numOfIns == 1 && numOfOuts == 2))
        return 2;
    }

    // A LoTunnel child with any other count still gets 1; every remaining case logs a warning and
    // returns 20.
    if (cktNode instanceof LoTunnelNode)
      return 1;

    db.println("Warning! findBiDirectionalConnType: Unknown Conn. Type, node: "
               +cktNode.getName()+" total="+totNum+" in: "+numOfIns+" out: "+numOfOuts);
    return 20;
  }
  
  /**
   * Unidirectional type for one child, with the same xm counting as findBiDirectionalConnType. For
   * example, 1 in and 1 out gives 0, 2 in and 1 out gives 6, and 1 in and 2 out gives 0; anything
   * else gives 20.
   */
  protected static int findUniDirectionalConnType(NetCircuitNode cktNode)
  {
    int numOfIns = cktNode.countNumInputs();
    int numOfOuts= cktNode.countNumOutputs();

    if(cktNode.onXm())
    {
      if(cktNode.isIngressOnXm())
         numOfOuts++;
      else
         numOfIns++;
    }

    int totNum = numOfIns + numOfOuts;

    if(totNum == 2)
    {
      if(numOfIns == 1 && numOfOuts == 1)
        return 0;
    }
    else if(totNum == 3)
    {
      if(numOfIns == 2 && numOfOuts == 1)
        return 6;
      else if(numOfIns == 1 && numOfOuts == 2)
        return 0;
    }

    db.println("Warning! findUniDirectionalConnType: Unknown Conn. Type, node: "
               +cktNode.getName()+" total="+totNum+" in: "+numOfIns+" out: "+numOfOuts);
    return 20;
  }

  /**
   * Registers this node's xm or internal splice link ends on the circuit without replacing values
   * already set there.
   */
  public void setInternalSpliceLinkEnds()
  {
    if(dbgOn()) debug("setInternalSpliceLinkEnds() at dual-node "+getName());
    // Here we just attempt to set the connection path ends at source node./Drop node
    // if it is set of the circuit level, it will not override the existing values.
    if(circuit instanceof OchncCircuit)
    {
      // The cached ends are recomputed from both children unless exactly three are held. The
      // OCH-Trail tunnel child supplies one and the OCHNC child one per three paths.
      if(internalSpliceLinkEnds.size() !=  3)
      {
        internalSpliceLinkEnds.clear();
        internalSpliceLinkEnds = getOttInternalSpliceLinkEnds(fstCircuitNode);
        internalSpliceLinkEnds.addAll(getOttInternalSpliceLinkEnds(secCircuitNode));
      }

      // The source side is filled first if empty, otherwise the destination side if empty; when
      // both are set, nothing changes.
      if(internalSpliceLinkEnds.size() == 3)
      {
        if(circuit.getSrcInternalSpliceLinkEnds().size() == 0)
           ((OchncCircuit)circuit).setSrcInternalSpliceLinkEnds(internalSpliceLinkEnds);
        else if(circuit.getDstInternalSpliceLinkEnds().size() == 0)
           ((OchncCircuit)circuit).setDstInternalSpliceLinkEnds(internalSpliceLinkEnds);
      }
    }
    else if (circuit instanceof HoCcatCircuit)
    {
      // check if already populated
      if(circuit.getCktOperation() == INetCircuitOperation.CREATE &&
         circuit.getXmCircuitEnds().size() == 2)
        return;

      // Slot 0 takes the first child's xm end and slot 1 the second's, the same layout
      // initSourceAndDrop uses.
      INetCircuitEnd[] cktEnds = new INetCircuitEnd[2];
      // populating the source
      cktEnds[0] = getXmCircuitEnd(fstCircuitNode);
      // populating the dest
      cktEnds[1] = getXmCircuitEnd(secCircuitNode);

      // Both children must have an xm end; if either is missing the circuit is not touched.
      if(cktEnds[0] == null || cktEnds[1] == null)
        return ;

      ((HoCcatCircuit)circuit).setXmCircuitEnds(cktEnds);
    }
    else
    {
      if(dbgOn()) db.println("setInternalSpliceLinkEnds: Invalid circuit type for dual-conn");
    }
  }

  /**
   * Membership test on the cached internal splice link ends; used to keep those ends out of this
   * node's sources and drops.
   */
  public boolean onInternalSpliceLink(NetCircuitEnd ce)
  {
    return internalSpliceLinkEnds.contains(ce);
  }

  /**
   * Finds the first xm end of a child. An HO child is searched through its path definitions; any
   * other child's connection is used as an LO ADIT model and only its HO path is checked. Null
   * when none is on xm.
   */
  private INetCircuitEnd getXmCircuitEnd(NetCircuitNode cktNode)
  {
    //
    // looking for publicCktEnd not private one ---
    //
    if(cktNode instanceof HoCircuitNode)
    {
      Object[] pathDefs = cktNode.getPathsFromConnModel();
      for(int ii=0; ii< pathDefs.length; ii++)
      {
        NetCircuitEnd nce = NetCircuitEndFactory.createCircuitEndFromConn(cktNode.getNetElement(), pathDefs[ii]);
        if (nce.onXm())
          return nce;
      }
    }
    else
    {
      // This branch casts the child's connection to ILoAditModel.
      ILoAditModel loadit = (ILoAditModel)cktNode.getConn();
      IHoPathDefModel hopdm = loadit.getHo();
      NetCircuitEnd nce = NetCircuitEndFactory.createCircuitEndFromConn(cktNode.getNetElement(), hopdm);
      if (nce.onXm())
        return nce;
    }

    return null;
  }

  /**
   * returns the position in the connection pathdef array where
   * ingress on xm maps to...
   * @return -1 to mean not found
   */

  private int getPathIndexOfXm(NetCircuitNode cktNode)
  {
    // -1 when the child has no connection; otherwise the zero-based position of the first xm end
    // among the path ends built from the child's path definitions.
    if (cktNode.getConn() == null)
      return -1;

    int ss=0;
    List pnCnkrEnds = cktNode.getPathEndsFromPathDefs(cktNode.getConnectionPathDefs());
    for(Iterator it = pnCnkrEnds.iterator(); it.hasNext();)
    {
      NetCircuitEnd cktEnd = (NetCircuitEnd)it.next();
      if (cktEnd.onXm())
        return ss;

      ss++;
    }
    return -1;
  }

  /**
   * method to get the src/dst internal splice link ends given the cktNode for OCHNC(OTT)
   * used in dualCcktNode level
   * @param cktNode the OCHNC or OCH-Trail tunnel child node
   * @return the internal splice link ends found at the node
   */
  private List getOttInternalSpliceLinkEnds(NetCircuitNode cktNode)
  {
    List spliceLinkEnds = new LinkedList();

    // Internal ends are taken from the child's connection path definitions.
    Object[] pnCnkrs = cktNode.getPathsFromConnModel();

    if(cktNode instanceof OchncCircuitNode)
    {
      // An OCHNC child contributes the ends at indexes 0, 3, 6 and so on. Six paths give two ends,
      // which with the tunnel child's one make the three that callers wait for.
      for(int ii=0;ii<pnCnkrs.length; ii+=3)
      {
        NetCircuitEnd cktEnd = NetCircuitEndFactory.createCircuitEndFromConn(cktNode.getNetElement(), pnCnkrs[ii]);
        if(cktEnd != null)
          spliceLinkEnds.add(cktEnd);
      }
    }
    else if(cktNode instanceof OchTrailTunnelNode)
    {
      // internal src/dst in case of OCH-Trail Tunnel
      NetCircuitEnd cktEnd = NetCircuitEndFactory.createCircuitEndFromConn(cktNode.getNetElement(), pnCnkrs[0]);
      // An OCH-Trail tunnel child contributes only the end built from its first path; an end the
      // factory returns as null is skipped.
      if(cktEnd != null)
        spliceLinkEnds.add(cktEnd);
    }
    if(dbgOn()) debug("getOttInternalSpliceLinkEnds() for "+cktNode.getClass().getName()
                     +" at "+cktNode.getName()+" returning "+spliceLinkEnds.size()+" int splice link ends");
    return spliceLinkEnds;
  }

  /**
   * Builds one-way connections from this node's own sources, drops and orig/term spans, but only
   * when the circuit has no xm ends and this node has both sources and drops; otherwise the base
   * version runs.
   */
  protected void setupConnListOnCreation(int connType)
  {
    // don't call list setup if it is VCAT
    if(circuit.getXmCircuitEnds().isEmpty() &&
      !getSources().isEmpty() && !getDrops().isEmpty())
    {
      OnewayConnection onCon1 = null;
      OnewayConnection onCon2 = null;
      OnewayConnection onCon3 = null;
      OnewayConnection onCon4 = null;
      connections.clear();

      if (dbgOn()) db.println("setupConnList on dual-node "+getName());

      List origs = getOrigSpans();
      List terms = getTermSpans();

      // Needs at least one orig span, term span, source and drop; otherwise it returns after
      // clearing the connections.
      if (origs.size() < 1 || terms.size() < 1 || sources.size() < 1 || drops.size() < 1)
         return ;

      switch(connType)
      {
        // Type 0: source to first orig span, and first term span to first drop.
        case 0:
        {
          onCon1 = new OnewayConnection("oneway1");
          connections.add(onCon1);
          onCon3 = new OnewayConnection("oneway2");
          connections.add(onCon3);

          onCon1.addInput((NetCircuitEnd)sources.get(0));
          onCon1.addOutput((NetCircuitSpan)origs.get(0));

          onCon3.addInput((NetCircuitSpan)terms.get(0));
          onCon3.addOutput((NetCircuitEnd)drops.get(0));

          break;
        }
        // Type 1: the same two paths, each in both directions, giving four one-way connections.
        case 1:
        {
          onCon1 = new OnewayConnection("oneway1");
          connections.add(onCon1); // +x
          onCon2 = new OnewayConnection("oneway2");
          connections.add(onCon2); // -x
          onCon3 = new OnewayConnection("oneway3");
          connections.add(onCon3); // +X
          onCon4 = new OnewayConnection("oneway4");
          connections.add(onCon4); // -X

          onCon1.addInput((NetCircuitEnd)sources.get(0));
          onCon2.addOutput((NetCircuitEnd)sources.get(0));

          onCon1.addOutput((NetCircuitSpan)origs.get(0));
          onCon2.addInput((NetCircuitSpan)origs.get(0));

          onCon3.addInput((NetCircuitSpan)terms.get(0));
          onCon4.addOutput((NetCircuitSpan)terms.get(0));

          onCon3.addOutput((NetCircuitEnd)drops.get(0));
          onCon4.addInput((NetCircuitEnd)drops.get(0));

          break;
        }
        // Any other type leaves the connection list empty.
        default:
          break;
      }
    }
    else
      super.setupConnListOnCreation(connType);
  }

  /**
   * Rebuilds the one-way connections from the path definitions in the connection models, matching
   * each path to a source, drop or span by position. Used only when the circuit has no xm ends and
   * this node has both sources and drops.
   */
  protected void setupConnListOnDiscovery()
  {
    if(circuit.getXmCircuitEnds().isEmpty() &&
      !getSources().isEmpty() && !getDrops().isEmpty())
    {
      if (dbgOn()) db.println("setupConnListOnDiscovery at dual-node "+getName());
      NetCircuitEnd cktEnd = null;
      NetCircuitSpan span = null;
      OnewayConnection onCon1 = null;
      OnewayConnection onCon2 = null;
      OnewayConnection onCon3 = null;
      OnewayConnection onCon4 = null;

      Object[] pnCnkrs = null;
      NetCircuitEnd[] cktEnds = null;

      try {
        // If the connection has vanished, the method returns before clearing, so the existing
        // connection list is kept.
        pnCnkrs = getPathsFromConnModel();
        //
        // list of all the path endpoints ---
        //
        cktEnds = new NetCircuitEnd[pnCnkrs.length];
        for (int ii=0; ii<pnCnkrs.length; ii++)
          cktEnds[ii] = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(),pnCnkrs[ii]);
      }
      catch (AbstractCmsObjectNotExistException e)
      {
        // connection no longer exists
        return;
      }

      // The switch reads the connType field, not a parameter.
      connections.clear();

      switch (connType)
      {
     
        // Type 0 expects four paths: position 0 a source into oneway1, 1 a span out of oneway1, 2
        // a span into oneway2, and 3 a drop out of oneway2. Ends at other positions are ignored.
        case 0:
        {
          onCon1 = new OnewayConnection("oneway1");
          connections.add(onCon1); // +x
          onCon2 = new OnewayConnection("oneway2");
          connections.add(onCon2); // -x

          // ce - circuit end; pn - path node; spn - circuit span;
          for (int ii=0; ii<pnCnkrs.length; ii++)
          {
            cktEnd = cktEnds[ii];

            if (sources.indexOf(cktEnd) != -1)
            {
              int ceIdx = sources.indexOf(cktEnd);

              if(ii == 0)
              {
                onCon1.addInput(sources.get(ceIdx));
              }
            }
            else if(drops.indexOf(cktEnd) != -1)
            {
              int ceIdx = drops.indexOf(cktEnd);

              if(ii == 3)
              {
                onCon2.addOutput(drops.get(ceIdx));
              }
            }
            else
            {

              Object pn = pnCnkrs[ii];
              // A path that is neither source nor drop is matched to a span by comparing the
              // path's entity index with the span's entity index on this element; the first match
              // wins.
              int pnAID = getEntityIndexFromPathDef(pn); // pn will be PathDefModel
              for (Iterator it=getAllSpansList().iterator(); it.hasNext();)
              {
                span = (NetCircuitSpan)it.next();

                if (pnAID == span.getEntityIndex(getNetElement()))
                {
                  if (dbgOn())
                    db.println("Found span for path def " + span.prettyString());

                  if (ii == 1)
                    onCon1.addOutput(span);
                  else if (ii == 2)
                    onCon2.addInput(span);
                  break;
                }
              }
            }
          }

          break;
        }
        // Type 1 fills positions 0 and 1 into the oneway1/oneway2 pair and positions 2 and 3 into
        // the oneway3/oneway4 pair. Each end is added both as input of one connection and as
        // output of its reverse.
        case 1:
        {
          onCon1 = new OnewayConnection("oneway1");
          connections.add(onCon1); // +X
          onCon2 = new OnewayConnection("oneway2");
          connections.add(onCon2); // -X

          onCon3 = new OnewayConnection("oneway3");
          connections.add(onCon3); // +x
          onCon4 = new OnewayConnection("oneway4");
          connections.add(onCon4); // -x

          //
          // ce - circuit end; pn - path node; spn - circuit span;
          //
          for (int ii=0; ii < pnCnkrs.length; ii++)
          {
            // Unlike case 0, the end is rebuilt here from the path rather than taken from the
            // cktEnds array.
            cktEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(),pnCnkrs[ii]);

            if (sources.indexOf(cktEnd) != -1)
            {
              int ceIdx = sources.indexOf(cktEnd);

              if(ii == 0)
              {
	        onCon1.addInput(sources.get(ceIdx));
		onCon2.addOutput(sources.get(ceIdx));
              }
	      else if(ii == 1)
	      {
	        onCon1.addOutput(sources.get(ceIdx));
		onCon2.addInput(sources.get(ceIdx));
	      }
              else if(ii == 2)
              {
                onCon3.addInput(sources.get(ceIdx));
                onCon4.addOutput(sources.get(ceIdx));
              }
              else if(ii == 3)
              {
                onCon3.addOutput(sources.get(ceIdx));
                onCon4.addInput(sources.get(ceIdx));
              }
            }
            else if(drops.indexOf(cktEnd) != -1)
            {
              int ceIdx = drops.indexOf(cktEnd);

              if(ii == 3)
              {
                onCon3.addOutput(drops.get(ceIdx));
                onCon4.addInput(drops.get(ceIdx));
              }
              else if(ii == 2)
              {
                onCon3.addInput(drops.get(ceIdx));
                onCon4.addOutput(drops.get(ceIdx));
              }
              else if(ii == 1)
              {
	        onCon1.addOutput(drops.get(ceIdx));
		onCon2.addInput(drops.get(ceIdx));
              }
              else if(ii == 0)
              {
                onCon1.addInput(drops.get(ceIdx));
                onCon2.addOutput(drops.get(ceIdx));
              }
            }
            else
            {
              Object pn = pnCnkrs[ii];
              int pnAID = getEntityIndexFromPathDef(pn); // pn will be PathDefModel
              for (Iterator it=getAllSpansList().iterator(); it.hasNext();)
              {
                span = (NetCircuitSpan)it.next();

                if (pnAID == span.getEntityIndex(getNetElement()))
                {
                  if (dbgOn())
                    db.println("Found span for path def " + span.prettyString());

                  // Spans are placed the same way as sources and drops: their position picks the
                  // connection pair and direction.
                  if (ii == 0)
                  {
                    onCon1.addInput(span);
                    onCon2.addOutput(span);
                  }
		  else if(ii == 1)
                  {
                    onCon1.addOutput(span);
                    onCon2.addInput(span);
                  }		 
                  else if (ii == 2)
                  {
                    onCon3.addInput(span);
                    onCon4.addOutput(span);
                  }
                  else if(ii == 3)
                  {
                    onCon3.addOutput(span);
                    onCon4.addInput(span);
                  }
                  break;
                }
              }
            }
          }
          break;
        }
        default:
          break;
      }

      // The finished list is printed to the debug stream.
      prettyPrintConnectionList(db);

    }
    else
      super.setupConnListOnDiscovery();
   
  }

  /**
   * Identity comparison: returns the sibling of a given child, or null for a node that is not one
   * of the two.
   */
  public NetCircuitNode getOtherNode(NetCircuitNode cNode)
  {
    if(fstCircuitNode == cNode)
      return secCircuitNode;
    else if(secCircuitNode == cNode)
      return fstCircuitNode;
    else
      return null;

  }

  /**
   * Identity test against both child connections; a null iConn matches a child without a
   * connection.
   */
  public boolean doesCircuitNodeUseConn(IConnectionModel iConn)
  {
    return (fstCircuitNode.getConn() == iConn ||
           secCircuitNode.getConn() == iConn);
  }

  /**
   * Returns the child owning a span whose link or reverse link is among the given connections. The
   * second child is scanned last, so it wins if both match; null if none matches.
   */
  protected NetCircuitNode getChildCktNode(List seedCktNeConns)
  {
    NetCircuitNode childNode = null;

    for (int ii=0; ii < 2; ii++)
    {
      NetCircuitNode cNode = (ii==0)?fstCircuitNode:secCircuitNode;

      for(Iterator it = cNode.getAllSpansList().iterator(); it.hasNext();)
      {
        NetCircuitSpan cSpan = (NetCircuitSpan)it.next();
        if (seedCktNeConns.contains(cSpan.getLink()) ||
            seedCktNeConns.contains(cSpan.getReverseLink()))
          childNode = cNode;
      }
    }
    return childNode;
  }

  protected NetCircuitNode[] getChildCktNodes()
  {
    // Always two entries, first child then second.
    return new NetCircuitNode[] {fstCircuitNode,secCircuitNode};
 }
//
// have to setup the connName of the circuit but
// the first node has to be fstCircuitNode thats why
// we take from secCircuitNode for OCHNC DCN
//
 public void setConnName(String connectionName) throws CircuitProvError
 {
   // The name is pushed to both children and kept here. getConnName still reads it back from a
   // child.
   fstCircuitNode.setConnName(connectionName);
   secCircuitNode.setConnName(connectionName);
   connName = connectionName;
 }

 public String getConnName()
 {
  // OCHNC reads the name from the second (OCHNC) child, because the first position is held by the
  // tunnel node.
  if (getCircuit() instanceof OchncCircuit)
    return secCircuitNode.getConnName();
  else
  return  fstCircuitNode.getConnName();

 }

 /**
  * For OCH trails the two children's admin states are combined; other layouts use the base lookup.
  */
 protected int getAdminStateFromNE()
 {
   // getAdminState is only supported for OCH Trails
   if (isOchTrail())
   {
     int adminState1 = fstCircuitNode.getAdminState();
     int adminState2 = secCircuitNode.getAdminState();

     // choose adminState with higher priority
     int adminState = adminState1;
     // The state with the higher circuit admin-state priority wins; on a tie the first child's
     // state is kept.
     if (NetCcatCircuit.getAdminStatePriority(adminState2) > NetCcatCircuit.getAdminStatePriority(adminState))
       adminState = adminState2;
     if (dbgOn()) debug("deriveAdminState("+getName()+"): "+translateAdminState(getAdminState())+" --> "+translateAdminState(adminState)+
       " [1st: "+ translateAdminState(adminState1)+ ", 2nd: "+translateAdminState(adminState2)+ ")");

     return adminState;
   }
   else
     return super.getAdminStateFromNE();
 }

 protected void setAdminState(int adminState)
 {
   // The children are null-checked because this can run when a child field is still unset.
   if (fstCircuitNode != null)
     fstCircuitNode.setAdminState(adminState);
   if (secCircuitNode != null)
     secCircuitNode.setAdminState(adminState);

   super.setAdminState(adminState);
 }

  // --- this helps in reverting to the last set adminState
  private boolean bothCktNodesAdminState = false;
  /**
   * Sets the admin state on the first child, moves this node to state 3, then sets the second
   * child. bothCktNodesAdminState turns true only once the second child succeeds, so a failure on
   * either child leaves it false.
   */
  protected void setConnAdminState(int connAdminState) throws AdminStateProvisioningError
  {
    bothCktNodesAdminState = false;
    if (dbgOn()) debug("setConnAdminState() called on first node with " + NetAdminState.getAdminStateStringFromAdminState(connAdminState) );
    fstCircuitNode.setConnAdminState(connAdminState);
    super.setState(3);
    if (dbgOn()) debug("setConnAdminState() called on second node with " + NetAdminState.getAdminStateStringFromAdminState(connAdminState) );
    secCircuitNode.setConnAdminState(connAdminState);
    bothCktNodesAdminState = true;
  }

  protected void revertAdminState() throws AdminStateProvisioningError
  {
    if (dbgOn()) db.println("revertAdminState at " + getName());
    // The first child is always reverted; the second only if its admin state was set in the last
    // setConnAdminState. This node then returns to state 2.
    fstCircuitNode.revertAdminState();
    if (bothCktNodesAdminState)
      secCircuitNode.revertAdminState();
    setState(2);
  }

  protected boolean inConnectionConversion()
  {
    // Checked only on elements providing the ISTU feature and only when the first child has a
    // connection. The first child reporting true wins; otherwise the second child's answer is
    // returned if it has a connection.
    if(getNodeModel().provides(Feature.ISTU) &&
        fstCircuitNode.getConn() != null)
    {
      boolean istu_state = fstCircuitNode.getConn().inConnectionConversion();

      if (dbgOn()) db.println("inConnectionConversion: DCN "+ getName()+ "state => "+ istu_state);

      if(istu_state)
        return istu_state;

      if(secCircuitNode.getConn() != null)
      {
        istu_state = secCircuitNode.getConn().inConnectionConversion();
        if (dbgOn()) db.println("inConnectionConversion: DCN "+ getName()+ "state => "+ istu_state);
        return istu_state;
      }
    }

    return false;
  }

  // macro topo upgrade related calls
  protected IConnectionConversionModel getConnectionConversionModel()
  {
    IConnectionConversionModel iconnConvModel = null;
    IConnectionModel iconn = null;
    // The model comes from the first child whose connection is in conversion, first child checked
    // first. An IO failure while reading it gives null.
    if((iconn = fstCircuitNode.getConn())!= null && iconn.inConnectionConversion()) {
       try
       {
         iconnConvModel = iconn.getConnectionConversionModel();
       } catch (AbstractCmsIOException cmse)
       {
         iconnConvModel = null;
       }
    } else if ((iconn = secCircuitNode.getConn())!= null && iconn.inConnectionConversion()) {
       try
       {       
         iconnConvModel = iconn.getConnectionConversionModel();
       } catch (AbstractCmsIOException cmse)
       {
         iconnConvModel = null;
       }
    }

    return iconnConvModel;
  }

  // rolls related
  protected boolean inRoll()
  {
    // True when either child's connection is in a roll.
    return (fstCircuitNode.inRoll() || secCircuitNode.inRoll());
  }

  /**
   * The from-path comes from the first child in a roll; null when neither is.
   */
  protected Object getRollFromPath(IRollModel roll)
  {
    if(fstCircuitNode.inRoll())
       return fstCircuitNode.getRollFromPath(roll);
    else if(secCircuitNode.inRoll())
      return secCircuitNode.getRollFromPath(roll);

    return null;
  }

  /**
   * Same child choice as getRollFromPath, for the to-path.
   */
  protected Object getRollToPath(IRollModel roll)
  {
    if(fstCircuitNode.inRoll())
        return fstCircuitNode.getRollToPath(roll);
    else if(secCircuitNode.inRoll())
        return secCircuitNode.getRollToPath(roll);

    return null;
  }

  /**
   * Asks the first child in a roll; false when neither is.
   */
  protected boolean isCompletedRollToPath(Object to, IRollModel roll)
  {
    if(fstCircuitNode.inRoll())
    {
      return fstCircuitNode.isCompletedRollToPath(to,roll);
    }
    else if(secCircuitNode.inRoll())
    {
      return secCircuitNode.isCompletedRollToPath(to, roll);
    }

    return false;
  }

  /**
   * Roll of the first child in a roll, or null.
   */
  protected IRollModel getRoll()
  {
    if (fstCircuitNode.inRoll())
      return fstCircuitNode.getRoll();
    else if (secCircuitNode.inRoll())
      return secCircuitNode.getRoll();
    else return null;
  }

  /**
   * Depends on the child order set by the constructors: tunnel node first, OCHNC node second.
   */
  private boolean isOchTrail()
  {
    return ( (fstCircuitNode instanceof OchTrailTunnelNode) && (secCircuitNode instanceof OchncCircuitNode) );
  }

  protected boolean dbgOn()
  {
    // Debug output is on when this class's stream or the base class's check is on.
    return db.on() || super.dbgOn();
  }

  private void debug(String msg)
  {
    db.println(msg);
  }

  protected String prettyString(IPathDefModel pathDef)
  { String result = "";
    // Both children format the path definition and the results are joined with AND; a missing
    // child is left out.
    if(fstCircuitNode!=null)
      result += fstCircuitNode.prettyString(pathDef)
          + (secCircuitNode!=null ? (" AND " + secCircuitNode.prettyString(pathDef)) : "");
    else if(secCircuitNode!=null)
    result+= secCircuitNode.prettyString(pathDef);
    return result;
  }

  //
  // --- data -------
  //
  private NetCircuitNode fstCircuitNode;
  /**
   * Second child; with fstCircuitNode above it, it holds one of the two connections. It is the
   * OchncCircuitNode for OCHNC circuits and the LoTunnelNode in the LAP layout.
   */
  private NetCircuitNode secCircuitNode;
  // internal splice link ends of the OCHNC / OCH-Trail tunnel connections
  private List           internalSpliceLinkEnds;
}
