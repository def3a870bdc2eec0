package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkPhysicalType;
import sellatix.cms.model.ILinkType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IReversionMode;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.GenericSrg;
import sellatix.cms.route.ISrg;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class NetLink extends RoutableNetLink {
    private boolean checking;
    private long ospfAreaId;
    private LinkStateMachine linkStateMc;
    private ProtectionSwitchStateHelper srcProtectionSwitchState;
    private ProtectionSwitchStateHelper dstProtectionSwitchState;
    private PhantomLinkStateMachine srcPhantomLinkStateMc;
    private INetCircuit lotCircuit = null;
    
    private LinkedList userSrlgs;  // type ISrg
    
    public static final int MAX_SRLG_TYPE = 5;

    /*
     * 'net' is the Network that this link belongs to. 'linkModel' is the
     * corresponding CMS model object for the link. 'src' is the INetElement
     *   for the source side of the link. 'dst' is the INetElement for the
     *   destination side of the link. 'sdccLinkFlag" is true if this NetLink
     *   is created on the SDCC link. 'topology' is the Topology that
     *   this link belongs to. 'topoId' is the index of this link in the
     *   Topology. If both 'driveSM' and 'sdccLinkFlag' are true, then the
     *   link state machine is driven.
     */
  
    protected NetLink(Network net, ILinkModel linkModel, INetElement src, INetElement dst, boolean sdccLinkFlag, Topology topology, int topoId, boolean driveSM) {
      super(net, linkModel, src, dst, sdccLinkFlag, topology, topoId);
    
      ospfAreaId = 0;
      linkStateMc = new DccLinkStateMachine(net, this, db);
      deleted    = false;
      checking    = false;
      userSrlgs = new LinkedList();
      
      // If this is a phantom link, then create a statemachine for it.
      if (isPhantom()) {
          
          // This is a phantom link.  The phantom link state machine is
        // only created for one side of the link (the source side)
        srcPhantomLinkStateMc = new PhantomLinkStateMachine(this, (NetElement)getSrc(), getSrcEntityIndex(), db);
        
        srcPhantomLinkStateMc.addObserver(this);
      }
      
      if (driveSM && sdccLinkFlag)
        linkStateMc.driveSm(5);
      
      // One protection switch helper is created per end, and this link observes both. The reverse
      // link is told to re-register so that each side hears changes made at the other end.
      if (isBlsr() || isOnePlusOne()) {
          
          srcProtectionSwitchState = new ProtectionSwitchStateHelper(this, getSrc(), getSrcEntityIndex(), db);
          dstProtectionSwitchState = new ProtectionSwitchStateHelper(this, getDst(), getDstEntityIndex(), db);
          
          srcProtectionSwitchState.addObserver(this);
          dstProtectionSwitchState.addObserver(this);
          
          // its reverse link will also need to 'registerWithEM' so that it
          // will get notified when the other end of this link changes
          // protection switch state
          INetLink rLink = net.findReverseLink(this);
          if (rLink != null && rLink instanceof NetLink)
              ((NetLink)rLink).updateProtectionSwitchState();
      }
    }
    
  
    /**
     * Virtual (LOT) link built from component nodes and links. Each component is observed so that
     * its state changes reach updateState. Duplicates are added to the local lists only once, but
     * are observed on every pass.
     */
    protected NetLink(Network net, ILinkModel linkModel, INetElement src, INetElement dst, Topology topoType, int topoId, boolean sdccLinkFlag, LinkedList nodesList, LinkedList linksList, INetCircuit cir) {
      super(net, linkModel, src, dst, topoType, topoId, false, nodesList, linksList);
      this.checking = false;
      userSrlgs = new LinkedList();
      
      int i;
      INetElement   nE;
      INetLink       nL;
      
      for(i = 0; i < nodesList.size(); i++) {
     
        nE = (INetElement)nodesList.get(i);
        if (!this.nodesList.contains(nE)) {
          this.nodesList.add(nE);
        }
        nE.addObserver(this);
      }
      
      for(i = 0; i < linksList.size(); i++) {
        nL = (INetLink)linksList.get(i);
        if (!this.linksList.contains(nL)) {
          this.linksList.add(nL);
        }
        nL.addObserver(this);
      }
      
      lotCircuit = cir;
    } // NetLink( , , , , , , nodesList, linksList)
    
  
    /*
     * Creates a network link for a LAP with the given extendability of its
     * source and destination ends.
     */
    protected NetLink(Network net, ILinkModel linkModel, INetElement src, INetElement dst, Topology topoType, int topoId, boolean sdccLinkFlag, LinkedList nodesList, LinkedList linksList, boolean srcExt, boolean dstExt, INetCircuit cir) {
      super(net, linkModel, src, dst, topoType, topoId, false, nodesList, linksList);
      if (db.on())
        db.println("creating new network link for LAP");
      srcExtendable = srcExt;
      dstExtendable = dstExt;
      userSrlgs = new LinkedList();
      
      lotCircuit = cir;
    } // NetLink( , , , , , , nodesList, linksList, srcExt, dstExt)
    
  
    /*
     * Creates the debug object for this NetLink.
     */
    protected void initializeDebug() {
      if (isLOTunnel() || isLAP()) {
        db = new NetLinkDebug("NLv" + getDebugName(src.getHostName()) + "(" + Integer.toHexString(getSrcEntityIndex()) + ")-" + getDebugName(dst.getHostName()) + "(" + Integer.toHexString(getDstEntityIndex()) + ")");
        if (db.on())
          db.println("NetLink: creating new LOT/LAP NetLink");
      } else {
        db = new NetLinkDebug("NL" + ((sdccLink) ? "_" : "p") + getDebugName(src.getHostName()) + "(" + Integer.toHexString(getSrcEntityIndex()) + ")-" + getDebugName(dst.getHostName()) + "(" + Integer.toHexString(getDstEntityIndex()) + ")");
        if (db.on()) {
            if (isPca())
              db.println("NetLink: creating new PCA NetLink");
            else
              db.println("NetLink: creating new NetLink");
        }
      }
    } // initializeDebug()
  
    
    
    /**
     * When the type is unchanged, the helpers only re-register. On a real change they are disposed
     * and, for BLSR or 1+1, rebuilt. In both cases the reverse link re-registers so the far end
     * sees the change.
     */
    public void setProtectionType(int value) {
        boolean protectionTypeChanged = false;
        if (linkModel.protectionType() != value)
            protectionTypeChanged = true;
        else
            updateProtectionSwitchState();
        
        // The old value is compared before the superclass stores the new one, because the helpers
        // must be rebuilt from the new type.
        super.setProtectionType(value);

        if (protectionTypeChanged && (isBlsr() || isOnePlusOne())) {
            if (srcProtectionSwitchState != null)
                srcProtectionSwitchState.dispose();
            if (dstProtectionSwitchState != null)
                dstProtectionSwitchState.dispose();
            
            srcProtectionSwitchState = new ProtectionSwitchStateHelper(this, getSrc(), getSrcEntityIndex(), db);
            dstProtectionSwitchState = new ProtectionSwitchStateHelper(this, getDst(), getDstEntityIndex(), db);
            
            srcProtectionSwitchState.addObserver(this);
            dstProtectionSwitchState.addObserver(this);
        } else if (protectionTypeChanged && !isBlsr() && !isOnePlusOne()) {
            // The disposed helpers are not nulled here. The fields are cleared later, in _update,
            // when each helper reports DELETED.
            if (srcProtectionSwitchState != null) {
                if (db.on())
                    db.println("setProtectionType: link no longer protected, deleting SRC prot switch state");
                srcProtectionSwitchState.dispose();
            }
            if (dstProtectionSwitchState != null) {
                if (db.on())
                    db.println("setProtectionType: link no longer protected, deleting DST prot switch state");
                dstProtectionSwitchState.dispose();
            }
        }
        
        if (protectionTypeChanged) {
            // tell its reverse link to do a 'registerWithEM()' so that the other
            //   side can get notified of the protection change
            INetLink rLink = net.findReverseLink(this);
            if (rLink != null && rLink instanceof NetLink)
                ((NetLink)rLink).updateProtectionSwitchState();
        }

    } // setProtectionType

    
    public String prettyString() {
        return super.prettyString() + " " + (isPhysical() || isPhantom() ? getPhysicalTypeAsString() : "")
        + (isBlsr() ? " (ring " + blsrRingName() + ")" : "");

    } // prettyString()
    
    
    public String prettyStringDetail() {
        String ret = super.prettyString() + " "
        + (isPhysical() ? getPhysicalTypeAsString() : "")
        + (isBlsr() ? " (ring " + blsrRingName() + (isNonRevertivePca() ? " nr " : "") + ")" : "")
        + (!isSdccLink() ? "" : " lsmState=" + linkStateMc.getCurrentSrcStateAsString() + "," + linkStateMc.getCurrentDstStateAsString()) + ", TopoId = " + getTopoId();
        if (userSrlgs.size() > 0) {
            String srlgDetail = "";
            int i = 0;
            for (Iterator iter = userSrlgs.iterator(); iter.hasNext();) {
                i++;
                GenericSrg element = (GenericSrg) iter.next();
                srlgDetail = srlgDetail + "\nSRLG " + i + element.prettyString();
            }
            ret += srlgDetail;
        }
        return ret;
    } // prettyStringDetail()
    

    private String getPhysicalTypeAsString() {
        boolean sonetCapable = this.isSonetCapable();
        
        ILinkPhysicalType lPType = getPhysicalTypeObj();
        
        String retString;
        if (lPType == null) {
            retString = "unknown";
            if (db.on())
                db.println("getPhysicalTypeAsString: unknown " + ((sonetCapable) ? "SONET" : "SDH") + " physical type => " + getPhysicalSize());
        } else
            retString = lPType.getDisplayString(sonetCapable);
        
        return retString;
    } // getPhysicalTypeAsString()

    
    private String getProtectionRoleAsString() {
        if (getProtectionRole() == 0)
            return "Protect";
        else if (getProtectionRole() == 1)
            return "Working";
        else {
            if (db.on())
                db.println("getProtectionRoleAsString: unknown protection role => " + getProtectionRole());
            return "unknown";
        }
    } // getProtectionRoleAsString()


    public boolean isBlsrCapable() {
        // the link is always treated as BLSR capable
        return true;
    }

    
    /*
     * topoHost() returns the INodeModel that hosts this topology object.
     */
    public INodeModel topoHost() {
        return linkModel.topoHost();
    }
    
    
    public void setTopoHost(INodeModel topoHost) {
        linkModel.setTopoHost(topoHost);
    }
    
    
    /*
     * oldState() returns the previous state value.
     */
    public int oldState() {
        return ((LinkModel) linkModel).oldState();
    } // oldState()
  
  
    public int newState() {
        return ((LinkModel) linkModel).newState();
    } // newState()
  
  
    protected void oldState(int value) {
        ((LinkModel) linkModel).oldState(value);
    } // oldState(int)
    
    
    /**
     * The current new state is copied into the old state first, so after this call oldState()
     * holds the value from before this call.
     */
    public void newState(int value) {
      ((LinkModel) linkModel).oldState(newState());
      if (db.on())
        db.println("newState: state = " + ((value == 1) ? "Up" : "Down."));
      
      // The state machine is driven and observers are marked changed only on a real transition.
      // notifyObservers still runs every time, but without setChanged it delivers nothing.
      if (value != oldState()) {
        if (db.on())
          db.println("newState: state changed from " + ((oldState() == 1) ? "Up" : "Down") + " to " + ((value == 1) ? "Up" : "Down"));
        
        ((LinkModel) linkModel).newState(value);
        
        // State 2 is Down and 1 is Up, as in the debug text; they drive the link state machine
        // with events 8 and 9 respectively.
        if (value == 2)
          linkStateMc.driveSm(8);
        else if (value == 1)
          linkStateMc.driveSm(9);
        
        // A deleted link clears its changed flag, so the notify below reaches no observers once
        // disposal has begun.
        if (!deleted)
          setChanged();
        else
          clearChanged();
      }
      
      notifyObservers(ModelUpdateType.CHANGED);
    } // newState(int)
    
  
    /*
     * This is called when the state of one of the links comprising
     * this (virtual) NL changes. If any of the nodes are down, then the whole
     * link is down. If all of the nodes are up (and no links are down), then
     * the link is up.
     */
    private void updateState(INetLink nL) {
      int t_state = nL.state();
      
      if (state() == t_state) {
        if (db.on())
          db.println("updateState: NL event, state unchanged");
        return;
      }
      
      if (t_state == 2) {
        if (db.on())
          db.println("updateState: NL event, state changed, new => DOWN");
        
        ((LinkModel) linkModel).newState(t_state);
        setChanged();
      } else
        updateState();
      notifyObservers(ModelUpdateType.CHANGED);
    } // updateState(INetLink)
    
  
    /*
     * This is called when the state of one of the nodes comprising
     * this (virtual) NL changes. If any of the nodes are down, then the whole
     * link is down. If all of the nodes are up (and no links are down), then
     * the link is up.
     */
    private void updateState(INetElement nE) {
      boolean c_state = nE.getConnectionState();
      
      // A Down link whose node is disconnected, or an Up link whose node is connected, needs no
      // change. Any state other than 1 or 2 falls through to the "unsupported" branch.
      if ((state() == 2) && !c_state || (state() == 1) && c_state) {
        if (db.on())
          db.println("updateState: NE event, state unchanged");
        return;
      }
      
      if ((state() == 1) && !c_state) {
        if (db.on())
          db.println("updateState: NE event, state changed, new => DOWN");
        
        ((LinkModel) linkModel).newState(2);
        
        setChanged();
      } else if ((state() == 2) && c_state)
        updateState();
      else
        db.println("updateState: NE event, unsupported event");
      
      notifyObservers(ModelUpdateType.CHANGED);
    } // updateState(INetElement)
    
  
    /**
     * Rescans every component. The link is set Up only when no component link is Down and every
     * component node is connected. This method never sets Down itself; its callers do that.
     */
    private void updateState() {
      INetLink                nL;
      INetElement           nE;
      int   t_state = 1;
      

      // If any of the component links are down, then we are down
      for(int i = 0; i < linksList.size(); i++) {
        nL = (INetLink)linksList.get(i);
        if (nL.state() == 2) {

          if (db.on())
            db.println("updateState: NL " + nL.prettyString() + "still DOWN");
          
          t_state = 2;
          break;
        }
      }
      // Returns before the node scan, so an existing Up state is left alone here. Down transitions
      // are handled by the caller.
      if (t_state == 2)
          return;
      
      // If any of the component network elements are disconnected
      // then we are down
      for(int i = 0; i < nodesList.size(); i++) {
        nE = (INetElement)nodesList.get(i);
        if (!nE.getConnectionState()) {
          
          if (db.on())
            db.println("updateState: NE " + nE.prettyString() + "still disconnected");
          
          t_state = 2;
          break;
        }
      }
      
      if (t_state == 1) {
        if (db.on())
          db.println("updateState: state changed, new => UP");
        
        ((LinkModel) linkModel).newState(t_state);
        
        setChanged();
      }
    } // updateState(void)
    
  
    /*
     * Causes this NetLink to set all fields that are not user
     * configurable and set state to UP. This may cause the NetLink events to
     * occur.
     */
    protected void refresh(int protectionType, String blsrRingName, byte blsrNodeId, int cost, int physicalType, int linkType, int pcaRevertMode) {
      if (db.on())
        db.println("refresh: processing refresh request");
      
      setProtectionType(protectionType);
      
      if (isBlsr()) {
        setBlsrRingName(blsrRingName);
        setBlsrNodeId(blsrNodeId);
      } else {
        setBlsrRingName("");
        setBlsrNodeId((byte) 32);
      }
      
      setCost(cost);
      
      setPhysicalType(physicalType);
      
      setPcaRevertMode(pcaRevertMode);
      
      newState(1);
    } // refresh()
    
    
    /*
     * setChecking() marks this NetLink as currently undergoing a consistency
     * check (refresh).
     */
    protected void setChecking(boolean value) {
      if (db.on())
        db.println("setChecking: checking = " + value);
      
      this.checking = value;
    } // setChecking(bool)
    
  
    /*
     * inChecking() returns true if this NetLink is currently under consistency
     * check (undergoing a refresh).
     */
    public boolean inChecking() {
      return this.checking;
    } // inChecking()
    
      /**
       * Protection types 0 and 4 count as working BLSR. 5 and 6 are also BLSR but not working, and
       * 1 is 1+1.
       */
      public boolean isWorkingBlsr() {
          return (getProtectionType() == 0 || getProtectionType() == 4);
      }
    
    public boolean isBlsr() {
      return (getProtectionType() == 0
            || getProtectionType() == 4
            || getProtectionType() == 5
            || getProtectionType() == 6);
    } // isBlsr()

    
    public boolean isOnePlusOne() {
        return (getProtectionType() == 1);
    } // isOnePlusOne()
    

    /**
     * Returns -1 when there is no helper, either because the link is unprotected or because the
     * helper was deleted.
     */
    public int getSrcProtectionSwitchState() {
        if (srcProtectionSwitchState != null)
            return srcProtectionSwitchState.getState();
        else
            return -1;
    } // getSrcProtectionSwitchState()
    
    
    private String getSrcProtectionSwitchStateAsString() {
        if (srcProtectionSwitchState != null)
            return srcProtectionSwitchState.getStateAsString();
        else
            return "UNKNOWN";
    } // getSrcProtectionSwitchStateAsString()

    
    public int getDstProtectionSwitchState() {
        if (dstProtectionSwitchState != null)
            return dstProtectionSwitchState.getState();
        else
            return -1;
    } // getDstProtectionSwitchState()
    
    
    private String getDstProtectionSwitchStateAsString() {
        if (dstProtectionSwitchState != null)
            return dstProtectionSwitchState.getStateAsString();
        else
            return "UNKNOWN";
    } // getDstProtectionSwitchStateAsString()
    
    
    public int getEndProtectionSwitchState(boolean src) {
        if (src)
            return getSrcProtectionSwitchState();
        else
            return getDstProtectionSwitchState();
    } // getEndProtectionSwitchState(bool)

    
    public int getPcaRevertMode() {
        return ((LinkModel) linkModel).pcaRevertMode();
    } // getPcaRevertMode()
    
    
    public boolean isNonRevertivePca() {
        return (isPca() && getPcaRevertMode() == 1);
    } // isNonRevertivePca()

    
    public String blsrRingName() {
      return ((LinkModel) linkModel).blsrRingName();
    } // blsrRingName()
    
    
    /**
     * A node that is not the source end is treated as the destination, with no check that it
     * actually lies on the link.
     */
    public String blsrRingName(INetElement n_Elmt) {
      if (n_Elmt.equals(getSrc()))
        return originatingRingName();
      else
        return terminatingRingName();
    }
    
    
    public byte blsrNodeId() {
      return ((LinkModel) linkModel).blsrNodeId();
    } // blsrNodeId()
    
    
    /**
     * true maps to mode 1 (non-revertive, which matches isNonRevertivePca) and false maps to 2.
     */
    public void setPcaRevertMode(boolean nonRevertive) {
        if (nonRevertive)
            setPcaRevertMode(1);
        else
            setPcaRevertMode(2);
    } // setPcaRevertMode(bool)


    /**
     * Observers are notified only when the mode actually changes.
     */
    public void setPcaRevertMode(int revertMode) {
        if (revertMode != ((LinkModel) linkModel).pcaRevertMode()) {
            if (db.on())
                db.println(prettyString() + ": new PcaReversionMode = " + EnumStrings.getString(IReversionMode.class, revertMode));

            ((LinkModel) linkModel).pcaRevertMode = revertMode;
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED); 
        }
    } // setPcaRevertMode(int)

    
    private void setBlsrRingName(String blsrRingName) {
      if (!((LinkModel) linkModel).blsrRingName().equals(blsrRingName)) {
        if (db.on())
          db.println("setBlsrRingName: " + ((LinkModel) linkModel).blsrRingName() + " --> " + blsrRingName);
        
        ((LinkModel) linkModel).setBlsrRingName(blsrRingName);
        setChanged();
      }
    } // setBlsrRingName(String)
    
    
    private void setBlsrNodeId(byte blsrNodeId) {
      if (((LinkModel) linkModel).blsrNodeId() != blsrNodeId) {
        if (db.on())
          db.println("setBlsrNodeId: " + ((LinkModel) linkModel).blsrNodeId() + " --> " + blsrNodeId);
        
        ((LinkModel) linkModel).setBlsrNodeId(blsrNodeId);
        setChanged();
      }
    } // setBlsrNodeId(byte)

    
    public Topology getTopology() {
      return topology;
    } // getTopology()
  
    
    public int getTopoId() {
      return topoId;
    } // getTopoId()

    
    /**
     * The topology is told only on a real change. clearOspfAreaId resets the value without
     * notifying it.
     */
    protected void setOspfAreaId(long areaId) {
        if (ospfAreaId != areaId) {
            ospfAreaId = areaId;
            topology.ospfAreaChanged(this);
        }
    } // setOspfAreaId(long)


    protected void clearOspfAreaId() {
        ospfAreaId = 0; 
    } // clearOspfAreaId()

    
    public long getOspfAreaId() {
        return ospfAreaId;
    } // getOspfAreaId()

    
    /*
     *  inBLSR(String) returns true if this link (or, for a LOT/LAP link, one
     *    of its component links) belongs to the named BLSR ring.
     */
    public boolean inBLSR(String rname) {
        if (isLOTunnel() || isLAP()) {
            // go through the list
            NetLink tNl;
            for (Iterator iter = linksList.iterator(); iter.hasNext();) {
                INetLink element = (INetLink) iter.next();
                if (element instanceof NetLink) {
                    tNl = (NetLink)element;
                    if (tNl.blsrRingName().equals(rname))
                        return true;
                } 
            }
            return false;
        } else if (blsrRingName().equals(rname))
            return true;
        else
            return false;
    } // inBLSR(String)
  
    
    /*
     *  inBLSR() returns true if this link (or, for a LOT/LAP link, one of its
     *    component links) is a BLSR link.
     */
    public boolean inBLSR() {
        if (isLOTunnel() || isLAP()) {
            // go through the list
            for (Iterator iter = linksList.iterator(); iter.hasNext();) {
                INetLink element = (INetLink) iter.next();
                if (element instanceof NetLink) {
                    if (((NetLink)element).inBLSR())
                        return true;
                } 
            }
            return false;
        } else
            return isBlsr();
    } // inBLSR()
    
    
    public boolean inWorkingBLSR() {
        if(db.on())
            db.println("In Working Blsr: "+ prettyString());
        if (isLOTunnel() || isLAP()) {
            // go through the list
            for (Iterator iter = linksList.iterator(); iter.hasNext();) {
                INetLink element = (INetLink) iter.next();
                if (element instanceof NetLink) {
                    if (((NetLink)element).inWorkingBLSR()) {
                        if(db.on())
                            db.println("In Working Blsr: Return true");
                        return true;
                    }
                } 
            }
            if(db.on())
                db.println("In Working Blsr: Return false");
            return false;
        } else
            return isWorkingBlsr();
    } // inWorkingBLSR()
    
    /*
     *  returns the first ring (source -> destination order) that this link passes
     *    through
     */
    public String originatingRingName() {
        if (linksList.size() == 0)
            return "";
        
        INetLink element = null;
        for (Iterator iter = linksList.iterator(); iter.hasNext();) {
            element = (INetLink) iter.next();
            if (element instanceof NetLink)
                if (element.getSrc().equals(getSrc()) || element.getDst().equals(getSrc())) {
                    return ((NetLink) element).blsrRingName();
                }
        }
        return "";                       
    } // originatingRingName()
    

    /*
     *  returns the last ring (source -> destination order) that this link passes
     *    through
     */
    public String terminatingRingName() {
        if (linksList.size() == 0)
            return "";
        
        INetLink element = null;
        for (Iterator iter = linksList.iterator(); iter.hasNext();) {
            element = (INetLink) iter.next();
            if (element instanceof NetLink)
                if (element.getSrc().equals(getDst()) || element.getDst().equals(getDst())) {
                    return ((NetLink) element).blsrRingName();
                }
        }
        return "";
    } // terminatingRingName()
    
    
    /*
     *  returns true if the first (source -> destination order) link in this
     *    BLSR is assigned to a ring
     */
    public boolean originatingInRing() {
        if (linksList.size() == 0)
            return false;
        
        INetLink element = (INetLink) linksList.get(0);
        if (element instanceof NetLink)
            if (((NetLink)element).inBLSR())
                return true;
        return false;
    } // originatingInRing()
    

    /*
     *  returns true if the last (source -> destination order) link in this
     *    BLSR is assigned to a ring
     */
    public boolean terminatingInRing() {
        INetLink element = null;
        
        if (linksList.size() == 0)
            return false;
        
        element = (INetLink) linksList.get(linksList.size()-1);
        if (element instanceof NetLink)
            if (((NetLink)element).inBLSR())
                return true;
        return false;
    } // terminatingInRing()

    
    
    /*
     *  get4FProtectLink  For a 4F link, looks up the source port's entity in
     *    its node's element model and returns the PCA link on the protect
     *    entity paired with the source entity.
     */
    public INetLink get4FProtectLink() {
        // Only 4-fiber links (type 4) have a protect partner. Any missing table, entity or element
        // lookup yields null instead of an exception.
        if (getProtectionType() != 4)
            return null;
        
        IEntityTableModel entityTable = src.getNodeModel().getEntityTable();
        if (entityTable == null)
            return null;
        
        IEntityModel portModel;
        try {
            portModel = entityTable.getEntityModelByIndex(linkModel.srcEntityIndex());
            if (portModel instanceof ITdmPortModel) {
                ITdmPortModel tdmPort = (ITdmPortModel) portModel;
                
                try {
                    IElementModel element = tdmPort.getElementModel();
                    if (element instanceof IBlsrModel) {
                        int protectEntity = ((IBlsrModel) element).getProtectEntityIndex(getSrcEntityIndex());
                        
                        if (db.on()) {
                            db.println("Active Entity Index: " + Integer.toString(getSrcEntityIndex(), 16) + ", Protect Entity Index: " + Integer.toString(protectEntity, 16));
                            db.println("Source Node: " + src.prettyString());
                        }
                        
                        return net.findPcaNetLinkFromEnt(src, protectEntity);
                    }
                } catch (AbstractCmsNoSuchElementException e) {
                    if(db.on())
                        SDebug.printStackTrace(e);
                    return null;
                }
            }
        } catch (AbstractCmsNoSuchEntityException e) {
            return null;
        }
        return null;
    } // get4FProtectLink()
    

    /**
     * Types 5 and 6 are PCA themselves. Type 0 looks up the PCA link on the same source entity,
     * and type 4 uses the protect entity.
     */
    public INetLink getBLSRPcaLink() {
        if (getProtectionType() == 4) {
            INetLink pcaLink = get4FProtectLink();
            
            if (dbg.on())
                dbg.println("getBLSRPcaLink returning (4F): " + pcaLink);
            
            return pcaLink;
        } else if (getProtectionType() == 0) {
            INetLink pcaLink = net.findPcaNetLinkFromEnt(src, getSrcEntityIndex());
            
            if (dbg.on())
                dbg.println("getBLSRPcaLink returning (2F): " + pcaLink);
            
            return pcaLink;
        } else if (getProtectionType() == 5 || getProtectionType() == 6) {
            if (dbg.on())
                dbg.println("getBLSRPcaLink returning (PCA): " + this);
            return this;
        }
        else
            return null;
    } // getBLSRPcaLink()

    
    public INetCircuit getLotCircuit() {
      return this.lotCircuit;
    } // getLotCircuit()
  
  
     /**
      * The superclass handles the event first. On DELETED, a protection helper is unhooked and
      * nulled so that the getters report -1 and "UNKNOWN".
      */
     protected void _update(Object observed, Object arg) {
       ProtectionSwitchStateHelper p;
       PhantomLinkStateMachine pl;
       INetLink nL;
       INetElement nE;
       
       if(db.on())
         db.println("Update from " + observed + ", ModelUpdateType = " + arg);
       
       super._update(observed, arg);

       if (observed instanceof ProtectionSwitchStateHelper) {
           p = (ProtectionSwitchStateHelper) observed;
           if (arg == ModelUpdateType.CHANGED) {
            if (db.on())
                db.println("update: received CHANGED event from ProtectionSwitchStateHelper");
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        } else if (arg == ModelUpdateType.DELETED) {
           if (db.on())
               db.println("update: received DELETED event from ProtectionSwitchStateHelper");
           
           if (p == srcProtectionSwitchState) {
               if (db.on())
                   db.println("update: received DELETED event from SRC ProtectionSwitchStateHelper");
               srcProtectionSwitchState.deleteObserver(this);
               srcProtectionSwitchState = null;
           } else if (p == dstProtectionSwitchState) {
               if (db.on())
                   db.println("update: received DELETED event from DST ProtectionSwitchStateHelper");
               dstProtectionSwitchState.deleteObserver(this);
               dstProtectionSwitchState = null;
           }
           
           setChanged();
           notifyObservers(ModelUpdateType.CHANGED);
        }
       } else if (observed instanceof PhantomLinkStateMachine) {
           pl = (PhantomLinkStateMachine) observed;
           if (arg == ModelUpdateType.DELETED) {
               if (db.on())
                   db.println("update: received DELETED event from PhantomLinkStateMachine");
               
               // dispose of the reverse link as well as this one
               INetLink nl = net.findReverseLink(this);
               if (nl != null)
                   nl.dispose();
              
               dispose();
           }
       
       } else if (observed instanceof INetLink) {
         nL = (INetLink)observed;
         
         if (arg == ModelUpdateType.CHANGED) {
           if (db.on())
             db.println("update: received CHANGED event from NL " + nL.prettyString());
           updateState(nL);
         } else if (arg == ModelUpdateType.DELETED) {
           db.println("update: received DELETED event from NL " + nL.prettyString());
           db.println("update: DELETED event not implemented.");
         }
       } else if (observed instanceof INetElement) {
         nE = (INetElement)observed;
         
         if (arg == ModelUpdateType.CHANGED) {
           if (db.on())
             db.println("update: received CHANGED event from NE " + nE.prettyString());
           updateState(nE);
         } else if (arg == ModelUpdateType.DELETED) {
           db.println("update: received DELETED event from NE " + nE.prettyString());
           db.println("update: DELETED event not implemented.");
         }
       }
     } // update( , Object)
  
  
    protected void updateProtectionSwitchState() {
        if (srcProtectionSwitchState != null)
            srcProtectionSwitchState.registerWithEM();
        
        if (dstProtectionSwitchState != null)
            dstProtectionSwitchState.registerWithEM();
    } // updateProtectionSwitchState()

   
    /**
     * The deleted flag is tested and set under the lock, so disposal runs only once even if
     * several threads reach it. Returns false if disposal already happened.
     */
    private boolean disposeStep1() {
        synchronized(this) {
            if (deleted) {
                return false;
            } else
                deleted = true;
        } 
        
        // don't do this debug for LOT, LAP or OCh trail tunnel links
        if (!isLOTunnel() && !isLAP() && !isOchTrailTunnel()) {
            if (db != null && db.on())
            db.println("dispose: disposing link, srcState => " + 
                    linkStateMc.getCurrentSrcStateAsString() +
                    ", dstState => " + linkStateMc.getCurrentDstStateAsString());        
        }
        
        if (net != null) 
            net.delete(this);
        
        return true;
    } // disposeStep1()

    
    private void disposeStep2() {
        if (srcProtectionSwitchState != null)
            srcProtectionSwitchState.dispose();
        
        if (dstProtectionSwitchState != null)
            dstProtectionSwitchState.dispose();
        
        if (isPhantom() && srcPhantomLinkStateMc != null)
        {
            srcPhantomLinkStateMc.dispose();
            srcPhantomLinkStateMc.deleteObserver(this);
        }
        
        getSrc().deleteObserver(this);
        getDst().deleteObserver(this);

        // stop observing all component links and nodes
        for (Iterator iter = linksList.iterator(); iter.hasNext();) {
            INetLink element = (INetLink) iter.next();
            element.deleteObserver(this);
        }

        for (Iterator iter = nodesList.iterator(); iter.hasNext();) {
            INetElement element = (INetElement) iter.next();
            element.deleteObserver(this);
        }
        
        // Observers are removed from every component before the superclass dispose, so late events
        // do not reach a half-torn-down link.
        super.dispose();

        // for garbage collection of Topology
        topology = null;
    } // disposeStep2()

    
    /**
     * Only SDCC links drive the state machine (event 4) between the two steps. disposed() skips
     * that step.
     */
    public void dispose() {
        if (!disposeStep1())
            return;
        
        if (isSdccLink())
            linkStateMc.driveSm(4);

        disposeStep2();
    } // dispose()

    
    /*
     * disposed() disposes of this link without driving the link state
     * machine.
     */
    public void disposed() {
        if (!disposeStep1())
            return;
        disposeStep2();
    } // disposed()
    
    /**
     * Add SRLGs configured by user to be used during routing
     * 
     * @throws SanityCheckFailed if the link already has the maximum number of SRLGs
     */
    public void addSrlg(ISrg gSrg) throws SanityCheckFailed {
        if (userSrlgs.contains(gSrg))
            return;
        if (userSrlgs.size() >= MAX_SRLG_TYPE)
            throw new SanityCheckFailed("Only " + MAX_SRLG_TYPE + " SRLGs allowed per link");
        userSrlgs.add(gSrg);
    } // addSrlg(ISrg)
    /**
     * Remove a SRLG from configured SRLG list 
     * 
     * @throws SanityCheckFailed if the link is not part of the SRLG
     */
    public void removeSrlg(ISrg gSrg) throws SanityCheckFailed{
        if(userSrlgs.contains(gSrg))
            userSrlgs.remove(gSrg);
        else
            throw new SanityCheckFailed("Link is not part of SRLG");
    } // removeSrlg(ISrg)
    /**
     * Clear all SRLGs configured by user
     */
    public void clearSrlg() throws SanityCheckFailed{
        userSrlgs.clear();
    } // clearSrlg()
    /**
     * @return Returns the list of SRLGs defined on a link. It returns an empty
     *         list if no SRLG is defined.
     */
    public LinkedList getSrlgList() throws SanityCheckFailed {
        if (isLOTunnel() || isLAP()) {
            LinkedList srgList = new LinkedList();
            for (Iterator iter = linksList.iterator(); iter.hasNext();) {
                INetLink element = (INetLink) iter.next();
                srgList.addAll(element.getSrlgList());
            }
            return srgList;
        } else
            return userSrlgs;
    } // getSrlgList()
    
    /**
     * For virtual (LOT/LAP) links the cost is the sum of the costs of the
     * {@link INetLink}s that together form this link.
     */
    public int getCost() {
        if (isLOTunnel() || isLAP()) {
            int totalCost = 0;
            for (Iterator iter = linksList.iterator(); iter.hasNext();) {
                INetLink element = (INetLink) iter.next();
                totalCost += element.getCost();
            }
            return totalCost;
        } else
            return super.getCost();
    } // getCost()

    /**
     * Checks whether this link contains any SRLG of the given collection.
     *
     * @throws xLinkNotUsable if it does
     */
    public void containsSrg(Collection c) throws xLinkNotUsable {
        // Throws at the first user SRLG found in c, after the superclass check.
        super.containsSrg(c);
        
        for (Iterator iter = c.iterator(); iter.hasNext();) {
            ISrg element = (ISrg) iter.next();
            if(userSrlgs.contains(element))
                throw new xLinkNotUsable("Link contains SRLG: " + element.prettyString());
        }
    } // containsSrg(Collection)


    
    /**
     * Port sizes 28, 29, 30 and 61 map to physical types 0 to 3. Every other size maps to 5.
     */
    public static int getLinkPhysicalType(int port_size) {
        switch (port_size) {
        case 28:
            return 0;
        case 29:
            return 1;
        case 30:
            return 2;
        case 61:
            return 3;

        default:
            return 5;
        }
    } // getLinkPhysicalType(int)

    
    public static String getDebugName(String hostName) {
      int byte0, byte1, byte2, byte3;
      String debugName;
      InetAddress hostInet = null;
      
      try {
        hostInet = InetAddress.getByName(hostName);
      } catch (UnknownHostException e) {
        return hostName;
      }
      
      if (hostInet != null) {
        // Indexes only bytes 0-3, so an address longer than four bytes would have its remaining
        // bytes ignored.
        byte[] debugInt = hostInet.getAddress();
        // Masking with 0xff turns the signed Java byte into 0..255, so an octet of 200 prints as
        // 200 instead of -56.
        byte0 = debugInt[0] & 0xff;
        byte1 = debugInt[1] & 0xff;
        byte2 = debugInt[2] & 0xff;
        byte3 = debugInt[3] & 0xff;
        debugName = "" + byte3 + "-" + byte2 + "-" + byte1 + "-" + byte0;
        return debugName;
      } else
        return hostName;
    } // getDebugName(hostName)

    
    /*
     * state() returns the current state value.
     */
    public int state() {
      return newState();
    } // state()
  
    
    public class NetLinkDebug extends SDebug {
      public NetLinkDebug(String tag) {
        super(tag);
      }
      /**
       * Physical Type is printed without a null check, unlike getPhysicalTypeAsString.
       */
      public final void dump() {
        dbg.println("==============================================");
        db.println(new String("Src = " + src.getHostName()));
        db.println(new String("Dst = " + dst.getHostName()));
        db.println(new String("State = " + ((newState() == 1) ? "Up" : "Down")));
        db.println(new String("Deleted = " + deleted));
        db.println(new String("Checking = " + checking));
        db.println(new String("Topology ID = " + topoId));
        
        if (!isLOTunnel() && !isLAP() && !isOchTrailTunnel()) {
            db.println(new String("src state = " + linkStateMc.getCurrentSrcStateAsString()));
            db.println(new String("dst state = " + linkStateMc.getCurrentDstStateAsString()));
        }
        
        db.println(new String("NetLink Type = " + getLinkTypeObj()));
        
        db.println("Originating Ring Name = " + originatingRingName());
        db.println("Terminating Ring Name = " + terminatingRingName());

        db.println("OSPF area ID = " + ospfAreaId);
        
        db.println(new String("Protection Type = " + getProtectionType() + " = " + getProtectionTypeObj()));
        
        if (!isLOTunnel() && !isLAP() && !isOchTrailTunnel())
            db.println(new String("Physical Type = " + getPhysicalTypeObj().getDisplayString(isSonetCapable())));
        
        db.println(new String("Physical Link Type = " + EnumStrings.getString(ILinkType.class, getPhysicalLinkType())));
        db.println(new String("Src XC Capable = " + linkModel.isXcCapable()));
        db.println(new String("Dst XC Capable = " + linkModel.isNbrXcCapable()));
        db.println(new String("Protection role = " + getProtectionRoleAsString()));
        db.println(new String("Src Protection Switch State = " + getSrcProtectionSwitchStateAsString()));
        db.println(new String("Dst Protection Switch State = " + getDstProtectionSwitchStateAsString()));
        db.println(new String("Src Slot = " + srcSlot));
        db.println(new String("Src Port = " + srcPort));
        db.println(new String("Dst Slot = " + dstSlot));
        db.println(new String("Dst Port = " + dstPort));

        db.println(new String("Cost = " + linkModel.cost()));
        db.println("  Nodes List: ");
        // Locks each list while iterating it, so the dump does not walk the list while it is being
        // modified under the same lock.
        synchronized (nodesList) {
            for (Iterator nI = nodesList.iterator(); nI.hasNext();) {
                INetElement nE = (INetElement)nI.next();
                db.println(new String("    " + nE.getHostName()));
            }
        }
        db.println("  Links List:");
        synchronized (linksList) {
            for (Iterator lI = linksList.iterator(); lI.hasNext();) {
                INetLink nL = (INetLink)lI.next();
                db.println(new String("    " + nL.prettyString()));
            }
        }
      }
      
      public final void setLinkCost(int cost) {
          setCost(cost);
      }
      
      /*
       * dumpLSMState() prints out the state machine state information if
       * this NetLink is not a LOT, LAP or OCh trail tunnel link.
       */
      public final void dumpLSMState() {
        if (!isLOTunnel() && !isLAP() && !isOchTrailTunnel()) {
          db.println("=============================");
          db.println(new String("src state = " + linkStateMc.getCurrentSrcStateAsString()));
          db.println(new String("dst state = " + linkStateMc.getCurrentDstStateAsString()));
        }
      }
      
      public final void dumpObservers() {
        db.println("NL observers:");
        printObservers();
      }
    } // class NetLinkDebug

} // NetLink
