/*
 * Holds one server trail's endpoints and creation settings, and expands them into the circuit ends
 * and signal labels the trail covers. Each end is a network element, an entity index and a
 * start/end label range. That range is an IHoNum on an HO trail and an IHoLoNum on an LO trail,
 * and isLoTrail tells the label-handling methods which cast to use. Callers set the start labels,
 * circuit size and Nx, then call setPoolEnds, which refreshes the LO flag and derives both range
 * ends; calculateNx works the other way, from start and end to Nx. getCktEnds,
 * validateTrailCktEnds and getAllLoLabels walk these ranges, while checkLoAdits and cleanupLoAdits
 * create or destroy LoAdit models along the HO numbers each range spans.
 */
package sellatix.cms.topo;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoServerTrailEnd;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.PathInUse;
import sellatix.cms.ncp.HoCircuitEnd;
import sellatix.cms.ncp.LoCircuitEnd;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This is a data class used to encapsulate the preferences associated to a
 * particular server trail.
 * The prefs basically include the source/destination + pool number of the trail
 * and other prefs relevant to trail creation like circuit size, 
 * protection type etc.
 *
 */

public class ServerTrailPrefs
{
	// ports/pools
    private INetElement source;
    private INetElement dest;
	/**
	 * Index into the source node's entity table, used to find the port entity. checkLoAdits and
	 * cleanupLoAdits also pass it as the pool index for getPoolModel.
	 */
	private int srcEntityIndex;
	/**
	 * Holds an IHoNum on an HO trail and an IHoLoNum on an LO trail; the setters turn an IHoLoNum
	 * without a Lo part into its HO part.
	 */
	private ILabel srcPoolStart;
	private ILabel srcPoolEnd;
	private int destEntityIndex;
	private ILabel destPoolStart;
	private ILabel destPoolEnd;
	
	/**
	 * Only stored, read and copied within this class.
	 */
	private int physicalLinkType;
	
	// circuit size + type
	private ICircuitSize trailCktSize;
	private ICircuitType trailCktType;
	
	/**
	 * Raw value given to setProtectionType, kept alongside the mapped protType so copies and
	 * callers can read either form.
	 */
	private int idlProtType;
	/**
	 * Internal protection code derived from idlProtType by setProtectionType; prettyString prints
	 * this value, not the raw one.
	 */
	private int protType;
	
	// SRLG Id(s) for this trailCircuit
	private String srlg;
	/**
	 * Plain stored value; nothing in this class reads it except the copy constructors and
	 * prettyString.
	 */
	private int cost;
	
	/**
	 * Chooses between IHoNum and IHoLoNum casts throughout the class, so it must agree with the
	 * label types actually stored; set only by setLoTrail, cleared by resetLoTrail and initPrefs.
	 */
	private boolean isLoTrail;
	
	/**
	 * Count of consecutive HO or LO circuits in each pool, starting at the pool start label; loops
	 * in getCktEnds, getDstHo, getDstHoLo, isValidHoLoNum and getAllLoLabels run exactly Nx times,
	 * so 0 yields empty results or false.
	 */
	private int Nx;
	
	/**
	 * Link id whose node id and unique id getTrailIdString renders.
	 */
	private IServerTrailLinkId svId;
	
	/**
	 * One-way flag: setDiscovered raises it and only initPrefs lowers it again.
	 */
	private boolean discovered;
	

	private static final SDebug db = new SDebug("ServerTrail");
	
	// comparator to be used to compare Ho/Lo labels
	private static final HoLoComparator hoLoComp = HoLoComparator.instance();	


	/**
	 * Constructor for the object
	 */
    public ServerTrailPrefs() 
    {
    	 if ( db.on() )
    	    {
    		 db.println("Creating a new ServerTrailPrefs");
    	    }
         // Only the object references, Nx, srlg and the flags are reset; the entity indexes, cost,
         // protection types and physical link type keep their default zero from construction.
         initPrefs();
    }
    
    /**
	 * Copy Constructor
	 */
    public ServerTrailPrefs(ServerTrailPrefs serverTrailPrefs) 
    {
    	// Takes each value through the other object's getters, so labels, elements and the link id
    	// are shared references, not clones; changing a shared label object changes both copies.
    	this.source = serverTrailPrefs.getSrc();
    	this.dest = serverTrailPrefs.getDest();
    	this.srcEntityIndex = serverTrailPrefs.getSrcEntity();
    	this.srcPoolStart = serverTrailPrefs.getSrcPoolStart();
    	this.srcPoolEnd = serverTrailPrefs.getSrcPoolEnd();
    	this.destEntityIndex = serverTrailPrefs.getDestEntity();
    	this.destPoolStart = serverTrailPrefs.getDestPoolStart();
    	this.destPoolEnd = serverTrailPrefs.getDestPoolEnd();
		this.physicalLinkType = serverTrailPrefs.getPhyLinkType();
		this.trailCktSize = serverTrailPrefs.getCircuitSize();
		this.trailCktType = serverTrailPrefs.getCircuitType();
		this.idlProtType = serverTrailPrefs.getIdlProtectionType();
		this.protType = serverTrailPrefs.getProtectionType();
		this.srlg = serverTrailPrefs.getSrlg();
		this.cost = serverTrailPrefs.getCost();
		this.isLoTrail = serverTrailPrefs.isLoTrail();
		this.Nx = serverTrailPrefs.getNx();
		this.svId = serverTrailPrefs.getTrailId();
		this.discovered = serverTrailPrefs.isDiscovered();
		
    }
    
    /**
	 * Reverse Copy Constructor
	 * 
	 */
    public ServerTrailPrefs(ServerTrailPrefs serverTrailPrefs, boolean forward) 
    {
    	// With forward true the two ends are swapped (source with dest, entity indexes and both
    	// pool ranges) while every other setting is copied unchanged; with false this behaves
    	// exactly like the plain copy constructor.
    	if ( forward )
    	{
        	this.source = serverTrailPrefs.getDest();
        	this.dest = serverTrailPrefs.getSrc();
        	this.srcEntityIndex = serverTrailPrefs.getDestEntity();
        	this.srcPoolStart = serverTrailPrefs.getDestPoolStart();
        	this.srcPoolEnd = serverTrailPrefs.getDestPoolEnd();
        	this.destEntityIndex = serverTrailPrefs.getSrcEntity();
        	this.destPoolStart = serverTrailPrefs.getSrcPoolStart();
        	this.destPoolEnd = serverTrailPrefs.getSrcPoolEnd();
    		this.physicalLinkType = serverTrailPrefs.getPhyLinkType();
    		this.trailCktSize = serverTrailPrefs.getCircuitSize();
    		this.trailCktType = serverTrailPrefs.getCircuitType();
    		this.idlProtType = serverTrailPrefs.getIdlProtectionType();
    		this.protType = serverTrailPrefs.getProtectionType();
    		this.srlg = serverTrailPrefs.getSrlg();
    		this.cost = serverTrailPrefs.getCost();
    		this.isLoTrail = serverTrailPrefs.isLoTrail();
    		this.Nx = serverTrailPrefs.getNx();
    		this.svId = serverTrailPrefs.getTrailId();
    		this.discovered = serverTrailPrefs.isDiscovered();
    		
    	}
    	else
    	{
        	this.source = serverTrailPrefs.getSrc();
        	this.dest = serverTrailPrefs.getDest();
        	this.srcEntityIndex = serverTrailPrefs.getSrcEntity();
        	this.srcPoolStart = serverTrailPrefs.getSrcPoolStart();
        	this.srcPoolEnd = serverTrailPrefs.getSrcPoolEnd();
        	this.destEntityIndex = serverTrailPrefs.getDestEntity();
        	this.destPoolStart = serverTrailPrefs.getDestPoolStart();
        	this.destPoolEnd = serverTrailPrefs.getDestPoolEnd();
    		this.physicalLinkType = serverTrailPrefs.getPhyLinkType();
    		this.trailCktSize = serverTrailPrefs.getCircuitSize();
    		this.trailCktType = serverTrailPrefs.getCircuitType();
    		this.idlProtType = serverTrailPrefs.getIdlProtectionType();
    		this.protType = serverTrailPrefs.getProtectionType();
    		this.srlg = serverTrailPrefs.getSrlg();
    		this.cost = serverTrailPrefs.getCost();
    		this.isLoTrail = serverTrailPrefs.isLoTrail();
    		this.Nx = serverTrailPrefs.getNx();
    		this.svId = serverTrailPrefs.getTrailId();
    		this.discovered = serverTrailPrefs.isDiscovered();
    	}	
    }    
    
    
    
    /**
     * Public, so it can also clear a filled object for reuse; see the constructor for which fields
     * it leaves alone.
     */
    public void initPrefs()
    {
    	source = null;
    	dest = null;
		srcPoolStart = null;
		srcPoolEnd = null;
		destPoolStart = null;
		destPoolEnd = null;
	
		trailCktSize = null;
		trailCktType = null;
		
		Nx = 0;
		
		srlg = "";
		
		isLoTrail = false;
		
		svId = null;
		
		discovered = false;
	
		
    }
    
    
    /**
	 * Equality comparison based on src/dst/poolnumber/
	 * 
	 */
    public boolean equals(ServerTrailPrefs svTrPref)
    {
    	// True when this source side matches either the other's source side or its dest side. A
    	// match needs the same element, the same entity index and equal pool start labels of the
    	// same kind, so an IHoNum never equals an IHoLoNum. Dest elements, pool ends, size and Nx
    	// are never compared. The parameter type makes this an overload of Object.equals, so
    	// collections and hashing don't use it. source must be non-null.
    	if(( source.equals(svTrPref.getSrc()) 
        		&& srcEntityIndex == svTrPref.getSrcEntity()
    			&& ((this.getSrcPoolStart() instanceof IHoNum && svTrPref.getSrcPoolStart() instanceof IHoNum && ((IHoNum)this.getSrcPoolStart()).equals((IHoNum)svTrPref.getSrcPoolStart()))
    					|| (this.getSrcPoolStart() instanceof IHoLoNum && svTrPref.getSrcPoolStart() instanceof IHoLoNum && ((IHoLoNum)this.getSrcPoolStart()).equals((IHoLoNum)svTrPref.getSrcPoolStart()))) ) )
    	{
    		return true;
    	}
    	else if(( source.equals(svTrPref.getDest()) 
        		&& srcEntityIndex == svTrPref.getDestEntity()
    			&& ((this.getSrcPoolStart() instanceof IHoNum && svTrPref.getDestPoolStart() instanceof IHoNum && ((IHoNum)this.getSrcPoolStart()).equals((IHoNum)svTrPref.getDestPoolStart()))
    					|| (this.getSrcPoolStart() instanceof IHoLoNum && svTrPref.getDestPoolStart() instanceof IHoLoNum && ((IHoLoNum)this.getSrcPoolStart()).equals((IHoLoNum)svTrPref.getDestPoolStart()))) ) )
    	{
    		return true;
    	}
    	else return false;
    	
    }
    
    
    

    // Source port fields
    public void setSrc ( INetElement src )
    {
    	this.source = src;
    }
    
    public INetElement getSrc()
    {
    	return this.source;
    }
    
    public void setSrcEntity ( int entityIndex )
    {
    	this.srcEntityIndex = entityIndex;
    }
    
    public int getSrcEntity()
    {
    	return this.srcEntityIndex;
    }
    
    
    public void setSrcPoolStart ( ILabel label )
    {
    	
    	// Example: an IHoLoNum whose getLoNum() is null is stored as its IHoNum part, so an
    	// HO-level choice later passes the IHoNum casts on HO trails. Any other label, null
    	// included, is stored unchanged.
    	if ( label instanceof IHoLoNum && ( ( (IHoLoNum) label ).getLoNum() == null ) )
    	{
    		// User has selected Ho level SignalLabel, use HoLabel for srcPoolStart and srcPool End
    		this.srcPoolStart = ((IHoLoNum) label).getHoNum();
    		return;
    	}
    	this.srcPoolStart = label;
    }
    
    public ILabel getSrcPoolStart()
    {
    	return this.srcPoolStart;
    }
    
    public void setSrcPoolEnd ( ILabel label )
    {
    	
    	// Same collapse as setSrcPoolStart, so a start and end chosen at HO level both end up as
    	// IHoNum.
    	if ( label instanceof IHoLoNum && ( ( (IHoLoNum) label ).getLoNum() == null ) )
    	{
    		// User has selected Ho level SignalLabel, use HoLabel for srcPoolStart and srcPool End
    		this.srcPoolEnd = ((IHoLoNum) label).getHoNum();
    		return;
    	}
    	this.srcPoolEnd = label;
    }
    
    public ILabel getSrcPoolEnd()
    {
    	return this.srcPoolEnd;
    }
    
    
    // Destination port fields
    public void setDest ( INetElement dest )
    {
    	this.dest = dest;
    }
    
    public INetElement getDest()
    {
    	return this.dest;
    }
    
    public void setDestEntity( int index )
    {
    	this.destEntityIndex = index;
    }
    
    public int getDestEntity()
    {
    	return this.destEntityIndex;
    }
    
    public void setDestPoolStart ( ILabel label )
    {
    	
    	// Mirrors setSrcPoolStart for the destination side.
    	if ( label instanceof IHoLoNum && ( ( (IHoLoNum) label ).getLoNum() == null ) )
    	{
    		// User has selected Ho level SignalLabel, use HoLabel for destPoolStart and destPool End
    		this.destPoolStart = ((IHoLoNum) label).getHoNum();
    		return;
    	}
    	this.destPoolStart = label;
    }
    
    public ILabel getDestPoolStart()
    {
    	return this.destPoolStart;
    }
    
    public void setDestPoolEnd ( ILabel label )
    {
    	
    	// Mirrors setSrcPoolEnd for the destination side.
    	if ( label instanceof IHoLoNum && ( ( (IHoLoNum) label ).getLoNum() == null ) )
    	{
    		// User has selected Ho level SignalLabel, use HoLabel for destPoolStart and destPool End
    		this.destPoolEnd = ((IHoLoNum) label).getHoNum();
    		return;
    	}
    	this.destPoolEnd = label;
    }
    
    public ILabel getDestPoolEnd()
    {
    	return this.destPoolEnd;
    }
    
    
    // Trail Size fields
    public void setPhyLinkType ( int linkType )
    {
    	this.physicalLinkType = linkType;
    }
    
    public int getPhyLinkType()
    {
    	return this.physicalLinkType;
    }
    
    public void setCircuitSize ( ICircuitSize cktSize )
    {
    	this.trailCktSize = cktSize;
    }
    
    public ICircuitSize getCircuitSize()
    {
    	return this.trailCktSize;
    }
    
    public void setCircuitType (ICircuitType cktType )
    {
    	this.trailCktType = cktType;
    }
    
    public void discoverCircuitType()
    {
    	// Without a circuit size or a source node the type can't be worked out, so the current
    	// type is left as it is.
    	if (trailCktSize == null || source == null)
    		return;
    	
    	// The LO/HO decision depends on the source node's framing type, so one size may count as
    	// LO on one framing type and not on another.
    	int framingType = source.getNodeModel().getFramingType();
    	boolean isLo = trailCktSize.isLo(framingType);
    	
    	// Four outcomes, chosen by two tests: whether the size is a SONET termination size, and
    	// whether it is LO. For example, a termination size that is LO gets CircuitType code 2,
    	// and a non-termination HO size gets code 4.
    	if ( trailCktSize.isSonetTerminationSize() )
        {
    		if ( isLo )
    		{
    			this.trailCktType = CircuitType.getCircuitType(2);
    		}
    		else
    		{
    			this.trailCktType = CircuitType.getCircuitType(1);
    		}
        }
    	else
    	{
    		if ( isLo )
    		{
    			this.trailCktType = CircuitType.getCircuitType(5);
    		}
    		else
    		{
    			this.trailCktType = CircuitType.getCircuitType(4);
    		}
    	} 
    }
    
    public ICircuitType getCircuitType()
    {
    	return this.trailCktType;
    }
    
    
    // maps the IDL protection type to the internal protection type
    public void setProtectionType(int protectionType)
    {
    	// Fixed mapping: 0 becomes 13, 1 becomes 3, 2 becomes 10, and every other value, negatives
    	// included, becomes 16. The raw argument is stored afterwards in idlProtType.
    	if(protectionType == 0)
    	{
    		this.protType = 13;
    	}
    	else if(protectionType == 1)
    	{
    		this.protType = 3;
    	}
    	else if(protectionType == 2)
    	{
    		this.protType = 10;
    	}
    	else
    	{
    		this.protType = 16;
    	}
    	
    	this.idlProtType = protectionType;
    }
    
    public int getProtectionType()
    {
    	return this.protType;
    }
    
    public int getIdlProtectionType()
    {
    	return this.idlProtType;
    }
    
    public void setSrlg (String srlg)
    {
    	this.srlg = srlg;
    }
    
    public String getSrlg()
    {
    	return this.srlg;
    }
    
    public void setCost (int cost)
    {
    	this.cost = cost;
    }
    
    public int getCost()
    {
    	return this.cost;
    }
    
    // If Source is NULL, assume Lo order circuit
    public void setLoTrail()
    {
    	// With a source, the flag follows the circuit size's isLo test at the source framing type,
    	// so the circuit size must already be set. With no source the trail is treated as LO.
    	if ( getSrc() != null )
    	{
    		isLoTrail = false;
    		int framingType = getSrc().getNodeModel().getFramingType();
            if ( getCircuitSize().isLo(framingType) )
            {
            	isLoTrail = true;
            }
            else
            {
            	isLoTrail = false;
            }
    	}
    	else
    	{
    		isLoTrail = true;
    	}
    }
    
    /**
     * Clears the flag without looking at size or source; a later setLoTrail or setPoolEnds
     * recomputes it.
     */
    public void resetLoTrail()
    {
    	isLoTrail = false;
    }
    
    
    public boolean isLoTrail()
    {
    	return this.isLoTrail;
    }
    
    public void setNx(int nx)
    {
    	this.Nx = nx;
    }
    
    public int getNx()
    {
    	return this.Nx;
    }
    
    
    // Calculation of Nx from the start and end labels of a Ho or Lo trail
    public void calculateNx( ILabel startLabel, ILabel endLabel )
    {
    	// Nx is set only when the walk lands exactly on endLabel. A start after the end, an end
    	// off the step grid, or labels of mixed kinds leave Nx unchanged, with no exception
    	// raised.
    	ICircuitSize cktSize = getCircuitSize();
    	
        // startLabel/endLabel is HoPOOL
        if ( startLabel instanceof IHoNum && endLabel instanceof IHoNum )
        {
         	IHoNum startHoLabel = (IHoNum) startLabel;
         	IHoNum endHoLabel = (IHoNum) endLabel;
      	         	         	    
        	IHoNum saveLabel = startHoLabel;
        	int ii = 0;
         	// Counts labels from start to end inclusive, stepping by the circuit size through
         	// HoLoFactory.addOffset. If the walk visits the start, one label between, and then the
         	// end, Nx becomes 3. The loop stops once the HO number passes the end's.
         	while ( saveLabel.getHoNum() <= endHoLabel.getHoNum() )
         	{
         		ii++;
         		if( saveLabel.equals(endHoLabel) )
         		{
         			if ( db.on() )
         			{
         				db.println("For Ho Trail startHo = " + startHoLabel.prettyString() + " endHo = " + endHoLabel.prettyString() + " cktSize = " + cktSize.getCircuitSizeString() + " Nx = " + ii);
         			}
         			setNx(ii);
         			return;
         		}
         		saveLabel = HoLoFactory.addOffset(saveLabel, cktSize) ;
         	}
         	// ERROR!! Unable to derive NX
         	if ( db.on() )
         	{
         		db.println("ERROR getting Nx for HoTrail startHo = " + startHoLabel.prettyString() + " endHo = " + endHoLabel.prettyString() + " cktSize = " + cktSize.getCircuitSizeString() + " Nx = " + ii);            		
         	}
         	
                      	                	         	
        }
        // startLabel/endLabel is LoPool
        else if ( startLabel instanceof IHoLoNum && endLabel instanceof IHoLoNum )
        {	                	
         	IHoLoNum loStartLabel = (IHoLoNum) startLabel;
         	IHoLoNum loEndLabel = (IHoLoNum) endLabel;
      	         	         	    
        	IHoLoNum saveLoLabel = loStartLabel;
         	int ii = 0;
         	// The bound uses only the HO number, so on the end's HO the walk keeps stepping
         	// through LO positions until it meets endLabel exactly or moves to a higher HO.
         	while ( saveLoLabel.getHoNum().getHoNum() <= loEndLabel.getHoNum().getHoNum() )
         	{
         		ii++;
         		if( saveLoLabel.equals(loEndLabel) )
         		{
         			if ( db.on() )
         			{
         				db.println("For Lo Trail startHoLo = " + loStartLabel.prettyString(":") + " endHoLo = " + loEndLabel.prettyString(":") + " cktSize " + cktSize.getCircuitSizeString() + " Nx = " + ii);
         			}
         			setNx( ii );
         			return;
         		}
         		
         		// One NE-based step per LO circuit, so Nx equals the number of LO labels from
         		// start to end inclusive.
         		saveLoLabel = HoLoFactory.addNeBasedOffset(saveLoLabel, 1);
         	}
         	// ERROR!! Unable to derive NX
         	if ( db.on() )
         	{
         		db.println("ERROR getting Nx for LoTrail startHoLo = " + loStartLabel.prettyString(":") + " endHoLo = " + loEndLabel.prettyString(":") + " cktSize = " + cktSize.getCircuitSizeString() + " Nx = " + ii);            		
         	}
         	
        }		                		                	
    	
    	
    }

    // This takes the SourcePoolStart/DestPoolStart + NX + CktSize and sets the poolEnds
    protected void setPoolEnds()
    {
    	// derive pool end based on pool start + NX
       setLoTrail();

  	   // setLoTrail runs first so the branch below and the casts match the current circuit size
  	   // and source; it needs the source and size set when a source exists.
  	   ILabel srcPool = getSrcPoolStart();
 	   ILabel dstPool = getDestPoolStart();
 	   
  	   int nx = getNx();
  	   
  	   ICircuitSize cktSize = getCircuitSize();            	   
  	   
  	   // The LO end is the start moved Nx-1 NE-based steps, so Nx 3 gives start+2 steps. When Nx
  	   // is 0 or 1 the end equals the start.
  	   if ( isLoTrail() )
  	   {
  		 IHoLoNum srcPoolLabel = (IHoLoNum) srcPool;
  		 IHoLoNum destPoolLabel = (IHoLoNum) dstPool;
  		 IHoLoNum srcPoolEnd = (IHoLoNum) srcPool;
  		 IHoLoNum dstPoolEnd = (IHoLoNum) dstPool;
  		 
  		 if ( nx > 1 )
  		 {
  		    srcPoolEnd = HoLoFactory.addNeBasedOffset(srcPoolLabel, nx-1);
  		    dstPoolEnd = HoLoFactory.addNeBasedOffset(destPoolLabel, nx-1);                    		
  		 }
  		 
  		 setSrcPoolEnd(srcPoolEnd);
  		 setDestPoolEnd(dstPoolEnd);                    		              	
               		               	
  	   } // end if LO trail
  	   else
  	   {
  		 // HO Pool Work
  		 short startHoNum = cktSize.size2widthOfHoCircuit(); 
  		 
  		 // Both starts must be IHoNum on an HO trail; an IHoLoNum here would throw
  		 // ClassCastException.
  		 IHoNum srcHoStart = (IHoNum) getSrcPoolStart();
  		 IHoNum destHoStart = (IHoNum) getDestPoolStart();
  		 
  		 IHoNum srcHo =null, dstHo = null;
  		    		 
  		 
  		 // Get the ho width of a ctp of this circuit size,
  		 //   then get the width of ho path at the source node
  		 
  		 // get the framing type of the node
  		 int framingType = getSrc().getNodeModel().getFramingType();
  		 
  		 //get the ho path width at this node based on source framing type
  		 
  		 int hoPathWidth = FramingType.getFramingType(framingType).getFramingTypeHoPathWidth( startHoNum );
  		 
  		 // The range spans Nx paths of hoPathWidth HO numbers each, end inclusive. With Nx 2 and
  		 // width 3 the offset is 5, so the end is start+5 and six HO numbers are covered. The
  		 // width comes from the source framing type and is used for the dest range as well.
  		 int offset = (nx * hoPathWidth ) - 1;  // based on src framing type
  		 
  		 srcHo = HoLoFactory.addOffset( srcHoStart, offset );
  		                         		                         		                         		                         		 
  		 dstHo = HoLoFactory.addOffset( destHoStart, offset );
  		 
  		 setSrcPoolEnd( srcHo );
  		 setDestPoolEnd( dstHo );
  		 
  		           		 
  	   }
  	              	   
    } // end method setPoolEnds()
    
    
    
	// gets the CircuitEnds for the constraints defined in this circuitPrefs 
	// nx is the number of ho/lo circuits
	// (used for ho circuits, also lo circuits if nx>1)
	// Assumes a contiguous range of HO circuits
	public List getCktEnds(INetElement node)
    {
         // An empty list comes back when the node is neither end of the trail or its entity index
         // can't be resolved.
         List availEnds = new LinkedList();
         // Find which pool this circuit is associated to
 
         boolean isSource = false;
         
         INodeModel nm = node.getNodeModel();

         // The source test comes first, so a node that is both source and dest is always treated
         // as the source.
         if ( node.equals(source) )
         {
        	isSource =true;
         }
         else if ( node.equals(dest) )
         {
        	isSource = false; 
         }
         else
         {
        	return availEnds;  // NodeModel not involved in this STP
         }
         
         IEntityModel em = null;
         
         try 
         {
        	 if ( isSource )
        	 {
        		 // The entity index of the matching side picks the port entity; a missing index
        		 // drops into the catch and returns the empty list.
        		 em = nm.getEntityTable().getEntityModelByIndex(this.srcEntityIndex);	 
        	 }
        	 else
        	 {
        		 em = nm.getEntityTable().getEntityModelByIndex(this.destEntityIndex);
        	 }
		 } 
         catch (AbstractCmsNoSuchEntityException noSuchEx) 
         {
        	 if ( db.on )
			 {
		    	 db.println("Error getting EntityModel");
			 }
		 	return availEnds;
		 }
		 
         
    
         if (  isLoTrail() )
	     {
	         // An end that NetCircuitManager has already auto-assigned for this node and entity
	         // replaces the pool expansion, and the result is then that single end.
	         LoCircuitEnd sce = NetCircuitManager.instance().getAutoAssignedLoCktEnd(nm,em);
	         if ( sce == null )
	         {
	        	IHoLoNum startHoLoLabel = null;
	        	
	     		if ( isSource )
	     		{		
	     			startHoLoLabel = (IHoLoNum) getSrcPoolStart();
	     		}
	     		else
	     		{		
	     			startHoLoLabel = (IHoLoNum) getDestPoolStart();
	     		}	         
		            	    
		        // Builds Nx LO ends at start, start+1, … NE-based steps; Nx 3 yields three ends,
		        // each split into its HO and Lo parts.
		        for ( int ii = 0; ii < getNx(); ii++ )
		        {
		        	IHoLoNum nextLoLabel = HoLoFactory.addNeBasedOffset(startHoLoLabel, ii);
		            		            		
		            LoCircuitEnd ce = new LoCircuitEnd(nm,
		               	  em,
		               	  nextLoLabel.getHoNum(),
		               	  nextLoLabel.getLoNum(), false);	
		            
		            availEnds.add(ce);
		        }
		     }
		     else
		     {
		        availEnds.add(sce);
		     }
         }
         else
         {
        	 HoCircuitEnd sce = NetCircuitManager.instance().getAutoAssignedHoCktEnd(nm,em);
        	 if ( sce == null )
 	         {
 	        	IHoNum startHoPoolLabel = null;
 	        	
 	     		if ( isSource )
 	     		{		
 	     			startHoPoolLabel = (IHoNum) getSrcPoolStart();
 	     		}
 	     		else
 	     		{		
 	     			startHoPoolLabel = (IHoNum) getDestPoolStart();
 	     		}	         
 		            	    
 	     		ICircuitSize cktSize = getCircuitSize();
 	     		
 	     		short startHoNum = cktSize.size2widthOfHoCircuit(); 
		            		 
 	     		// Unlike setPoolEnds, the step width here comes from the given node's own framing
 	     		// type, so a dest node with another framing type steps by its own width.
 	     		int nodeType = nm.getFramingType();
 	     		FramingType fType = FramingType.getFramingType(nodeType);
 	     		
 	     		int framingTypeHoPathWidth = fType.getFramingTypeHoPathWidth(startHoNum);
 	     		
		        // The i-th end sits i×width HO numbers past the pool start, for example 0, 3 and 6
		        // when Nx is 3 and the width is 3, which gives one HO path per circuit.
		        for ( int ii = 0; ii < getNx(); ii++ )
		        {
		            	IHoNum nextHoLabel = HoLoFactory.addOffset(startHoPoolLabel, (ii * framingTypeHoPathWidth) );
		            		            		
		            	HoCircuitEnd ce = new HoCircuitEnd(nm,
		            			  em,
	               				  nextHoLabel, null, false);
		            	
		            	availEnds.add(ce);
		        }
 	         
 	         }
 	         else
 	         {
 	            availEnds.add(sce);
 	         }
         }
         return availEnds;
    } // end method getCktEnds()
    
    
    /**
     * Trusts the isLoTrail flag for the cast, so the stored end label must be an IHoLoNum on an LO
     * trail and an IHoNum otherwise.
     */
    protected IHoNum getSrcEndHoNum()
    {
    	ILabel srcEndLabel = getSrcPoolEnd();
    	if ( isLoTrail()  )
    	{
    		IHoLoNum srcHoLoNum = (IHoLoNum) srcEndLabel;
    		return srcHoLoNum.getHoNum();
    	}
    	else
    	{
    		return (IHoNum) srcEndLabel;
    	}
    	
    }
    
    /**
     * Dest counterpart of getSrcEndHoNum, with the same reliance on the LO flag.
     */
    protected IHoNum getDstEndHoNum()
    {
    	ILabel dstEndLabel = getDestPoolEnd();
    	if ( isLoTrail() )
    	{
    		IHoLoNum dstHoLoNum = (IHoLoNum) dstEndLabel;		    		
    		return dstHoLoNum.getHoNum();
    	}
    	else
    	{
    		return (IHoNum) dstEndLabel;	    		
    	}
    }
    
    /**
     * Decides by the label's actual type rather than the LO flag, so it works before setLoTrail;
     * it returns null for a null or unexpected label.
     */
    protected IHoNum getSrcStartHoNum()
    {
    	ILabel srcStartLabel = getSrcPoolStart();
    	if ( srcStartLabel instanceof IHoNum )
    	{
    		return (IHoNum) srcStartLabel;
    	}
    	else if(srcStartLabel instanceof IHoLoNum)
    	{
    		IHoLoNum srcHoLoNum = (IHoLoNum) srcStartLabel;
    		return srcHoLoNum.getHoNum();	
    	}else
    	{
    		return null;
    	}
    		    	
    }
    
    /**
     * Dest counterpart of getSrcStartHoNum, returning null in the same cases.
     */
    protected IHoNum getDstStartHoNum()
    {
    	ILabel dstStartLabel = getDestPoolStart();
    	if ( dstStartLabel instanceof IHoNum )
    	{
    		return (IHoNum) dstStartLabel;
    	}
    	else if ( dstStartLabel instanceof IHoLoNum )
    	{		
    		IHoLoNum dstHoLoNum = (IHoLoNum) dstStartLabel;		    		
    		return dstHoLoNum.getHoNum();	
    	}
    	else
    	{
    		return null;
    	}
    	
    }
    
    /**
     * False when either entity index can't be resolved, or when any end from getCktEnds is missing
     * from Network's available points for its node. The source side is checked in full before the
     * dest side, and the first miss returns. A side whose getCktEnds list is empty passes.
     */
    protected boolean validateTrailCktEnds()
    {   
        // check whether we have available
        // source and destination points
   	
    	NetCircuitEnd srcCktEnd = null;
    	NetCircuitEnd dstCktEnd = null;
    	
    	Iterator candidates = null;
        // Source and dest must both be set, since both node models are read before anything else.
        INodeModel srNm = getSrc().getNodeModel();
        INodeModel dstNm = getDest().getNodeModel();	
         
        IEntityModel srcEm = null;
        IEntityModel dstEm = null;
        
        
        try
        {
        
	        srcEm = srNm.getEntityTable().getEntityModelByIndex (srcEntityIndex);
	        dstEm = dstNm.getEntityTable().getEntityModelByIndex (destEntityIndex);
        }
        catch( AbstractCmsNoSuchEntityException noSuchEx )
        {
        	 if ( db.on() )
        	 {
        	    db.println("ServerTrailPrefs: Src or Dst entity index invalid");	
        	 }
        	 return false;
        }
        
        
        
        // Membership is tested with List.contains, so it relies on NetCircuitEnd equality between
        // the built ends and those Network returns.
        List srcAvailPoints =  Network.instance().getAvailServerTrailPoints(srNm, srcEm, this);

		candidates = (getCktEnds(getSrc())).iterator();
		while( candidates.hasNext() )
		{
			srcCktEnd = (NetCircuitEnd) candidates.next();
			
			if ( srcAvailPoints.contains(srcCktEnd) == false )
			{
				if ( db.on() )
				{
					db.println("SvTrail srcCktEnd not available " + srcCktEnd.prettyString());
				}
				return false;
			}
		}
		     
		// The dest side is checked only after every source end has passed.
		List dstAvailPoints = Network.instance().getAvailServerTrailPoints(dstNm, dstEm, this);
		
		candidates = (getCktEnds(getDest())).iterator();
		while( candidates.hasNext() )
		{
			dstCktEnd = (NetCircuitEnd) candidates.next();
			if ( dstAvailPoints.contains(dstCktEnd) == false )
			{
				if ( db.on() )
				{
					db.println("SvTrail dstCktEnd not available " + dstCktEnd.prettyString());
				}
				return false;
			}
		}        
		
      return true;
    }
    
    // determines if the src+dst pool loNum is equal.
    // Returns true/false
    protected boolean validateLoNums()
    {
    	// Only compares when both starts are IHoLoNum; for HO labels or mixed kinds the check
    	// passes.
    	if ( srcPoolStart instanceof IHoLoNum && destPoolStart instanceof IHoLoNum )
        {                              	
        	ILoNum srcLoLabel = ((IHoLoNum)srcPoolStart).getLoNum(); 
        	ILoNum destLoLabel = ((IHoLoNum)destPoolStart).getLoNum();
            // Equal Lo parts are required, so a trail must join the same Lo position at both ends
            // even when the HO numbers differ.
            if ( hoLoComp.compare(srcLoLabel, destLoLabel) != 0 ) 
            {
            	return false;
            }
        }
    	return true;
    }
    
    
    /**
     * Null on LO trails. The code finds the position i of srcHo among the Nx HO labels from the
     * source start, stepping one HO number at a time, and returns the dest start plus i. Example:
     * source start 5, dest start 9, srcHo 7 is found at i 2, so the result is 11.
     */
    public IHoNum getDstHo( IHoNum srcHo)
    {
    	IHoNum dstHo = null;
    	
    	if ( isLoTrail() )	return null; 	
    	
    	ILabel srcPoolStart = this.getSrcPoolStart();
    	ILabel dstPoolStart = this.getDestPoolStart();
    	
    	IHoNum srcHoStart = (IHoNum) srcPoolStart;
    	IHoNum dstHoStart = (IHoNum) dstPoolStart;
    	
    	// find based on offset
    	int ii=0;
    	IHoNum currentHo = null; 
    	boolean found = false;
    	for( ii=0; ii < getNx(); ii++ )
         {
             currentHo = HoLoFactory.addOffset(srcHoStart, ii);
             if ( hoLoComp.compare(srcHo, currentHo ) == 0 )
             {
                found = true;
                break;
             }
         } 	
      	
        // falls back to the first label if srcHo is not in the pool
        dstHo = HoLoFactory.addOffset( dstHoStart, found ? ii : 0 );
       	return dstHo;
    	
    }
    
    /**
     * LO counterpart of getDstHo, returning null on HO trails. srcHo and srcLo are combined into
     * one label and searched by NE-based steps from the source start, and the same step count is
     * applied from the dest start.
     */
    public IHoLoNum getDstHoLo( IHoNum srcHo, ILoNum srcLo )
    {
    	IHoLoNum dstHoLo = null;
    	
    	if ( isLoTrail() ==  false ) return null;
    	
    	ILabel srcPoolStart = this.getSrcPoolStart();
    	ILabel dstPoolStart = this.getDestPoolStart();
    	
    	IHoLoNum srcHoLoLabel = HoLoFactory.createHoLoNum(srcHo, srcLo); 
    	
    	IHoLoNum srcHoLoStart = (IHoLoNum) srcPoolStart;
    	IHoLoNum dstHoLoStart = (IHoLoNum) dstPoolStart;
    	
    	// find based on offset
    	int ii=0;
    	IHoLoNum currentHoLo = null; 
    	boolean found = false;
    	for( ii=0; ii < getNx(); ii++ )
         {
           currentHoLo = HoLoFactory.addNeBasedOffset (srcHoLoStart, ii);
           if ( hoLoComp.compare(srcHoLoLabel, currentHoLo) == 0 )
           {
                 found = true;
                 break;
           }
         } 	
      	
        // falls back to the first label if srcHo/srcLo is not in the pool
        dstHoLo = HoLoFactory.addNeBasedOffset(dstHoLoStart, found ? ii : 0);
       	return dstHoLo;
    	
    }
    
    /**
     * Returns false on HO trails and when Nx is 0. Otherwise it is true only when (ho, lo) equals
     * one of the Nx labels reached from the chosen pool start by 0 … Nx-1 NE-based steps. With Nx
     * 3 it checks start, start+1 and start+2.
     */
    public boolean isValidHoLoNum( IHoNum ho, ILoNum lo, boolean source )
    {
    	IHoLoNum poolStart = null;
    	
    	if ( isLoTrail() == false ) return false;
    	
    	if ( source )
    	{
    		poolStart = (IHoLoNum) getSrcPoolStart();
    	}
    	else
    	{
    		poolStart = (IHoLoNum) getDestPoolStart();    		
    	}
    	
    	IHoLoNum userSignalLabel = HoLoFactory.createHoLoNum(ho, lo);
    	
    	IHoLoNum theoreticalPoolLabel = poolStart;

    	for ( int ii = 0; ii < getNx(); ii++ )
    	{
    		if ( hoLoComp.compare(userSignalLabel, theoreticalPoolLabel) == 0 )
    		{
    			return true;
    		}
    		
    		// Each candidate is recomputed from poolStart rather than from the previous candidate,
    		// so step i is always the pool start plus i.
    		theoreticalPoolLabel = HoLoFactory.addNeBasedOffset(poolStart, ii + 1);
    	}
    	
    	return false;
    }
    
    
    
    // returns a List of Signal Labels of the given size in this trail at the given element
    protected List getAllLoLabels( ICircuitSize cktSize, INetElement sourceElement )
    {	
    	// The framing type always comes from the source node, even when the labels are built for
    	// the dest side.
    	List allLoLabels = new LinkedList();
    	
    	 int framingType = getSrc().getNodeModel().getFramingType();
    	 
    	         	
    	 boolean isSource = false;
    	 
    	 // Any element that isn't the source, including one unrelated to this trail, is treated as
    	 // the dest side.
    	 if ( sourceElement.equals( getSrc() ) )
    	 {
    		 isSource = true;
    	 }
    	
        if ( isLoTrail() )
        {
	    
    	      IHoLoNum poolStartLabel = null;
    		
    		if ( isSource )
    		{
    			poolStartLabel =  (IHoLoNum) getSrcPoolStart();
    		}
    		else
    		{
    			poolStartLabel   = (IHoLoNum) getDestPoolStart();
    		}
    							
	         // Asking for the trail's own size returns the Nx pool labels in order; a step that
	         // yields null is skipped.
	         if( cktSize.getEnum() == getCircuitSize().getEnum() )
	         {
	        	 allLoLabels.add(poolStartLabel);
		 		 
	        	 for ( int ii = 1; ii < getNx(); ii++ )
	        	 {
	        		 IHoLoNum nextLoNum = HoLoFactory.addNeBasedOffset(poolStartLabel, ii);
	                 if ( nextLoNum != null ) allLoLabels.add(nextLoNum);
	        	 } 
	        	 
                 if ( db.on() )
                 {
                    db.println("SvTrPrefs: Returning " + allLoLabels.size() + " loLabels " + this.prettyString());
                 }
                 
	         }      			     	    		                     			    		                    			                 		
	     	 else if ( cktSize.getEnum() == 10 && ( getCircuitSize().getEnum() == 11) )
	     	 {
	     		 // VC3 to VC12:
	     		 for ( int ii = 0; ii < getNx(); ii++ )
	     		 {
	     			 // For each pool label the code builds the first label of its VC3 number,
	     			 // using idlVtStruct2LoNum with both slots set to 1, then adds that label and
	     			 // the next 20 NE-based steps. Nx pool labels give up to 21×Nx labels.
	     			 IHoLoNum nextLabel = HoLoFactory.addNeBasedOffset(poolStartLabel, ii);
	     			 short loNum = nextLabel.getLoNum().getVc3OrSts1();
	     			 short virtualIdSlot = 1;
	     			 short tributarySlot = 1;
	     			 
	     			 IHoLoNum startLabel = HoLoFactory.createHoLoNum(nextLabel.getHoNum(), HoLoFactory.idlVtStruct2LoNum(framingType, 10, loNum, virtualIdSlot, tributarySlot));
	     			 
		     		 IHoLoNum nextLo = null;
		     		 for ( int jj = 0; jj < 21; jj++ )
		     		 {
		     			 nextLo = HoLoFactory.addNeBasedOffset(startLabel, jj);
		     			 if ( nextLo != null ) allLoLabels.add(nextLo);
		     		 }
	     			 
	     		 }
	     		 
	             if ( db.on() ) 
	             {
	                db.println("SvTrPrefs: Returning " + allLoLabels.size() + " VC12-loLabels in link " + this.prettyString());                	
	             }
	     	 }
	     	 else if ( cktSize.getEnum() == 11 && ( getCircuitSize().getEnum() == 10) )
	     	 {
	     		 // VC12 to VC3:
	     		 for ( int ii = 0; ii < getNx(); ii++ )
	     		 {
	     			 // Several pool labels can share one VC3 number, and each is reduced to the
	     			 // first label of that number.
	     			 IHoLoNum nextHoLoNum = HoLoFactory.addNeBasedOffset(poolStartLabel, ii);	     		 
	     		                                           
	     			 short vc3 = nextHoLoNum.getLoNum().getVc3OrSts1();
	     			 short vtMapping = 1;
	     			 short tributarySlot = 1;
	     			 IHoLoNum vc3Label = HoLoFactory.createHoLoNum(nextHoLoNum.getHoNum(), HoLoFactory.idlVtStruct2LoNum(framingType, 11, vc3, vtMapping, tributarySlot) );
	     			 // The contains check drops those repeats, so each VC3 number appears once, in
	     			 // first-seen order.
	     			 if ( allLoLabels.contains(vc3Label) == false )
	     			 {
		    			 allLoLabels.add(vc3Label);
	     			 }
	     		 }
	     		 
	             // Size pairs matching none of the three branches fall through and return an empty
	             // list.
	             if ( db.on() )
	             {
	              db.println("SvTrPrefs: Returning " + allLoLabels.size() + " VC3-loLabels in ServerTrailPrefs " + this.prettyString());                        
	             }
	     	 }
	     	 
        } // end lo Trail
        else
        { 	
           // HO trail: for each of the Nx HO numbers from the start, one apart, every Lo number of
           // the requested size at the source framing type is paired with it. Two HO numbers and k
           // Lo numbers give 2k labels.
           IHoNum hoStart = null;
		
		   if ( isSource )
		   {
			 hoStart =  (IHoNum) getSrcPoolStart();
		   }
	    	else
	    	{
	    		hoStart   = (IHoNum) getDestPoolStart();
	    	}		   
           
           IHoNum nextHoNum = null;
           IHoLoNum startLabel = null;
           
           for ( int ii = 0; ii < getNx(); ii++ )
           {
        	   nextHoNum = HoLoFactory.addOffset(hoStart, ii);

               // The list is fetched inside the loop but depends only on framing type and size, so
               // each HO number gets the same Lo numbers.
               List list = HoLoFactory.getAllLoNums(framingType, cktSize.getEnum());
               Iterator iter = list.iterator();
               
               ILoNum nextLoNum = null;
               while( iter.hasNext() )
               {
                  nextLoNum = (ILoNum) iter.next();
                  
                  startLabel = HoLoFactory.createHoLoNum(nextHoNum, nextLoNum);
                  
                  allLoLabels.add( startLabel );
               }
           }
                    
           if ( db.on() )
           {
              db.println("SvTrPrefs: Returning " + allLoLabels.size() + " LoLabels of type " + cktSize.getCircuitSizeString() + " in prefs " + this.prettyString());
           }
                       		                    		  
        } // end if HO_TRAIL	
        
        return allLoLabels;

    }
    
    
    // returns a List of all Signal Labels of the given size within the given trail end
    protected static List getAllLoLabels ( ICircuitSize cktSize, IServerTrailEnd trailEnd )
    {
    	// Unlike the instance method, the range comes from the trail end's own start and end
    	// objects rather than from Nx, and the framing type comes from the node model reached
    	// through them.
    	List allLoLabels = new LinkedList();
    	
    	int framingType = 0;
    	
    	if ( trailEnd instanceof ILoServerTrailEnd )
    	{
    		ILoServerTrailEnd loEnd = (ILoServerTrailEnd) trailEnd;
    		framingType = loEnd.getTrailStart().getLoAdit().getHo().getNodeModel().getFramingType();
    		
    		short virtualIdSlot = 1;
    		short tributarySlot = 1;
    		
    		// Each end label pairs the starting HO of that side's LoAdit path with that side's Lo
    		// number.
    		IHoLoNum startLabel = HoLoFactory.createHoLoNum(loEnd.getTrailStart().getLoAdit().getHo().getStartingHo(), loEnd.getTrailStart().getLoNum()); 
    		
    		IHoLoNum endLabel = HoLoFactory.createHoLoNum(loEnd.getTrailEnd().getLoAdit().getHo().getStartingHo(), loEnd.getTrailEnd().getLoNum());
    		
    		
    		// Same size: walks one NE-based step at a time from start to end, inclusive. It stops
    		// early when a step returns null or passes the end's HO number, and in that case keeps
    		// the labels gathered so far.
    		if( cktSize.getEnum() == trailEnd.getTrailSize() )
    		{
    			allLoLabels.add(startLabel);
		 		 
    			IHoLoNum startLoNum = startLabel;
    			
    			// this 'while' loop is just a safety measure, we should always have an end label
    			while ( true )
    			{
    				if ( startLoNum.equals(endLabel) == false )
    				{
    					IHoLoNum nextLoNum = HoLoFactory.addNeBasedOffset(startLoNum, 1);	// just send 1 as we have already done all the hard work
    					if ( nextLoNum != null && nextLoNum.getHoNum().getHoNum() <= endLabel.getHoNum().getHoNum() )
    					{
    						allLoLabels.add(nextLoNum);
    						startLoNum = nextLoNum;
    					}
    					else
    					{
    						if ( db.on() ) 
    			             {
    			                db.println("SvTrPrefs: ERROR calculating lolabels ");                	
    			             }
    			             break;
    					}
    				}
    				else
    				{
    					if ( db.on() )
    					{
    						 db.println("SvTrPrefs: Returning " + allLoLabels.size() + " loLabels ");
    					}
    					break;                	    				
    				}
    			}    			
			            			    		                    			                 		
			} 
    		else if ( cktSize.getEnum() == 10 && ( trailEnd.getTrailSize() == 11) )
    		{
    			// VC3 to VC12:
    			IHoLoNum startLoNum = startLabel;
    			
    			// this 'while' loop is just a safety measure, we should always have an end label
    			while ( true )
    			{
    				// Labels are expanded before the end test, so the end's VC3 number is included
    				// too.
    				short loNum = startLoNum.getLoNum().getVc3OrSts1();
    		 
    				IHoLoNum nextLabel = HoLoFactory.createHoLoNum(startLoNum.getHoNum(), HoLoFactory.idlVtStruct2LoNum(framingType, 10, loNum, virtualIdSlot, tributarySlot));
    				IHoLoNum nextLo = null;
    				// Same 21-label expansion per VC3 as in the instance method, the end VC3 included.
    				for ( int ii = 0; ii < 21; ii++ )
    				{
    	    			 nextLo = HoLoFactory.addNeBasedOffset(nextLabel, ii);
    	    			 if ( nextLo != null ) allLoLabels.add(nextLo);
    				}
    				
    				if ( startLoNum.equals(endLabel) == false )
    				{
    					IHoLoNum nextLoNum = null;
    					// A null step or one past the end's HO number stops the walk and keeps
    					// what was collected.
    					nextLoNum = HoLoFactory.addNeBasedOffset(startLoNum, 1);	// just send 1 as we have already done all the hard work							    					
    					if ( nextLoNum != null && nextLoNum.getHoNum().getHoNum() <= endLabel.getHoNum().getHoNum() )
    					{
    						startLoNum = nextLoNum; 
    					}
    					else
    					{
    						if ( db.on() ) 
    			             {
    			                db.println("SvTrPrefs: ERROR converting Lolabels ");                	
    			             }
    			             break;
    					}
    				}
    				else
    				{
    					if ( db.on() )
    					{
    						 db.println("SvTrPrefs: Returning " + allLoLabels.size() + " VC12-loLabels in ctp");
    					}
    					break;                	    				
    				}
    			} // end while true 
    					    			
    		} // end VC3 to VC12
    		
    		else if ( cktSize.getEnum() == 11 && ( trailEnd.getTrailSize() == 10) )
    		{
    			// VC12 to VC3:
    			IHoLoNum startLoNum = startLabel;
    			
    			// this 'while' loop is just a safety measure, we should always have an end label
    			while ( true )
    			{
    				// One label per VC3 number is added, and the contains check drops repeats from
    				// neighbouring labels in the same VC3.
    				short vc3 = startLoNum.getLoNum().getVc3OrSts1();
        			 
    				IHoLoNum nextLabel = HoLoFactory.createHoLoNum(startLoNum.getHoNum(), HoLoFactory.idlVtStruct2LoNum(framingType, 11, vc3, virtualIdSlot, tributarySlot) );
    				if ( allLoLabels.contains(nextLabel) == false )
    				{
    					allLoLabels.add(nextLabel);		    		                    		
    				}
    						    		                    		
    				if ( startLoNum.equals(endLabel) == false )
    				{
							                               
    					// The null check comes before dereferencing, so reaching the end of the
    					// label space ends the loop.
    					startLoNum = HoLoFactory.addNeBasedOffset(startLoNum, 1);		// just send 1 as we have already done all the hard work									    					
    					if ( startLoNum != null && startLoNum.getHoNum().getHoNum() <= endLabel.getHoNum().getHoNum() )
    					{
    						// continue with the next label
    					}
    					else
    					{
    						if ( db.on() ) 
    			             {
    			                db.println("SvTrPrefs: ERROR converting Lolabels ");                	
    			             }
    			             break;
    					}
    				}
    				else
    				{
    					if ( db.on() )
    					{
    						 db.println("SvTrPrefs: Returning " + allLoLabels.size() + " VC3-loLabels in ctp");
    					}
    					break;                	    				
    				}
    			} // end while true 
    					    			
    		} // end VC12 to VC3
    			    		                    		
    	} // end if ILoServerTrailEnd
    	
    	else if( trailEnd instanceof IHoServerTrailEnd )
    	{
    		// HO trail end: covers every HO number from the start's starting HO to the end's,
    		// inclusive, one apart, each paired with all Lo numbers of the requested size. Trail
    		// ends of neither interface return an empty list.
    		IHoServerTrailEnd hoEnd = (IHoServerTrailEnd) trailEnd;
    		framingType = hoEnd.getTrailStart().getNodeModel().getFramingType();
    		
    		IHoNum hoStart = hoEnd.getTrailStart().getStartingHo();
    		IHoNum hoStop = hoEnd.getTrailEnd().getStartingHo();
    		
    		IHoLoNum startLabel = null;
            
            IHoNum nextHoNum = hoStart;
            while ( true )
            {
            	if ( nextHoNum.getHoNum() <= hoStop.getHoNum() )
            	{
	            	List list = HoLoFactory.getAllLoNums(framingType, cktSize.getEnum());
	            	Iterator iter = list.iterator();
	               
	            	ILoNum nextLoNum = null;
	            	while( iter.hasNext() )
	            	{
	            		nextLoNum = (ILoNum) iter.next();
	                  
	            		startLabel = HoLoFactory.createHoLoNum(nextHoNum, nextLoNum);
	                  
	            		allLoLabels.add( startLabel );
	            	}
	            	
	            	nextHoNum = HoLoFactory.addOffset(nextHoNum, 1);
            	}
            	else
            	{
            		if ( db.on() )
            		{
            			db.println("SvTrPrefs: Returning " + allLoLabels.size() + " LoLabels of type " + cktSize.getCircuitSizeString());
            		}
            		break;
            	}
            	 
            }
    		
    	} // end if IHoServerTrailEnd
    	
    	return allLoLabels;
    	
    } // end method getAllLoLabels();
    
    
    
    

    // Server Trail CTP Id
	public void setTrailId(IServerTrailLinkId linkId)
	{
		this.svId = linkId;
	}
	
	public IServerTrailLinkId getTrailId()
	{
		return svId;
	}
	
	
    /**
     * Returns "node-name:unique-id", for example "A:7" for node A and id 7; it is empty when no
     * link id is set or Network doesn't know the node.
     */
    public String getTrailIdString()
    {
        String retStr = "";

        IServerTrailLinkId svTrId = getTrailId();
        if ( svTrId == null ) return retStr;
        
        int nodeId =  svTrId.getNodeId();
        INetElement node = 
           Network.instance().getNetElem(nodeId);
        if (node == null) return retStr;
        
        
        int uniqueId = svTrId.getUniqueId();
        retStr += node.getName() + ":" + uniqueId;
        
        return retStr;
    }


    /**
     * Throws when no circuit size is set.
     */
    public String getCircuitSizeString()
    {
      return trailCktSize.getCircuitSizeString();
    }


    
    public void setDiscovered()
    {
    	this.discovered = true;
    }
    
    public boolean isDiscovered()
    {
    	return this.discovered;
    }
    
    
    // This method checks that all LoAdits exist for this Lo ServerTrailPrefs
    // and creates the missing ones
    public void checkLoAdits()
    {
    	// Note this should never be called for a HoLink - should only be called for LoLink
    	if ( isLoTrail() == false ) return;
    	
    	// Needs the pool ends set, as setPoolEnds does; it covers every HO number from the HO part
    	// of the start to that of the end, inclusive.
    	IHoLoNum startHoLo = (IHoLoNum) getSrcPoolStart();
    	IHoNum startHo = startHoLo.getHoNum();
    	
    	IHoLoNum endHoLo = (IHoLoNum) getSrcPoolEnd();
    	IHoNum endHo = endHoLo.getHoNum();
    	
  	
    	IHoNum nextHoLabel = startHo;
    	while ( nextHoLabel.getHoNum() <= endHo.getHoNum() )
    	{
    		// get or create the LoAdit at this label  		
    		ILoAditModel lAdit = getLoAdit(nextHoLabel, getSrc().getNodeModel(), getSrcEntity() );
    		// A missing LoAdit is created; if creation fails, createLoAdit returns null and the
    		// walk simply goes on to the next HO.
    		if ( lAdit == null )
    		{
    			createLoAdit(getSrc(), nextHoLabel, getSrcEntity()); 
    		}
    		nextHoLabel = HoLoFactory.addOffset(nextHoLabel, 1);
    	}
    	
    	// Now do the same for the dest nodes
    	
    	startHoLo = (IHoLoNum) getDestPoolStart();
    	// The dest side repeats the walk with the dest node and dest entity index as the pool
    	// index.
    	startHo = startHoLo.getHoNum();
    	
    	endHoLo = (IHoLoNum) getDestPoolEnd();
    	endHo = endHoLo.getHoNum();
    	
  	
    	nextHoLabel = startHo;
    	while ( nextHoLabel.getHoNum() <= endHo.getHoNum() )
    	{
    		// get or create the LoAdit at this label  		
    		ILoAditModel lAdit = getLoAdit(nextHoLabel, getDest().getNodeModel(), getDestEntity() );
    		if ( lAdit == null )
    		{
    			createLoAdit(getDest(), nextHoLabel, getDestEntity()); 
    		}
    		nextHoLabel = HoLoFactory.addOffset(nextHoLabel, 1);
    	}
    	
    	
    }
    
    // Get the LoAdit of the given pool whose physical ho is the given ho
    protected static ILoAditModel getLoAdit(IHoNum hoNum, INodeModel nm, int indx)
    {
    	// Returns the first LoAdit in the pool whose physical HO equals hoNum, or null. Null
    	// entries and LoAdits whose backing objects no longer exist are skipped rather than ending
    	// the search.
    	IPoolModel pm = nm.getPoolModels().getPoolModel(indx);
    	ILoAditModel[] lAdits = nm.getConnectionModels().getLoAditsInPool(pm);
    	if ( lAdits == null ) return null;
    	
    	for ( int ii = 0; ii < lAdits.length; ii++ )
    	{
    		try
			{
    			ILoAditModel lAdit = lAdits[ii];
    			if ( lAdit == null ) continue;
    			IHoNum physicalHoNum = HoPathDefModel.physicalHo(lAdit.getHo());    			

    			if ( physicalHoNum.equals(hoNum) )
    			{
    				return lAdit;
    			}
			}
    		catch( AbstractCmsObjectNotExistException objEx )
			{
	    		continue; 
			}
    	}
    	
    	return null;
    }
    
    private ILoAditModel createLoAdit(INetElement node, IHoNum hoNum, int index)
    {
    	// The element must be a NetElement for this cast to work.
    	INodeModel nm = ((NetElement) node).getNodeModel();
    	
        int framingType = nm.getFramingType();	 
    	 
    	// get the connectionModelTable
        IConnectionModels cmt = nm.getConnectionModels();
        
        CircuitId connId = new CircuitId(node.getNodeId(), 0);
        
        
        IPoolModel pm = nm.getPoolModels().getPoolModel(index);
        
        // The new path's width is the HO width of the LO tunnel size for this node's framing type.
        short loTunnelWidth = CircuitSize.getCircuitSize(CircuitSize.getLoTunnelSize(framingType).getEnum()).size2widthOfHoCircuit();
        
        // The path position is expressed against the starting HO of the pool's included path via
        // removeOffset, not the absolute hoNum.
        IHoNum pathHoNum = HoLoFactory.removeOffset(hoNum, pm.includedPath().getStartingHo());

        HoPathDefModel hpdm =
                new HoPathDefModel(
                      pm,
                      loTunnelWidth,
                      pathHoNum, (short) 0);
                      
        try
		{
		    // PathInUse, InvalidPath and NoMoreLoCapableHo are each caught, and any of them leads
		    // to null.
		    return cmt.createLoAdit(connId, hpdm, 3);
		} 
		catch (PathInUse inUse )
		{
			if ( db.on() )
			 {
		     	 db.println("SVTrail: Failure to create LoAdit at ho " + hoNum.prettyString() + " pathInUse ");
			 }
		} 
		catch (InvalidPath invPath)
		{
			if ( db.on() )
			{
				db.println("SVTrail: Failure to create LoAdit at ho " + hoNum.prettyString() + " InvalidPath ");
			}
		} catch (NoMoreLoCapableHo noMoreHo) 
		{
			if ( db.on() )
			{
				db.println("SVTrail: Failure to create LoAdit at ho " + hoNum.prettyString() + " NoMoreLoCapableHo ");
			}
		}
		return null;
    	
    } // end createLoAdit
    
    
    /**
     * Tells whether another LO CTP in the adit's pool covers the adit's starting HO number. Null
     * adits and HO trail ends give false. A current trail's own CTP, matched by node id and unique
     * id, is skipped; with a null current trail nothing is skipped.
     */
    private boolean aditInUseByAnotherCTP( ILoAditModel lAdit, IServerTrailEnd currTrail )
    {
    	IServerTrailLinkId savedId = null;
    	if ( lAdit == null ) return false;
 	    
    	if ( currTrail != null )
    	{
    		// Type Safety Check
    		if ( currTrail instanceof ILoServerTrailEnd == false )
    		{
    			// We have passed in a HO Trail - so false
    			return false;
    		}
    		savedId = currTrail.getServerTrailLinkId();
    	}
    	
    	short currHoNum = lAdit.getHo().getStartingHo().getHoNum();
    	
    	LinkedList loCtpList = null;
    	try 
    	{
			// Any lookup failure counts as not in use, so the caller may go on to destroy the
			// adit.
			loCtpList = (LinkedList) Network.instance().findCTPs(lAdit.getHo().getPool().getEntityModel());
		} 
    	catch (AbstractCmsNoSuchEntityException noSuchEx) 
    	{
    		if ( db.on )
			{
		    		 db.println("Error getting EntityModel");
			}
			return false;
		}

		// skip the CTP of the given trail itself
		Iterator i = loCtpList.iterator();
		
		while ( i.hasNext() )
		{
			IServerTrailEnd currCTP = (IServerTrailEnd) i.next();
			
			if ( currCTP instanceof ILoServerTrailEnd == false)
			{
				continue;
			}
			
			ILoServerTrailEnd loCurrTrailEnd = (ILoServerTrailEnd) currCTP;
			
			if ( currTrail != null )
			{
				IServerTrailLinkId ctpId = loCurrTrailEnd.getServerTrailLinkId();
				// Both parts of the link id must match before a CTP is skipped as the current
				// trail's own.
				if ( (ctpId.getNodeId() == savedId.getNodeId()) &&
					(ctpId.getUniqueId() == savedId.getUniqueId()))
				{
					continue;
				}
			}
			
			short svTrailStartHo =  loCurrTrailEnd.getTrailStart().getLoAdit().getHo().getStartingHo().getHoNum();
			short svTrailEndHo = loCurrTrailEnd.getTrailEnd().getLoAdit().getHo().getStartingHo().getHoNum();

			// The test includes both ends: a CTP spanning HO 3 to 6 claims an adit at 3, 5 or 6
			// but not at 7.
			if(( currHoNum == svTrailStartHo) || ( currHoNum == svTrailEndHo) ||
		  		(currHoNum > svTrailStartHo &&
		  		currHoNum < svTrailEndHo) )
			{
				return true;
			}
	   }	
		
	   return false;
    }
    
    
    // Checks for any LoAdits on the CTP that no longer have children and removes those that are
    // not used in another CTP

    public void cleanupLoAdits(IServerTrailEnd currTrail )
    {
    	// Only LO trail ends carry LoAdits; any other trail end returns without action.
    	if ( currTrail instanceof ILoServerTrailEnd == false ) return;
    	ILoServerTrailEnd loEnd = (ILoServerTrailEnd) currTrail;
    	
    	IHoNum trailStartHo = loEnd.getTrailStart().getLoAdit().getHo().getStartingHo();
    	
    	IHoNum trailEndHo = loEnd.getTrailEnd().getLoAdit().getHo().getStartingHo();
    	
    	for ( IHoNum currLabel = trailStartHo; currLabel.getHoNum() <= trailEndHo.getHoNum(); currLabel = HoLoFactory.addOffset(currLabel, 1) )
    	{
    		// Every lookup uses the node model and pool of the start side's LoAdit path, so the
    		// end side's node is never visited here.
    		ILoAditModel loAdit = getLoAdit(currLabel, loEnd.getTrailStart().getLoAdit().getHo().getNodeModel(), loEnd.getTrailStart().getLoAdit().getHo().getPool().getEntityIndex());
    		if ( loAdit == null )
    		{
    			continue;
    		}
    		
    		if ( db.on() )
    		{
    			db.println(" Checking LoAdit at Ho : " + loAdit.getHo().getStartingHo().prettyString());	                    			
    		}
    		
    		// Destroys only when no other LO CTP covers this HO and the adit reports it is not in
    		// use.
    		if ( aditInUseByAnotherCTP(loAdit, currTrail) == false && loAdit.inUse() == false )
    		{
    			// remove Loadit
    			try 
    			{
    				if ( db.on() )
    				{
    					db.println(" Removing LoAdit at Ho : " + loAdit.getHo().getStartingHo().prettyString());	                    				
    				}
    				// A Busy adit is left in place and the loop moves on; one already gone is only
    				// reported.
    				loAdit.localDestroy();
    			}
    			catch( Busy busy )
    			{
    				continue;
    			}
    			catch ( AbstractCmsObjectNotExistException objEx )
    			{
    				if ( db.on() )
    				{
    					db.println("LoAdit already deleted");	                    					
    				}
    			}
    		}
    		else
    		{
    			if ( db.on() )
    			{
    				db.println("LoAdit is in Use");	                    				
    			}
    		}
    	
    	}
    }
    
    // This cleans up LO adits associated with the pools of this trail
    public void cleanupLoAdits()
    {
    	//	only Lo CTPs
        if ( isLoTrail() == false )
           return;
    	
    	// Works from this object's pool ranges on both nodes rather than from a trail end, so the
    	// pool ends must be set; HO trails return at once.
    	IHoLoNum srcStartHoLo = (IHoLoNum) getSrcPoolStart();
    	IHoNum srcStartHo = srcStartHoLo.getHoNum();
    	
    	IHoLoNum srcEndHoLo = (IHoLoNum) getSrcPoolEnd();
    	IHoNum srcEndHo = srcEndHoLo.getHoNum();
    	
  	
    	IHoNum nextSrcHoLabel = srcStartHo;
    	while ( nextSrcHoLabel.getHoNum() <= srcEndHo.getHoNum() )
    	{
    		// get the LoAdit at this label  		
    		ILoAditModel srcLAdit = getLoAdit(nextSrcHoLabel, getSrc().getNodeModel(), getSrcEntity() );

    		// The label moves forward before any continue below, so skipping an adit can't stall
    		// the loop.
    		nextSrcHoLabel = HoLoFactory.addOffset(nextSrcHoLabel, 1);
    					
    		if ( srcLAdit == null )
    		{
    			continue;
    		}
    		
    		
    		// With null as the current trail every LO CTP counts, including one built from these
    		// prefs, so an adit still covered by any CTP is kept.
    		if ( aditInUseByAnotherCTP(srcLAdit, null) )
    		{
    			if(db.on())
    			{
    				db.println("Another CTP using LoAdit at Ho : " + srcLAdit.getHo().getStartingHo().prettyString());
    			}
    			continue;
    		}
    		
    		if ( db.on() )
    		{
    			db.println(" Removing LoAdit at Ho : " + srcLAdit.getHo().getStartingHo().prettyString());	                    			
    		}
			
    		// An adit that reports itself in use is kept; Busy skips it, and an already-deleted
    		// adit is reported but ignored.
    		if ( srcLAdit.inUse() == false )
    		{
    		    // remove Loadit
    			try 
    			{
    				srcLAdit.localDestroy();
    			}
    			catch( Busy busy )
    			{
    				continue;
    			}
    			catch ( AbstractCmsObjectNotExistException objEx )
    			{
    				if ( db.on() )
    				{
    					db.println("LoAdit deleted");	                    					
    				}
    			}
    		} // end if Loadit not used
    		else if ( db.on() )
			{
				db.println("LoAdit is in Use");	                    				
			}
    	}

    	
    	
    	// Now do the same for the dest nodes
    	
    	IHoLoNum destStartHoLo = (IHoLoNum) getDestPoolStart();
    	IHoNum destStartHo = destStartHoLo.getHoNum();
    	
    	IHoLoNum destEndHoLo = (IHoLoNum) getDestPoolEnd();
    	IHoNum destEndHo = destEndHoLo.getHoNum();
    	
  	
    	IHoNum nextDestHoLabel = destStartHo;
    	
    	while ( nextDestHoLabel.getHoNum() <= destEndHo.getHoNum() )
    	{
    		// get the LoAdit at this label  		
    		ILoAditModel destLAdit = getLoAdit(nextDestHoLabel, getDest().getNodeModel(), getDestEntity() );
    		// As on the source side, the label advances before any continue so the walk always
    		// ends.
    		nextDestHoLabel = HoLoFactory.addOffset(nextDestHoLabel, 1);
    		
    		if ( destLAdit == null )
    		{
    			continue;
    		}
    		
    		// Same rule as the source side: any LO CTP covering this HO keeps the adit.
    		if ( aditInUseByAnotherCTP(destLAdit, null) )
    		{
    			if(db.on())
    			{
    				db.println("Another CTP using LoAdit at Ho : " + destLAdit.getHo().getStartingHo().prettyString());
    			}
    			continue;
    		}
    		
    		
    		if ( db.on() )
    		{
    			db.println(" Removing LoAdit at Ho : " + destLAdit.getHo().getStartingHo().prettyString());	                    			
    		}
			
    		if ( destLAdit.inUse() == false )
    		{
    		    // remove Loadit
    			try 
    			{
    				destLAdit.localDestroy();
    			}
    			catch( Busy busy )
    			{
    				continue;
    			}
    			catch ( AbstractCmsObjectNotExistException objEx )
    			{
    				if ( db.on() )
    				{
    					db.println("LoAdit deleted");	                    					
    				}
    			}
    		} // end if Loadit not used
    		else if ( db.on() )
			{
				db.println("LoAdit is in Use");	                    				
			}
    	}
    	
    	
    	
    }


    /**
     * Null gives false. A TDM port qualifies only when it is optical and not a SONET DCC
     * termination, so a non-optical TDM port never does. Any other entity qualifies only when its
     * equipment type is one of the listed types.
     */
    public static boolean isServerTrailPort( IEntityModel em )
    {
    	if ( em == null ) return false;
    	
    	if ( em instanceof ITdmPortModel )
    	{
    		ITdmPortModel tdmPort = (ITdmPortModel) em;
    		if( tdmPort.isOptical() )
    		{
    			// Dont support serverTrail on SONET DCC Termination
    			if ( tdmPort.isSonetDccTermination() == false )
    			{
    				return true;
    			}
    		}
    	}
    	else       
    	{
    		// equipment types that can carry a server trail
    		int eqType = em.getEqType();
    		
		      if(( eqType == eEqType._DS1_LINE_CARD ) || ( eqType == eEqType._DS1N_LINE_CARD ) || ( eqType == eEqType._DS3_LINE_CARD ) || ( eqType == eEqType._DS3N_LINE_CARD ) ||
		    		  ( eqType == eEqType._EC1_LINE_CARD ) || ( eqType == eEqType._EC1N_LINE_CARD ) || ( eqType == eEqType._EC1_PORT ) || ( eqType == eEqType._DS3 ) ||
		    		  ( eqType == eEqType._DS1_VT_MAPPED ) || ( eqType == eEqType._XTC_CARD ) || ( eqType == eEqType._XTC_SLOT ) || ( eqType == eEqType._DS3E_LINE_CARD ) ||
		    		  ( eqType == eEqType._DS3NE_LINE_CARD ) || ( eqType == eEqType._E1N_LINE_CARD ) || ( eqType == eEqType._E3_LINE_CARD ) || ( eqType == eEqType._E1_PORT ) ||
		    		  ( eqType == eEqType._E3_PORT ) || ( eqType == eEqType._E1_LINE_CARD ) || ( eqType == eEqType._E1_42_LINE_CARD ) || ( eqType == eEqType._E1N_42_LINE_CARD ) ||
		    		  ( eqType == eEqType._STM1E_12_LINE_CARD ) || ( eqType == eEqType._STM1E_PORT ) || ( eqType == eEqType._DS3_EC1_48_LINE_CARD ) || ( eqType == eEqType._STM1_2_CARD ) ||
		    		  ( eqType == eEqType._STM4_2_CARD ) || ( eqType == eEqType._STM16_1_CARD ) || ( eqType == eEqType._E1_8_CARD ) || ( eqType == eEqType._E1_63_CARD ) ||
		    		  ( eqType == eEqType._STM1_2_E1_21_CARD ) || ( eqType == eEqType._DS1_28_DS3_EC1_3_LINE_CARD ) || ( eqType == eEqType._DS1_84_DS3_EC1_3_LINE_CARD ) || ( eqType == eEqType._DS3_EC1_6_LINE_CARD )
		    		)
		      {
		    	  return true;	      
		      }
    		
    	}
    	
    	return false;
    }

    
    public String prettyString()
    {
    	// Requires source, dest and circuit size to be set, since all three are dereferenced.
    	// Entity indexes print in hex, so index 26 appears as "1a".
    	String retStr = "\n\tServerTrail Preferences: ";
    	// 1. Source + SrcEntity + SrcPool + DestPool + Destination
    	retStr += " Src " + source.prettyString() + "(" + Integer.toHexString(srcEntityIndex) + ")->";
    	retStr += " Dst " + dest.prettyString() + "(" + Integer.toHexString(destEntityIndex) + "). ";
    	
    	retStr += "SourcePool Start: "; 
    	// Labels of neither known interface are flagged in the text instead of raising an error,
    	// and a null label prints nothing after its heading.
    	if ( getSrcPoolStart() != null )
    	{
    		if ( getSrcPoolStart() instanceof IHoNum )
    		{
    			retStr += ((IHoNum)getSrcPoolStart()).prettyString();
    		}
   			else if ( getSrcPoolStart() instanceof IHoLoNum )
   			{
   				retStr += ((IHoLoNum)getSrcPoolStart()).prettyString();
   			}
   			else
   			{
   				retStr += " WRONG type of SourceStart Label";
   			}
    	}
    	
    	retStr += "SourcePool End: ";
    	if ( getSrcPoolEnd() != null )
    	{
    		if ( getSrcPoolEnd() instanceof IHoNum )
    		{
    			retStr += ((IHoNum)getSrcPoolEnd()).prettyString();
    		}
   			else if ( getSrcPoolEnd() instanceof IHoLoNum )
   			{
   				retStr += ((IHoLoNum)getSrcPoolEnd()).prettyString();
   			}
   			else
   			{
   				retStr += " WRONG type of SourceEnd Label";
   			}
    	}
    	
    	retStr += "DestPool Start: ";
    	if ( getDestPoolStart() != null )
    	{
    		if ( getDestPoolStart() instanceof IHoNum )
    		{
    			retStr += ((IHoNum)getDestPoolStart()).prettyString();
    		}
   			else if ( getDestPoolStart() instanceof IHoLoNum )
   			{
   				retStr += ((IHoLoNum)getDestPoolStart()).prettyString();
   			}
   			else
   			{
   				retStr += " WRONG type of DestStart Label";
   			}
    	}
    	
    	retStr += "DestPool End: ";
    	if ( getDestPoolEnd() != null )
    	{
    		if ( getDestPoolEnd() instanceof IHoNum )
    		{
    			retStr += ((IHoNum)getDestPoolEnd()).prettyString(); 
    		}
   			else if ( getDestPoolEnd() instanceof IHoLoNum )
   			{
   				retStr += ((IHoLoNum)getDestPoolEnd()).prettyString();
   			}
   			else
   			{
   				retStr += " WRONG type of DestEnd Label";
   			}
    	}
    	
    	retStr += "TrailCktSize: ";
    	//2. CktSize
    	retStr += EnumStrings.getString(ICircuitSize.class, getCircuitSize().getEnum() );
    	
    	
    	// Prints the mapped protection code, not the raw value kept in idlProtType.
    	retStr += "ProtectionType: " + this.protType;
    	
    	// 3. SRLG
    	retStr += "SRLG: " + srlg;
    	
    	retStr += "Cost: " + cost;
   
        // 4. Lo/Ho
    	retStr += "isLo: " + isLoTrail;

    	// 5. Nx
    	retStr += "Nx : " + this.Nx;
    	
        // 6. Trail Id
    	retStr += getTrailIdString();
    	
    	// Sections are appended with no separators between them, so the output is meant to be read
    	// by eye, not parsed.
    	retStr += " ======================== ";
    	
    	return retStr;
    }
    
}
