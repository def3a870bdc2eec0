package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoServerTrailEnd;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.ServerTrailLinkId;
import sellatix.util.IObservable;
import sellatix.util.IObserver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Network extends CmsObservable implements INetwork, IObserver {

  // waits for the DELETED event of a NetElement
  private class NetElemObserver implements IObserver {
    boolean deleted = false;
    /**
     * Synchronized so that notifyAll() runs while holding this observer's monitor, the same
     * monitor that deleteNetElementAndBlock() waits on.
     */
    public synchronized void update(IObservable component, Object updateType) {
      if (updateType == ModelUpdateType.DELETED) {
        if (db.on()) {
          db.println("NetElemObserver.update: received DELETED event");
        }
        deleted = true;
        // wake up the blocked deletion
        notifyAll();
        if (db.on()) {
          db.println("NetElemObserver.update: called notifyAll");
        }
      }
    }
    protected boolean isDeleted() { return deleted; }
  }

  public class TrailIdComparator implements Comparator {
    /**
     * compare two server trail link ids
     */
    public int compare(Object o1, Object o2) {
      IServerTrailLinkId trail1 = (IServerTrailLinkId) o1;
      IServerTrailLinkId trail2 = (IServerTrailLinkId) o2;
      // Both arguments are cast to ServerTrailLinkId, so every key in a TreeMap using this
      // comparator must be a ServerTrailLinkId; callers rebuild keys from node id and unique id
      // for that reason.
      return ((ServerTrailLinkId) trail1).compareTo(trail2);
    }
  }

  ////////////////////////////////////////////////////////////////////
  private Map netElems;
  // a map of NetElements by IP address
  private Map netElemsByIp;
  private Map svTrailLinks;
  private Map svTrailPrimCTPs;
  private Map svTrailPeerCTPs;
  private Object masterTrailLock;
  private List trailNodesToHandle;
  private List limitedNodes;

  private static boolean addNetEleCompleted = true;

  protected NetworkDebug db = new NetworkDebug();

  /**
   * remove svTrails from our list which are no longer present at the NE.
   */
  private void deleteServerTrail(IServerTrailsManager svMgr) {
    
    INodeModel nodeModel = svMgr.getNodeModel();
    INetElement netEl=null;
     try{
       netEl = findNetElem(nodeModel);
    }
    catch(sellatix.cms.model.AbstractCmsIOException e){
      db.println(" ERROR : NetElement is null" );
      return;
    }

    if (netEl == null) {
      db.println(" ERROR : NetElement is null" );
      return;
    }

    if (!(svMgr.isInited())) {
      db.println("dStrl:: svMgr is not initialized");
      return;
    }
    // check against the global list of trails.

    // get trails from NE
    IServerTrailEnd[] svTrails = svMgr.getServerTrails();

    if (db.on()) {
      db.println("=================================================");
      db.println("Currently " + svTrails.length + " CTP objects on" + netEl.getName());
      db.println("=================================================");
    }

    // Get the trails from Cms
    LinkedList currentTrails = new LinkedList();
    // build a list from the trails we have at CMS
    TreeMap trails = new TreeMap(new TrailIdComparator());
    // The prim and peer CTPs are copied under the lock, and the copy is iterated afterwards.
    // getCtpNe() may call invalidCTP(), which removes entries from both maps, so iterating the
    // maps directly here could fail.
    synchronized (masterTrailLock) {
      currentTrails.addAll(svTrailPrimCTPs.values());
      currentTrails.addAll(svTrailPeerCTPs.values());
    }

    // get the netEle instance for Trail end.
    for (Iterator iter = currentTrails.iterator(); iter.hasNext(); ) {
      IServerTrailEnd ctp = (IServerTrailEnd) iter.next();
      INetElement ctpNe = getCtpNe(ctp, netEl);
      // Only CTPs whose trail starts on this NE are kept. A CTP whose start NE cannot be resolved
      // is dropped from this comparison.
      if (ctpNe!= null && ctpNe.equals(netEl) ){
          trails.put(
                  new ServerTrailLinkId(
                          ctp.getServerTrailLinkId().getNodeId(),
                          ctp.getServerTrailLinkId().getUniqueId()),
                          ctp);
      }
    }

    if (db.on()) {
      db.println("=================================================");
      db.println("Previously " + trails.size() + " CTP objects on" +
                      netEl.getName());
      db.println("=================================================");
    }

    // Every trail the NE still reports is removed from the set. The remainder are trails known
    // here but gone from the NE; for example, 5 known and 3 reported leaves 2 to remove.
    for (int i = 0; i < svTrails.length; i++) {
      IServerTrailEnd ctp = svTrails[i];
      trails.remove(
        new ServerTrailLinkId(ctp.getServerTrailLinkId().getNodeId(),
                              ctp.getServerTrailLinkId().getUniqueId()));
    }

    if (db.on()) {
      db.println("=================================================");
      db.println("Update:: " + trails.size() + " CTP objects to be removed at" +
                      netEl.getName());
      db.println("=================================================");
    }

    // at this point the list has trails at cms which are not at NE.
    // we have to remove them.
    if (trails.size() < 1){
      if (db.on())
         db.println("No CTP removal needed at " + netEl.getName());
      return;
    }

    List ctpsToDelete = new LinkedList(trails.values());
    for (Iterator it = ctpsToDelete.iterator(); it.hasNext(); ) {
      IServerTrailEnd trailEnd = (IServerTrailEnd) it.next();
      IServerTrailLinkId sId = trailEnd.getServerTrailLinkId();
      if (sId == null) {
        if(db.on())db.println("Got a null svId for a CTP");
        continue;
      }
      // A failed link removal is only logged; the CTP entries below are still removed from the
      // prim and peer maps.
      try {
        if(db.on())db.println("Removing ctp with svId::Uid " + sId.getUniqueId());
        removeServerTrail(sId, false);
      }
      catch (ServerTrailException e) {
    	if(db.on())db.println("removeServerTrail: Update caught exception, e = \n" + e.getMessage());
      }
      // remove the entries from primList, peerList
      // chk if trailEnd is the primary or peer
      IServerTrailLinkId svPrimary = new ServerTrailLinkId(sId.getNodeId(), sId.getUniqueId());
      // The id is looked up in both maps because the same trail id can have a prim entry, a peer
      // entry or both. Each entry is removed only if its own start NE is this NE.
      IServerTrailEnd svTemp = findSvPeerCTP(svPrimary);
      if (svTemp != null) {
        INetElement ctpNe = getCtpNe(svTemp, netEl);
        if (ctpNe != null && ctpNe.equals(netEl)) {
          if(db.on())
         db.println("PeerList: Removing CTP with Uid " + svPrimary.getUniqueId());
            synchronized (masterTrailLock) {
              svTrailPeerCTPs.remove(svPrimary);
            }
        }
      }
      // next we remove it from primCTP table
      svTemp = findSvPrimCTP(svPrimary);
      if (svTemp != null) {
        INetElement ctpNe = getCtpNe(svTemp, netEl);
        if (ctpNe != null && ctpNe.equals(netEl)) {
          if(db.on())
          db.println("PrimaryList: Removing CTP with Uid " + svPrimary.getUniqueId());
            synchronized (masterTrailLock) {
              svTrailPrimCTPs.remove(svPrimary);
            }
        }
      }
    } // end for
  }


  /**
   * Currently does nothing.
   */
  private void handleCTPChange(IServerTrailsManager svMgr) {
  }

  /**
   * Returns the NE on which the CTP's trail starts, or null when the type is unknown or an LO
   * trail has no LoAdit. Any exception marks the CTP invalid and removes it as a side effect.
   */
  private INetElement getCtpNe(IServerTrailEnd ctp, INetElement ne) {
    try {
      if (ctp instanceof IHoServerTrailEnd) {
        IHoPathDefModel hopdm = ( (IHoServerTrailEnd) ctp).getTrailStart();
        INodeModel node = hopdm.getNodeModel();
        return findNetElem(node);
      }
      else {
        if (ctp instanceof ILoServerTrailEnd) {
          ILoServerTrailEnd tmpCtp = (ILoServerTrailEnd) ctp;
          ILoDefModel loDef = tmpCtp.getTrailStart();
          ILoAditModel loa = loDef.getLoAdit();
          if (loa == null) {
            return null;
        }
        INodeModel node = loa.getHo().getNodeModel();
          return findNetElem(node);
        }
        else {
          if(db.on())
        	  db.println(" Unknown CTP instance ");
          return null;
        }
      } // end else
    }
    catch (Exception e){
       db.println("getCtpNe: caught Exception => " +  e.getMessage() + "Returning null");
       invalidCTP(ctp, ne);
    return null;

    }
  }

  /**
   * remove invalid trail from primary and peer ctp lists,
   * remove trail also and mark the involved NEs to be handled.
   * @param ctp
   * @param ne
   */
  private void invalidCTP(IServerTrailEnd ctp, INetElement ne) {
    // NEs already in trailNodesToHandle are skipped, and new ones are gathered in a local list and
    // appended under that list's lock in one step. The contains() checks are not repeated under
    // the lock, so an NE can end up in the list twice.
    IServerTrailLinkId trailId = ctp.getServerTrailLinkId();
    LinkedList nesToHandle = new LinkedList();

    if (ne != null) {
      if (!trailNodesToHandle.contains(ne)) {
        nesToHandle.add(ne);
      }
    }

    INetElement netEl = findNetElem(trailId.getNodeId());
    if (netEl != null) {
      if (!trailNodesToHandle.contains(netEl)) {
        nesToHandle.add(netEl);
      }
    }

    INetElement ftcPriorNe = null;
    INetElement ftcPeerNe = null;

    ServerTrailLinkId svId = new ServerTrailLinkId(trailId.getNodeId(),
                                                   trailId.getUniqueId());
    IServerTrailEnd svTmp = findSvPrimCTP(svId);
    // mark it in the map to handle.
    if (svTmp != null) {
      // The NE at the far end, found by the CTP's peer IP, is also queued, so both ends of the
      // removed trail get handled.
      ftcPriorNe = findNetElemByIp(svTmp.getPeerIpAddr());
      if (ftcPriorNe != null) {

        if (!trailNodesToHandle.contains(ftcPriorNe)) {
          nesToHandle.add(ftcPriorNe);
        }
      }
      svTrailPrimCTPs.remove(svId);
    }

    // mark it in the map to handle.
    svTmp = findSvPeerCTP(svId);
    if (svTmp != null) {
      ftcPeerNe = findNetElemByIp(svTmp.getPeerIpAddr());

      if (ftcPeerNe != null) {
        if (!trailNodesToHandle.contains(ftcPeerNe)) {
          nesToHandle.add(ftcPeerNe);
        }
      }
      svTrailPeerCTPs.remove(svId);
    }

    try {
      removeServerTrail(svId, false);

    }
    catch (ServerTrailException e) {
        if(db.on())db.println("removeServerTrail: Caught exception at invalidCtp");
    }


    synchronized (trailNodesToHandle) {
      trailNodesToHandle.addAll(nesToHandle);
    }

  }

  /**
   * Compares two ctpEnds and returns true if they match
   */
  private boolean ctpMatch(IServerTrailEnd tEnd1, IServerTrailEnd tEnd2) {
    IServerTrailLinkId id1 = tEnd1.getServerTrailLinkId();
    IServerTrailLinkId id2 = tEnd2.getServerTrailLinkId();
    if ( (tEnd1 instanceof IHoServerTrailEnd) &&
        (tEnd2 instanceof IHoServerTrailEnd)) {
      IHoServerTrailEnd ho1 = (IHoServerTrailEnd) tEnd1;
      IHoServerTrailEnd ho2 = (IHoServerTrailEnd) tEnd2;

      IHoPathDefModel hoPath1 = ho1.getTrailStart();
      IHoPathDefModel hoPath2 = ho2.getTrailStart();
      INodeModel node1 = hoPath1.getNodeModel();
      INodeModel node2 = hoPath2.getNodeModel();

      // matching based on ne and not node
      // for multinets node ids can be different.
      if ( (id1.getNodeId() == id2.getNodeId()) &&
          (id1.getUniqueId() == id2.getUniqueId()) &&
          (findNetElem(node1).getNodeId() == findNetElem(node2).getNodeId())) {
        return true;
      }
      else {
        return false;
      }
    }
    else if ( (tEnd1 instanceof ILoServerTrailEnd) &&
             (tEnd2 instanceof ILoServerTrailEnd)) {
      ILoServerTrailEnd loEnd1 = (ILoServerTrailEnd) tEnd1;
      ILoServerTrailEnd loEnd2 = (ILoServerTrailEnd) tEnd2;

      ILoDefModel loDef1 = loEnd1.getTrailStart();
      ILoDefModel loDef2 = loEnd2.getTrailStart();

      INodeModel ho1 = loDef1.getLoAdit().getHo().getNodeModel();
      INodeModel ho2 = loDef2.getLoAdit().getHo().getNodeModel();

      if ( (id1.getNodeId() == id2.getNodeId()) &&
          (id1.getUniqueId() == id2.getUniqueId()) &&
          (findNetElem(ho1).getNodeId() == findNetElem(ho2).getNodeId())) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }

  //=================================================================//

  public INetLink findSvLink(IServerTrailLinkId svId) {
    // The key is rebuilt as a ServerTrailLinkId so lookups work for any IServerTrailLinkId
    // implementation; the maps store only ServerTrailLinkId keys.
    IServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
                                                  svId.getUniqueId());
    INetLink link = (INetLink) svTrailLinks.get(id);
    return link;
  }

  /**
   * The primary list.
   *
   * @param svId IServerTrailLinkId
   * @return IServerTrailEnd
   */
  public IServerTrailEnd findSvPrimCTP(IServerTrailLinkId svId) {
    IServerTrailEnd ctp = null;
    synchronized (masterTrailLock) {
      ctp = (IServerTrailEnd)
            svTrailPrimCTPs.get(new ServerTrailLinkId(svId.getNodeId(),
                                                      svId.getUniqueId()));
    }
    return ctp;
  }

  /**
   * The peer list.
   *
   * @param svId IServerTrailLinkId
   * @return IServerTrailEnd
   */
  public IServerTrailEnd findSvPeerCTP(IServerTrailLinkId svId) {
    IServerTrailEnd ctp = null;
    synchronized (masterTrailLock) {
      ctp = (IServerTrailEnd)
            svTrailPeerCTPs.get(new ServerTrailLinkId(svId.getNodeId(),
                                                      svId.getUniqueId()));
    }
    return ctp;
  }

  private boolean putSvPrimCTP(IServerTrailEnd ctp) {
    IServerTrailLinkId svId = null;
    // The lookup and the put run under one lock, so concurrent callers cannot both insert the same
    // id. findSvPrimCTP() takes masterTrailLock again, which is allowed because Java monitors are
    // reentrant. An existing entry is kept and false is returned.
    synchronized (masterTrailLock) {
      svId = ctp.getServerTrailLinkId();
      IServerTrailEnd tmpCTP = findSvPrimCTP(svId);
      if (tmpCTP == null) {
        ServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
            svId.getUniqueId());
        svTrailPrimCTPs.put(id, ctp);
        return true;
      }
    }
    return false;
  }

  private boolean putSvPeerCTP(IServerTrailEnd ctp) {
    IServerTrailLinkId svId = null;
    synchronized (masterTrailLock) {
      svId = ctp.getServerTrailLinkId();
      IServerTrailEnd tmpCTP = findSvPeerCTP(svId);
      if (tmpCTP == null) {
        ServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
            svId.getUniqueId());
        svTrailPeerCTPs.put(id, ctp);
        return true;
      }
    }
    return false;
  }

  private boolean putSvLink(INetLink link) {
    IServerTrailLinkId svId = null;
    synchronized (masterTrailLock) {
      svId = ( (ServerTrailLink) link).getPrefs().getTrailId();
      INetLink tmpLink = findSvLink(svId);
      if (tmpLink == null) {
        ServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
            svId.getUniqueId());
        svTrailLinks.put(id, link);
        return true;
      }
    }
    return false;
  }

  //==========================================================================//

  public INetElement findNetElemByIp(String ip) {
    if(db.on())
    db.println("findNetElemByIp: looking for NE with ip " + ip);
    return (INetElement) netElemsByIp.get(ip);
  }

  protected void updateIPAddress(NetElement ne, String previousIpAddress) {

    // The IP map is re-keyed only when the new host name is not already a key; otherwise the old
    // entry stays.
    if (!netElemsByIp.containsKey(ne.getHostName())) {
      if(db.on())
      db.println(new StringBuffer().append("updateIPAddress: IP address of NE has changed from ").
                 append(previousIpAddress).
                 append(" to ").
                 append(ne.getHostName()).
                 toString());
      netElemsByIp.remove(previousIpAddress);
      addNetElementToIPMap(ne.getHostName(), ne);
    }
  }
  
  protected void updateSecureIPAddress(NetElement ne, String previousIpAddress) {

	    // The new address is added before the old one is removed.
	    if (!netElemsByIp.containsKey(ne.getSecureIPAddress())) {
	      if(db.on())
	      db.println(new StringBuffer().append("updateSecureIPAddress: IP address of NE has changed from ").
	                 append(previousIpAddress).
	                 append(" to ").
	                 append(ne.getSecureIPAddress()).
	                 toString());
	      addNetElementToIPMap(ne.getSecureIPAddress(), ne);
	      netElemsByIp.remove(previousIpAddress);
	      
	    }
	  }

  protected void updateNodeId(NetElement ne) {
    if (ne == null) {
      if(db.on())
      db.println("NE is null in updateNodeId .. returning");
      return;
    }

    if(db.on())
    db.println("updateNodeId: Node ID of NE has changed from " +
                    ne.getOldNodeId() + " to " + ne.getNodeId());

    // The NE is put under its new node id only if an entry existed under the old id.
    if (netElems.remove(new Integer(ne.getOldNodeId())) != null) {
      netElems.put(new Integer(ne.getNodeId()), ne);
    }
    else {
      if(db.on)
      db.println("ERROR !! In updateNodeId , netElement " + ne +
                      " is not in the network !!!");
    }
  }

  ////////////////////////////////////////////////////////////////////

  // NE creation on the fly

  public synchronized INetElement addNetElement(String nodeName,
					 String userName,
                                         String passwd)
    throws UnknownHostException, AbstractCmsIOException {

	if(db.on())
    db.println("addNetElement: adding NE " + nodeName + " to " + "network");

    // The flag is static, so it is shared by all Network instances. The finally block resets it
    // even when name resolution or creation throws.
    addNetEleCompleted = false;
	try {
      // Get IP address for NE
      String nodeIpAddr = (InetAddress.getByName(nodeName)).getHostAddress();

      // if limited NE access is defined, add this NE to the list
      if (limitedNodes != null) {
        // The address is added to limitedNodes before the duplicate check, so it is added even
        // when an existing NE is returned.
        limitedNodes.add(nodeIpAddr);
        if(db.on())
        db.println("addNetElement: added NE " + nodeIpAddr + " to limitedNodes list");
      }

      INetElement existingNE = null;
      // make sure NE is not already in the network
      if ( (existingNE = (INetElement) findNetElemByIp(nodeIpAddr)) != null) {
        if(db.on())
        db.println("addNetElement: found existing NE using IP");
        // For an NE that already exists, only its stored user name and password are replaced; no
        // second NE is created.
        INodeModel nm = existingNE.getNodeModel();
        ( (NodeModel) nm).setUserName(userName);
        ( (NodeModel) nm).setUserPassword(passwd);
        return existingNE;
      }
      else {
        if(db.on())
        db.println("addNetElement: NE is unique based on IP");
      }

      // NE is unique; add to the network
      NodeModel nodeModel = new NodeModel(nodeIpAddr, 0, userName,
                                           passwd, getDefaultName());
      INetElement ne = new NetElement(nodeModel, getDefaultTopo(), 0);

      INetElement nel = addNetElement(ne);

      NetElement nel2 = (NetElement)nel;
      getNetElementCreationNotifier().changed(nel2);

      return nel;
    }
    finally {

       addNetEleCompleted = true;
                                      }

  }


  public boolean isAddingNetEleCompleted(){
	  return addNetEleCompleted;
  }

  public void deleteNetElement(INetElement ne) throws NetElementDeletionException {
	if (!canDeleteNetElement(ne)) {
      throw new NetElementDeletionException(
          "Network Element " + ne.getName() + " cannot " +
          "be deleted");
    }
    if(db.on) db.println("Calling ne.destroy from deleteNetElement");
    ne.destroy();
  }

   public boolean canDeleteNetElement(INetElement ne) {
	  if(db.on) db.println("Entering canDeleteNetElement");
	  // The checks run under this Network's monitor, but deleteNetElement() calls destroy() after
	  // the monitor is released.
	  synchronized (this) {

	      if (ne == null) {
	        if(db.on())
	        db.println("deleteNetElement: ne = null");
	        return false;
	      }
	      if (getNetElem(ne) == null) {
	        if(db.on())
	        db.println("deleteNetElement: NE " + ne.getName() + " is unknown");
	        return false;
	      }

	      List linksWithNetElem = findAllNetLinksWithNetElem(ne);

	      // An NE with any link attached is never deleted.
	      if (linksWithNetElem.size() != 0) {
	    	if(db.on)db.println("Cannot delete NetElement because there are links " +linksWithNetElem.size());
	        return false;
	      }
	    }
	  if(db.on) db.println("Returning true from canDeleteNetElement");
	  return true;
  }

  /**
   * delete the NE.
   * Will not delete the NE in case there are links
   * connected to the NE.
   * Blocks until the NE reports that it has been deleted.
   *
   * @param ne
   * @throws NetElementDeletionException
   */
  public void deleteNetElementAndBlock(INetElement ne) throws
      NetElementDeletionException,
      AbstractCmsIOException {

    if (ne == null) {
      if(db.on())
      db.println("blockedDeleteNetElement: ne = null");
      return;
    }
    if (getNetElem(ne) == null) {
      if(db.on())
      db.println("blockedDeleteNetElement: NE " + ne.getName() + " is unknown");
      return;
    }

if(db.on())
    db.println("blockedDeleteNetElement: deleting NE "  + ne.getName());

    List linksWithNetElem = findAllNetLinksWithNetElem(ne);


    if (linksWithNetElem.size() != 0) {
      throw new NetElementDeletionException(
          "Network Element " + ne.getName() + " cannot " +
          "be deleted because it is " + "connected to other " +
          "Network Element(s)");
    }

    // The observer is registered before destroy() is called, so a DELETED event fired during or
    // right after destroy() still reaches it.
    NetElemObserver observer = new NetElemObserver();
    ( (NetElement) ne).addObserver(observer);

    try {
      ne.destroy();
    } catch (AbstractCmsIOException e) {
      ( (NetElement) ne).deleteObserver(observer);
      observer = null;
      db.println("deleteNetElementAndBlock: unable to delete NE due to exception => " + e);
      throw e;
    }

    // An interrupt is logged and the wait is retried, so this method returns only after the
    // DELETED event has been received.
    while (true) {
      try {
        // The flag is tested while holding the observer's monitor, the same monitor update() takes
        // to set it, so a DELETED event that arrives between destroy() and this check is seen here
        // rather than lost before wait() starts.
        synchronized (observer) {
          if (!observer.isDeleted()) {
        	if(db.on())  db.println("deleteNetElementAndBlock: waiting for deleted event");
            observer.wait();
        	if(db.on())  db.println("deleteNetElementAndBlock: finished waiting");

          }
          break;
        }
      } catch (InterruptedException e) {
    	if(db.on())  db.println("deleteNetElementAndBlock: caught " + e);
      }
    }
    ( (NetElement) ne).deleteObserver(observer);
    observer = null;
    return;
  }

}
