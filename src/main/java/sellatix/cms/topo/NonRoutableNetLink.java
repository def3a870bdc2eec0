/*
 * Models a network link that carries no routed traffic: it reports itself as neither routable nor
 * BLSR capable and offers no HO or LO numbers. Each end's slot and port come from the entity table
 * of that end's node model. Until an end's entity is present with a non-zero slot and at least one
 * port, the link observes that node's connection notifier so the lookup can run again. isValid
 * then needs both ends resolved and neither this link nor its reverse deleted. State changes pass
 * through the link model and drive linkStateMc, which this class never assigns, so a subclass
 * supplies it.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IDwdmPortModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.List;

//
// Base class for links that are not routable, for example
// SONET SDCC or GCC links.
//
public abstract class NonRoutableNetLink extends AbstractNetLink
{
      /**
       * Set through setChecking and read through inChecking; nothing else here uses it.
       */
      private boolean checking;
      private long    ospfAreaId;

  /**
   * True only when the end's entity is a DWDM port that is not a client port. The acquire methods
   * set it and leave it as it was for non-DWDM entities.
   */
  protected boolean isSrcDwdmPort = false;
  protected boolean isDstDwdmPort = false;

      private boolean isSpliced = false;

  /**
   * Never assigned in this class; newState and the debug dumps call it directly.
   */
  protected LinkStateMachine linkStateMc;

    	protected NonRoutableNetLink(Network  net1,         ILinkModel lm,
			   INetElement  src1,    INetElement dst1,
			   boolean asInverted, Topology t,
			   int topoId)
  {
	super(net1, lm, src1, dst1, asInverted, t, topoId);

    	if (db.on()) db.println("Creating new NonRoutableNetLink");

        isSpliced = false;
  }

  protected void initializeDebug()
  {
    // The debug id joins the two host names with each end's entity index in hex, for example index
    // 26 gives "(1a)".
    db = new NonRoutableNetLinkDebug("NLn" +
                                              getDebugName(src.
                                              getHostName()) + "(" +
                                              Integer.toHexString(getSrcEntityIndex()) + ")" + "-" +
                                              getDebugName(dst.
                                              getHostName()) + "(" +
                                              Integer.toHexString(getDstEntityIndex()) + ")");
  }

  /**
   * Return the src node slot.
   */
  public int getSrcSlot()
  {
    return srcSlot;
  }

  /**
   * Return the src node port number.
   */
  public int[] getSrcPort()
  {
    return srcPort;
  }

  /**
   * Return the dst node slot.
   */
  public int getDstSlot()
  {
    return dstSlot;
  }

  /**
   * Return the dst node port number.
   */
  public int[] getDstPort()
  {
    return dstPort;
  }

  /**
   * Is src node a DWDM port.
   */
  public boolean isSrcDwdmPort()
  {
      return isSrcDwdmPort;
  }

  /**
   * Is dst node a DWDM port.
   */
  public boolean isDstDwdmPort()
  {
      return isDstDwdmPort;
  }

  /**
   * This method will not allow the link to be valid unless
   * src/dst node slots are non-zero and port numbers are present.
   */
  public boolean isValid()
  {
    if (isDeleted())
      return false;

    // If the network holds the reverse link of the pair, its deletion also makes this link
    // invalid.
    INetLink oppositeLink = net.findReverseLink(this);

    if (oppositeLink != null)
    {
      if (oppositeLink.isDeleted())
        return false;
    }

    // Both ends must be resolved, for example srcSlot 3, srcPort {1} and dstSlot 0 give false
    // until the destination entity is read.
    return (srcSlot == 0 || srcPort.length <= 0 || dstSlot == 0 || dstPort.length <= 0)
            ? false : true;
  }

  public boolean isSpliced()
  {
    return isSpliced;
  }

  public void setIsSpliced(boolean isSpliced)
  {
    this.isSpliced = isSpliced;
  }

  public int  state()           { return linkModel.state();     }

  /**
   * Records a new state, where 1 is Up and 2 is Down. Example: the model's newState is 1 and
   * newState(2) is called; oldState becomes 1, 2 differs, the model stores 2, the machine gets
   * event 8 and the link is marked changed. A second newState(2) makes oldState 2, so nothing is
   * driven.
   */
  public void newState(int state)
  {
    // sync old state and new state
    ((LinkModel) linkModel).oldState(newState());

    if (db.on())
      db.println("newState: state = " + (state == 1 ? "Up" : "Down."));

    // oldState was just set to the previous new state, so a repeated identical report does not
    // drive the state machine again.
    if (state != oldState())
    {
      if (db.on())
        db.println("newState: state changed from " +
                   (oldState() == 1 ? "Up" : "Down") + " to " +
                   (state == 1 ? "Up" : "Down"));


      ((LinkModel) linkModel).newState(state);

      // drive the link state machine on a down (2) or up (1) transition
      if (state == 2)
        linkStateMc.driveSm(8);
      else if (state == 1)
        linkStateMc.driveSm(9);

      // now mark as changed except if we're only being deleted
      if (!deleted)
	setChanged();
      else
	clearChanged();
    }

    // notifyObservers runs on every call, including the no-change case where the changed flag is
    // left untouched.
    notifyObservers(ModelUpdateType.CHANGED);
  }

  public int  oldState()
  {
    return ((LinkModel) linkModel).oldState();
  }

  public int  newState()
    {
	return ((LinkModel) linkModel).newState();
    }

  protected void oldState(int os)
    {
    }

    protected void setChecking(boolean b)
    {
	checking = b;
    }

    protected boolean inChecking() { return checking; }

    public void setOspfAreaId(long areaId)
    {
	ospfAreaId = areaId;
    }
    public long getOspfAreaId() { return ospfAreaId; }

    public boolean isRoutable()
    {
	return false;
    }

    public boolean isBlsrCapable()
    {
	return false;
    }

  protected void refresh(int protType, String adminOwner, byte onumber,
			 int s, int ss, int d, int dd)
  {
      setProtectionType(protType);
  }

    /**
     * Looks up the source entity by its index in the source node's entity table. If the table is
     * missing, the entity is absent or its index is rejected, the link registers on the node's
     * connection notifier so it can be called again when the node model updates. Once the slot is
     * non-zero and a port exists, the observer is removed and the link is marked changed. A found
     * entity with slot 0 leaves any earlier registration in place.
     */
    protected void acquireSrcSlotAndPort()
    {
      INodeModel nm = getSrc().getNodeModel();     // get NM for this IP

      IEntityModel em = null;

      boolean addObs = false;

      try
      {
        IEntityTableModel etm = nm.getEntityTable();

        if (etm != null)
          em = etm.getEntityModelByIndex(getSrcEntityIndex());
        else
          addObs = true;

        // The entity model isn't updated yet - we'll get notified when
        // it is.
        if (em != null)
        {
          srcSlot = em.getSlot();
          srcPort = AbstractNetLink.getPortNum(em);

          if (db.on())
            db.println("acquireSrcSlotAndPort: SRC slot => " + srcSlot +
                       ", port => " + PortHelper.getConcatenatedString(srcPort));

          // Only DWDM entities touch the flag: client ports clear it and trunk ports set it.
          if (em instanceof IDwdmPortModel)
          {
            if ( ( (IDwdmPortModel) em).isClientPort())
            {
              if (db.on())
                db.println("acquireSrcSlotAndPort: SRC DWDM Client port");
              isSrcDwdmPort = false;
            }
            else
            {
              if (db.on())
                db.println("acquireSrcSlotAndPort: SRC DWDM Trunk port");
              isSrcDwdmPort = true;
            }
          }

          if (srcSlot != 0 && srcPort.length > 0)
          {
            // The entity is ready - we don't need to hear about updates
            // unless there is a significant event.
            nm.getConnectionNotifier().deleteObserver(this);
            setChanged();
          }
        }
        else
          addObs = true;
      }

      catch (AbstractCmsNoSuchEntityException nsee)
      {
        addObs = true;

        if (db.on())
          db.println("acquireSrcSlotAndPort: entity index invalid");
      }

      // When the notifier is null the link cannot be told of the entity later, and the warning is
      // printed even with debug output off.
      if (addObs)
      {
        if (nm.getConnectionNotifier() != null)
        {
          nm.getConnectionNotifier().addObserver(this);
          if (db.on())
            db.println("acquireSrcSlotAndPort: observing NM conn notifier");
        }
        else
          db.println("acquireSrcSlotAndPort: WARNING NM ConnNotifier is null");
      }
    }

    /**
     * Destination counterpart of acquireSrcSlotAndPort, filling dstSlot, dstPort and isDstDwdmPort
     * in the same way.
     */
    protected void acquireDstSlotAndPort()
    {
      INodeModel nm = getDst().getNodeModel();     // get NM for this IP

      IEntityModel em = null;

      boolean addObs = false;

      try
      {
        IEntityTableModel etm = nm.getEntityTable();

        if (etm != null)
          em = etm.getEntityModelByIndex(getDstEntityIndex());
        else
          addObs = true;

        // The entity model isn't updated yet - we'll get notified when
        // it is.
        if (em != null)
        {
          dstSlot = em.getSlot();
          dstPort = AbstractNetLink.getPortNum(em);

          if (db.on())
            db.println("acquireDstSlotAndPort: DST slot => " + dstSlot +
                       ", port => " + PortHelper.getConcatenatedString(dstPort));

          if (em instanceof IDwdmPortModel)
          {
            if ( ( (IDwdmPortModel) em).isClientPort())
            {
              if (db.on())
                db.println("acquireDstSlotAndPort: DST DWDM Client port");
              isDstDwdmPort = false;
            }
            else
            {
              if (db.on())
                db.println("acquireDstSlotAndPort: DST DWDM Trunk port");
              isDstDwdmPort = true;
            }
          }

          // The readiness test here looks at the destination slot and port.
          if (dstSlot != 0 && dstPort.length > 0)
          {
            // The entity is ready - we don't need to hear about updates
            // unless there is a significant event.
            nm.getConnectionNotifier().deleteObserver(this);
            setChanged();
          }
        }
        else
          addObs = true;
      }

      catch (AbstractCmsNoSuchEntityException nsee)
      {
        addObs = true;

        if (db.on())
          db.println("acquireDstSlotAndPort: entity index invalid");
      }

      if (addObs)
      {
        if (nm.getConnectionNotifier() != null)
        {
          nm.getConnectionNotifier().addObserver(this);
          if (db.on())
            db.println("acquireDstSlotAndPort: observing NM conn notifier");
        }
        else
          db.println("acquireDstSlotAndPort: WARNING NM ConnNotifier is null");
      }
    }

    public String prettyString()
    {
	// Appends the physical type name, which depends on whether the link is SONET capable.
	return super.prettyString() + ' ' + getPhysicalTypeObj().getDisplayString(isSonetCapable());
    }

    /**
     * Non-routable links have no HO numbers.
     */
    public List getAvailableHoNumbers(int startNum, int direction)
    {
      // Callers get null, not an empty list.
      return null;
    }
    /**
     * Non-routable links have no LO numbers.
     */
    public List getAvailableLoNumbers(IHoNum fromHo, int direction)
    {
      return null;
    }


  /**
   * Debug helper tied to the enclosing link; its dumps print through the link's db and read the
   * link's fields directly.
   */
  public class NonRoutableNetLinkDebug extends SDebug
  {
    public NonRoutableNetLinkDebug(String uid)
    {
      super(uid);
    }

    /**
     * Dump the contents of this object.
     */
    public final void dump()
    {
      db.println("======================================");
      db.println("Src = " + src.getHostName());
      db.println("Dst = " + dst.getHostName());

      // Only state 1 prints Up; any other value, including 2, prints Down.
      db.println("State = " + (newState() == 1 ? "Up" : "Down"));

      db.println("Topology ID = " + topoId);

      db.println("src state = " + linkStateMc.getCurrentSrcStateAsString());
      db.println("dst state = " + linkStateMc.getCurrentDstStateAsString());

      db.println("NetLink Type = " + getLinkTypeObj());
      db.println("Protection Type = " + getProtectionTypeObj());
      db.println("Physical Type = " + getPhysicalTypeObj().getDisplayString(isSonetCapable()));
      db.println("Physical Link Type = " + EnumStrings.getString(ILinkType.class, getPhysicalLinkType()));
      db.println("Src XC Capable = " + isXcCapable());
      db.println("Dst XC Capable = " + isNbrXcCapable());
      db.println("Src Slot = " + srcSlot);
      db.println("Src Port = " + PortHelper.getConcatenatedString(srcPort));
      db.println("Dst Slot = " + dstSlot);
      db.println("Dst Port = " + PortHelper.getConcatenatedString(dstPort));
      db.println("SRC DWDM = " + isSrcDwdmPort);
      db.println("DST DWDM = " + isDstDwdmPort);

      db.println("Cost = " + linkModel.cost());
      db.println("Spliced = " + isSpliced);
    }

    /**
     * Dump the link state machine states.
     */
    public final void dumpLSMState()
    {
      db.println("=============================");
      db.println("src state = " + linkStateMc.getCurrentSrcStateAsString());
      db.println("dst state = " + linkStateMc.getCurrentDstStateAsString());
    }

    /**
     * dumpObservers
     */
    public final void dumpObservers()
    {
      db.println("======================================");
      db.println("NonRoutableNetLink Observers:");
      NonRoutableNetLink.this.printObservers();
    }
  }

  /**
   * Runs the base cleanup first, then removes the link from its network; a link with no network
   * only gets the base cleanup.
   */
  public void dispose()
  {
    super.dispose();

    if (net != null)
      net.delete(this);
  }
}
