package sellatix.cms.route;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.util.DetailedLog;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class contains the Routing preferences used in path computation.
 */

public class RoutePrefs {
   /**
    *  Source Node
    */
 
   private INetElement source;
   
   private INetElement secondarySource;
   
   /**
    * Circuit Type
    */
    
   private int circuitType;
      
   /**
    * Optimal Path Desired.
    */

   private boolean optimalPath;

   /**
    * Flag to indicate whether this circuit
    * is a tunnel.
    */
   
   private boolean isTunnel;

   /* 
    * Circuit Optical Direction 
    */
         
   private int cktOptDirection = -1;
   
   /* 
    * Circuit Optical Channel
    */
   
   private int cktOptChannel;

   /* 
    * Circuit Source Entity Index
    */
   
   private int cktSrcEntityIndex;  
   
   /* 
    * Circuit Secondary Source Entity Index
    */
   
   private int cktSecSrcEntityIndex;   
                      
   /* 
    * Circuit Destination Entity Index
    */
   
   private int cktDstEntityIndex;
   
   /* 
    * Circuit Secondary Destination Entity Index
    */
   
   private int cktSecDstEntityIndex;
   
   /*
    * Adjacency  nodes
    */
   
   private Set adjNodes;
   
   /*
    * Adjacency links
    */
   
   private Set adjLinks;
   
   /*
    * Line protection in path computation
    */
   
   private boolean lineProtInPath;
   
   /**
    * Flag to indicate whether this is for LAP.
    */
   
   private boolean isLap;
   
   /**
    * Node where the traffic gets groomed.
    */
   
   private INetElement groomingEnd;
         
   /**
    * Preferences related to the forward drop end.
    */
   
   private DropPrefs fwdDropPrefs;
   
   /**
    * Preferences related to the reverse drop end.
    * Not used for now.
    */
   
   private DropPrefs revDropPrefs;
      
   /**
    * Flag for time slot interchange.
    */
   
   private boolean tsi;
   
   /**
    * The route logging utility.
    */
   
   private RouteLog routeLog;
   
   /**
    * The exceptions to be ignored during this computation.
    */
   
   private Set ignoredExceptions;
   
   /**
    * Adjacency Extractor for extacting relevant
    * elements from the network model related to this
    * instance.
    */
   private AdjacencyExtractor adj;
   
   /**
    * Whether tunnels are allowed in the network.
    */
   
   private boolean tunnelsAllowed;
   
   /**
    * To assign ds3 timeslot to member and also forward and reverse ODU0 labels to ODU0
    */
   private boolean allTypesLabels;
   
   /**
    * Flag for cheking switching Granularity
    */
   
   private boolean checkSwitchingGranularity;
   
   /**
    * The parent filter of this instance.
    */
   
   IPathFilter parentFilter;
   
   /**
    * The overhead circuit prefs flag.
    */
   
   private boolean forOhCircuit;
   
   /**
    * Default Constructor.
    */
   
   public RoutePrefs() {
      this(true);
   } // constructor

   /**
    * Constructor requiring a flag indicating whether to create
    * forward  perferences now.  
    */
   
   public RoutePrefs(boolean createFwdDrop) {
      optimalPath = true;
      if(createFwdDrop) {
         // Without a forward drop, every method that reaches the active member fails, including
         // the directionality, protection and bandwidth setters. Call setFwdDropPrefs before using
         // them.
         fwdDropPrefs = new DropPrefs(this,false);
      } // if
      revDropPrefs = null;
      isTunnel = false;
      isLap = false;
      groomingEnd = null;
      // Comparator-ordered sets drop elements the comparator sees as equal, even when they are
      // distinct objects.
      adjNodes = new TreeSet(new NetElemComparator());
      adjLinks = new TreeSet(new NetLinkComparator());
      tsi = false;
      lineProtInPath = false;
      checkSwitchingGranularity = true;
      tunnelsAllowed = true;
      allTypesLabels = false;
      parentFilter = null;
      forOhCircuit = false;   
      // activeDrop is null when createFwdDrop is false. Nothing in this class reads activeDrop;
      // all delegation goes through getActiveDropPrefs.
      activeDrop = fwdDropPrefs;
      // The route log is created here and never replaced, so getLog never returns null.
      routeLog = new RouteLog(new DetailedLog(1,"Path Computation Failure Reasons:"),DebugLog.instance());
      adj = null;
   } // constructor
   
   /**
    * Copy constructor.
    */
   
   public RoutePrefs(RoutePrefs other) {
      source = other.source;
      secondarySource = other.secondarySource;
      circuitType = other.circuitType;
      optimalPath = other.optimalPath;
      // The drop prefs are deep-copied and re-parented to the copy, so member-level settings can
      // change independently. adj, parentFilter and the node references are shared with the
      // original.
      fwdDropPrefs = new DropPrefs(other.fwdDropPrefs,this);
      revDropPrefs = null;
      isTunnel = other.isTunnel;
      isLap = other.isLap;
      groomingEnd = other.groomingEnd;
      tsi = other.tsi;
      forOhCircuit = other.forOhCircuit;
      // Fresh sets with the same comparators, so adding to the copy's adjacency never changes the
      // original's.
      adjNodes = new TreeSet(new NetElemComparator());
      adjLinks = new TreeSet(new NetLinkComparator());      
      adjNodes.addAll(other.getAdjacencyNodes());
      adjLinks.addAll(other.getAdjacencyLinks());
      lineProtInPath = other.lineProtInPath;
      allTypesLabels = other.allTypesLabels;
      checkSwitchingGranularity = other.checkSwitchingGranularity;
      tunnelsAllowed = other.tunnelsAllowed;  
      parentFilter = other.getParentFilter();
      activeDrop = fwdDropPrefs;
      // Each instance gets its own failure log; failure reasons are not carried over from the
      // original.
      routeLog = new RouteLog(new DetailedLog(1,"Path Computation Failure Reasons:"),DebugLog.instance());
      adj = other.adj;
      cktOptDirection = other.cktOptDirection;
      cktOptChannel = other.cktOptChannel;
      cktSrcEntityIndex = other.cktSrcEntityIndex;
      cktSecSrcEntityIndex = other.cktSecSrcEntityIndex;
      cktDstEntityIndex = other.cktDstEntityIndex;
      cktSecDstEntityIndex = other.cktSecDstEntityIndex;
   } // copy constructor
   
   /**
    * This method creates new  RoutePrefs that
    * are to be used for OCH circuit route purpose
    */
   
   public static  RoutePrefs getOchncRoutePrefs(int cktOptChannel,INetElement source,int cktSrcEntityIndex,int cktDstEntityIndex,
         int cktSecSrcEntityIndex,int cktSecDstEntityIndex) {
      // Direction is set to 3 after the 4-argument builder has set it to 2. That order lets the 3
      // win.
      RoutePrefs prefs = getOchncRoutePrefs(cktOptChannel,source,cktSrcEntityIndex,cktDstEntityIndex);
      // Set the circuit as bidirectional
      prefs.setDirectionality(3);
      // Set the circuit secondary source and secondary destination entity indexes
      prefs.setcktSecSrcEntityIndex(cktSecSrcEntityIndex);
      prefs.setcktSecDstEntityIndex(cktSecDstEntityIndex);
      return prefs;
   } // getOchncRoutePrefs()
   
   /**
    * This method creates new  RoutePrefs that
    * are to be used for OCH circuit route purpose
    */
   
   public static  RoutePrefs getOchncRoutePrefs(int cktOptChannel,INetElement source,int cktSrcEntityIndex,int cktDstEntityIndex) {
      RoutePrefs prefs = new RoutePrefs();
      prefs.setSrc(source);
      // This builder runs in order: protection 2 (unprotected), then setPcaPref(false) and
      // setDri(false). Those two only set protection when passed true, so here they leave the 2
      // unchanged.
      prefs.setPathProt(2);
      prefs.setDiversityOption(1);
      prefs.setDirectionality(2);
      prefs.setPcaPref(false);
      prefs.setDri(false);
      prefs.setcktOptChannel(cktOptChannel);
      prefs.setcktSrcEntityIndex(cktSrcEntityIndex);
      prefs.setcktDstEntityIndex(cktDstEntityIndex);
      return prefs;
   } // getOchncRoutePrefs()
   
   /**
    * This method creates new  RoutePrefs that
    * are to be used for OCH routing purpose
    */
   
   public static RoutePrefs getOchncRoutePrefs(int cktOptChannel,int cktOptDirection) {
      // Unlike the other builders, this one sets no source, entity indexes or directionality; it
      // routes by optical direction only.
      RoutePrefs prefs = new RoutePrefs();
      prefs.setPathProt(2);
      prefs.setDiversityOption(1);
      prefs.setPcaPref(false);
      prefs.setDri(false);
      // Any value other than -1 turns on optical-direction routing (see getOptDirRoute).
      prefs.setcktOptDir(cktOptDirection);
      prefs.setcktOptChannel(cktOptChannel);
      return prefs;
   } // getOchncRoutePrefs()
      
   
   /**
    * This method to get reverse prefs from existing objects
    */
   public RoutePrefs getReversePrefs() {
       RoutePrefs prefs = new RoutePrefs(this);
       // An optical direction of -1 means no direction; only a routed direction is flipped for the
       // reverse path.
       if (this.getOptDirRoute()) {
    	   prefs.setcktOptDir(CircuitOptDir.getOppositeCktOptDir(this.getcktOptDir()));  
       } // if
       
       // A tunnel reverses over the same endpoints. Otherwise the reverse path runs between the
       // secondary source and secondary drop, so those must be set on this instance.
       if (this.getTunnel()) {
    	   prefs.setSrc(this.getDst());   
    	   prefs.setDst(this.getSrc());  
    	   prefs.setcktSrcEntityIndex(this.getcktDstEntityIndex());
    	   prefs.setcktDstEntityIndex(this.getcktSrcEntityIndex());
       } else {
    	   prefs.setSrc(this.getSecSrc());   
    	   prefs.setDst(this.getSecDst());   
    	   prefs.setcktSrcEntityIndex(this.getcktSecSrcEntityIndex());
    	   prefs.setcktDstEntityIndex(this.getcktSecDstEntityIndex());
       } // else            

       // The reverse prefs always describe a single-ended, direction-2 path. The secondary fields
       // are cleared so a second reversal does not pick up stale ends.
       prefs.setDirectionality(2);
       prefs.setcktSecSrcEntityIndex(-1);
       prefs.setcktSecDstEntityIndex(-1);
       prefs.setSecSrc(null);
       prefs.setSecDst(null);
      return prefs;
   } // getReversePrefs()
   
   /**
    * This method adds the first init Net link that the 
    * service is traversed to the required links in the
    * routing preferences.
    */
   
   public void addFirstDwdmLink() {
       SDebug debug = getLog().getDebugLog();
       IEntityTableModel  entityTable = getSrc().getNodeModel().getEntityTable();
       // For a tunnel, the first link is looked up from the source entity itself. If that fails,
       // the source may be a data port: the first colocated OCH port is used to find the outgoing
       // line port on this channel, and the lookup is tried again from there.
       if (this.getTunnel()) {
    	   INetLink link = Network.instance().findNetLinkFromSource(false, 
    			   this.getSrc(),this.getcktSrcEntityIndex(), null);
    	   if (link != null) {
    		   addOchLinkToReqList(link);
    	   } else {
    		   try {
    			   if(debug.on())debug.println("Cannot find first link for source " +  
    					   this.getSrc().getName() + ", port " +  
    					   Integer.toHexString(this.getcktSrcEntityIndex())
    					   + " Try to navigate up till the OTS line port");
    			   IEntityModel outPort = null;
    			   // Probably data port here, search for the OLP
    			   IEntityModel model = entityTable.
    			   getEntityModelByIndex(this.getcktSrcEntityIndex());                         
    			   IEntityModel[] outPorts = OchTrailHelper.getColocatedOchPorts(model);
    			   // With no colocated OCH ports there is nothing to climb to; the failure is only
    			   // logged.
    			   if (outPorts.length != 0) {
    				   outPort = OchPortsHelper.getOutLinePort(this.getcktOptChannel(), outPorts[0]);
    				   link = Network.instance().findNetLinkFromSource(false, 
    						   this.getSrc(),outPort.getEntityIndex(), null); 
    				   if (link != null) {
    					   addOchLinkToReqList(link);
    				   } else {
    					   if(debug.on())debug.println("Cannot find first link for source " +  
    							   this.getSrc().getName() + ", port " +  
    							   Integer.toHexString(this.getcktSrcEntityIndex()));                                 
    				   } // else            
    			   } else {
    				   if(debug.on())debug.println("Cannot find first link for source " +  
    						   this.getSrc().getName() + ", port " +  
    						   Integer.toHexString(this.getcktSrcEntityIndex()));
    			   }                         
    		   } catch (AbstractCmsNoSuchEntityException ex) {
                SDebug.printStackTrace(ex);
    			   if (debug.on()) {
    				   debug.println("Cannot add first OTS link: " + ex);
    			   } // if
    		   } // catch
    	   } // else
       } else { // if
    	   // A non-tunnel source is always mapped to its outgoing line port for the channel before
    	   // the link lookup.
    	   try {
    		   // Find the outgoing link first
    		   // Always search for the OLP                              
    		   IEntityModel model = entityTable.getEntityModelByIndex(this.getcktSrcEntityIndex());                         
    		   IEntityModel outPort = OchPortsHelper.getOutLinePort(this.getcktOptChannel(),model);
    		   INetLink link = Network.instance().findNetLinkFromSource(false,this.getSrc(),
    				   outPort.getEntityIndex(), null);
    		   if (link != null) {
    			   addOchLinkToReqList(link);
    		   } else {
    			   if(debug.on())debug.println("Cannot find first link for source " +  
    					   this.getSrc().getName() + ", port " +  
    					   Integer.toHexString(this.getcktSrcEntityIndex()));                                 
    		   } /// else      
    	   } catch (AbstractCmsNoSuchEntityException ex) {
            SDebug.printStackTrace(ex);
    		   if (debug.on()) {
    			   debug.println("Cannot add first OTS link: " + ex);
    		   } // if
    		   // On a missing entity, the method just logs and returns; no required link is added.
    		   // The same holds in the tunnel branch.
    		   return;
    	   } // catch
       } // else
   } // addFirstDwdmLink()
       
    /**
    *Private method to add the required links 
    */
   
   private void addOchLinkToReqList(INetLink link) {
      SDebug debug = getLog().getDebugLog();
      if(debug.on())debug.println("Adding first required OTS link: " + link.prettyString());

      LinkedList links = new LinkedList();
      
      links.add(link);
      
      try {
         // The single link goes in as the required-entity list of the active member.
         setReqEntityList(links);
      } catch (ObjDuplicate od) {
		    if (debug.on()) {
		      debug.println("First link is already in required links .... Should never happen!");
		    } // if
      } // catch
   } // addOchLinkToReqList()
        

   /**
    * Source accessor methods.
    */
   
   public void setSrc(INetElement source) {
      this.source = source;
   } // setSrc()
   
   public INetElement getSrc() {
      return source;
   } // getSrc()

   /**
    * Set the SRLGs diversely from the  circuit in question
    */
   
   public void setDiverseSrlg(boolean diverseSrlg) {
      getActiveMember().setDiverseSrlg(diverseSrlg);
   } // setDiverseSrlg()
   
   public boolean getDiverseSrlg() {
      return getActiveMember().getDiverseSrlg();
   } // getDiverseSrlg()
   
   /** 
    * Returns the DRI node preferences of the active member.
    */
   
   public List getDriNodePrefs() {
      return getActiveMember().getDriNodePrefs();
   } // getDriNodePrefs()
      
   public void addDriNodes(DriNodes driNodes) {
      getActiveMember().addDriNodes(driNodes);
   } // addDriNodes()
      
   /** 
   * Clears all the previously set driPrefs
   */
   public void clearDriNodePrefs() {
      getActiveMember().clearDriNodePrefs();
   } // clearDriNodePrefs()
               
   /**
    * Secondary source accessor methods.
    */

   public void setSecSrc(INetElement secondarySource) {
      this.secondarySource = secondarySource;
   } // setSecSrc()

   public INetElement getSecSrc() {
      return secondarySource;
   } // getSecSrc()
   
   /**
    * Direction accessor methods.
    */
   
   public void setDirectionality(int directionality) {
      getActiveMember().setDirectionality(directionality);
   } // setDirectionality()
   
   public void setDir(int dir) {
	      getActiveMember().setDir(dir);
	   } 
   public int getDirectionality() {
      return getActiveMember().getDirectionality();
   } // getDirectionality()
   
   /**
    * To assign ds3 timeslot to member and also forward and reverse ODU0 labels to ODU0
    */
   
   public void setAllTypesLabels(boolean allTypesLabels) {
      this.allTypesLabels = allTypesLabels;
   } // setAllTypesLabels
   
   public boolean getAllTypesLabels() {
      return this.allTypesLabels;
   } // getAllTypesLabels
     
   public boolean isUniDirectional() {
      int dir = getDirectionality();
      // Directionality 1 and 2 count as unidirectional; the bidirectional OCH builder uses 3.
      boolean isUnidir = dir==1||dir==2;
      return isUnidir;
   } // isUniDirectional()
   
  
   /**
    * Accessor methods for drop preferences
    * related to the forward drop.
    */
   
   public void setFwdDropPrefs(DropPrefs fwdDropPrefs) 
   																		throws InvalidPreferences {
      // The forward drop can be set only once. The default constructor already creates one, so
      // this throws unless the instance was built with createFwdDrop false.
      if(this.fwdDropPrefs!=null) throw new InvalidPreferences();
      this.fwdDropPrefs = fwdDropPrefs;
   } // setFwdDropPrefs()
   
   public DropPrefs getFwdDropPrefs() {
      return fwdDropPrefs;
   } // getFwdDropPrefs()
   
   /**
    * Returns the forward drop prefs, not the activeDrop field. setActiveDropPrefs therefore
    * changes no delegate: every member-level getter and setter here still reaches the forward
    * drop.
    */
   public DropPrefs getActiveDropPrefs() {
      return fwdDropPrefs;
   } // getActiveDropPrefs()
   
   /**
    * Active drop preferences.
    */
    
   private DropPrefs activeDrop;
      
   protected void setActiveDropPrefs(DropPrefs activeDrop) {
      this.activeDrop = activeDrop;
   } // setActiveDropPrefs()
   
   /**
    * Methods to turn on tunnel preference option.
    */
   
   public void setTunnel(boolean tunnel){
      this.isTunnel = tunnel;
   } // setTunnel()
   
   public boolean getTunnel(){
      return this.isTunnel;
   } // getTunnel()

   /**
    * Methods to turn on LAP preference option.
    */
   
   public void setLap(boolean lap){
      this.isLap = lap;
   } // setLap()
   
   public boolean getLap(){
      return this.isLap;
   } // getLap()

   /**
	 * Methods to turn on the switching granularity check preference option.
	 */
   
   public void setCheckSwitchingGranularity(boolean switchingGranularity) {
      this.checkSwitchingGranularity = switchingGranularity;
   } // setCheckSwitchingGranularity()
   
   public boolean getCheckSwitchingGranularity() {
      return this.checkSwitchingGranularity;
   } // getCheckSwitchingGranularity()

   /**
	 * Method to allow for a pluggable filter to be getting
	 * parent based preference changes.
	 * 
	 */
   
   public void setParentFilter(IPathFilter parentFilter) {
	   this.parentFilter = parentFilter;
   } // setParentFilter()

   public IPathFilter getParentFilter() {
	   return this.parentFilter;
   } // getParentFilter()
   
   
   /**
    * Circuit Type methods
    */

   public void setCircuitType(int circuitType) {
      this.circuitType = circuitType;
   } // setCircuitType()
   
   public int getCircuitType(){
      return circuitType;
   } // getCircuitType()
   
   /** 
   * Whether the circuit is an OCHNC circuit.
   */
   
   public boolean isOchncCircuit() {
      return CircuitType.getCircuitType(this.circuitType).isOchncType();
   } // isOchncCircuit()
      
   /** 
   * Whether the circuit is an OCHCC (OCH trail) circuit.
   */
   
   public boolean isOchTrailCircuit() {
      return CircuitType.getCircuitType(this.circuitType).isOchccCircuitType();
   } // isOchTrailCircuit();
      
     
   /** 
   * Whether the circuit OCHCC Tunnel Circuit
   */
   
   public boolean isOchTrailTunnelCircuit() {
      return CircuitType.getCircuitType(this.circuitType).isOchTrailTunnelCircuitType();
   } // isOchTrailTunnelCircuit()
   
  /* 
   * 
   * Indicates whether the circuit is optical direction routed ?
   */     
   
   public boolean getOptDirRoute() {
      return this.cktOptDirection != -1;  
   } // getOptDirRoute();
   
    /** 
   * Set the circuit optical direction
   */
   
   public void setcktOptDir(int optDir) {
      this.cktOptDirection = optDir;   
   } // setcktOptDir()
   
   /** 
   * Get the circuit optical direction
   */
   
   public int getcktOptDir() {
      return this.cktOptDirection;   
   } // getcktOptDir();
  
   /** 
   * Set the circuit optical channel
   */
   
   public void setcktOptChannel(int cktOptChannel) {
      this.cktOptChannel = cktOptChannel;   
   } // setcktOptChannel()
   
   /**
    * Get the circuit optical channel
    */
   
   public int getcktOptChannel() {
      return this.cktOptChannel;   
   } // getcktOptChannel();

  /** 
   * Set the circuit source entity index
   */
   
   public void setcktSrcEntityIndex(int entityIndex) {
      this.cktSrcEntityIndex = entityIndex;   
   } // setcktSrcEntityIndex()
   
   /** 
   * Get the circuit source entity index
   */
   
   public int getcktSrcEntityIndex() {
      return this.cktSrcEntityIndex;   
   } // getcktSrcEntityIndex(); 
   
    /** 
   * Set the circuit secondary source entity index
   */
   
   public void setcktSecSrcEntityIndex(int entityIndex) {
      this.cktSecSrcEntityIndex = entityIndex;   
   } // setcktSecSrcEntityIndex()
   
   /** 
   * Get the circuit secondary source entity index
   */
   
   public int getcktSecSrcEntityIndex() {
      return this.cktSecSrcEntityIndex;   
   } // getcktSecSrcEntityIndex(); 
           
  /** 
   * Set the circuit dst entity index
   */
   
   public void setcktDstEntityIndex(int entityIndex) {
      this.cktDstEntityIndex = entityIndex;   
   } // setcktDstEntityIndex()
   
   /** 
   * Get the circuit dst entity index
   */
   
   public int getcktDstEntityIndex() {
      return this.cktDstEntityIndex;   
   } // getcktDstEntityIndex();  
   
    /** 
   * Set the circuit secdst entity index
   */
   
   public void setcktSecDstEntityIndex(int entityIndex) {
      this.cktSecDstEntityIndex = entityIndex;   
   } // setcktSecDstEntityIndex()
   
   /** 
   * Get the circuit secdst entity index
   */
   
   public int getcktSecDstEntityIndex() {
      return this.cktSecDstEntityIndex;   
   } // getcktSecDstEntityIndex();
   
   /**
    * Method to set whether or not tunnels are to be allowd
    */
   
   protected void setTunnelsAllowed(boolean tunnelsAllowed) {
      this.tunnelsAllowed = tunnelsAllowed;
   } // setTunnelsAllowed()
  
   /**
    * Method to find whether or not tunnels are to be allowed. 
    */
   
   protected boolean getTunnelsAllowed() {
      return this.tunnelsAllowed;
   } // getTunnelsAllowed()
   
   /**
    * Grooming end node accessor methods.
    */

   public void setGroomingEnd(INetElement groomingEnd) {
      this.groomingEnd = groomingEnd;
   } // setGroomingEnd()
   
   public INetElement getGroomingEnd(){
      return this.groomingEnd;
   } // getGroomingEnd()
   
   /**
    * Methods to turn on TSI mode on.
    */
   
   public void setTsi(boolean tsi) {
      this.tsi = tsi;
   } // setTsi()
   
   public boolean Tsi() {
      return tsi;
   } // Tsi()
   
   /**
    * Same STS routing accessor methods.
    */
   
   public void setSameStsRouting(boolean sameSts) {
      getActiveMember().setSameStsRouting(sameSts);
   } // setSameStsRouting()
   
   public boolean sameStsRouting(){
      return getActiveMember().sameStsRouting();
   } // sameStsRouting()

   /**
    * These methods are used to return the specific
    * STS that should  be used.
    */
   
   public void setStsToUse(int stsNumber) {
      getActiveMember().setStsToUse(stsNumber);
   } // setStsToUse()
   
   public LinkedList allStsToUse() {
      return getActiveMember().allStsToUse();
   } // allStsToUse()
   
   /**
    * Methods to get the adjacency set of nodes
    */
   
   public Set getAdjacencyNodes() {
      return adjNodes;
   } // getAdjacencyNodes()
   
   public void addAdjacencyNode(INetElement node) {
      this.adjNodes.add(node);
   } // addAdjacencyNode()

   public void addAdjacencyNodes(Collection nodes) {
      this.adjNodes.addAll(nodes);
   } // addAdjacencyNodes()
   
   /**
    * Methods to add Links to the adjacency matrix.
    * The reverse link is added as well when it exists.
    */
   
   public void addAdjacencyLink(INetLink link){
      // The reverse link is added too when the network has one. Both end nodes join the node set,
      // so the two sets stay consistent: every adjacency link's ends are adjacency nodes.
      adjLinks.add(link);
      INetLink reverseLink = Network.instance().findReverseLink(link);
      if(reverseLink != null) {
         adjLinks.add(reverseLink);
      } // if
      adjNodes.add(link.getSrc());
      adjNodes.add(link.getDst());
   } // addAdjacencyLink()
   
   public void addAdjacencyLinks(Collection links){
      Iterator iterator = links.iterator();
      while(iterator.hasNext()){
         INetLink link = (INetLink) iterator.next();
         addAdjacencyLink(link);
      } // while
   } // addAdjacencyLinks()
   
   public Set getAdjacencyLinks() {
      return adjLinks;
   } // getAdjacencyLinks()
   
   /**
    * Method to turn off line protection in computations. 
    */
   
   public void setLineProtInPath(boolean lineProtInPath) {
      this.lineProtInPath = lineProtInPath;
   } // setLineProtInPath()
   
   public boolean getLineProtInPath() {
      return this.lineProtInPath;
   } // getLineProtInPath()
   
   /**
    * Logging and error reporting interface.
    */
  
   public RouteLog getLog(){
      return this.routeLog;
   } // getLog()

   /**
    * Methods to set/Query optimal path preferences.
    */
   
   public void setOptimalPath(boolean opt){
      this.optimalPath = opt;
   } // setOptimalPath()
   
   public boolean needOptimalPath() {
      return optimalPath;
   } // needOptimalPath()
   
   /**
    * Multiplicity of paths desired.
    */
   
   public int getMemberCount() {
      // The member-group getters and setters act only on the active member group;
      // setCircuitSizeToAllMembers is the one that covers every group.
      return getActiveDropPrefs().getActiveMemberGroupPrefs().getMemberCount();
   } // getMemberCount()
   
   /**
    * Methods to get the circuit size desired
    * from the active member group.
    */
   
   public int getCircuitSize(){
      return getBandwidth();
   } // getCircuitSize()
   
   public int getBandwidth(){
       return getActiveDropPrefs().getActiveMemberGroupPrefs().getMemberBandwidth();
   } // getBandwidth()
   
   /**
    * Method to set the circuit size on the active 
    * preferences.
    */
   
   public void setCircuitSize(int size) {
      getActiveDropPrefs().getActiveMemberGroupPrefs().setMemberBandwidth(size); 
   } // setCircuitSize()
   
   /**
    * Method to set Circuit sizes for all member groups
    * of the active drop preferences
    */
   
   public void setCircuitSizeToAllMembers(int size) {
       LinkedList dropPrefsList =  getActiveDropPrefs().getMemberGroupPrefs();
       for (Iterator i = dropPrefsList.iterator(); i.hasNext();) {
    	   MemberGroupPrefs memPrefs = (MemberGroupPrefs) i.next();
    	   memPrefs.setMemberBandwidth(size);
       } // for
    } 
   
  /** 
   * Setting the circuit size to only be 
   * path -- no resources
   */
   
   public void setPathOnly(boolean pathOnly){
      // Size 29 marks a path-only request. Passing false leaves the size as it is, so getPathOnly
      // stays true until another size is set.
      if(pathOnly) setCircuitSize(29);
   } // setPathOnly()
   
   public boolean getPathOnly(){
      return getCircuitSize() == 29;
   } // getPathOnly()

   
   /**
    * Methods to set/get the destination/drop of the circuit.
    */

   public INetElement getDst(){
      return getActiveDropPrefs().getDrop();
   } // getDst()
   
   public void setDst(INetElement dst){
      getActiveDropPrefs().setDrop(dst);
   } // setDst()
   
   public INetElement getSecDst() {
      return getActiveDropPrefs().getSecondaryDrop();
   } // getSecDst()

   public void setSecDst(INetElement secdst) {
      getActiveDropPrefs().setSecondaryDrop(secdst);
   } // setSecDst()
    
   /**
    * Protected way to Get the active Member preferences
    * to be used during computations.
    */
   
   protected MemberPrefs getActiveMember() {
      return getActiveDropPrefs().getActiveMemberGroupPrefs().getActiveMember();
   } // getActiveMember()
   
   /**
    * Method to get the primary optimization criterion.
    */
   
   protected int getPrimaryOptimizationCriterion(){
      return getActiveMember().getPrimaryOptimizationCriterion();
   } // getPrimaryOptimizationCriterion ()

   /**
    * Methods to get the path Protection preference codes
    * and to set/get the Diversity Options.
    */
      
   protected int getPathProtection() {
      return getActiveMember().getPathProtection();
   } // getPathProtection()
   
   public int getDiversityOption(){
      return getActiveMember().getDiversityOption();
   } // getDiversityOption()
   
   public void setDiversityOption(int diversityOption){
      getActiveMember().setDiversityOption(diversityOption);
   } // setDiversityOption()
   
   /**
    * Methods to setget  DRI set Option
    */
   
   public void setDri(boolean dri) {
      // Passing false does not clear DRI. It leaves the protection code alone, so the last
      // setPathProt wins.
      if(dri) setPathProt(5);
   } // setDri()
   
   public boolean getDri(){
      return getPathProt() == 5;
   } // getDri()
   
   /**
    * Required, excluded and preferred entity accessor methods.
    */

   public LinkedList getRequiredLinks(){
      return getActiveMember().getRequiredLinks();
   } // getRequiredLinks()
   
   public LinkedList getRequiredNodes() {
      return getActiveMember().getRequiredNodes();
   } // getRequiredNodes()
   
   public Set getExcludeSrgs() {
	      return getActiveMember().getExcludeSrgs();   
   }
   
   public void setExcludeSrgs(Set excSrlgs) {
	   getActiveMember().setExcludeSrgs(excSrlgs);   
   }
   
   public Set getPreferredLinks() {  
     return getActiveMember().getPreferredLinks();
   } // getPreferredLinks()
   
   /**
    * Access methods to span
    * related information.
    */
   
   public Set getRequiredSpans() {
      return getActiveMember().getRequiredSpans();
   } // getRequiredSpans()
   
   public void setRequiredSpans(Collection requiredSpans) {
      // Despite the name, this adds to the existing required spans and does not replace them.
      getActiveMember().addRequiredSpans(requiredSpans);
   } // setRequiredSpans()
   
   public LinkedList getExcludeSpans() {
      return getActiveMember().getExcludeSpans();
   } // getExcludeSpans()

   /**
    * Methods to get/set the SLA.
    */
   
   protected int getSla() {
      return getActiveMember().getSla();
   } // getSla()
   
   public void setSla(int sla) {
      getActiveMember().setSla(sla);
   } // setSla()
      
   /**
    * Methods to setget the path protection criterion.
    */
   
   public void setPcaPref(boolean value){
      // Passing false does not clear PCA, just as with setDri. PCA, DRI, unprotected and fully
      // unprotected are codes 4, 5, 2 and 3 of the one protection value, so setting one replaces
      // the others.
      if(value) setPathProt(4);
   } // setPcaPref()
   
   public boolean getPcaPref(){
      return getPathProt() == 4;
   } // getPcaPref()

   public void setPathProt(int pathProt) {
      getActiveMember().setPathProtection(pathProt);
   } // setPathProt()
   
   public int getPathProt(){
      return getActiveMember().getPathProtection();
   } // getPathProt()
   
   /**
    * Whether the path protection preference marks the circuit as unprotected.
    */
   
   public boolean isUnprotected(){
      // Code 2 is what the OCH builders set.
      return getPathProt() == 2;
   } // isUnprotected()
   
   /**
    * Whether the circuit type is LO circuit tye or not
    */
   public boolean isLoCircuit(){
       return CircuitType.getCircuitType(this.getCircuitType()).isLoCircuitType() ||
       	CircuitType.getCircuitType(this.getCircuitType()).isLoVcatCircuitType();
   } // isLoCircuit()
   
   /**
    * Whether the path protection preference marks the circuit as fully unprotected.
    */
   
   public boolean isFullyUnprotected(){
      return getPathProt() == 3;
   } // isFullyUnprotected()
   
   /**
	 * Marks these preferences as being for an overhead circuit.
	 */
   
   public void setForOhCircuit() {
      forOhCircuit = true;
   } // setForOhCircuit()
   
   public boolean forOhCircuit() {
      return forOhCircuit;
   } // forOhCircuit()
   
  /**
   * Set the Required Links. 
   */
   
   public void setReqEntityList(Collection links) 
   																						throws ObjDuplicate{
      getActiveMember().setReqEntityList(links);
   } // setReqEntityList()

   public void addExcEntityList(Collection excLinks) 
   																				throws ObjDuplicate{
      // The collection is cast to LinkedList, so any other Collection type throws
      // ClassCastException.
      getActiveMember().addExcEntityList((LinkedList)excLinks);
   } // addExcEntityList()

   /**
    * Set the Excluded Links.
    */

   public void setExcEntityList(Collection links) 
   																						throws ObjDuplicate{   
      // Same LinkedList cast as addExcEntityList.
      getActiveMember().setExcEntityList((LinkedList)links);
   } // setExcEntityList()
   
   public void addExcludeLinks(LinkedList links){
      getActiveMember().addExcludeLinks(links);
   } // addExcludeLinks()
   
   public void addExcludeNodes(LinkedList nodes){
      getActiveMember().addExcludeNodes(nodes);
   } // addExcludeNodes()
   
   public void addExcludeSrgs(Collection srgsToExclude){
      getActiveMember().addSrgs(srgsToExclude);
   } // addExcludeSrgs()
         
   public void addExcludeLink(INetLink elem){
      getActiveMember().addExcludeLink(elem);
   } // addExcludeLink()
   
   public void addExcludeNode(INetElement elem){
      getActiveMember().addExcludeNode(elem);
   } // addExcludeNode()
      
   /**
    * Rethrows the exception unless it is one to be ignored.
    */
   
   protected void validateException(RouteException excp) throws RouteException {
      Integer intNumber = new Integer(excp.getExceptionNumber());
      // A null ignore set means every exception is rethrown. Matching is on the exception number
      // only.
      if(ignoredExceptions != null && ignoredExceptions.contains(intNumber)) return;
      else throw excp;
   } // validateException()
            
   /**
    * Required link query.
    */
   
   public INetLink getRequiredLink(INetElement req) {
      INetLink retval = null;
      LinkedList reqLinks = getActiveMember().getRequiredLinks();
      
      for(Iterator i=reqLinks.iterator();i.hasNext();){
		   INetLink link = (INetLink)i.next();
		   // Nodes are compared by reference. Only the first required link leaving req is
		   // returned, or null if none leaves it.
		   if(link.getSrc() == req){
			  retval = link;
			  break;
		   } // if
    	} // for (i)
      return retval;
   } // getRequiredLink()
   
   public LinkedList getPreferredLinks(INetElement from) {
      LinkedList retval = new LinkedList();
      Set pref = getActiveMember().getPreferredLinks();
      for(Iterator i=pref.iterator();i.hasNext();){
		   INetLink link = (INetLink)i.next();
		   // Nodes are compared by reference; the list is empty when no preferred link leaves
		   // from.
		   if(link.getSrc() == from){
			  retval.add(link);
		   } // if
    	} // for (i)
      return retval;
   } // getPreferredLinks()
   
   /**
    * Required span query.
    */
   
   public LinkedList getRequiredSpans(INetLink req) {
      LinkedList retval = new LinkedList();
      Set spans = getActiveMember().getRequiredSpans();
      for(Iterator i=spans.iterator();i.hasNext();){
         NetLinkSpan span = (NetLinkSpan)i.next();
		   // Links are compared by reference, so an equal but distinct link object does not match.
		   if(span.getLink() == req){
			  retval.add(span);
		   } // if
    	} // for (i)
      return retval;
   } // getRequiredSpans()
   
   /**
    * Access method to get 
    * TSI related constraints.
    */
   
   public Map getTsiConstraints(INetElement elem,String vcType) {
      return getActiveMember().getTsiConstraints(elem,vcType);
   } // getTsiConstraints()
   
   /**
    * Method to set the adjacency extractor for this instance.
    */
   
   public void setAdjacencyExtractor(AdjacencyExtractor adj){
      this.adj = adj;
   } // setAdjacencyExtractor()
   
   public AdjacencyExtractor getAdjacencyExtractor(){
      return this.adj;
   } // getAdjacencyExtractor
   
   /**
    * Whether the path characteristics are to be explored.
    */
   public boolean explorePathCharacterstics(){
      // Only protection codes 0 and 1 explore path characteristics.
      return getPathProt() == 1 || getPathProt() == 0;
   } // explorePathCharacterstics()
 
   /**
    * Configuration check.
    */
    
   public void isUsable(INetLink link) throws xLinkNotUsable {
      // Throws xLinkNotUsable when the forward drop rejects the link; a normal return means it is
      // usable.
      getActiveDropPrefs().isUsable(link);
   } // isUsable()
  
   public String prettyString() {
      String retVal = "\n\t" + "Route Preferences: ";
      retVal += "Source Node: ";
      if (source != null) retVal += source.prettyString();      
      if (secondarySource != null) {
         retVal += "\n\t" + "Secondary Source Node: ";
         retVal += secondarySource.prettyString(); 
      }// if
      retVal += "\n\t" + "Optimal Path Required: ";
      if(optimalPath) retVal += "Yes";
      else retVal += "No";
      if(isTunnel) {
         retVal += "\n\t" + "Is this for Tunnel: ";
         retVal += "Yes";
      } // if
      if(isLap) {
         retVal += "\n\t" + "Is this for LAP: ";
         retVal += "Yes";
      } // if
      if(tsi) {
         retVal += "\n\t" + "TSI: ";
         retVal += "Yes";
      } // if
      if(forOhCircuit) {
         retVal += "\n\t" + "Is this for Overhead Circuit: ";
         retVal += "Yes";
      } // if      
      // Throws if there is no forward drop.
      retVal += getActiveDropPrefs().prettyString();
      return retVal;
   } // prettyString()
   
} // RoutePrefs()
