package sellatix.cms.ncp;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.topo.INetElement;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

abstract public class NetCircuitNode extends CmsObservable
  implements INetCircuitNode, IObserver
{
  private static final SDebug db = new SDebug("NetCircuitNode");

  protected INetElement ne;
  protected NetCcatCircuit circuit;

  protected LinkedList sources;
  protected LinkedList drops;
    
  protected NetCircuitEnd nodeDrop;

  protected LinkedList inSpans;
  protected LinkedList outSpans;
  protected LinkedList biSpans;

  protected Object entitiesLockObject;
  private int state;

  protected int connType;
  
  /** Number of paths in this connection/circuit */
  protected int numberOfPaths;

  protected void deleteDrop(INetCircuitEnd drop)
    throws DeletionError, SanityCheckFailed 
  {
    if (dbgOn()) db.println("deleteDrop called at node "+ getName());
    
    // Computed before any list changes, so the final-connection test below sees the node as it was
    // before this drop is removed.
    boolean upsrKludge = upsrEmpty(drop);
    // Counts drops plus output spans; a value of 1 means this drop is the only thing the
    // connection still feeds.
    int numConnections = drops.size() + outSpans.size();
    
    // Ethernet circuits skip the UPSR deletability check and always take the plain
    // remove-from-connection path.
    if (!circuit.getCircuitTypeObj().isEthernetCircuitType())
    {
      boolean deletable = deleteDropCheck(drop, upsrKludge);
      
      if (deletable) 
      {
        // Last remaining connection: the whole connection is destroyed instead of editing it, and
        // the inputs are torn down too.
        if (numConnections == 1 && upsrKludge)
        {
          // the only remaining "connection" is about to be deleted
          
          try 
          {
            destroyConnection();  
          }
          catch (Busy e) 
          {
            if (dbgOn()) {
              db.println("Busy exception destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (ConnectionInTestAccess e) 
          {
            if (dbgOn()) {
              db.println("ConectionInTestAccess destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (ConnectionInRoll e) 
          {
            if (dbgOn()) {
              db.println("ConnectionInRoll destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (ConnectionInTopologyUpgrade e) 
          {
            if (dbgOn()) {
              db.println("ConnectionInTopologyUpgrade destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (VcatMemberNotOutOfGroup e) 
          {
            if (dbgOn()) {
              db.println("VcatMemberNotOutOfGroup destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          
          // Busy, test access, roll, topology upgrade and VCAT exceptions above are only logged,
          // so the drop is still removed from the node's lists even if the connection could not be
          // destroyed.
          NetCircuitEnd cktEnd = (NetCircuitEnd)drop;
          removeActiveDrop(cktEnd);
          destroyInputs();
        }
        else 
        {
          try 
          { 
            deleteDropFromConnection((NetCircuitEnd)drop); 
          }
          catch (CTCUserException e1)
          {
            if (dbgOn()) 
              db.println("unable to remove drop from connection");
            String msg = "unable to delete drop from connection at "+ getName();
            // The message is extended for InvalidPath and ConnectionTypeError only; other
            // CTCUserExceptions give the generic text.
            if (e1 instanceof InvalidPath)
              msg += "\nPath is invalid ";
            else if (e1 instanceof ConnectionTypeError)
              msg += "\nConnection type error ";
            throw new DeletionError(msg);
          }

          NetCircuitEnd cktEnd = (NetCircuitEnd)drop;
          removeActiveDrop(cktEnd);
        }
      }
      else // !deletable
      {
        // Reached when deleteDropCheck refuses, for example a two-way connection or an undeletable
        // UPSR path.
        throw new SanityCheckFailed(
                                          "Can not delete this drop because "
                                          + "deleting this drop will break UPSR ring.");
      }
    } // ethernet
    else 
    {
      try 
      { 
        deleteDropFromConnection((NetCircuitEnd)drop); 
      }
      catch (CTCUserException e1) 
      {
        if (dbgOn()) 
          db.println("unable to remove drop from connection");
        String msg = "unable to delete drop from connection at "+ getName();
        if (e1 instanceof InvalidPath)
          msg += "\nPath is invalid ";
        else if (e1 instanceof ConnectionTypeError)
          msg += "\nConnection type error ";
        throw new DeletionError(msg);
      }
      
      NetCircuitEnd cktEnd = (NetCircuitEnd)drop;
      removeActiveDrop(cktEnd);
    }
    
    // After any drop removal, a node in state 3 with no routed paths left falls back to state 2;
    // the UPSR entities are then refreshed under the entities lock.
    if (state == 3 && numRoutedPaths() == 0)
    {
      setState(2);
      
      synchronized(entitiesLockObject) {
        updateUpsrEntities(true);
      }
    }
  }

  /**
   * Decides whether a drop may be removed given the connection type: type 1 never allows it, types
   * 5, 6 and 7 refuse undeletable paths and the last connection on a UPSR bridge path, and type 4
   * refuses undeletable paths. Any other type is deletable.
   */
  protected boolean deleteDropCheck(INetCircuitEnd drop, boolean upsrKludge) {
    int numConnections = drops.size() + outSpans.size();

    // Two-way connections cannot lose a single drop, so the answer is always false here.
    if (connType == 1) { // two-way
      if (dbgOn()) db.println("deleteDropCheck: drop has two-way connection");
      return false;
    }

    else if (connType == 6 ||
      connType == 7 ||
      connType == 5) {
      if (isUndeletablePath(getPathDefIndexFromCktEnd(drop)  )) 
      {
        if (dbgOn()) db.println(
          "deleteDropCheck: drop is on an undeletable path");
        return false;
      }
      else if (numConnections == 1 && upsrKludge && onUpsrBridgePath()) 
      {
        if (dbgOn()) db.println(
          "deleteDropCheck: delete drop will break upsr ring");
        return false;
      }
    }
    
    else if (connType == 4) 
    {
      if (isUndeletablePath(getPathDefIndexFromCktEnd(drop))) 
      {
        if (dbgOn()) db.println(
          "deleteDropCheck: drop is one of upsr bridge");
        return false;
      }
    }

    return true;
  }
  
  /**
   * Removes a span from this node. A node that owns a drop edits its connection in place; a span
   * that is not bidirectional is handed to deleteOutputSpan; otherwise the whole connection here
   * is destroyed and the deletion carries on through the remaining bidirectional spans downstream.
   */
  protected void deleteBiSpan(NetCircuitSpan span)
    throws DeletionError {
    if (dbgOn()) 
      db.println("deleteBiSpan: Node "+getName()+
                 " Span "+span.prettyString());
    
    if (nodeDrop != null) 
    {
      try 
      { 
        deleteSpanFromConnection(span); 
      }
      catch (CTCUserException e1) {
        if (dbgOn()) 
          db.println("unable to delete span from connection");
        String msg = "unable to delete span from connection at "+getName();
        if (e1 instanceof InvalidPath)
          msg += "\nPath is invalid ";
        else if (e1 instanceof ConnectionTypeError)
          msg += "\nConnection type error ";
        throw new DeletionError(msg);
      }

      removeActiveBiSpan(span);
    }    
    else if (!biSpans.contains(span))
    {
      deleteOutputSpan(span);
      return;
    }
    else /* biSpans.contains(span) */
    {
      // Only the end of the link that belongs to this NE is cleared, since a span is shared by two
      // nodes.
      if (span.getLink().getSrc() == ne)
        span.setSrcState(0);
      else
        span.setDstState(0);

      removeActiveBiSpan(span);

      try 
      {
        destroyConnection();
      }
      catch (Busy e) 
      {
        if (dbgOn()) {
          db.println("Busy exception destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTestAccess e) {
        if (dbgOn()) {
          db.println("ConectionInTestAccess destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInRoll e) 
      {
        if (dbgOn()) {
          db.println("ConnectionInRoll destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTopologyUpgrade e) {
        if (dbgOn()) {
          db.println("ConnectionInTopologyUpgrade destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (VcatMemberNotOutOfGroup e) {
        if (dbgOn()) {
          db.println("VcatMemberNotOutOfGroup destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }

      // A bidirectional circuit on a UPSR selector connection stops here, so the ports further
      // along are left allocated.
      if (isUpsrSelectorConnType(connType) && circuit.isBidirectional())
        return; // don't travel further to deallocate down ports

      /* delete downstream biSpans if any */
      Iterator it = biSpans.iterator();
      while (it.hasNext()) 
      {
        NetCircuitSpan tmp = (NetCircuitSpan) it.next();
        if (tmp.getLink().getSrc() == ne)
          tmp.setSrcState(0);
        else
          tmp.setDstState(0);
        
        // Recursing into the peer before it.remove() means the peer handles the span while this
        // node still lists it; the iterator removal keeps the loop valid while the list shrinks.
        spanGetPeer(tmp).deleteBiSpan(tmp);
        it.remove();
      }
    }
  }
    
  /**
   * A span that is not in outSpans only logs a warning and returns, so calling this twice is
   * harmless.
   */
  protected void deleteOutputSpan(NetCircuitSpan span)
    throws DeletionError 
  {
    if (dbgOn()) 
      db.println("deleteOutputSpan: Node "+getName()+
                 " Span "+span.prettyString());
             
    if (!outSpans.contains(span)) 
    {
      if (dbgOn()) db.println("Warning! : span not found");
      return;
    }
    
    // The source state is cleared before the outcome is known, so it stays cleared even if
    // deleteSpanFromConnection throws DeletionError.
    span.setSrcState(0);

    int numCons = outSpans.size() + drops.size();
    // Two output spans and no bidirectional spans is treated as a UPSR bridge; it is destroyed
    // once neither branch feeds a drop.
    boolean upsrKludge = biSpans.size() == 0 && outSpans.size() == 2;
    
    // The connection goes either when this span is its only one and upsrEmpty allows it, or when
    // the UPSR bridge case above feeds no drops.
    if ( (numCons == 1 && upsrEmpty(span))   // basic
         || (upsrKludge && feedsNoDrops(null)) )
    {
      try {
        destroyConnection();
      }
      catch (Busy e) {
        if (dbgOn()) {
          db.println("Busy exception destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTestAccess e) {
        if (dbgOn()) {
          db.println("ConectionInTestAccess destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInRoll e) {
        if (dbgOn()) {
          db.println("ConnectionInRoll destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTopologyUpgrade e) {
        if (dbgOn()) {
          db.println("ConnectionInTopologyUpgrade destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (VcatMemberNotOutOfGroup e) {
        if (dbgOn()) {
          db.println("VcatMemberNotOutOfGroup destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }

      // The exceptions above are only logged, so the inputs are torn down whether or not
      // destroyConnection succeeded.
      destroyInputs();
    }
    else 
    {
      try 
      { 
        if (dbgOn()) 
          db.println("attempting to remove span (output) from connection");
        deleteSpanFromConnection(span); 
      }
      catch (CTCUserException e1) {
        if (dbgOn()) 
          db.println("unable to delete span from connection");
        String msg = "unable to delete span from connection at "+getName();
        if (e1 instanceof InvalidPath)
          msg += "\nPath is invalid ";
        else if (e1 instanceof ConnectionTypeError)
          msg += "\nConnection type error ";
        throw new DeletionError(msg);
      }
      removeActiveOutSpan(span);
    }

    if (state == 3 && numRoutedPaths() == 0)
      setState(2);
  }

  protected void addRoutedSpan(NetCircuitSpan span, eSpanDirection side)
  {
    addSpan(span, side);
    // State 0 is left untouched; any other state becomes 3 once a routed span is added.
    if (state != 0)
    {
      setState(3);
    }
  }

  /** 
   * Removes a routed span and returns the number of remaining inputs,
   * outputs, omni spans and node drop of this node.
   */
  protected int removeRoutedSpan(NetCircuitSpan span, eSpanDirection side)
  {
    removeSpan(span, side);
    
    if (state == 3 && numRoutedPaths() == 0)
      setState(2);

    // The connection list is rebuilt before counting, so the returned total matches the lists
    // after removal.
    setupConnListOnCreation();
    // For example, 1 input, 1 output, 0 omni spans and a node drop give 3.
    return countNumInputs() + countNumOutputs() +
      countNumOmniSpans() + (nodeDrop != null ? 1 : 0);
  }

  private void removeActiveBiSpan(NetCircuitSpan span)
  {
    if (dbgOn()) debug("Removing ACTIVE biSpan at "+ getName());
    biSpans.remove(span);
    setupConnListOnCreation();
  }

  private void removeActiveOutSpan(NetCircuitSpan span)
  {
    if (dbgOn()) debug("Removing ACTIVE outSpan at "+ getName());
    outSpans.remove(span);
    setupConnListOnCreation();
  }
  
  /**
   * Should only be called if the span is actively in use.
   */
  protected void addActiveSpan(NetCircuitSpan span,
                               eSpanDirection dir)
  {
    // with dual connections the span goes to the node holding them,
    // so that spans are not duplicated
    
    NetCircuitNode node = (NetCircuitNode)circuit.getCircuitNodeFromNE(getNetElement());
    // Forwarding to the dual-connection node keeps a span from being recorded in two nodes; the
    // recursion stops at the node that holds the dual connections.
    if (node != null && node.hasDualConnections())
    {                                            
      node.addActiveSpan(span, dir);
      return;
    }

    if (dbgOn()) db.println("Adding active span for circuit "+
                            circuit.getCircuitName() +" "+
                            NetCircuit.prettyString(circuit.getCircuitId()) +
                            " at node "+ getNameAndClass() );
    addSpan(span, dir);
    circuit.addActiveSpan(span);
    // The endpoint is removed after the span is added, because the span now stands for that end.
    removeActiveEndpoint(span);
    setupConnListOnDiscovery();
  }
  
  /**
   * Will remove endpoint from sources or drops based on endpoint index matching
   * one of the endpoints of the span.
   */
  protected void removeActiveEndpoint(NetCircuitSpan span)
  {
    int dropIdx   = span.getEntityIndex(ne);
    IHoNum hoNum  = span.getHoNum(ne);
    ILoNum loNum  = span.getLoNum();
    
    HoLoComparator hlc = HoLoComparator.instance();
    
    Iterator it = sources.iterator();
    // Two passes over one iterator: the first scans sources, then the iterator is replaced by
    // drops. At most one end is removed; TL1 LAP ends are skipped and never removed.
    for (int i = 0; i < 2; i++)
    {
       while (it.hasNext())
       {
         NetCircuitEnd end = (NetCircuitEnd)it.next();
         // A null HO or LO number acts as a wildcard, so only the entity index has to match.
         if (end.getEntityIndex() == dropIdx &&
             ( (hoNum == null) || hlc.isEqual(hoNum, end.getHoNum()) ) &&
             ( loNum   == null || hlc.isEqual(loNum  , end.getLoNum()  )) )
         {
           if (end.isTl1LapCktEnd())
           {
             if (dbgOn()) db.println("Skipping LAP ckt end "+ end.prettyString());
           }
           else
           {
             if (dbgOn()) db.println("Removing active ckt end "+ end.prettyString());
             it.remove();
             return;
           }
         }
       }
       it = drops.iterator();
     }
  }

 /**
  * Calls disposeActiveSpan(span, false) and tell circuit
  * to dispose.
  */
  protected void disposeActiveSpan(NetCircuitSpan span)
  {
    disposeActiveSpan(span, false);
    circuit.disposeActiveSpan(span);
  }
  
  /**
   * This is the common code. Implementing classes may supplement with
   * other related actions. This code will attempt to remove the span
   * and create a listener for it to report when the span is fixed, but
   * if you set skipSplice to true, it will only remove the span.
   */
  protected void disposeActiveSpan(NetCircuitSpan span, boolean skipSplice)
  {
    if (dbgOn()) db.println("disposeActiveSpan at "+ getName());
    
    eSpanDirection dir = findDir(span);
    if (dir == null)
    {
      if (dbgOn()) db.println("disposeActiveSpan: span not found at "+ getName());
      return;
    }
    
    removeSpan(span, dir);
    
    // No splice listener is created when the circuit is in state 2 or when skipSplice is set; the
    // span is simply removed.
    if (circuit.getState() != 2 && skipSplice == false)
    {
      // create a listener to re-insert the span when it is spliced again
      NetCircuitEnd spanEnd = getSpanEndpoint(span);
      if (dbgOn())
         db.println("disposeActiveSpan: spanEnd entityIdx = "+Integer.toHexString(spanEnd.getEntityIndex()));
         
      createSpliceListener(spanEnd, dir);
    }
  }
  
  protected void createSpliceListener(NetCircuitEnd spcEnd, eSpanDirection dir)
  {
    createSpliceListener(spcEnd);
  }
  
  /**
   * Creates a spliceEnd using the span list and uses the defenition of ne to
   * determine which entity index is used as this is spans live at both ends
   */
  public NetCircuitEnd getSpanEndpoint(NetCircuitSpan span)
  {
    NetCircuitEnd spcEnd = 
      new NetCircuitEnd(ne.getNodeId(),
    span.getEntityIndex(ne),
    span.getHoNum(ne),
    span.getLoNum(),
    false);
    // The end is converted to this node's type so it can be matched against the connection path
    // ends below.
    spcEnd = NetCircuitEndFactory.convertCircuitEnd(this, spcEnd);
        
    // A matching connection path end is preferred because it carries the path identifier the
    // connection uses.
    NetCircuitEnd southEnd = getConnectionPathEnd(spcEnd);
    if (southEnd != null)
    {
      return southEnd;
    }
    
    return spcEnd;
  }
  
  /**
   * Creates a splice port using splice index. Since this index is independent of
   * NE, must convert it using original type to match that specified on connection
   * side.
   */
  protected NetCircuitEnd getSpliceListenerEndpoint(SpliceListenerEntry listener)
  {
    NetCircuitEnd cend =
      new NetCircuitEnd(listener.spliceLinkIndex.ne.getNodeId(),
       listener.spliceLinkIndex.entityIndex,
       listener.spliceListener.hoNum,
       listener.spliceListener.loNum,
       false);
    cend = NetCircuitEndFactory.convertCircuitEnd(this, cend);

    NetCircuitEnd conConvertedEnd = getConnectionPathEnd(cend);
    if (conConvertedEnd != null)
      return conConvertedEnd;
    else
      if(dbgOn()) debug("WARNING: Could not find connection path end for spliceListener");
    
    return cend;
  }
  
  /**
   * Finds the connection path end equal to spliceEnd, ignoring the path identifier. Returns null
   * when nothing matches.
   */
  protected NetCircuitEnd getConnectionPathEnd(NetCircuitEnd spliceEnd)
  {
    NetCircuitEnd candidate = null;
    boolean match = false;
    
    // path identifier is ignored in the comparison and restored afterwards
    int origNumber = spliceEnd.getPathIdentifier();

    Iterator itr = getConnectionPathEnds().iterator();
    while (itr.hasNext())
    {
      candidate = (NetCircuitEnd)itr.next();
      // The candidate's path identifier is copied onto spliceEnd for each comparison, so equals()
      // effectively compares everything else.
      spliceEnd.setPathIdentifier(candidate.getPathIdentifier());
      if (candidate.equals(spliceEnd))
      {
        match = true;
        break;
      }
    }
    
    // The caller's path identifier is always put back, whether or not a match was found.
    spliceEnd.setPathIdentifier(origNumber);

    if (match)
      return candidate;
    else
      return null;
  }
  
  protected void addSpan(NetCircuitSpan segment,
                         eSpanDirection side)
  {
    if (dbgOn()) db.print("addSpan: adding "+segment.prettyString()+
                          " to "+ getName());
                   
    // An unknown direction only logs a message; the span is added to no list.
    if (side == eSpanDirection.TERMINATING) 
    {
      inSpans.add(segment);
      if (dbgOn()) db.println(", inSpanSize = " + inSpans.size());
    }
    else if (side == eSpanDirection.ORIGINATING) 
    {
      outSpans.add(segment);
      if (dbgOn()) db.println(", outSpanSize = " + outSpans.size());
    }
    else if (side == eSpanDirection.BIDIRECTIONAL) 
    {
      biSpans.add(segment);
      if (dbgOn()) db.println(", biSpanSize = " + biSpans.size());
    }
    else if (dbgOn()) db.println(", FAILURE!!: unknown span direction");
  }
  
  protected void removeSpan(NetCircuitSpan segment, eSpanDirection side) 
  {
    if (dbgOn()) db.print("removeSpan: removing "+segment.prettyString()+
                          " from "+ getName());
                 
    if (side == eSpanDirection.TERMINATING) 
    {
      inSpans.remove(segment);
      if (dbgOn()) db.println(", inSpanSize = " + inSpans.size());
    }
    else if (side == eSpanDirection.ORIGINATING) 
    {
      outSpans.remove(segment);
      if (dbgOn()) db.println(", outSpanSize = " + outSpans.size());
    }
    else if (side == eSpanDirection.BIDIRECTIONAL) 
    {
      biSpans.remove(segment);
      if (dbgOn()) db.println(", biSpanSize = " + biSpans.size());
    }
    else if (dbgOn()) db.println(", FAILURE!!: unknown span direction");
  }
  
  /**
   * Updates the circuit to reflect differences
   * detected between circuitInfo object returned
   * by connection and the currently stored 
   * circuitInfo object. Only the sources and drops
   * are compared
   */
  protected void conformToCircuitInfo()
  {
    if (dbgOn()) db.println("conformToCircuitInfo @ Node "+ getName());

    // With no connection, or when the connection's object no longer exists, the current sources
    // and drops are kept untouched.
    if (getConn() == null) return;
    
    Object[] paths = null;
    
    try
    {
      paths = getPathsFromConnModel();
    }
    catch (AbstractCmsObjectNotExistException e)
    {
      return ;
    }

    // Sources and drops are rebuilt from scratch, so any end the connection no longer reports
    // disappears.
    sources.clear();
    drops.clear();

    for (int i = 0; i < paths.length; i++)
    {
      NetCircuitEnd fromCKI = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[i]);
      isCircuitInfoSourceOrDrop(fromCKI);
    }

    setCircuitInfoNodeDrop();
    setupConnListOnDiscovery();
  }

  /** Sets the intermal connection circuit id **/
  abstract public void setConnectionCircuitId(ICircuitId id);

  /** Returns the intermal cicuit id of the current connection **/
  abstract public ICircuitId getConnectionCircuitId();
  
  /**
   * A node is complete when inputs, outputs and omni spans together equal numberOfPaths; for
   * example 2 in, 1 out and 1 omni against numberOfPaths 4 passes.
   */
  protected boolean completeCheck()
  {
    int populatedPaths = countNumInputs() + countNumOutputs() +
                         countNumOmniSpans();
                         

    if (dbgOn())
      db.println("completeCheck for ckt "+
                 NetCircuit.prettyString(circuit.getCircuitId()) +
                 " at node "+ getName() +
                 " in = "+ countNumInputs() +
                 " out = "+ countNumOutputs() +
                 " omni = "+ countNumOmniSpans() +
                 ": In+Out+Omni=" + populatedPaths +
                 ", numberOfPaths="+
                 numberOfPaths );
      
    if (populatedPaths == numberOfPaths)
    { 
      if (dbgOn()) db.println("completeCheck passed");
      return true;
    }
    
    return false;
  }    
  
  /**
   * Returns true if this is end points of drops
   * or input and output span up against this node
   */
  protected boolean isDropLinkEndpoint()
  {
    Iterator it = sources.iterator();
    // Same two-pass walk as removeActiveEndpoint: sources first, then drops. Returns on the first
    // end whose entity index matches this NE's index on any span.
    for (int i = 0; i < 2; i++)
    {
      while (it.hasNext())
      {
        NetCircuitEnd end = (NetCircuitEnd)it.next();
        
        for (NetCircuitSpan span : (Set<NetCircuitSpan>) getAllSpans().keySet())
        {
          if (end.getEntityIndex() == span.getEntityIndex(ne))
          {
            return true;
          }
        }
      }
      it = drops.iterator();
    }
    
    return false;
  }
}
