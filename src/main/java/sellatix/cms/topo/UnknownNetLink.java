package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfAdv;
import sellatix.cms.model.IOspfTopologyModel;
import sellatix.cms.model.LinkCapacityType;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchAdv;
import sellatix.util.EnumStrings;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

/**
 * A placeholder link whose type is not yet known. It becomes valid once determineLinkType can read
 * the link attributes, and it then notifies its observers with CHANGED so they can replace it.
 */
public class UnknownNetLink extends NonRoutableNetLink {

  private boolean isValid;

  /**
   * Sole constructor.
   * @param linkModel Link Model to wrap
   * @param src Source Network Element
   * @param dst Destination Network Element
   */
  public UnknownNetLink(Network network, ILinkModel linkModel, INetElement src,
      INetElement dst, boolean isSdccLink, Topology topology,
      int topoId) {
    super(network, linkModel, src, dst, isSdccLink, topology, topoId);

    isValid = false;

    if (db.on())
      db.println("Creating new UnknownNetLink, sdccLink = " + isSdccLink);

	// This runs inside the constructor. Observers already added to this link can be notified
	// before construction finishes.
	determineLinkType();
  }


  protected void initializeDebug() {
    db = new UnknownNetLinkDebug("NLu"+ getDebugName(src.getHostName()) + "(" +
                             Integer.toHexString(getSrcEntityIndex()) + ")-" +
                             getDebugName(dst.getHostName()) + "(" +
                              Integer.toHexString(getDstEntityIndex()) + ")");
  }

  protected void acquireSrcSlotAndPort() {}
  protected void acquireDstSlotAndPort() {}



  /** Determines whether the UnknownNetLink is valid.
   *  Valid UnknownNetLinks have enough (attributes) information such that
   *  they can be replaced by an appropriate NetLink. The link becomes valid
   *  once determineLinkType() succeeds.
   *  @return boolean, true if all information has been retrieved.
   */
  public boolean isValid() {
    if (db.on())
	  db.println("isValid: isValid => " + isValid);
	return isValid;
  }

  /**
   * The state argument is ignored; the model receives newState() instead.
   */
  public void newState(int state) {
    ((LinkModel)linkModel).newState(newState());
  }

  /**
   * This method attempts to fill in as much information to the link model
   * as possible. If it can't determine the link type it observes the
   * elements and reattempts on the next update.
   */

  private void determineLinkType()
  {

    // Nodes that provide OSPF TLVs take their attributes from the LSA. Other nodes fall back to
    // the framing type of whichever end is connected.
    if (src.getNodeModel().provides(Feature.OSPF_TLV))
    {
      IOspfAdv adv = getLSA();
      // A null advert means getLSA either disposed this link or began observing src. The link
      // stays invalid until a later update.
      if(adv != null)
      {
        int phyType       = LinkCapacityType.getLinkPhysicalType(adv.getLinkCapacity());
        int phyLinkType   = adv.getLinkType();
        linkModel.setIsXcCapable(adv.isXcCapable());
        linkModel.setIsNbrXcCapable(adv.isNbrXcCapable());
        linkModel.setPhysicalType(phyType);
        linkModel.setPhysicalLinkType(phyLinkType);

        if (db.on())
        	db.println("determineLinkType: retrieved following attributes from LSA " +
    					"  \nphyType => " + phyType                   +
    					"  \nphysicalLinkType => " + phyLinkType      +
    					"  \nisXcCapable => " + adv.isXcCapable()     +
    					"  \nisNbrXcCapable => "+ adv.isNbrXcCapable()	);

        isValid = true;

        // there is no need to observe the elements if the LSA was found
        src.deleteObserver(this);

        //this(UnknownNetLink) needs to inform that it has turned itself into a new class(e.g OptLink)
        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
      }
    }
    else
    {
      try
      {
        // determine 'connectedness' of the two elements
        INodeModel srcNode = null;
        // The source end is preferred. Dst is used only when src is not connected.
        if (src.getConnectionState())
          srcNode = src.getNodeModel();
        else if (dst.getConnectionState())
          srcNode = dst.getNodeModel();

        if (srcNode != null)
        {
          // at least one of the elements at the ends of this link is
          // connected; its framing type alone determines the link type.
          int phyLinkType;
          // SONET framing maps to physical link type 1 and any other framing maps to 2.
          if(srcNode.getFramingTypeObj().isSonet())
            phyLinkType = 1;
          else
            phyLinkType = 2;

          linkModel.setPhysicalLinkType(phyLinkType);

          if (db.on())
            db.println("determineLinkType: phyLinkType => " + phyLinkType );

          isValid = true;

          // there is no need to observe the elements once the link type is known
          src.deleteObserver(this);
          dst.deleteObserver(this);

          //this(UnknownNetLink) needs to inform that it has turned itself into a new class(e.g OptLink)
          setChanged();
          notifyObservers(ModelUpdateType.CHANGED);
        }
        else
        {
          // connections to NE(s) have not been established yet.
          if (db.on())
          	db.println("determineLinkType: neither NE connected");
          // The link keeps observing both ends, so the next CHANGED update from either end retries
          // determineLinkType.
          src.addObserver(this);
          dst.addObserver(this);
        }
      }
      catch (AbstractCmsIOException e)
      {
        if (db.on())
        	db.println("determineLinkType: caught AbstractCmsIOException => "+
                     e.getMessage());
        // An IO failure is handled like an unconnected pair: the link waits for the next update
        // and tries again.
        src.addObserver(this);
        dst.addObserver(this);
      }
    }
  }

  /**
   *
   * @return the LSA for this interface, or null if it couldn't be acquired
   */
  private IOspfAdv getLSA()
    {
      IOspfAdv adv = null;
      // A null topology model means the source is not ready yet. The link observes src and returns
      // null.
      IOspfTopologyModel topoModel = src.getNodeModel().getOspfTopologyModel();
      if(topoModel != null)
      {
        if (db.on())
          db.println("acquireLSA: acquired topoModel");

        try
        {
          // retrieve the adv for this source point
          adv = topoModel.getAdv(InetUtil.makeIpAddr(src.getHostName()), getSrcEntityIndex());
          if (adv != null)
          {
            if (db.on())
              db.println("acquireLSA: LSA acquired");
          }
          else
          {
            // adv is null, there was a problem getting the LSA
            // get rid of the NL since we can't use it
            if (db.on())
              db.println("acquireLSA: adv is null, disposing");
            // A missing advert cannot be recovered by retrying, so the link is disposed rather
            // than observed.
            dispose();
          }
        }
        catch (AbstractCmsIOException e)
        {
          if (db.on())
            db.println("acquireLSA: caught exception => " + e.getMessage());
          // An IO failure is treated as temporary: the link observes src and retries on the next
          // update. A NoSuchAdv disposes the link instead.
          src.addObserver(this);
        }
        catch (NoSuchAdv noAdv) // getAdv throws this
        {
          if (db.on())
            db.println("acquireLSA: caught exception => " + noAdv.getMessage());
          dispose();
        }
      }
      else
      {
        if (db.on())
          db.println("acquireLSA: topoModel is null, observing NM Conn Notifyier");

        src.addObserver(this);
      }
      return adv;
    }

    /**
     * Detaching from both ends before the superclass dispose stops later updates from calling
     * determineLinkType again.
     */
    public void dispose() {
      if(db.on()) db.println("dispose: NL disposed");
      src.deleteObserver(this);
      dst.deleteObserver(this);
      super.dispose();
    }

     /**
      * A CHANGED event from a connection notifier or a NetElement triggers a retry. Any other
      * event from a NetElement is only logged, and events from other sources are ignored.
      */
     protected void _update(Object from, Object param) {
       if(from instanceof INodeModel.AbstractConnectionNotifier)
       {
         if (param == ModelUpdateType.CHANGED)
         {
           if (db.on())
            db.println("update: received CHANGED update event");
           determineLinkType();
         }
       }
       else if(from instanceof NetElement)
       {
         if (param == ModelUpdateType.CHANGED)
         {
           if (db.on())
            db.println("update: received CHANGED event from NE " +
                           ((NetElement)from).getHostName());
           determineLinkType();
         }
         else
         {
           if (db.on())
           {
             db.println("update: received DELETED event from NE " +
                           ((NetElement)from).getHostName());
             db.println("update: NOT IMPLEMENTED");
            }
         }
       }
     }

   /**
    * An instance of this class allows the NetLink to produce the following debug output
    * via netlink.dump(). This will print info on the NetLink.
    */
   public class UnknownNetLinkDebug extends SDebug {
     /**
      * Public constructor.
      *@param debugName The name that will be associated with the debug output of this class.
      */
     public UnknownNetLinkDebug(String debugName) {
       super(debugName);
     }

     /**
      * commands the debug object to print information about the enclosing NetLink.
      */
     public final void dump() {
       db.println("======================================");
       db.println("Src = " + src.getHostName());
       db.println("Dst = " + dst.getHostName());
       // A state of 1 is printed as "Up"; any other value is printed as "Down".
       db.println("State = " + ((newState()==1)?"Up":"Down"));
       db.println("Topology ID = " + topoId);
       db.println("NetLink Type = " + getLinkTypeObj());
       db.println("Protection Type = " + getProtectionTypeObj());
       db.println("Physical Type = " +
                                getPhysicalTypeObj().getDisplayString(isSonetCapable()));
       db.println("Physical Link Type = " +
                   sellatix.util.EnumStrings.getString(ILinkType.class,getPhysicalLinkType()));
       db.println("Src XC Capable = " + linkModel.isXcCapable());
       db.println("Dst XC Capable = " + linkModel.isNbrXcCapable());
       db.println("Src Slot = " + srcSlot);
       db.println("Src Port = " + srcPort);
       db.println("Dst Slot = " + dstSlot);
       db.println("Dst Port = " + dstPort);
       db.println("Cost = " + linkModel.cost());
     }

     /**
      * commands the debug object to print information about the Observers of the enclosing
      * UnknownNetLink.
      */
     public final void dumpObservers() {
       db.println("======================================");
       db.println("UnknownNetLink Observers:");
       printObservers();
     }
   }
}
