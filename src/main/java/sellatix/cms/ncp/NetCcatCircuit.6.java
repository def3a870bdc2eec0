package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IFramingType;
import sellatix.cms.route.NoRoute;
import sellatix.cms.topo.INetElement;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class NetCcatCircuit extends NetCircuit implements IJobGroupListener
{
  private Map cktNodeList;                   // keys of this map are network elements, values are NCN objects
  private Map cktSpanList;                   // keys of this map are Link elements, values are NCS objects
  protected NetCircuitNode srcCircuitNode;   // reference to source circuit node 
  
  /** Status entries of the vcat group members, merged when circuits are unified. */
  private Map memberStatusMap;
  
  /** Drops previously added to the circuit info of a vcat member circuit. */
  private List prevDropList;
  
  /** true once the create job group has finished */
  private boolean createDone;
  
  /** helps to sync threads. */
  private Object threadWaitObject;

  private static final SDebug db = new SDebug("NetCcatCircuit");

  /* ****************************************************************** */
  // Circuit Creation Process operarations
  /* ****************************************************************** */

  /** Provision a circuit: runs a create job for each circuit node and
    * waits for the results. */
  public void provision() throws NoRoute, ConnTypeUnsupported, SanityCheckFailed, 
                                 CircuitProvError, AnnotatedException
  {
    List cktNodes;
        
    boolean notify = false;
    
    synchronized (this)
    {
      cktNodes = getCircuitNodes();
      
      if (dbgOn())
        db.println("provision called for " + getCircuitName() + ". Id = " + prettyString(circuitId));
        
      // check that circuit is active:
      if (!isCircuitRefValid())
        throw new CircuitProvError("Circuit already destroyed");
         
      // Provisioning is allowed only from states 0, 3 and 11; any other state throws before any
      // job runs.
      if ((state != 0) && (state != 3) && (state != 11))
        throw new CircuitProvError("Invalid state for provision");
        
      JobController jc = ncMgr.getCreateJc();
      if (jc == null)
        throw new CircuitProvError("Unable to get Job Controller");
      // job controller should be idle
      if (!jc.isIdle())
        throw new CircuitProvError("Job Controller not idle!");
      
      // build circuit-level state
      if (getState() == 0)
      {
        if (tl1Compatible())
        {
          if (!tl1InfoActive())
          {
            createTl1Info();
            notify = true;
          }
        }
        else
        {
          // build circuit-level information
          if (!circuitInfoActive())
          {
            createCircuitInfo(srcNodeModel, circuitInfo);
            notify = true;
          }
        }
      }
      
      // For a vcat member with admin state 4, every node other than those of the primary source
      // and primary drop is set to admin state 2 before the jobs are built.
      if (isMemberOfVcat() && (adminState == 4))
        for (Iterator nodeIter = cktNodes.iterator(); nodeIter.hasNext();)
        {
          NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
          
          if (nextNode.getNodeModel() != getPrimarySource().getNodeModel()
              && nextNode.getNodeModel() != getPrimaryDrop().getNodeModel())
            nextNode.adminState = 2;
        }

      // instantiate a Job Group object with one job per circuit node
      Object jobObjArray[] = cktNodes.toArray();
      // One create worker per circuit node, in the order returned by getCircuitNodes.
      IJobControl ctrlObjArray[] = new IJobControl[jobObjArray.length];
      for (int i = 0; i < jobObjArray.length; i++)
        ctrlObjArray[i] = new NetCircuitCreateWorker((NetCircuitNode) jobObjArray[i]);
      JobGroup jg = new JobGroup(ctrlObjArray, this, null);
      
      // Reset before submitting so a flag left over from a previous provision does not end the
      // wait at once.
      createDone = false;
      
      jc.submitJob(jg);
      
      // provision holds this object's monitor while it waits here, so a completion callback that
      // needs the same monitor would block; createDone is expected to be set and threadWaitObject
      // notified without taking that lock.
      while (!createDone)
      {
        synchronized (threadWaitObject)
        {
          try
          {
            // An interrupt only logs and loops back, so provision returns only once createDone is
            // true and an interrupt cannot abort the wait.
            threadWaitObject.wait();
          }
          catch (java.lang.InterruptedException ex)
          {
            if (dbgOn())
              db.println("provision: InterruptedException");
          }
        }
      }
      
      // examine results for any circuit nodes that could not be created.
      JobStatus[] statusArray = jg.getJobStatusList();
      for (int k = 0; k < statusArray.length; k++)
        if (statusArray[k].value() == 2)
        {
          // another exception was encountered during provisioning.
          // we must dispose what we created above
          try
          {    
            // Vcat members are not rolled back here, so their state is left as it is when a job
            // fails.
            if (!isMemberOfVcat())
              tentative2Routed();
          }
          catch (DeletionError de)
          {
            if (dbgOn())
              db.println("tentative2Routed encountered exception " + de.getMessage());
          }
          catch (IncorrectCircuitState ex)
          {
            if (dbgOn())
              db.println("tentative2Routed encountered exception " + ex.getMessage());
          }
          
          // Only the first failed job is reported; later failures are ignored, and the rollback
          // above has already run once for this throw.
          throw (AnnotatedException) statusArray[k].getResult();
        }
      
      if (circuitInfoActive())
      {
          try
          {
            addDropToCircuitInfo();
          }
          catch (CircuitProvError cpe)
          {
            try
            {
              if (!isMemberOfVcat())
                tentative2Routed();
            }
            catch (DeletionError de)
            {
              if (dbgOn())
                db.println("tentative2Routed encountered exception " + de.getMessage());
            }
            catch (IncorrectCircuitState ex)
            {
              if (dbgOn())
                db.println("tentative2Routed encountered exception " + ex.getMessage());
            }
            
            throw cpe;
          }
      }
      
      // update state and state-change list
      if (!isMemberOfVcat())
        tentative2Active();
    } // sync
    
    // notify is true only when circuit-level info was created in this call; notification runs
    // after the monitor is released.
    if (notify)
    {
      clearChanged();
      // Vcat members are not announced to the manager on their own.
      if (!isMemberOfVcat())
        ncMgr.notifyChanged(this);
    }
    else
      notifyChanged(false);
  }
  
  protected List addDropToCircuitInfo() throws CircuitProvError
  {
    List ret = super.addDropToCircuitInfo();
    // For vcat members, drops added by an earlier call are deleted before the new ones are
    // recorded, so the list holds only drops from the latest call.
    if (isMemberOfVcat())
      synchronized(prevDropList)
      {
        for (Iterator iter = prevDropList.iterator(); iter.hasNext(); )
        {
          NetCircuitDropInfo drop = (NetCircuitDropInfo)iter.next();
          try
          {
            if (dbgOn())
              db.println("try to cleanup previously added circuit drop from member circuit (" 
                  + getCircuitName() + ", " + prettyString(circuitId) + ")");
            circuitModel.delDrop(drop.getNetCktEnd().getCircuitEnd());
            // A drop stays in prevDropList if its deletion throws, so a later call tries it again.
            iter.remove();
          }
          catch (CannotDeleteLastDrop cdld)
          {
            if (dbgOn())
              db.println("Cannot del. last drop while deleting drop from " 
                  +"prevDropList");
          }
          catch (AbstractCmsIOException acie)
          {
            if (dbgOn())
              db.println("Unexpected exception while deleting drop from " 
                  +"prevDropList");
          }
        }
        // ret is recorded after the cleanup loop, so the drops just added are never deleted in the
        // same call.
        prevDropList.addAll(ret);
      }
    
    return ret;
  }
  
  /**
   * @return true if the circuit node of the primary source was found
   */
  protected boolean setSrcCircuitNode()
  {
    if (dbgOn())
      db.println("setSrcCircuitNode()");

    // With no sources, srcCircuitNode is cleared and false is returned.
    if (getSourcesSize() == 0)
    {
      if (dbgOn())
        db.println("setSrcCircuitNode: source list is empty!");
      srcCircuitNode = null;
      return false;
    }
    
    INetElement primNe = ((NetCircuitEnd) getPrimarySource()).getNetElement();
    if (primNe == null)
    {
      if (dbgOn())
        db.println("setSrcCircuitNode: Unable to find NE in the network");
      srcCircuitNode = null;
      return false;
    }
    
    // sets source node model
    srcNodeModel = primNe.getNodeModel();
    // get circuit node model corresponding to first source
    srcCircuitNode = (NetCircuitNode) getCircuitNodeFromNE(primNe);
    // srcNodeModel is already updated even when no circuit node matches, and srcCircuitNode is
    // then null.
    if (srcCircuitNode == null)
    {
      if (dbgOn())
        db.println("setSrcCircuitNode: Unable to find srcCircuitNode => "+primNe.getHostName());
      return false;
    }

    // set the circuit name
    updateCircuitName(getCircuitNameFromSrcNode());
    
    return true;
  }
  
  /** Creates a new circuit model (circuit ID and circuit info) and moves the
    * connections of all circuit nodes to it. Returns the node that failed,
    * or an empty list on success. */
  public List createNewCircuitModel(String newBaseName) throws CircuitProvError, SanityCheckFailed
  {
    synchronized (this)
    {
      if (!setSrcCircuitNode())
        throw new SanityCheckFailed("Source of circuit unknown.");
      
      // set all drops protected/unprotected to match the circuit protection
      int protType = isCircuitProtected() ? 0 : 2;
      for (Iterator i = getCktDrops().iterator(); i.hasNext();)
      {
        NetCircuitDropInfo dropEntry = (NetCircuitDropInfo) i.next();
        dropEntry.setPathProt(protType);
      }
      
      updateCircuitDropInfo();

      if (newBaseName != null)
        setCircuitName(newBaseName);
      createCircuitInfo(srcNodeModel, circuitInfo);

      if (dbgOn())
        debug("upgrade(): Allocated circuitID: "+prettyString(circuitId));
      List failedConns = new LinkedList();
      Iterator i = getCircuitNodes().iterator();
      Map oldIds = new HashMap();
      while (i.hasNext())
      {
        NetCircuitNode cn2 = (NetCircuitNode) i.next();
        // The old circuit ID and connection name are saved before changes, so the nodes already
        // moved can be restored if a later node fails.
        oldIds.put(cn2, new Object[]{NetCircuitNode.getConnCircuitId(cn2.getConn()), cn2.getConnName()});
        try
        {
          cn2.setConnectionCircuitId(circuitId);
          cn2.cleanupSpliceListeners();
          
          if (newBaseName != null)
            cn2.setConnName(newBaseName);
        }
        catch (AbstractCmsIOException cpf)
        {
          failedConns.add(cn2);
          // oldIds holds only the nodes handled so far, so only those are restored; nodes after
          // the failing one were never changed.
          Iterator j = oldIds.keySet().iterator();
          while (j.hasNext())
          {
            NetCircuitNode cn3 = (NetCircuitNode) j.next();
            if (cn3 == cn2)
              continue;
            
            // if another node failed we return circuit id back to old
            Object[] oldnames = (Object[]) oldIds.get(cn3);
            cn3.setConnectionCircuitId((ICircuitId) oldnames[0]);
            cn3.setConnName((String) oldnames[1]);
          }
          // On failure the list holds the failing node, and no state change or notification
          // happens.
          return failedConns;
        }
      }
      // This check always passes here, because a failure returns from inside the loop.
      if (failedConns.size() == 0)
      {
        setState(1);
        // no operation pending now
        setCktOperation(0);
        // it is completed
        completeCheck();

        if (dbgOn())
          debug("createNewCircuitModel() successful for " + getCircuitName());
      }
    }
    notifyChanged();
    return new LinkedList();
  }
  
  protected void addNeForAddNode(INetElement ne) throws IncorrectCircuitState
  {    
    if (dbgOn())
      db.println("Adding a Network Element to circuit");
      
    // A node may be added only in states 4, 5 or 6, and only when its network element is not
    // already in the circuit.
    if ((getState() != 4) && (getState() != 5) && (getState() != 6))
      throw new IncorrectCircuitState("Invalid circuit state for addition of new node"); 
      
    NetCircuitNode existingNode = (NetCircuitNode) getCircuitNodeFromNE(ne);
    if (existingNode != null)
      throw new IncorrectCircuitState("Circuit node already in circuit");
    NetCircuitNode newNode = NetCircuitNodeFactory.newNodeForAddSpan(ne, this);
    
    // A new node in admin state 4 is moved to state 2 before it is inserted.
    if (newNode.getAdminState() == 4)
      newNode.setAdminState(2);
    insertCktNode(newNode);
  }
  
  protected boolean isBiDirSpanKnown(NetCircuitSpan spanObj)
  {
    // A span counts as known in either direction, whether keyed by its link or by the reverse
    // link.
    if (cktSpanList.containsKey(spanObj.getLink())
        || cktSpanList.containsKey(spanObj.getReverseLink()))
      return true;
    else
      return false;
  }
  
  protected synchronized void updateCircuitNodeConnectionPaths()
  {
    Iterator nodeIter = getCircuitNodes().iterator();
    if (dbgOn())
      db.println("updateCircuitNodeConnectionPaths: updating NCN Connection Paths");
    while (nodeIter.hasNext())
      ((NetCircuitNode) nodeIter.next()).updateConnectionPathEnds();
  }
  
  /** Merges the nodes and spans of the other circuit into this circuit
    * and disposes the other circuit. */
  protected synchronized boolean unify(NetCcatCircuit otherCkt)
  {
    // lock the other circuit too
    synchronized (otherCkt)
    {
      if (dbgOn())
        db.println("Unify method called for two CCAT circuits");
    
      // checks for same circuit Id:
      // if both are not null, then they should be equal
      if (!isNullCircuitId(circuitId) && !isNullCircuitId(otherCkt.circuitId)
          && !circuitId.equals(otherCkt.circuitId))
      {
        if (dbgOn())
          db.println("Cannot Unify two circuits with different circuit Ids");
        return false;
      }
    
      // update circuit type, if we have no circuit-level information
        if (!circuitInfoActive())
        {
          // select the corresponding tunnel type based on framing of source node
          IFramingType fr = FramingType.getFramingType(getSrcNetElement().getNodeModel().getFramingType());
          // Two LAP circuits become the tunnel type matching the source node's framing; a LAP
          // circuit joined to a non-LAP one takes the other circuit's type.
          if(otherCkt.getCircuitTypeObj().isLAPCircuitType())
          {
            if(getCircuitTypeObj().isLAPCircuitType()) // both are pp
              setCircuitType(fr.getTunnelCircuitType());
            else
            {
              // take the type of this circuit from the other one
              setCircuitType(otherCkt.getCircuitType());
            }
          }
          else if(otherCkt.getCircuitTypeObj().isTunnelCircuitType() 
              || otherCkt.getCircuitTypeObj().isOchTrailTunnelCircuitType())
          {
            // take the tunnel type of the other one
            setCircuitType(otherCkt.getCircuitType());
          }
        }
    
      if (isMemberOfVcat())
      {
        if(otherCkt.isMemberOfVcat())
        {
          if(getVcatGroup() != otherCkt.getVcatGroup())
          {
            if (dbgOn())
            {
              db.println("Two circuits belong to two different VCAT circuits");
              db.println("copy the content of the other vcat group to this circuit");
              db.println("destroy the other vcat circuit");
            }
            // The vcat groups are merged first; if that fails, nothing has moved, but a circuit
            // type set above remains.
            if (!getVcatGroup().unify(otherCkt.getVcatGroup(), false))
              return false;
            memberStatusMap.putAll(otherCkt.memberStatusMap);
          }
          else
          {
            memberStatusMap.putAll(otherCkt.memberStatusMap);

            if (dbgOn())
            {
              db.println("Two circuits belong to the same VCAT circuit");
              db.println("remove the other circuit from the vcat group");
            }
          }    
        }
        else
        {
          if (dbgOn())
          { 
            db.println("This circuit is part of a VCAT circuit, but the other circuit is not");
            db.println("just unify the two member circuits");
          }
        }      
      }
      else
      {
        if(otherCkt.isMemberOfVcat())
        {
          if (dbgOn())
          {
            db.println("The other circuit is part of a VCAT circuit, but this circuit is not");
            db.println("add this circuit to the vcat group and remove the other circuit from the vcat group");
          }
          // initialize the vcat group
          initVcatGroup(otherCkt.getVcatGroup());
          // insert itself
          getVcatGroup().insertMemberCircuit(this);
          memberStatusMap.putAll(otherCkt.memberStatusMap);
          ncMgr.convertCcatToMember(this);
        }
        else
        {
          if (dbgOn())
          {
            db.println("Neither circuit is part of a VCAT circuit");
          }
        }
      }
    
    
      // finds if both circuits have a same Ne
      INetElement sameNe = null;
      NetCircuitNode mergeNodeA = null;
      NetCircuitNode mergeNodeB = null;

      List otherCNodes = otherCkt.getCircuitNodes();
      // Only the first shared network element is merged into a dual node; other shared elements
      // are keyed the same in both maps, so their nodes from the other circuit replace this
      // circuit's nodes in the map.
      for (Iterator otherNodesIter = otherCNodes.iterator(); otherNodesIter.hasNext(); )
      {
        NetCircuitNode oNode = (NetCircuitNode) otherNodesIter.next();
        if (getCircuitNodeFromNE(oNode.getNetElement()) != null)
        {
          sameNe = oNode.getNetElement();
          break;
        }
      }

      NetCircuitNode dualNode = null;
      // if both circuits have some NE nodes the same ...
      if (sameNe != null)
      {
        // get nodes to be merged
        mergeNodeA = (NetCircuitNode) getCircuitNodeFromNE(sameNe);
        mergeNodeB = (NetCircuitNode) otherCkt.getCircuitNodeFromNE(sameNe);
        // If the dual-node check fails, the circuit type and vcat changes above have already been
        // applied.
        if(!sameNEUnifyAllowed(mergeNodeA, mergeNodeB))
          return false;
        // ..make a DualConnectionCircuitNode of both nodes
        dualNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(mergeNodeA, mergeNodeB);
        
        
        // The dual node replaces mergeNodeA under the same element key, and mergeNodeB is skipped
        // in the loop below.
        mergeNodeB.setCircuit(this);
        insertCktNode(dualNode);
      
        // iterate over remaining other-ckt nodes, add them to this circuit.
        Collection othcnb = otherCkt.cktNodeList.values();
        for (Iterator otherNodesIter = othcnb.iterator(); otherNodesIter.hasNext(); )
        {
          NetCircuitNode oNode = (NetCircuitNode) otherNodesIter.next();
          if (oNode != mergeNodeB)
          {
            cktNodeList.put(oNode.getNetElement(), oNode);
          }

        }
      }
      else
      {
        // simple case: just add all of the other ckt's nodes to our node map.
        cktNodeList.putAll(otherCkt.cktNodeList);
      }
    
      // Both maps of the other circuit are emptied, so finalDispose below sees no nodes or spans.
      otherCkt.cktNodeList.clear();
    
      // get spans from other circuit and add them to this one
      cktSpanList.putAll(otherCkt.cktSpanList);
      otherCkt.cktSpanList.clear();
      setChanged();
    
      if (dbgOn())
        db.println("Unified ckt has " + cktNodeList.values().size() + " nodes, and " + cktSpanList.values().size() + " spans");
    
      List cNodes = getCircuitNodes();
      for (int i = 0; i < cNodes.size(); i++)
      {
        NetCircuitNode nextNode = (NetCircuitNode) cNodes.get(i);
        // All nodes, moved ones included, point back to this circuit, and their internal splice
        // ends are refreshed against the merged node set.
        nextNode.setCircuit(this);
        nextNode.setInternalSpliceLinkEnds();
      }
    
      // conform the unified circuit to its circuit info
      conformToCircuitInfo();

      otherCkt.finalDispose();
    }
     
    // update circuit state
    if (!circuitInfoActive())
    {
      if (!tl1CircuitCompleteCheck())
      {
        try
        {
          if (inRoll())
            setState(8);
          else if (isTl1Ckt())
            setState(6);
          else
            setState(4);
        }
        catch (IncorrectCircuitState icse)
        {
          // state is left unchanged
        }
      }
    }
    else
    {
      if(!completeCheck())
      {
        if(inRoll())
          setState(8);
        else
          setState(4);
      }
    }
     
    return true;
  }

  boolean sameNEUnifyAllowed(NetCircuitNode nnx1,NetCircuitNode nnx2)
  {
    // A node that already holds two connections cannot take a third on the same element.
    if(nnx1.hasDualConnections() || nnx2.hasDualConnections())
    {
        if(dbgOn())
            db.println("Can not unify: more than 2 conns on same NE");
        return false;
    }
    if((nnx1 instanceof HoCircuitNode || nnx1 instanceof LoTunnelNode 
      || nnx1 instanceof OchncCircuitNode || nnx1 instanceof OchTrailTunnelNode)
      && (nnx2 instanceof HoCircuitNode || nnx2 instanceof LoTunnelNode 
      || nnx2 instanceof OchncCircuitNode || nnx2 instanceof OchTrailTunnelNode))
    {
        // two HO nodes must each have two in/outs and a source or drop
        if (nnx1 instanceof HoCircuitNode && nnx2 instanceof HoCircuitNode)
        {
            if (nnx1.getTotalInOuts() != 2) return false;
            if (nnx1.getSources().isEmpty() && nnx1.getDrops().isEmpty()) 
                return false;
            if (nnx2.getTotalInOuts() != 2) return false;
            if (nnx2.getSources().isEmpty() && nnx2.getDrops().isEmpty())
                return false;
        }
        return true;
    }
    else
    {
        if(dbgOn())
            db.println("Can not unify: xconn type does not support 2 conns on same NE");
        return false;
    }
  }
  
  protected void reloadTl1Objects()
  {
    if(isMemberOfVcat())
      // nothing to do for vcat member circuits
      return;
    
    if(dbgOn())
      db.println("Calling reloadTl1Objects() for ckt : "+getCircuitName());
    
    // get drop conns
    LinkedList exceptList = getCktInfoEndPoints();
      
    // for all circuit nodes
    for (Iterator ndIter = getCircuitNodes().iterator(); ndIter.hasNext(); )
    {
      NetCircuitNode ndNext = (NetCircuitNode) ndIter.next();
      
      // Only nodes with a null circuit ID whose ends are not circuit-level end points are dropped
      // and reloaded from the network.
      if ((isNullCircuitId(ndNext.getCircuitId())) && (!ndNext.connEndsPartOfCktEnd(exceptList)))
      {
        if (dbgOn())
          db.println("Reloading TL1 connection on node : "+ndNext.getName());
        disposeConnection(ndNext, false);

        // now reload this connection from the network
        NetCircuitWatchDog.instance().reloadConnections(ndNext.getNetElement());
      }
    }
  }
  
  protected void disposeCircuitInfoAtNodes()
  {
    // Node-level info is disposed only when no circuit-level info is active.
    if(circuitInfoActive()) 
    {
      if(dbgOn())
        debug("disposeCircuitInfoAtNodes: FAILURE! circuitInfo is active");
      
      return;
    }
    
    // nothing to do for vcat member circuits
    if(isMemberOfVcat())
      return;
      
    if(dbgOn())
      debug("disposeCircuitInfoAtNodes() called for "+getCircuitName());
      
    List cktNodes = getCircuitNodes();
    for (Iterator nodeIter = cktNodes.iterator(); nodeIter.hasNext();)
    {
      NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
      nextNode.disposeCircuitInfo();
    }

  }
  
  /** Returns true if a connection of the circuit has no circuit ID.
    * Throws if the connections carry different circuit IDs, and takes over
    * the connections' circuit ID when exactly one of the two is null.
    */
  protected boolean isTl1Ckt() throws IncorrectCircuitState
  {
    if(circuitInfoActive()) 
    {
      if(dbgOn())
        debug("isTl1Ckt: "+getCircuitName()+ ": CircuitInfo is ACTIVE !!");
      throw new IncorrectCircuitState("CircuitInfo has been discovered");
    }

    List cktNodes = new ArrayList(); 
         
    for (Iterator nodeIter = getCircuitNodes().iterator(); nodeIter.hasNext();)
    {
      NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
      // A dual node is split into its two nodes so both connections' IDs are checked.
      if(nextNode instanceof DualConnectionCircuitNode)
      {
        // a unified node holds two circuit nodes
        DualConnectionCircuitNode ddNode = (DualConnectionCircuitNode)nextNode;
        cktNodes.add(ddNode.getFstCircuitNode());
        cktNodes.add(ddNode.getSecCircuitNode());
        
      }
      else
        cktNodes.add(nextNode);
    }
      
    ICircuitId prevId = new CircuitId(0, 0); 
    ICircuitId currId = new CircuitId(0, 0);
    boolean foundId = false; 
    boolean foundNullId = false; 
    boolean allNodesSkipped = true;
    
    for (Iterator nodeIter = cktNodes.iterator(); nodeIter.hasNext();)
    {
      NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
      
      if (nextNode == null)
        continue;

      // skip nodes without a connection
      if (nextNode.getConn() == null)
        continue;
        
      allNodesSkipped = false;
      currId = nextNode.getCircuitId();
      
      // Tunnel nodes with unique ID 0 count as having a null circuit ID.
      if((nextNode instanceof LoTunnelNode
        || nextNode instanceof OchTrailTunnelNode) && currId.getUniquePart().getUniqueId() == 0)
        currId = new CircuitId(0, 0);
      
      if (isNullCircuitId(currId))
        foundNullId = true;
      else
      {
        if (foundId)
        {
          if (!currId.equals(prevId))
          {
            if (dbgOn())
              debug("isTl1Ckt: "+getCircuitName()+" failed:"+"Found two circuitIds "+prevId+ " and "+currId);
            throw new IncorrectCircuitState("Circuit has multiple circuit IDs");
          }
        }
        else
        {
          foundId = true;
          prevId = currId;
        }
      }      
    }
    
    // if all nodes were skipped, no null id was found
    if (allNodesSkipped)
    {
      if (dbgOn())
        debug("All nodes were skipped.");
      // If no node has a connection, false is returned and the circuit ID is not updated.
      return foundNullId;
    }
    
    // compare them
    if (dbgOn())
      debug("isTl1Ckt: "+foundNullId+" for "+getCircuitName()+", cktId = "+prettyString(prevId));
      
    // The ID is taken over only when exactly one of the two is null, and the circuit is removed
    // and reinserted so the manager's index uses the new ID; two differing non-null IDs are not
    // changed here.
    if (isNullCircuitId(this.circuitId) ^ isNullCircuitId(prevId))
    {
      ncMgr.removeCircuit(this);
      updateCircuitId(prevId);
      ncMgr.insertCircuit(this, false);
    }
    
    return foundNullId;
  }
  
  protected boolean initSourcesAndDrops()
  {  
    if (circuitInfoActive())
      return false;
      
    List netElemSources = new ArrayList();
    List netElemDrops = new ArrayList();

    boolean valid = setCircuitLevelSourcesAndDrops(netElemSources, netElemDrops);
    if (dbgOn())
    {
      db.println("initSourcesAndDrops():");
      db.println(" Node-level sources: ");
      for (Iterator i = netElemSources.iterator(); i.hasNext();)
      {
        NetCircuitEnd nextEnd = (NetCircuitEnd) i.next();
        db.println("   " + nextEnd.prettyString());
      }
      db.println(" Node-level drops: ");
      for (Iterator i = netElemDrops.iterator(); i.hasNext();)
      {
        NetCircuitEnd nextEnd = (NetCircuitEnd) i.next();
        db.println("   " + nextEnd.prettyString());
      }
    }

    boolean reRouteCkt = false;
        
    // A bidirectional circuit with drops but no sources, or a LAP circuit whose first source is a
    // node drop, has its routing direction reversed.
    if ((netElemSources.size() == 0) && (netElemDrops.size() != 0) && isBidirectional())
      reRouteCkt = true; 
    else if(getCircuitTypeObj().isLAPCircuitType() && netElemSources.size() > 0)
    {
      INetCircuitEnd fst = (INetCircuitEnd)netElemSources.get(0);
      if(fst != null && fst.isNodeDrop())
        reRouteCkt = true;
    }
    
    if (reRouteCkt)
    {
      try
      {
        // reverse the routing direction of the circuit
        valid = reverseRoutingDir();
      }
      catch (IncorrectCircuitState ex)
      {
        if (dbgOn())
          debug("InitSourcesDrops: Error during circuit reversal");
        // A failed reversal makes the result false whatever setCircuitLevelSourcesAndDrops
        // returned.
        valid = false;
      }
    }
    
    return valid;
  }
}
