package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AlreadyInUse;
import sellatix.cms.model.IDwdmPortModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.route.LambdaLabelSet;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.IHoNum;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Routable link with no physical link of its own; its destination entity, slot and port come from
 * the reverse link found in the network, so they stay unset until the far end's link exists and
 * its node model is inited.
 */
public class VirtualNetLink
    extends RoutableNetLink {

  private boolean checking;

  private Network network;

  private long ospfAreaId;

  private LinkStateMachine linkStateMc;

  public VirtualNetLink(Network network,
                        ILinkModel linkModel,
                        INetElement src,
                        INetElement dst,
                        Topology topology,
                        int topoId) {
    // The fifth argument passed up is false for every virtual link.
    super(network, linkModel, src, dst, false, topology, topoId);

    if (db.on()) {
      db.println("Creating new VirtualNetLink");
    }

    linkStateMc = new VirtualNetLinkStateMachine(network, this, db);
    this.network = network;
    ospfAreaId = 0;
    // Registration happens in the constructor, so every new instance hears about later link
    // creation until notifyAllObservers removes it.
    startObservingNetLinkCreation();
  }

  public String prettyString() {
    StringBuffer s = new StringBuffer();
    s.append(super.prettyString());
    s.append(" srcLinkId = ").append(getSrcLinkId());
    s.append(" dstLinkId = ").append(getDstLinkId());
    return s.toString();
  }

  public boolean equals(Object obj) {
    if (obj instanceof VirtualNetLink) {
      VirtualNetLink objLink = (VirtualNetLink)obj;
      return objLink.getSrc().equals(getSrc()) &&
          objLink.getDst().equals(getDst()) && objLink.getSrcLinkId() ==
          getSrcLinkId()
          && objLink.getDstEntityIndex() == getDstEntityIndex();
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    int result = 17;
    // Uses the source and destination link ids, while equals compares the source link id and the
    // destination entity index; links that are equal still get the same hash only while those two
    // destination values agree.
    result = 37 * result + src.hashCode();
    result = 37 * result + getSrcLinkId();
    result = 37 * result + dst.hashCode();
    result = 37 * result + getDstLinkId();
    return result;
  }

  /**
   * This is a concrete method. It returns the source Link Id of this Link.
   */
  public int getSrcLinkId() {
    return linkModel.getSrcLinkId();
  }

  /**
   * This is a concrete method. It returns the destination Link Id of this Link.
   */
  public int getDstLinkId() {
    return linkModel.getDstLinkId();
  }

  /**
   * This method returns the direction of this link.
   *
   * @return a BiDirectional Constant corresponding to the direction.
   */
  public int getLinkDir() {
    return linkModel.getLinkDir();
  }

  // methods needed to start and stop observing the NetLinkCreationNotifier

  /**
   * This method starts observing for the creation of a NetLink in the network
   * that has opposite source and sink. So that we can decide our source slot
   * and port.
   */
  protected void startObservingNetLinkCreation() {
    if (db.on()) {
      db.println("Start observing NetLinkCreationNotifier");
    }
    network.getNetLinkCreationNotifier().addObserver(this);
  }

  /**
   * This method unregister itself from the NetLinkCreationNotifier. It will be
   * called once the slot and port for both ends of link are set.
   */
  protected void stopObservingNetLinkCreation() {
    if (db.on()) {
      db.println("Stop observing NetLinkCreationNotifier");
    }
    network.getNetLinkCreationNotifier().deleteObserver(this);
  }

  /**
   * This method notifies model update to its observers. This function is called
   * once the link is complete in nature and both source and destination slots
   * and ports are set.
   */
  protected void notifyAllObservers() {

    if (db.on()) {
      db.println("link is valid, notify NLM");
    }
    // as now the link is valid, we won't be interested in NetLinkCreation event in future.
    stopObservingNetLinkCreation();
    setChanged();
    notifyObservers(ModelUpdateType.CHANGED);
  }

  /**
   * This is a concrete method inherited from AbstractNetLink
   *
   * @param sender Object
   * @param updateObj Object
   */
  protected void _update(Object sender, Object updateObj) {
    if (db.on()) {
      db.println("update: received an update from:" + sender + " arg=" +
                 updateObj);
    }
    // Looked up on every update, since the reverse link may have appeared since the last event.
    INetLink revLink = network.findReverseLink(this);

    if (sender instanceof INodeModel.AbstractConnectionNotifier) {
      /**
       *  update event from source or destination connection notifier
       */
      if (updateObj == ModelUpdateType.CHANGED) {
        if (db.on()) {
          db.println("update: received CHANGED update event");
        }
        /**
         * if its a source node then get the source slot and port
         */
        if (getSrcSlotNumber() == 0) {
          acquireSrcSlotAndPort();
        }
        /**
         * revLink should not be null. If it is then we consider it as
         * race condition and ignore. As we will be notified by subsequent !
         * events.
         */
        if (revLink != null) {
          setDstSlotAndPort(revLink);
          notifyAllObservers();
        }
      }
    }
    else {
      // Any other sender, such as the link creation notifier, always acquires the source slot and
      // port again.
      acquireSrcSlotAndPort();
      if (revLink != null) {
        setDstSlotAndPort(revLink);
        notifyAllObservers();
      }
    }
  }

  /**
   * This method tries to get the destination slot and port index. It can not be
   * determined using RevSrcSlot and RevSrcPort as very likely the opposite
   * source is not created yet. This method should be called if the either of
   * the following condition is true:
   *
   * 1. It needs to know the destination slot and port index
   * and these values are not initialized.
   * 2. It received an update() from the destination connection notifier with update Obj as CHANGED.
   */
  protected void acquireDstSlotAndPort() {
    // determine the destination slot and port index from the parent
    // Shelf.
    INodeModel nodeModel = getDst().getNodeModel();
    if (nodeModel.isInited()) {
      // lets not observe the connection notifier
      // because we found the destination port index and slot.
      if (nodeModel.getConnectionNotifier() != null) {
        if (db.on()) {
          db.println("VL acquireDstSlotAndPort: deleting DST NM ConnNotifier observer.");
        }
        nodeModel.getConnectionNotifier().deleteObserver(this);
      }
      setChanged();
    }
    else {
      if (db.on()) {
        db.println("VL acquireDstSlotAndPort: DST NE not inited");
      }
      // Observe connection notifier as we know the destination node
      // model but not inited.
      if (nodeModel.getConnectionNotifier() != null) {
        nodeModel.getConnectionNotifier().addObserver(this);
        if (db.on()) {
          db.println("VL acquireDstSlotAndPort: observing NM conn notifier");
        }
      }
      else {
        db.println(
            "VL acquireDstSlotAndPort: WARNING NM ConnNotifier is null");
      }
    }
  }

  /**
   * This method sets the destination slot and port index    based on the
   * reverse link from the other side. -
   *
   * @param revLink
   */
  protected void setDstSlotAndPort(INetLink revLink) {
    // The destination of this link is the source of the reverse link, so its slot and port are
    // read from the reverse link's source node at the reverse link's source entity index.
    INodeModel nodeModel = revLink.getSrc().getNodeModel();
    boolean problem = false;
    try {
      IEntityTableModel entityTable = nodeModel.getEntityTable();
      if (entityTable != null) {
        IEntityModel entityModel = entityTable.getEntityModelByIndex(
            revLink.getSrcEntityIndex());
        if (entityModel != null) {
          dstSlot = entityModel.getSlot();
          dstPort = getPortNum(entityModel);

          if (db.on()) {
            db.println("setDstSlotAndPort: slot => " + dstSlot +
                       ", port => " +
                       PortHelper.getConcatenatedString(dstPort));
          }
          // Only a nonzero slot with at least one port number counts as found; otherwise this link
          // stays on the notifier to be retried on the next event.
          if (dstSlot != 0 && dstPort.length > 0) {
            // we found the destination port index and slot, let's not observe
            // the connection notifier
            if (nodeModel.getConnectionNotifier() != null) {
              if (db.on()) {
                db.println(
                    "setDstSlotAndPort: deleting DST NM ConnNotifier observer.");
              }
              nodeModel.getConnectionNotifier().deleteObserver(this);
            }
            setChanged();
          }
        }
        else {
          problem = true;
        }
      }
      else {
        problem = true;
      }
    }
    catch (AbstractCmsNoSuchEntityException e) {
      problem = true;
      if (db.on()) {
        db.println("setDstSlotAndPort: entity index invalid");
      }
    }

    // A missing entity table, a missing entity or a bad index all end the same way: wait on the
    // connection notifier for the node to fill in.
    if (problem) {
      // Observe connection notifier we know the destination node
      // model but not inited.
      if (nodeModel.getConnectionNotifier() != null) {
        nodeModel.getConnectionNotifier().addObserver(this);
        if (db.on()) {
          db.println("setDstSlotAndPort: observing NM conn notifier");
        }
      }
      else {
        db.println("setDstSlotAndPort: WARNING NM ConnNotifier is null");
      }
    }

  }

  public boolean isVirtual() {
    return true;
  }

  public boolean isValidSrcHoNumber(IHoNum holist) {
    return true;
  }

  public boolean isValidDstHoNumber(IHoNum holist) {
    return true;
  }

  protected void initializeDebug() {
    db = new VirtualNetLinkDebug("NLV" + getDebugName(src.getHostName()) +
                                 "(" + Integer.toHexString(getSrcEntityIndex())
                                 + ")-" +
                                 getDebugName(dst.getHostName()) + "(" +
                                 Integer.toHexString(getDstEntityIndex()) + ")");
  }

  public void dispose() {
    if (db.on()) {
      db.println("dispose: NL disposed");
    }
    src.deleteObserver(this);
    dst.deleteObserver(this);
    deleted = true;
    this.setChanged();
    if (net != null) {
      net.delete(this);
    }
    super.dispose();
  }

  /**
   * A Virtual Link is usable when it is up and the CKT request is for a Virtual
   * Link Ochtrail and the link has an available wavelength.
   *
   * @param rp
   */
  public boolean isUsable(RoutePrefs rp) throws xLinkNotUsable {
    if (db.on()) {
      db.println("isUsable: Link : " + prettyString());
    }

    // state 1 means the link is up
    if (state() != 1) {
      throw new xLinkNotUsable("Link is Not UP");
    }
    else if ( ! (rp.isOchTrailTunnelCircuit() || rp.isOchTrailCircuit())) {
      throw new xLinkNotUsable(ErrorMsg.getString(NEMC.EID_ERROR_OCH_TRAIL_LINK));
    }
    else {
      if (availBW(rp)) {
        return true;
      }
      else {
        throw new xLinkNotUsable(ErrorMsg.getString(NEMC.EID_ERROR_VL_NOWAVEL));
      }
    }
  }

  public boolean availBW(RoutePrefs rp) {
    LinkedList requiredList = rp.getRequiredLinks();
    // The circuit's own end-to-end link is accepted even when it is not in the required list.
    boolean found = getSrc().equals(rp.getSrc()) && getDst().equals(rp.getDst());

    if (!found && !requiredList.contains(this)) {
      if (db.on()) {
        db.println("Not in the required list, discarded.");
        db.println("List size " + requiredList.size());
        Iterator it=requiredList.iterator();
        while(it.hasNext()){
          INetLink link=(INetLink)it.next();
          db.println("Required link " + link.prettyString());
        }
      }

      return false;
    }

    // Besides answering, this can add DWDM segment links to rp's required list as a side effect.
    return isChannelAvailable(rp, rp.getSrc(), rp.getcktSrcEntityIndex(),
                              rp.getDst(), rp.getcktDstEntityIndex(),
                              rp.getcktOptChannel());

  }

  public boolean isChannelAvailable(RoutePrefs rp,
                                    INetElement reqSrc, int reqSrcLocEntInd,
                                    INetElement reqDst, int reqDstLocEntInd,
                                    int optChannel) {
    boolean available = false;
    // Based on the topology:

    boolean ccNew = false;

    // Both ends must be connected; otherwise the result is false.
    if (getSrc().getConnectionState() && getDst().getConnectionState()) {

      // When the link spans exactly the circuit's ends, only co-location of trunk and client at
      // both ends is checked, with no wavelength lookup.
      if (getSrc().equals(reqSrc) && getDst().equals(reqDst)) {
        ccNew = OchTrailHelper.areTrunkAndClientCoLocated(reqSrc,
            reqSrcLocEntInd, getSrcEntityIndex()) &&
            OchTrailHelper.areTrunkAndClientCoLocated(reqDst, reqDstLocEntInd,
            getDstEntityIndex());

        available = true;

      }
      else if (getSrc().equals(reqSrc)) {
        ccNew = OchTrailHelper.areTrunkAndClientCoLocated(reqSrc,
            reqSrcLocEntInd, getSrcEntityIndex());
        if (ccNew) {
          // Checking the available lambda in dst
          available = isChannelAvailable(rp, getDst(), getDstEntityIndex(),
                                         optChannel);
        }
      }
      else if (getSrc().equals(reqDst)) {
        ccNew = OchTrailHelper.areTrunkAndClientCoLocated(reqDst,
            reqDstLocEntInd, getSrcEntityIndex());

        if (ccNew) {
          // Checking the available lambda in dst
          available = isChannelAvailable(rp, getDst(), getDstEntityIndex(),
                                         optChannel);
        }
      }
      else if (getDst().equals(reqDst)) {
        ccNew = OchTrailHelper.areTrunkAndClientCoLocated(reqDst,
            reqDstLocEntInd, getDstEntityIndex());
        available = ccNew;

      }
      else if (getDst().equals(reqSrc)) {
        ccNew = OchTrailHelper.areTrunkAndClientCoLocated(reqSrc,
            reqSrcLocEntInd, getDstEntityIndex());
        available = ccNew;

      }
      else {
        // Hopefully this will never show up - all containers should end
        // up on the required links
        if (db.on()) {
          db.println(
              "Virtual link endpoints do not match any of the circuit endpoints.");
        }
      }
    }

    // Both must hold; an endpoint that matches neither circuit end leaves both false.
    return ccNew && available;
  }

  private boolean isChannelAvailable(RoutePrefs rp,
                                     INetElement end, int entityIndex,
                                     int optChannel) {
    INodeModel model = end.getNodeModel();
    boolean available = false;

    //Determine the list of all potential OCHNC segments based on the available
    // wavelengths.

    try {
      // Get all the optics entities in node model.
      int[] segmentEntities = model.getINodeOpticsTopologyModel().
          getAvailOchncPathEntities(optChannel, entityIndex);
      // Each segment entity is mapped to its DWDM net link before being added as a required link.
      for (int ind = 0; ind < segmentEntities.length; ind++) {
        addRequiredLink(rp, end, segmentEntities[ind]);
      }
      available = true;

    }
    catch (AlreadyInUse ex) {
      if (db.on()) {
        db.println(
            "The Opt Channel is provisioned but already in use. Mark the Virtual link as in use.");

      }
      available = false;
    }
    catch (Exception ex) {
      if (db.on()) {
        db.println("Exception retrieving the lambda availability" + ex);
      }
    }
    return available;
  }

  public void addRequiredLink(RoutePrefs rp, INetElement end,
                              int segmentEntity) {
    //Find the corresponding netlink between the reqLink's endpoints
    // that contains the DWDM Segment Entity.
    INetLink segment = network.findNetLinkFromSource(false, end, segmentEntity,
        (IHoNum)null);

    if (segment != null) {
      // Only DWDM links are added; a non-DWDM match or no match is silently skipped.
      if (segment instanceof DwdmNetLink) {
        rp.getRequiredLinks().add(segment);
        if (db.on()) {
          db.println("Added Link " + segment.prettyString());
        }
      }
    }
  }

  /**
   * ********************************************************************** A
   * Virtual Link does not have an actual link model assoc with it. Hence it has
   * to determine the Destination Entity Id and Direction from its extents. But
   * it doesn't make sense for a Virtual Link.
   *
   * ***********************************************************************
   */

  /**
   * A Virtual link does not have to return a link model ID. But for rendering
   * purposes, it needs a link id which it will use from the rev. link.
   */
  public int getDstEntityIndex() {
    IEntityModel destinationEntity = getDestinationEntityModel();
    if (destinationEntity != null) {
      return destinationEntity.getEntityIndex();
    }
    else {
      // 0 stands for an unknown destination, meaning there is no reverse link yet or the entity
      // lookup failed.
      return 0;
    }
  }

  private IEntityModel getDestinationEntityModel() {
    IEntityModel destinationEntity = null;
    int linkId = 0;
    INetLink reverseLink = getReverseLink();
    if (reverseLink != null) {
      // The reverse link's source entity index is looked up in this link's destination node model.
      linkId = reverseLink.getSrcEntityIndex();
      try {
        if (getDst() != null) {
          INodeModel model = getDst().getNodeModel();
          if (model != null) {
            IEntityTableModel entityTableModel = model.getEntityTable();
            if (entityTableModel != null) {
              IEntityModel entityModel = entityTableModel.getEntityModelByIndex(
                  linkId);
              if (entityModel != null) {
                destinationEntity = entityModel;
              }
            }
          }
        }
      }
      catch (AbstractCmsNoSuchEntityException ex) {
        // db is checked for null because this can run through getDstEntityIndex from
        // initializeDebug, before db has been assigned.
        if (db != null && db.on()) {
          db.println("Exception getting entitymodel " + ex);

        }
      }
    }
    return destinationEntity;
  }

  /**
   * ***********************************************************
   * Need to determine this in a way that is independent of the dst end. How
   * about going back to the physical reverseLink and finding out if the rev.
   * link is tx or rx. Presently it is ambiguous as to what it means. What
   * should it mean. This is True for a Client. For Trunk Ports, we haven't
   * determined when to set this.
   *
   * ************************************************************
   */
  public boolean isDstPortRX() {
    IEntityModel destinationEntity = getDestinationEntityModel();

    if (destinationEntity != null) {
      if (destinationEntity instanceof IDwdmPortModel ||
          destinationEntity instanceof ITdmPortModel) {
        return true;
      }
      else { // for RPM and SPM the RX Ports are Odd and TxPorts are even and
        // vice-versa for the Slms.
        if (destinationEntity.getEntityIndex() % 2 == 0) {
          return true;
        }
      }
    }
    return false;
  }

  public ILabelSet getSrcLabelSet(int networkId, int suggestedGroupId) {
    return new LambdaLabelSet();
  }

  public ILabelSet getDstLabelSet(int networkId, int suggestedGroupId) {
    return new LambdaLabelSet();
  }

  public boolean isBlsrCapable() {
    return false;
  }

  //////////////////////////////////////////////////////////////////////
  // Here, we give a convenience interface to a NetLink's state.
  // The state is kept in the LinkModel.
  //////////////////////////////////////////////////////////////////////

  public int state() {
    return newState();
  }

  public int oldState() {
    return ( (LinkModel) linkModel).oldState();
  }

  public int newState() {
    return ( (LinkModel) linkModel).newState();
  }

  protected void oldState(int aState) {
    ( (LinkModel) linkModel).oldState(aState);
  }

  public void newState(int aState) {
    ( (LinkModel) linkModel).oldState(newState());

    if (aState != oldState()) { // changed
      if (db.on()) {
        db.println("newState: state changed from " +
                   ( (oldState() == 1) ? "Up" : "Down") +
                   " to " + ( (aState == 1) ? "Up" : "Down"));
      }
      ( (LinkModel) linkModel).newState(aState); // prevents recursion

      // based upon the state, Drive the state machine (2 = down, 1 = up).
      if (aState == 2) {
        // Event 8 is passed to the state machine for down and event 9 for up.
        linkStateMc.driveSm(8);
      }
      else if (aState == 1) {
        linkStateMc.driveSm(9);
      }

      if (!deleted) {
        setChanged(); // we need to let people know something happened

      }
      else {
        // A deleted link drops its pending change so observers are not told about it.
        clearChanged();
      }
    }
    // Called even when nothing changed; without a pending change, java.util.Observable sends
    // nothing.
    notifyObservers(ModelUpdateType.CHANGED);
  }

  protected void setTopology(Topology t, int topoId) {
    super.setTopology(t, topoId);
    // Being added to a topology again brings back a link marked deleted.
    if (t != null && isDeleted()) {
      if (db.on()) {
        db.println("setTopology: setDeleted(false)");
      }
      setDeleted(false);
      notifyObservers(ModelUpdateType.CHANGED);
    }
  }

  public void setChecking(boolean checking) {
    if (db.on()){
      db.println("setChecking: checking = "+checking);
    }
    this.checking = checking;
  }

  public boolean inChecking() {
    return this.checking;
  }

  /**
   * @return the ospf area ID of this link
   */
  public long getOspfAreaId() {
    return ospfAreaId;
  }

  /**
   * Set the OSPF area ID for this Link.
   * @param areaId  A 32-bit area ID.
   */
  protected void setOspfAreaId(long areaId) {
    if (ospfAreaId != areaId) {
      ospfAreaId = areaId;
      // The topology is told only on a real change, so setting the same area id again does
      // nothing.
      topology.ospfAreaChanged(this);
    }
  }

  public class VirtualNetLinkDebug
      extends
      SDebug {

    public VirtualNetLinkDebug(String name) {
      super(name);
    }

    public final void dump() {
      db.println("======================================");
      db.println("Src = " + src.getHostName());
      db.println("Dst = " + dst.getHostName());
      db.println("State = " + (newState() == 1 ? "Up" : "Down"));
      db.println("Topology ID = " + topoId);
      db.println("src state = " + linkStateMc.getCurrentSrcStateAsString());
      db.println("dst state = " + linkStateMc.getCurrentDstStateAsString());
      db.println("NetLink Type = " + getLinkTypeObj());
      db.println("Protection Type = " + getProtectionTypeObj());
      db.println("Physical Type = " +
                 getPhysicalTypeObj().getDisplayString(isSonetCapable()));
      db.println("Physical Link Type = " +
                 EnumStrings.getString(ILinkType.class, getPhysicalLinkType()));
      db.println("Src XC Capable = " + linkModel.isXcCapable());
      db.println("Dst XC Capable = " + linkModel.isNbrXcCapable());
      db.println("Src Slot = " + srcSlot);
      db.println("Src Port = " +
                 PortHelper.getConcatenatedString(srcPort));
      db.println("Src linkId = " + linkModel.getSrcLinkId());
      db.println("Dst Slot = " + dstSlot);
      db.println("Dst Port = " +
                 PortHelper.getConcatenatedString(dstPort));
      db.println("Dst linkId = " + linkModel.getDstLinkId());
      db.println("Cost = " + linkModel.cost());
      db.println("Link Dir = " + linkModel.getLinkDir());
    }

    public final void dumpLSMState() {
      db.println("=============================");
      db.println("src state = " + linkStateMc.getCurrentSrcStateAsString());
      db.println("dst state = " + linkStateMc.getCurrentDstStateAsString());
    }

    public final void dumpObservers() {
      db.println("======================================");
      db.println("VirtualNetLink Observers:");
      // Qualified this is needed because this inner class has no observer list of its own.
      VirtualNetLink.this.printObservers();
    }

  } // for debugging only

}
