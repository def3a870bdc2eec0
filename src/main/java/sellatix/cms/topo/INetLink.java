/*
 * Describes a directed link between two network elements as topology and routing see it. Each end
 * has its own element, entity index, slot, ports, HO number, link id, pool and label set. Other
 * methods classify the link (physical, phantom, server trail, PCA, BLSR, SDCC) and report its
 * protection and SRLG membership. A further group answers routing questions about available spans,
 * HO and LO numbers and bandwidth. GccLinkStateMachine uses getSrc, getDst and the two entity
 * indexes to find each end's term model.
 */
package sellatix.cms.topo;

import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkPhysicalType;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.ISrg;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.util.IHoNum;
import sellatix.util.IObservable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public 
interface INetLink extends sellatix.util.IObservable {
   
   public INetElement getSrc ();
   
   /**
    * Used by GccLinkStateMachine to pick the source term model within the node's GCC connection
    * model.
    */
   public int   getSrcEntityIndex ();
   
   public int[] getSrcPortNumber  ();
   
   public int   getSrcSlotNumber  ();
   
        public sellatix.util.IHoNum getSrcHo ();
   
   public INetElement getDst ();
   
   public int   getDstEntityIndex ();
   
   public int[] getDstPortNumber  ();
   
   public int   getDstSlotNumber  ();
   
        public sellatix.util.IHoNum getDstHo ();
   
   public sellatix.cms.model.ILinkModel getLinkModel ();
   
   public int getLinkType ();
   
   public ArrayList getLinksList ();
   
   public ArrayList getNodesList ();

   public int getPhysicalType ();
   
   public sellatix.cms.model.ILinkPhysicalType getPhysicalTypeObj ();
   
   public int getProtectionType ();
   
   public void setProtectionType (int protectionType);
   
   public boolean isSdccLink ();
   
   public int getProtectionGroup ();
   
   public void setPhysicalType (int linkPhysicalType);
   
   // almost always only need the index...
   public int getSrcLinkId ();
   
   /**
    * LinkComparator treats a link id of -1 on either end as absent and compares the entity index
    * instead.
    */
   public int getDstLinkId ();
   
   public void setCost (int cost);
   
   public int getCost ();
   
   /**
    * The SRLG methods, including the list getter, all declare SanityCheckFailed, so callers must
    * handle it even for reads.
    */
   public void addSrlg (sellatix.cms.route.ISrg srg) 
                   throws sellatix.cms.ncp.SanityCheckFailed;
   
   public void removeSrlg (sellatix.cms.route.ISrg srg) 
                   throws sellatix.cms.ncp.SanityCheckFailed;
   
   public void clearSrlg () 
                   throws sellatix.cms.ncp.SanityCheckFailed;
   
   public LinkedList getSrlgList () throws sellatix.cms.ncp.SanityCheckFailed;
   
        // these are the encode/decode pools FROM THE POINT OF VIEW
        // of the source or destination.  That is the srcPool is NOT
        // necess. the decode pool.  It all depends on what the direction of the 
        // circuit is.  This accessor (getSrcPool) will get the pool on the 
        // source of this link, regardless of circuit direction.
   public sellatix.cms.model.IPoolModel getSrcPool ();
   
   public sellatix.cms.model.IPoolModel getDstPool ();
   
   /**
    * Returns the link state as an int; the meaning of the values is not defined in this interface.
    */
   public int state ();
   
   public boolean isProtected ();
   
   public boolean isFullyUnprotected ();
   
   /**
   LTActive maximum protected form (protected on both side of SONMDCS)
   */
   public boolean isFullyProtected ();
   
   /**
   LTPhysical maximum protected form (protected on both sides of SONMDCS)
   */
   public boolean isFullyLineProtected ();
   
   public String prettyString ();
   
   public String prettyStringDetail ();
   
   public boolean isPhysical ();
   
   public boolean isLOTunnel ();
   
   public boolean isLAP ();
   
   /**
   @return true if an och trail tunnel
   */
   public boolean isOchTrailTunnel ();
   
   public boolean isPhantom ();
   
   public boolean isPca ();
   
   public boolean isPca (INetElement netElem);
   
   public boolean inWorkingBLSR ();
   
   public boolean isBlsrCapable ();
   
        public boolean isLOCapable ();
        
        public sellatix.cms.route.ILabelSet getSrcLabelSet (int fraction, int flavor);
   
        public sellatix.cms.route.ILabelSet getDstLabelSet (int fraction, int flavor);
        
   /**
    * Returns every span that fits the circuit size and direction, while getAvailSpan returns a
    * single one for the same arguments.
    */
   public sellatix.cms.route.INetLinkSpan [] getAllAvailSpans(int cktSize, int cktDir);
   
   public boolean isDeleted ();
   
   /**
    * Both number lists are chosen per circuit size; the LO variant also takes the HO number within
    * which to search.
    */
   public List getAvailableHoNumbers (int incomingCktSize,
				      int incomingCircuitDirection);
   
   public List getAvailableLoNumbers (sellatix.util.IHoNum hoNumber,
				      int incomingCircuitSize);

        public sellatix.cms.route.INetLinkSpan getAvailSpan (int cktSize, int cktDir);
	
   /**
    * Routing preferences decide whether bandwidth counts as available; isUsable takes the same
    * preferences but reports failure by throwing xLinkNotUsable.
    */
   public boolean availBW (sellatix.cms.route.RoutePrefs routePrefs);
   
        public boolean canSupportCircuitSize (int size);
   
        public boolean canSupportCircuitDirection (int size);

   /**
    * Validation is done separately for each end, because source and destination HO numbers are
    * checked against different ends.
    */
   public boolean isValidSrcHoNumber (sellatix.util.IHoNum hoNumber);
   
   public boolean isValidDstHoNumber (sellatix.util.IHoNum hoNumber);
   
        public void dispose ();
   
   public long getTimestamp();
		
   public sellatix.cms.topo.Topology getTopology ();
		
   public int  getTopoId ();
		
   public long getOspfAreaId ();
		
   public void setSla (short sla);
		
   public Integer getSla ();
        
        public boolean isUsable (sellatix.cms.route.RoutePrefs routePrefs) throws 
                sellatix.cms.route.xLinkNotUsable;
        
        public boolean isRoutable ();
        
        public int getEndProtectionSwitchState (boolean isSource);
                
        public short  blsrRingId ();
        
        /**
         * Declared here so that each implementation gives equality by value; physicalLinkEquals
         * offers a separate comparison against another link.
         */
        public boolean equals (Object linkObj);
        
        public boolean physicalLinkEquals (INetLink linkObj);
        
        /**
         * The reverse link and the counterpart link are separate lookups; INetwork.findReverseLink
         * offers the same lookup from the network side.
         */
        public INetLink getReverseLink ();
        
        public INetLink getCounterpartLink ();
        
        public String originatingRingName ();
        
        public String terminatingRingName ();
        
        public boolean originatingInRing ();
        
        public boolean terminatingInRing ();
        
        public boolean shouldSrcDstLabelsMatch ();
        
        /**
         * Has no return value: it signals a match with one of the given SRGs by throwing
         * xLinkNotUsable.
         */
        public void containsSrg (Collection srgList) 
                throws sellatix.cms.route.xLinkNotUsable;
        
        public boolean inBLSR();
        
        public String blsrRingName ();
        
        public String blsrRingName (INetElement netElem);
   
        public boolean isSrcExtendable ();
        
        public boolean isVirtual ();
        
        public boolean isServerTrail ();
        
        public IServerTrailLinkId getServerTrailId ();
        
        public String getServerTrailIdString ();
        
        public String getServerTrailCktSizeString ();
        
        public int getProtectionRole ();
        
        public int getPhysicalSize ();
        
        /**
         * The boolean selects the source end when true and the destination end when false, as with
         * getEndProtectionSwitchState.
         */
        public sellatix.util.IHoNum get2fBlsrStartingPcaHo(boolean src);
}
