package sellatix.cms.topo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoServerTrailEnd;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.model.ServerTrailLinkId;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.HoCircuitEnd;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.LoCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.route.AutoRouteRequestor;
import sellatix.cms.route.RoutePrefs;
import sellatix.util.HoLoFactory;
import sellatix.util.HoLoRange;
import sellatix.util.IHoLoRange;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Network extends CmsObservable implements INetwork, IObserver
{

  private Map allNetLinks;
  private Map svTrailLinks;
  private Map topologies;
  protected static String errString;
  private boolean active = false;

  protected NetworkDebug db = new NetworkDebug();


  /**
   Removes the server trail link with the given id and, if requested,
   the CTPs at both of its ends.
   @param id ServerTrail endpoints of ServerTrail to be removed
  */
  private void removeServerTrail(IServerTrailLinkId id, boolean deleteCtp)
      throws ServerTrailException
  {
    if (id == null)
    {
      if (db.on())  db.println("RemoveServerTrail :: ServerTrailId is NULL");
      return;
    }
    if (db.on())  db.println("Removing SVTrail with NodeId " + id.getNodeId() +
                             "Uid " + id.getUniqueId() + "deleteCTP " + deleteCtp);

    // Lookup and removal use a ServerTrailLinkId built from the node id and unique id. This way
    // the map is keyed by one id type whatever implementation the caller passed.
    ServerTrailLinkId svId = new ServerTrailLinkId(id.getNodeId(), id.getUniqueId());
    INetLink link = findSvLink(svId);
    if (link != null)
      try
      {
        deleteServerTrailLink(link);
        // The map entry is dropped only if disposing the link did not throw.
        svTrailLinks.remove(svId);
      }
      catch (ServerTrailException ste)
      {
        if (db.on())
        {
          db.println("deleteServerTrail: caught exception, e = \n"+ste.getMessage());
          throw new ServerTrailException();
        }
      }
    else
      db.println("removeServerTrail: ServerTrailLink already removed for svId::NodeId " + 
                  id.getNodeId() + "Uid:: " + id.getUniqueId());

    // CTP deletion runs even when no link was found, so a trail whose link is already gone can
    // still have its CTPs removed.
    if (deleteCtp)
    {
      if (db.on())  db.println("deleteServerTrail: Going to delete CTP objects");

      if (deleteCtp(findSvPrimCTP(id)))
      {
        if (db.on())  db.println("Successfully deleted Primary CTP");
      }

      if (deleteCtp(findSvPeerCTP(id)))
      {
        if (db.on())  db.println("Successfully deleted Peer CTP");
      }
    }
  }


  /**
   Call to delete CTP at the given IServerTrailEnd
   @param end - ServerTrailEnd to be removed ( IServerTrailEnd )
  */
  private boolean deleteCtp(IServerTrailEnd end)
  {
    // Returns false when the end is null, its network element is not found, the node lacks server
    // trail support, or the node's manager throws.
    if (end == null) return false;

    INetElement ne = getCtpNe(end, null);
    if (ne == null)
    {
      if (db.on())  db.println("Failed to deleteCtp");
      return false;
    }
    IServerTrailLinkId svId = end.getServerTrailLinkId();
    INodeModel model = ne.getNodeModel();
    if (!model.provides(Feature.SERVER_TRAIL))
    {
      if (db.on())
        db.println("deleteCTP: STrail not supported at node " + model.getName());
      return false;
    }

    IServerTrailsManager mgr = model.getServerTrailsManager();
    try
    {
      if (db.on())  db.println("Going to delete CTP at" + model.getName());
      mgr.deleteServerTrail(svId);
    }
    catch (Exception e)
    {
      if (db.on())  db.println("deleteServerTrail: Failed to delete SrcCTP");
      return false;
    }
    if (db.on())  db.println("CTP deletion successful at" + model.getName());
    ServerTrailPrefs svTrailPrefs = new ServerTrailPrefs();
    // LoAdit cleanup happens only after the node accepted the CTP deletion. Every failure path
    // above returns false without cleanup.
    svTrailPrefs.cleanupLoAdits(end);
    return true;
  }

  /**
   * Delete the given NetLink, if it is a ServerTrailLink.  Otherwise throw
   * a ServerTrailException.
   * @param link the NetLink to be deleted
   */
  private void deleteServerTrailLink(INetLink link)
                  throws ServerTrailException
  {
    if (link == null)
    {
      if (db.on())  db.println("deleteServerTrailLink: cannot delete null link");
      return;
    }

    // 9 is the server trail link type
    if (link.getLinkType() != 9)
    {
      if (db.on()) db.println("deleteServerTrailLink: cannot delete non-servertrail link "+
                                              link.prettyString());
      throw new ServerTrailException("Cannot delete NetLink " + link.prettyString() +
                               " as it "+"is not a server trail link");
    }
    else if (link.isDeleted())
    {
      if (db.on())  db.println("deleteServerTrailLink: link is already deleted");
      return;
    }

    // dispose the link and its reverse link
    INetLink revLink = findReverseLink(link);
    link.dispose();
    if (revLink != null)  revLink.dispose();
  }


/************************************************************
 *****                 Server Trail                    ******
 *                                                         *
 **********************************************************/

  /**
   @param model          The concerned node
   @param circuitPrefs   The details/prefs of Server Trail
   @return               List(IEntityModel)
  */
  public List getAvailServerTrailPorts(INodeModel model, ServerTrailPrefs circuitPrefs)
  {
    // Get available entities from the entity table and connection models,
    // then remove elements which won't be allowed for Server Trail use
    List availableEntities = new LinkedList();
    // Null prefs yield an empty list. The model itself must be non-null, because it is
    // dereferenced next.
    if (circuitPrefs == null) return availableEntities;
    if (!model.provides(Feature.SERVER_TRAIL))
    {
      if (db.on())  db.println("getAvailSTPorts: STrail not supported at node "+model.getName());
      return availableEntities;
    }
    if (db.on())  db.println("getAvailServerTrailPorts called at "+model+circuitPrefs.getCircuitSize().getCircuitSizeString());

    IEntityTableModel entityTable = model.getEntityTable();
    if (entityTable == null)
    {
      if (db.on())  db.println("Unable to find entity table model");
      return availableEntities;
    }

    ICircuitSize circuitSize = circuitPrefs.getCircuitSize();
    if (circuitPrefs.isLoTrail())
      availableEntities = entityTable.getAvailEntitiesForLo(
              circuitSize.size2widthOfLoCircuit(), false);
    else
      availableEntities = entityTable.getAvailEntitiesForHo(
              circuitSize.size2widthOfHoCircuit(), 1, false);

    // Entities already carrying connections are merged in before the port filter, so they are
    // subject to the same removal as free entities.
    availableEntities.addAll(getConnectedEntitiesForServerTrail(model, circuitPrefs));

    removeNonServerTrailPorts(model, availableEntities);
    if (db.on())
      db.println("getAvailServerTrailPorts at "+model+" returning "
                                +availableEntities.size()+" entities");
    return availableEntities;
  }

  protected List getConnectedEntitiesForServerTrail(INodeModel model,
                                  ServerTrailPrefs circuitPrefs)
  {
    ICircuitSize cSize = circuitPrefs.getCircuitSize();
    List availableEntities = new LinkedList();
    IConnectionModels connModels = model.getConnectionModels();

    // Get entities from connection models info
    if (circuitPrefs.isLoTrail())
    {
      cSize.size2widthOfLoCircuit();
      List loConnectionModels = Arrays.asList(connModels.getLoConnectionModels());
      for (Iterator i = loConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof ILoConnectionModel))  continue;
        IEntityModel[] pathEntities = ((ILoConnectionModel)ob).getPathEntities();
        List pathEntitiesSet = Arrays.asList(pathEntities);
        for (Iterator j = pathEntitiesSet.iterator(); j.hasNext(); )
        {
          IEntityModel entity = (IEntityModel)j.next();
          // The contains check keeps each entity at most once, even when several connections run
          // through it.
          if (!availableEntities.contains(entity))
            availableEntities.add(entity);
        }
      }

      // now Add the Ho corresponding to the LoAdit capable pages
      // If this entity is already added then we will not add the 
      // corresponding Ho page
      List aditModels = Arrays.asList(connModels.getLoAditModels());
      IEntityModel mEnt = null;
      for (Iterator i = aditModels.iterator(); i.hasNext();)
      {
        Object aditModel = i.next();
        if (!(aditModel instanceof ILoAditModel))  continue;
        int eIndex = ((ILoAditModel)aditModel).getHo().getPool().getEntityIndex();

        try
        {
          mEnt = model.getEntityTable().getEntityModelByIndex(eIndex);
          if (mEnt != null)
            if (!availableEntities.contains(mEnt))
              availableEntities.add(mEnt);
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
          if (db.on())
            db.println("getConnectedEntitiesForServerTrail: Invalid Aditentity"+
                       "Index "+eIndex);
        }
      }
    }
    else // isHoTrail
    {
      short size = cSize.size2widthOfHoCircuit();
      List hoConnectionModels = Arrays.asList(connModels.getHoConnectionModels());
      for (Iterator i = hoConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof IHoConnectionModel))  continue;
        // Only Ho connections whose first path has the requested width qualify.
        if (((IHoConnectionModel)ob).getPaths()[0].getPathWidth()!=size) continue;
        IEntityModel[] pathEntities = ((IHoConnectionModel)ob).getPathEntities();
        List pathEntitiesSet = Arrays.asList(pathEntities);
        for (Iterator j = pathEntitiesSet.iterator(); j.hasNext(); )
        {
          IEntityModel entity = (IEntityModel)j.next();
          if (!availableEntities.contains(entity))
            availableEntities.add(entity);
        }
      }
    }
    return availableEntities;
  }

  /**
   Return the available source points at the given entity for a
   ServerTrail, leaving out those already used by existing ServerTrails.
   @param model The node at which the source is to be found
   @param entity The entity at which the circuit starts
   @param circuitPrefs The start and end and the details of desired circuit
  */
  public List getAvailServerTrailPoints(INodeModel model,
                  IEntityModel entity, ServerTrailPrefs circuitPrefs)
  {
    ArrayList availPts = new ArrayList();
    // The entity index is logged in hex.
    if (db.on())  db.println("getAvailServerTrailPoints @ "+model
                 +"::"+Integer.toHexString(entity.getEntityIndex()));
    if (!model.provides(Feature.SERVER_TRAIL))
    {
      if (db.on())
        db.println("getAvailSTPoints: STrail not supported at node "
                   +model.getName());
      return availPts;
    }

    int circuitType = circuitPrefs.getCircuitType().getEnum();
    int circuitSize = circuitPrefs.getCircuitSize().getEnum();

    CircuitCreatInfo createInfo = new CircuitCreatInfo(circuitType, circuitSize, 1);
    availPts.addAll(NetCircuitManager.instance().getAvailSourcePoints(model, entity, createInfo));

    // Add the circuit ends of paths already connected at this entity
    availPts.addAll(
             getConnectedPathsForServerTrail(model, entity, circuitPrefs));

    // now remove all the NetCircuitEnds that are in use by existing 
    // ServerTrails

    removeExistingServerTrails(model, entity, circuitPrefs, availPts);
    return availPts;
  }

  protected List getConnectedPathsForServerTrail(INodeModel model, IEntityModel entity,
                                                 ServerTrailPrefs circuitPrefs)
  {
    ICircuitSize cSize = circuitPrefs.getCircuitSize();
    List availableEntities = new LinkedList();
    IConnectionModels connModels = model.getConnectionModels();

    // Get circuit ends from connection models info
    if (circuitPrefs.isLoTrail())
    {
      cSize.size2widthOfLoCircuit();
      List loConnectionModels = Arrays.asList(connModels.getLoConnectionModels());
      for (Iterator i = loConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof ILoConnectionModel))  continue;
        ILoDefModel [] loDefs = ((ILoConnectionModel)ob).getPaths();
        List loDefsSet = Arrays.asList(loDefs);
        for (Iterator j = loDefsSet.iterator(); j.hasNext(); )
        {
          ILoDefModel loDef = (ILoDefModel)j.next();
          ILoAditModel loAdit = loDef.getLoAdit();
          // Only Lo paths whose adit Ho pool sits on the given entity are turned into circuit
          // ends.
          if (loAdit.getHo().getPool().getEntityIndex() != entity.getEntityIndex())
            continue;
          
          //Prefer an auto-assigned circuit end if there is one
          LoCircuitEnd autoAssLoEnd = NetCircuitManager.instance().
                                          getAutoAssignedLoCktEnd(model, entity);
          if (autoAssLoEnd != null)
          {
            availableEntities.add(autoAssLoEnd);
            continue;
          }

          ILoNum tmpLoNum = loDef.getLoNum();
          IHoNum tmpHoNum = loAdit.getHo().getStartingHo();
          // Without an auto-assigned end, an end is built from the adit's starting Ho and this
          // path's Lo number.
          LoCircuitEnd tmpLoCktEnd = new LoCircuitEnd(model, entity,
                                                      tmpHoNum, tmpLoNum,
                                                      false );
          availableEntities.add(tmpLoCktEnd);
        }
      }
    }
    else // isHoTrail
    {
      short size = cSize.size2widthOfHoCircuit();
      List hoConnectionModels = Arrays.asList(connModels.getHoConnectionModels());
      for (Iterator i = hoConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof IHoConnectionModel))  continue;
        IHoConnectionModel hoConnModel = (IHoConnectionModel)ob;
        if (hoConnModel.getPaths()[0].getPathWidth()!=size) continue;
        IHoPathDefModel [] hoDefs = hoConnModel.getPaths();
        List hoDefsSet = Arrays.asList(hoDefs);
        for (Iterator j = hoDefsSet.iterator(); j.hasNext(); )
        {
          IHoPathDefModel hoDef = (IHoPathDefModel)j.next();
          // Only Ho paths whose pool is the given entity are used. The same auto-assigned
          // preference applies as for Lo paths.
          if (hoDef.getPool().getEntityIndex() != entity.getEntityIndex())
            continue;

          //Prefer an auto-assigned circuit end if there is one
          HoCircuitEnd autoAssHoEnd = NetCircuitManager.instance().
                                           getAutoAssignedHoCktEnd(model, entity);
          if (autoAssHoEnd != null)
          {
            availableEntities.add(autoAssHoEnd);
            continue;
          }

          IHoNum tmpHoNum = hoDef.getStartingHo();
          HoCircuitEnd tmpHoCktEnd = new HoCircuitEnd(model, entity,
                                                 tmpHoNum, null,  false);
          availableEntities.add(tmpHoCktEnd);
        }
      }
    }
    return availableEntities;
  }

  protected void removeExistingServerTrails(INodeModel model, IEntityModel entity,
                                   ServerTrailPrefs circuitPrefs, List allCktEnds)
  {
    List preExistingCTPs = findCTPs( entity );
    List filteredHoList = new LinkedList();
    List filteredLoList = new LinkedList();
    List usedCktEnds = new LinkedList();

    if (db.on())
      db.println("removeExistingServerTrails: From allCktEnds size = " + 
                                          allCktEnds.size());

    for (Iterator cTPCntr = preExistingCTPs.iterator(); cTPCntr.hasNext(); )
    {
      IServerTrailEnd cTP = (IServerTrailEnd)cTPCntr.next();
      if (circuitPrefs.isLoTrail())
      {
        getNetElem(model.getNodeId());
        // For Lo trails, used ends are matched by exact Ho/Lo label, not by range overlap.
        List loLabels = ServerTrailPrefs.getAllLoLabels(
                                 circuitPrefs.getCircuitSize(), cTP);
        filteredLoList.addAll(loLabels);
        if (db.on())
        {
          db.println("Adding " + loLabels.size() + " more ctp loLabels");
          db.println("Updated LoSet size = " + filteredLoList.size());
        }
      }
      else
      {
       /* Range is just calculated from CTPStartHo to CTPEndHo
          since the intermediate ones in between will be those only
       */

        IHoNum svTrailStartHo = null;
        IHoNum svTrailEndHo = null;
        if (cTP instanceof IHoServerTrailEnd)
        {
            svTrailStartHo = ((IHoServerTrailEnd)cTP).getTrailStart().getStartingHo();
            svTrailEndHo = ((IHoServerTrailEnd)cTP).getTrailEnd().getStartingHo();
        }
        else if (cTP instanceof ILoServerTrailEnd)
        {
            svTrailStartHo = ((ILoServerTrailEnd)cTP).
                                     getTrailStart().getLoAdit().getHo().getStartingHo();
            svTrailEndHo = ((ILoServerTrailEnd)cTP).
                                   getTrailEnd().getLoAdit().getHo().getStartingHo();
        }

        if (db.on())
        {
          db.println("Creating Ho range from " + svTrailStartHo.getHoNum() +
                                    " to "+ svTrailEndHo.getHoNum() +
                                    " for pre-existing CTP");
        }
        // Each existing Ho CTP is reduced to a single range from its start Ho to its end Ho. The
        // Ho values between them are assumed to be the only ones it occupies.
        HoLoRange range = new HoLoRange(svTrailStartHo, svTrailEndHo);
        filteredHoList.add(range);
      }
    }

    INetCircuitEnd allCktEndIter;
    for (Iterator cktEndIter = allCktEnds.iterator(); cktEndIter.hasNext(); )
    {
      allCktEndIter = (INetCircuitEnd)cktEndIter.next();
      if (circuitPrefs.isLoTrail())
      {
        if (! (allCktEndIter instanceof LoCircuitEnd) )
        {
          if (db.on())  db.println("ERROR: CktEnd not LoType");
        }
        if (filteredLoList.contains(
                    ((LoCircuitEnd)allCktEndIter).getHoLoNum()))
          usedCktEnds.add(allCktEndIter);
      }
      else
      {
        if ( ! (allCktEndIter instanceof HoCircuitEnd))
           if (db.on()) db.println("ERROR: CktEnd not HoType");
        // The end's range spans the Ho path width for the requested size under this node's framing
        // type, from curHo to curHo + width - 1. For example, a width of 3 starting at Ho 4 covers
        // 4 to 6, and any overlap with a range already held by a CTP marks the end as used.
        short circuitSize = CircuitSize.getCircuitSize(
                            circuitPrefs.getCircuitSize().getEnum()).
                            size2widthOfHoCircuit();
        FramingType framingType = FramingType.getFramingType(
                                             model.getFramingType());
        int width = framingType.getFramingTypeHoPathWidth(circuitSize);
        IHoNum curHo = ((HoCircuitEnd)allCktEndIter).getHoNum();
        IHoNum endHo = HoLoFactory.addOffset(curHo, width-1);
        IHoLoRange range = new HoLoRange(curHo, endHo);

        for (Iterator prCktIter = filteredHoList.iterator(); prCktIter.hasNext(); )
        {
          HoLoRange preRange = (HoLoRange) prCktIter.next();
          if (range.doesIntersect(preRange))
          {
             // An end that overlaps several existing CTP ranges is added more than once. This is
             // harmless because removeAll below drops every element equal to any listed end.
             usedCktEnds.add(allCktEndIter);
             if (db.on())
               db.println("ServerTrails: Filtering out cktEnd " +
                           ((HoCircuitEnd)allCktEndIter).prettyString());
          }
        }
      }
    }
    if (db.on())
      db.println("allCktEnds size = " + allCktEnds.size()+
                    "usedCktEnds size = " + usedCktEnds.size());
    // Filtering is done in place on the caller's list, so the caller sees the reduced list
    // directly.
    allCktEnds.removeAll(usedCktEnds);
    if (db.on())
      db.println("After removing allCktEnds size = " + allCktEnds.size());
  }


  /**
    Remove a link from the network if it can be found in the network
    @param link  The link to remove
   */
  protected synchronized void delete(INetLink link)
  {
    if (link == null)
    {
      if (db.on())  db.println("delete: cannot delete NULL link");
      return;
    }
    if (db.on())  db.println("delete: attempting to delete NL "+link.prettyString());

    // now remove the link from the maps
    Object key = new NetLinkComparatorKey(link.getLinkModel().linkType(),
                   link.getSrc(),
                   link.getDst(),
                   link.isVirtual() ? 0 : link.getSrcEntityIndex(),
                   link.isVirtual() ? 0 : link.getDstEntityIndex(),
                   link.getSrcHo(),
                   link.getDstHo(),
                   link.isVirtual() ? link.getSrcLinkId() : -1,
                   link.isVirtual() ? link.getDstLinkId() : -1,
                   link.isSdccLink(),
                   link.isServerTrail() ? ((ServerTrailLink)link).getServerTrailId() : null
                      );
    Object nl = allNetLinks.remove(key);
    // A link missing from the map returns here, before its adjacency at the source is touched.
    // Adjacency is only cleared for links that were actually in the map.
    if (nl == null)
    {
      if (db.on())  db.println("delete: NL not found in network, returning");
      return;
    }
    if (db.on())  db.println("delete: removed NL from links list, list size = "+
                     allNetLinks.size());

    link.getSrc().removeAdjacentLink(link);
  }

  /**
   remove a topo from the network
   */
  private void delete(Topology topo)
  {
    if (topo == null)
    {
      if (db.on())  db.println("delete: cannot delete null Topo");
      return;
    }
    if (db.on())  db.println("delete: deleting Topo "+topo.getTopoId());
    // The map entry is removed here before destroy, independent of whether removeTopology acts
    // during destruction.
    topologies.remove(new Integer(topo.getTopoId()));
    topo.destroy(true);
  }

  /**
   Initialize the error string
  */
  private void initErrorString(INetElement source, INetElement dest,
      int protectionType, INetLink[] blockedLinks)
  {
    // errString is static, so the last message built by any Network instance replaces earlier
    // ones.
    errString = "Unable to find a "+(protectionType==0 ? "protected ":
                                                                                     " ")+
                            "path from " + source.getName() + " to " + 
                                           dest.getName() + "\n";
    // The blocked-links header is written only when at least one link is listed.
    if (blockedLinks.length != 0)
      errString += "Following Links are blocked:\n";

    for (int i = 0; i < blockedLinks.length; i++)
    {
      INetLink link = blockedLinks[i];
      errString += link.prettyString() + "\n";
    }
  }

  /**
   Removes the given Topology from the list of topologies in the network,
   unless the Network is being destroyed
   @param topo the Topology to be removed from the Network
  */
  protected void removeTopology(Topology topo)
  {
    // While the network is inactive the topologies map is left unchanged.
    if (active)
    {
      if (db.on())  db.println("removeTopology: removing Topo "+topo.getTopoId());
      topologies.remove(new Integer(topo.getTopoId()));
    }
    else
    {
      if (db.on())  db.println("removeTopology: ignored,"+
                               " as Network is being destroyed");
    }
  }

  /**
   Returns the nodes reachable from the source given in the preferences,
   or none if the source is not in the network.
   @param routeSourcePrefs Preferences For the circuit
  */
  public INetElement[] getAvailDropNodes(RoutePrefs routeSourcePrefs)
  {
    if (db.on())
      db.println("getAvailDropNodes: Source: " +
                 routeSourcePrefs.getSrc().prettyString() +
                 " Circuit Size: "+routeSourcePrefs.getCircuitSize());

    INetElement source = findNetElem(routeSourcePrefs.getSrc());
    if (source == null)
    {
      if (db.on())  db.println("getAvailDropNodes: Source Not Found");
      // An unknown source gives an empty array, never null.
      return new INetElement[0];
    }

    AutoRouteRequestor rr = new AutoRouteRequestor(routeSourcePrefs);
    return rr.computeReachableNodes();
  }
}
