package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.OchTrailTunnelNode;
import sellatix.cms.ncp.OchccCircuit;
import sellatix.cms.ncp.OchccCircuitNode;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Support class for OchTrail functionalities
 */

public class OchTrailHelper
{

    /**
     * Sizes of an OCHCC, mapped on equipment type and framing type
     */
    public static class OchccCircuitSize implements Comparable
    {
	/**
	 * OC sizes carry framing type 0 and are built before the STM sizes that share their eqType. In
	 * fromInt, framing 0 then picks OC-192 for eqType 61, and any other framing falls through to
	 * STM-64.
	 */
	public static final OchccCircuitSize SIZE_OCHCC_OC_192    = new OchccCircuitSize("OC-192", 61, 0);
	public static final OchccCircuitSize SIZE_OCHCC_OC_48     = new OchccCircuitSize("OC-48", 30, 0);
	public static final OchccCircuitSize SIZE_OCHCC_OC_12     = new OchccCircuitSize("OC-12", 29, 0);
	public static final OchccCircuitSize SIZE_OCHCC_OC_3      = new OchccCircuitSize("OC-3", 28, 0);

	/**
	 * These constructors pass framingType -1, which fromInt treats as matching any framing. Each
	 * must stay after the framed OC entry with the same eqType, or it would shadow it.
	 */
	public static final OchccCircuitSize SIZE_OCHCC_STM_64    = new OchccCircuitSize("STM-64",   61);
	public static final OchccCircuitSize SIZE_OCHCC_STM_16    = new OchccCircuitSize("STM-16",   30);
	public static final OchccCircuitSize SIZE_OCHCC_STM_4     = new OchccCircuitSize("STM-4",    29);
	public static final OchccCircuitSize SIZE_OCHCC_STM_1     = new OchccCircuitSize("STM-1",    28);

	public static final OchccCircuitSize SIZE_OCHCC_10_GE     = new OchccCircuitSize("10GE",     168);

	public static final OchccCircuitSize SIZE_OCHCC_1_GE      = new OchccCircuitSize("1GE",      167);

	public static final OchccCircuitSize SIZE_OCHCC_10_GFC    = new OchccCircuitSize("FC10G",    178);

	public static final OchccCircuitSize SIZE_OCHCC_4_GFC     = new OchccCircuitSize("FC4G",     244);

	public static final OchccCircuitSize SIZE_OCHCC_2_GFC     = new OchccCircuitSize("FC2G",     177);

	public static final OchccCircuitSize SIZE_OCHCC_1_GFC     = new OchccCircuitSize("FC1G",     176);

	public static final OchccCircuitSize SIZE_OCHCC_4_GFICON  = new OchccCircuitSize("FICON4G",  245);

	public static final OchccCircuitSize SIZE_OCHCC_2_GFICON  = new OchccCircuitSize("FICON2G",  180);

	public static final OchccCircuitSize SIZE_OCHCC_1_GFICON  = new OchccCircuitSize("FICON1G",  179);

	public static final OchccCircuitSize SIZE_OCHCC_ESCON     = new OchccCircuitSize("ESCON",     169);
	public static final OchccCircuitSize SIZE_OCHCC_ETR_CLO   = new OchccCircuitSize("ETR-CLO",   174);
	public static final OchccCircuitSize SIZE_OCHCC_ISC_PEER  = new OchccCircuitSize("ISC PEER",  194);
	public static final OchccCircuitSize SIZE_OCHCC_ISC3_PEER_1G = new OchccCircuitSize("ISC3 PEER 1G", 246);
	public static final OchccCircuitSize SIZE_OCHCC_ISC3_PEER_2G = new OchccCircuitSize("ISC3 PEER 2G", 247);
	public static final OchccCircuitSize SIZE_OCHCC_ISC_COMPAT= new OchccCircuitSize("ISC COMPAT",175);
	public static final OchccCircuitSize SIZE_OCHCC_HDTV      = new OchccCircuitSize("HDTV",      172);
	public static final OchccCircuitSize SIZE_OCHCC_SD1_D1    = new OchccCircuitSize("SD1/D1",    171);
	public static final OchccCircuitSize SIZE_OCHCC_DV6000    = new OchccCircuitSize("DV6000",    170);
	public static final OchccCircuitSize SIZE_OCHCC_PASSTROUGH= new OchccCircuitSize("Pass-trough",173);
	
	
	/**
	 * Not read anywhere in this class.
	 */
	private static int counter = 0;

	private String label;
	private int eqType;
	private int framingType;
	
	// Filled by the constructors of the constants above; must not be re-initialized afterwards
	private static Map enums;

	/**
	 * Sizes built with this constructor accept any framing type in fromInt.
	 */
	private OchccCircuitSize(String l, int i) {this(l, i, -1);}
	private OchccCircuitSize(String l, int i, int fT)
	{
	    label = l;
	    eqType = i;
	    framingType = fT;
	    
	    // The static initializer runs these constructors before any other static code of the
	    // class, so the map is created lazily here. A field initializer would run after the
	    // constants and wipe the entries.
	    if (enums == null) enums = new HashMap();
	    Integer iKey = new Integer(eqType);
	    // The value is a single size when an eqType is seen once, and a LinkedList in construction
	    // order when it is shared. For example, 61 maps to [OC-192, STM-64].
	    Object o = enums.get(iKey);
	    if(o == null)
	    {
		//If i has not been met before, add this.
		enums.put(iKey, this);
	    }
	    else
	    {
		//Deal with multiple i values.  Chain them together
		if(o instanceof OchccCircuitSize)
		{
		    // Construction order is kept, so fromInt tries earlier (framed) sizes first.
		    LinkedList ll = new LinkedList();
		    ll.add(o);
		    o = ll;
		}
		((LinkedList) o).add(this);
		enums.put(iKey, o);
	    }
	    
	}
	public String toString() { return label;       }
	public int    intValue() { return eqType; }
	
	// Static method to pass in an int and return the appropriate enum object
	public static OchccCircuitSize fromInt(int i, int frT)
	{
	    if (db.on())db.println("Mapping Och-Trail ckt size from eqType = " + i + ", framingType = " + frT);
	    
	    OchccCircuitSize result = null;
	    
	    Object o = enums.get(new Integer(i));
	    if (o != null)
	    {
		if (o instanceof OchccCircuitSize)
		{
		    result = (OchccCircuitSize) o;
		}
		else
		{
		    Iterator it = ((LinkedList) o).iterator(); 
		    // Stops at the first match. An unframed entry placed before a framed one for the same
		    // eqType would always win.
		    while ((it.hasNext()) && (result == null))
		    {
			OchccCircuitSize tmp = (OchccCircuitSize) it.next();
			if (db.on())db.println("Trying with " + tmp + " (framingType = " + tmp.framingType + ")");
			if (tmp.framingType != -1)
			{	
			    if (tmp.framingType == frT) {result = tmp;}
			}
			else result = tmp;
		    }
		}
	    }
	    if (db.on())db.println("Returning " + result);
	    return result;
	}
	
	/**
	 * Orders by label, not by eqType. For example, "10GE" sorts before "1GE".
	 */
	public int compareTo (Object obj) {return toString().compareTo(((OchccCircuitSize) obj).toString());}
    } // class OchccCircuitSize


    /**
     * Describes how a trunk port joins two OCH ports. It uses either two virtual links, or two
     * internal optical links when the ports are co-located; the other pair is left null.
     */
    public static class UpgradeOchncInfo
    {
	private IEntityModel trunkPort;
	private INetLink virtualLink1;
	private INetLink virtualLink2;
	private IOptLinkModel internalLink1;
	private IOptLinkModel internalLink2;
	
	public UpgradeOchncInfo (IEntityModel n, INetLink v1, INetLink v2)
	{
	    trunkPort = n;
	    virtualLink1 = v1;
	    virtualLink2 = v2;
	    internalLink1 = null;
	    internalLink2 = null;
	}
	
	public UpgradeOchncInfo (IEntityModel n, IOptLinkModel i1, IOptLinkModel i2)
	{
	    trunkPort = n;
	    virtualLink1 = null;
	    virtualLink2 = null;
	    internalLink1 = i1;
	    internalLink2 = i2;
	}
	
	public IEntityModel getTrunkPort() {return trunkPort;}
	public INetLink getVirtualLink1() {return virtualLink1;}
	public INetLink getVirtualLink2() {return virtualLink2;}
	public IOptLinkModel getInternalLink1() {return internalLink1;}
	public IOptLinkModel getInternalLink2() {return internalLink2;}
	
	/**
	 * True only for the instance built from internal links.
	 */
	public boolean isColocated() {return ((internalLink1 != null) && (internalLink2 != null));}
    } // class UpgradeOchncInfo


    /**
     * Debug trace guard; every trace in this class is skipped when it is off.
     */
    private static final SDebug db = new SDebug("OchTrailHelper");

    // equipment types
    private static final int EQ_Rw   = 0x78;  // 120
    private static final int EQ_RwP  = 0x79;  // 121
    private static final int EQ_Be   = 0xB7;  // 183
    private static final int EQ_BeP  = 0xB8;  // 184
    private static final int EQ_SkT  = 0x76; // 118
    private static final int EQ_SkM  = 0x77; // 119
    private static final int EQ_MvT  = 0xB5; // 181
    private static final int EQ_MvM  = 0xB6; // 182
    /**
     * EQ_BaT and EQ_MaT share the value of EQ_MvT (181), and the BaM/MaM entries share EQ_MvM
     * (182). Tests against any of them also match the others.
     */
    private static final int EQ_BaT  = 0xB5; // 181
    private static final int EQ_BaM  = 0xB6; // 182
    private static final int EQ_MaT  = 0xB5; // 181
    private static final int EQ_MaM  = 0xB6; // 182
    private static final int EQ_AdM  = 0xF3; // 243
    private static final int EQ_Ma   = 0x0B;  // 11
    private static final int EQ_Cop  = 0x3C; // 60
    private static final int EQ_Hum  = 0xDB; // 219

    /**
     * Interoperability maps
     */
    public static final Map interOperabilityMap = new HashMap();

    // mapping types
    public static final int MAPPING_NOTUSED = 0;
    public static final int MAPPING_ASYNCH = 1;
    public static final int MAPPING_SYNCH = 2;
    public static final int MAPPING_ODU_MUX = 3;

    static {
	// OC-192
	Map map192 = new HashMap();
	map192.put(new Integer(EQ_MvT), new int[] {EQ_SkT, EQ_MvT});
	map192.put(new Integer(EQ_SkT), new int[] {EQ_MvT, EQ_MvT});
	map192.put(new Integer(EQ_MvT), new int[] {EQ_MvT, EQ_SkT, EQ_MvT});
	map192.put(new Integer(EQ_MvT), new int[] {EQ_MvT, EQ_SkT});
	interOperabilityMap.put(OchccCircuitSize.SIZE_OCHCC_OC_192, map192);

	// OC-48
	Map map48 = new HashMap();
	map48.put(new Integer(EQ_MvM), new int[] {EQ_MvM});
	map48.put(new Integer(EQ_MvM), new int[] {EQ_MvM});
	interOperabilityMap.put(OchccCircuitSize.SIZE_OCHCC_OC_48, map48);

	// STM-64
	Map mapStm64 = new HashMap();
	mapStm64.put(new Integer(EQ_MvT), new int[] {EQ_SkT, EQ_MvT});
	mapStm64.put(new Integer(EQ_SkT), new int[] {EQ_MvT, EQ_MvT});
	mapStm64.put(new Integer(EQ_MvT), new int[] {EQ_MvT, EQ_SkT, EQ_MvT});
	mapStm64.put(new Integer(EQ_MvT), new int[] {EQ_MvT, EQ_SkT});
	interOperabilityMap.put(OchccCircuitSize.SIZE_OCHCC_STM_64, mapStm64);

	// STM-16
	Map mapStm16 = new HashMap();
	mapStm16.put(new Integer(EQ_MvM), new int[] {EQ_MvM});
	mapStm16.put(new Integer(EQ_MvM), new int[] {EQ_MvM});
	interOperabilityMap.put(OchccCircuitSize.SIZE_OCHCC_STM_16, mapStm16);

	// 10GE
	Map map10ge = new HashMap();
	map10ge.put(new Integer(EQ_MvT), new int[] {EQ_SkT, EQ_MvT});
	map10ge.put(new Integer(EQ_SkT), new int[] {EQ_MvT, EQ_MvT});
	map10ge.put(new Integer(EQ_MvT), new int[] {EQ_MvT, EQ_SkT, EQ_MvT});
	map10ge.put(new Integer(EQ_MvT), new int[] {EQ_MvT, EQ_SkT});
	interOperabilityMap.put(OchccCircuitSize.SIZE_OCHCC_10_GE, map10ge);
    }


    /**
     * Returns the entities associated wit a network elements that are potential
     * end points for the creation of a OCHCC
     * The filter will discard any entities whose modules are not compatible
     * with the characteristics of the request.
     */
    public static List filterNodeForOchTrail (CircuitCreatInfo cInfo, INetCircuit circuit, INodeModel node)
    {
	List result = new LinkedList();

	if (db.on()) db.println("filterNodeForOchTrail: " + node);

	CircuitCreatInfo.ProtectionInfo pInfo = cInfo.getProtectionInfo();
	CircuitCreatInfo.TrunkInfo tInfo = cInfo.getTrunkInfo();

	// Get entity table
	IEntityTableModel entityTable = node.getEntityTable();
	if (entityTable == null) return result;

	// Stays empty if the node lacks the feature or the query fails, so no entity is examined.
	int [] avails = new int[0];
	
	// A null size here (an unknown specificSize/framing pair) reaches getEqTypeForSize inside the
	// try, so the failure is only traced.
	OchccCircuitSize cktSize = OchccCircuitSize.fromInt(cInfo.specificSize(), node.getFramingType());
	if (db.on()) db.println("Using och trail size " + cktSize);

	if (node.provides(Feature.OCH_TRAIL_PROVISIONING))
	{
	    // Ask to the node for available ports
	    try
	    {
		INodeOpticsTopologyModel nodeTopology = node.getINodeOpticsTopologyModel();
		avails = nodeTopology.getAvailEntitiesForOchcc((cInfo.cktOptChannel()), getEqTypeForSize(cktSize));
	    }
	    catch (AlreadyInUse e)
	    {
		if (db.on()) 
		{
		    db.println("Channel/size already in use for OCHCC.");
		    db.printStackTrace (e);
		}
	    }
	    catch (Exception e)
	    {
		if (db.on())
		{
		    db.println ("Cannot get avail entities for OCHCC.");
		    db.printStackTrace (e);
		}
	    }
    
	    if (db.on())
	    {
		StringBuffer sb1 = new StringBuffer();
		for (int i = 0; i < avails.length; i++)
		{
		    if (i > 0) sb1.append(", ");
		    sb1.append(Integer.toHexString(avails[i]));
		}
		db.println("Called getAvailEntitiesForOchcc(" + cInfo.cktOptChannel() + "," + 
			getEqTypeForSize(cktSize) + "): [" + sb1 + "]");
	    }
	}
	else if (db.on()) db.println("Node does not provide OCH_TRAIL feature");

	// For every entity perform filtering
	for (int i = 0; i < avails.length; i++)
	{
	    int index = avails[i];

	    IEntityModel entityModel;
	    try
	    {
		entityModel = entityTable.getEntityModelByIndex(index);
		if (db.on()) db.println ("Found available entity [" + Integer.toHexString(index) + "] " + entityModel);
	    }
	    catch (AbstractCmsNoSuchEntityException ex0) 
	    {
		if (db.on())
		{
		    db.println ("Cannot get entity " + Integer.toHexString(index));
		    db.printStackTrace(ex0);
		}
		// An index the table cannot resolve is skipped, and the remaining candidates are still
		// filtered.
		continue;
	    }
	    
	    IModuleModel moduleModel = entityModel.getModuleModel();
	    int eqType = entityModel.getEqType();
	    int eqTypeModule = moduleModel.getEqType();
	    
	    if (db.on()) db.println ("Starting filtering for module " + moduleModel + " [ " + eqTypeModule + "]");
	    
	    try
	    {
		// Short-circuit order: protection, then trunk, then interoperability. The later checks do
		// work on trunks and the source module, and run only for entities that already passed.
		if ((pInfo == null || filterProtection(pInfo, eqTypeModule))
			&& (tInfo == null || filterTrunk(tInfo, node, moduleModel, eqTypeModule, entityModel, eqType))
			&& (circuit == null || filterInterOperability(circuit, cktSize, moduleModel, eqTypeModule, entityModel, eqType)))
		{
		    result.add (entityModel);
		}
	    }
	    catch (Exception e)
	    {
		if (db.on())
		{
		    db.println ("OCHCC filtering failure: " + e.getMessage());
		    db.printStackTrace (e);
		}
	    }
	}

	return result;
    }

    /**
     * Returns true if eqType matches the protection requirements of pInfo
     */
    public static boolean filterProtection (CircuitCreatInfo.ProtectionInfo pInfo, int eqType)
    {
	if (db.on()) db.println("Filtering protection info: " + pInfo.toString());
	boolean result = false;
	if (pInfo.isProtected())
	{
	    if (isProtected(eqType)) result = true;
	}
	else {if (!isProtected(eqType)) result = true;}
	if (db.on()) db.println("Filter result: " + result);
	return result;
    }


    /**
     * Returns true if eqType matches the trunk requirements of trunkInfo
     */
    public static boolean filterTrunk (CircuitCreatInfo.TrunkInfo trunkInfo, 
	    INodeModel nodeModel, IModuleModel mModel, int eqTypeMod, IEntityModel eModel, int eqType)
    {
	boolean result = false;
	if (db.on()) db.println("Filtering trunk info: " + trunkInfo.toString());

	if (!isClientPort(eqType))
	{
	    if (db.on()) db.println("Filtering applies only to client ports");
	    result = true;
	}
	else if(!isMxpCard(eqTypeMod))
	{
	    if (db.on()) db.println("Filtering applies only to MxP cards");
	    result = true;
	}
	else if (trunkInfo.isG709() && (mModel instanceof IDwdmModuleModel)
		&& (!((IDwdmModuleModel) mModel).supportsOTN()))
	{
	    if (db.on()) db.println("Filtering can not be applied to cards not supporting OTN if G709 is enabled");
	}
	else
	{
	    IEntityModel eTrunkPort[];
	    int nTrunks = 0;
	    try
	    {
		// Only the first trunk is checked. getTrunkPorts puts the working trunk first when there
		// are two. An empty array throws here and the port is rejected.
		eTrunkPort = getTrunkPorts(nodeModel, eModel.getEntityIndex());

		// This statement check if the filtering is applied on a trunk that is
		// already in use
		if (isTrunkInUse(eTrunkPort[0]))
		{
		    IEntityModel eTrunkPort0 = eTrunkPort[0];
		    try
		    {
			if (trunkInfo.isG709())
			{
			    // G709 Enabled
			    if (isLineCard(eqTypeMod))
			    {
				if (db.on()) db.println ("Line card skipped: OTN required");
			    }
			    else
			    {
				CircuitCreatInfo.TrunkInfo myTrunkInfo = getTrunkAttrs(eTrunkPort0);
				if (db.on()) 
				{
				    db.println("Found trunk port: " + eTrunkPort0);
				    db.println("My trunk info: " + myTrunkInfo);
				}

				// mModel is passed for both sides, so OTN support is judged on this card alone.
				if ((areFECEquivalent(mModel, myTrunkInfo.getFecMode(), mModel, trunkInfo.getFecMode())) &&
					(myTrunkInfo.getSdBer() == trunkInfo.getSdBer()) &&
					(areMappingEquivalent(myTrunkInfo.getMappingType(), trunkInfo.getMappingType())))
				{
				    result = true;
				}
			    }
			}
			else
			{
			    // G709 Disabled
			    if (isLineCard(eqTypeMod))
			    {
				if (db.on()) db.println ("Line card has no OTN: accepted");
				result = true;
			    }
			    else
			    {
				IDwdmTrkLineModel mi = (IDwdmTrkLineModel) ((IPortModel) eTrunkPort0).getInterfaceModel();
				if (db.on())
				{
				    db.println("Found trunk port: " + eTrunkPort0);
				    db.println("isG709 = " + mi.getOTNStatus());
				}
				if (mi.getOTNStatus() == false) result = true; 
			    }
			}
		    }
		    catch (Exception e)
		    {
			if (db.on()) 
			{
			    db.println("Cannot check trunk attributes: " + e.getMessage());
			    db.printStackTrace(e);
			}
		    }
		}
		else
		{
		   if (db.on()) db.println("Filtering applies only to already in use trunks");
		   result = true;
		}
	    }
	    catch (Exception e)
	    {
		if (db.on())
		{
		    db.println("Cannot get trunks: " + e.getMessage());
		    db.printStackTrace(e);
		}
	    }
	}

	if (db.on()) db.println("Filter result: " + result);
	return result;
    }


    /**
     * Returns true if trunkInfoA and trunkInfoB are the same
     */
    public static boolean checkTrunkAttrs (IModuleModel mModA, CircuitCreatInfo.TrunkInfo trunkInfoA, 
	    IModuleModel mModB, CircuitCreatInfo.TrunkInfo trunkInfoB)
    {
	int nTrunks = 0;
	boolean result = false;
	if (db.on()) db.println ("checkTrunkAttrs:\n" + trunkInfoA + "\n" + trunkInfoB);

	if (areG709Equivalent(mModA, trunkInfoA.isG709(), mModB, trunkInfoB.isG709())) 
	{
	    if ((areFECEquivalent(mModA, trunkInfoA.getFecMode(), mModB, trunkInfoB.getFecMode())) &&
		    (trunkInfoA.getSdBer() == trunkInfoB.getSdBer()) &&
		    (areMappingEquivalent(trunkInfoA.getMappingType(), trunkInfoB.getMappingType())))
	    {
		result = true;
	    }

	}
	if (db.on()) db.println("Check result: " + result);
	return result;
    }


    /**
     * Returns true if protectionInfoA and protectionInfoB are the same
     */
    public static boolean checkProtectionAttrs (CircuitCreatInfo.ProtectionInfo protectionInfoA, 
	    CircuitCreatInfo.ProtectionInfo protectionInfoB)
    {
	int nTrunks = 0;
	boolean result = false;
	if (db.on()) db.println("checkProtectionAttrs:\n" + protectionInfoA + "\n" + protectionInfoB);

	if (protectionInfoA.isProtected() == protectionInfoB.isProtected())
	{
	    if (protectionInfoA.isProtected())
	    {
		IRevertiveBehavior rA = protectionInfoA.getRevertiveBehavior();
		IRevertiveBehavior rB = protectionInfoB.getRevertiveBehavior();

		if (rA != null) result = rA.equals(rB);
		else result = (rB == null);
	    }
	    else result = true;
	}
	if (db.on()) db.println("Check result: " + result);
	return result;
    }


    /**
     * Returns true if the cktSize can be created between moduleModelA and moduleModelB 
     */
    public static boolean checkInteroperability (OchccCircuitSize cktSize, IEntityModel eModelA, IEntityModel eModelB)
    {
	boolean result = false;
	if (db.on()) db.println("checkInteroperability(" + cktSize + ", " + eModelA + ", " + eModelB);

	IModuleModel mModA = eModelA.getModuleModel();
	int eqTypeModA = mModA.getEqType();
	IModuleModel mModB = eModelB.getModuleModel();
	int eqTypeModB = mModB.getEqType();

	if (db.on()) db.println("Filtering interoperability with : (" + mModA + ", " + eqTypeModA + ") and ("
		+ mModB + ", " + eqTypeModB + ")");

	if (eqTypeModA == eqTypeModB) {result = true; if (db.on()) db.println("Same card type always compatible");}
	else
	{
	    // The map holds rows only for OC-192, OC-48, STM-64, STM-16 and 10GE.
	    Map sizeMap = (Map) interOperabilityMap.get(cktSize);
	    int[] compatibility = (sizeMap == null) ? null : (int[]) sizeMap.get(new Integer(eqTypeModA));

	    if (db.on()) db.println("Interoperability matrix found for module A:\n" + dumpArray(compatibility));
	    int i = 0;
	    while ((result == false) && (compatibility != null) && (i < compatibility.length))
	    {
		if (compatibility[i] == eqTypeModB) result = true;
		i++;
	    }
	}
	if (db.on()) db.println("Check result: " + result);
	return result;
    }


    /**
     * Returns true if eqType is compatible with the source end of cInfo
     * given the characteristics of cktSize 
     */
    public static boolean filterInterOperability (INetCircuit circuit, 
	    OchccCircuitSize cktSize, IModuleModel moduleModel, int eqTypeModule, IEntityModel entityModel, int eqType)
    {
	boolean result = false;

	INetCircuitEnd ncptsrc = circuit.getPrimarySource();
	if (ncptsrc.getEntityIndex() == 0)
	{
	    // Source is unknown
	    if (isLineCard(eqTypeModule))
	    {
		OchccCircuitSize tmp = OchccCircuitSize.fromInt(eqType, ncptsrc.getNetElement().getFramingType());
		// Compares by identity; the size constants are singletons, so this equals a size match.
		result = (tmp == cktSize);
		if (db.on()) db.println ("Found entity index = 0; comparing tmp size " + tmp + " and cktSize " + cktSize + ": " + result);
	    }
	}
	else
	{
	    // Source has already been selected
	    if (!isLineCard(eqTypeModule))
	    {
		try
		{
		    IEntityModel eEsrc = ncptsrc.getEntityModel();
		    IModuleModel mModSrc = eEsrc.getModuleModel();
		    int eqTypeModSrc = mModSrc.getEqType();
		    if (db.on()) db.println ("Filtering interoperability with source: " + mModSrc + " [ " + eqTypeModSrc + "]");

		    // If I have Same Card I have interoperability
		    if (eqTypeModSrc == eqTypeModule) {result = true; if (db.on()) db.println("Same card type always compatible");}
		    else
		    {
			Map sizeMap = (Map) interOperabilityMap.get(cktSize);
			int compatibility[] = (sizeMap == null) ? null : (int[]) sizeMap.get(new Integer(eqTypeModSrc));
			if (db.on()) db.println("Interoperability matrix found for source module:\n" + dumpArray(compatibility));
			int i = 0;
			while ((result == false) && (compatibility != null) && (i < compatibility.length))
			{
			    if (compatibility[i] == eqTypeModule) result = true;
			    i++;
			}
		    }
		    
		    // Port numbers are compared index by index. Arrays of different length fail at once.
		    if (result && isMxpCard(eqTypeModule) && isMxpCard(eqTypeModSrc))
		    {
			// If both cards are MxP cards check client ports
			int cpA[] = ((IPortModel) entityModel).getPortNum();
			int cpB[] = ((IPortModel) eEsrc).getPortNum();
			if (cpA.length == cpB.length)
			{
			    int i = 0;
			    while ((result) && (i < cpA.length))
			    {
				result = (cpA[i] == cpB[i]);
				if ((!result) && (db.on()))
				    db.println ("Found different client ports at index " + i + ": " + cpA[i] + " != " + cpB[i]);
				i++;
			    }
			}
			else
			{
			    if (db.on()) db.println ("Found different length of client ports: " + cpA.length + " != " + cpB.length);
			    result = false;
			}
		    }

		}
		catch (ObjNotFound e)
		{
		    if (db.on()) 
		    {
			db.println ("Cannot check interoperability: " + e.getMessage());
			db.printStackTrace(e);
		    }
		}
	    }
	}
	if (db.on()) db.println("Filter result: " + result);
	return result;
    }




    /**
     * Returns true if the specified entity in node is a Working OCH Trail Trunk Port
     */
    public static boolean isWorkingPort (INodeModel node, int entityIndex)
    {
	boolean result = false;

	IEntityTableModel entityTable = node.getEntityTable();
	try
	{
	    IEntityModel eModel = entityTable.getEntityModelByIndex(entityIndex);
	    if (isTrunkPort(eModel.getEqType()))
	    {
		result = isWorkingPort(eModel);
	    }
	}
	catch (Exception e)
	{
	    if (db.on()) db.println("isWorkingPort(" + node + ", " + entityIndex + ") - Cannot get entity model : " + e.getMessage());
	}

	if (db.on()) db.println("isWorkingPort(" + node + ", " + entityIndex + "): " + " " + result);
	return result;
    }


    /**
     * Returns true if the specified entity is a Working OCH Trail Trunk Port
     */
    public static boolean isWorkingPort (IEntityModel eModel)
    {
	boolean result = false;

	if ((eModel instanceof IDwdmPortModel))
	{
	    result = ((IDwdmTrkLineModel)((IDwdmPortModel)eModel).getInterfaceModel()).isWorkingLine();
	}

	if (db.on()) db.println("isWorkingPort(" + eModel + "): " + " " + result);
	return result;
    }


    /**
     * Returns true if the specified entity is a Active OCH Trail Trunk Port
     */
    public static boolean isActivePort (INodeModel node, int entityIndex)
    {
	boolean result = false;
	try {result = isActivePort(node.getEntityTable().getEntityModelByIndex(entityIndex));}
	catch (AbstractCmsNoSuchEntityException e) {if (db.on())db.printStackTrace(e);}
	return result;
    }


    /**
     * Returns true if the specified entity is a Active OCH Trail Trunk Port
     */
    public static boolean isActivePort (IEntityModel eModel)
    {
	boolean result = false;

	if ((eModel instanceof IDwdmPortModel))
	{
	    IDwdmTrkLineModel iModel = (IDwdmTrkLineModel)((IDwdmPortModel)eModel).getInterfaceModel();
	    try
	    {
		result = iModel.isCurrentlyActive();
	    }
	    catch (NoSuchInterface e)
	    {
		if (db.on()) db.println("Cannot state if " + iModel + " is active: " + e.getMessage());
	    }
	    catch (WrongInterfaceType e)
	    {
		if (db.on()) db.println("Cannot state if " + iModel + " is active: " + e.getMessage());
	    }
	}

	if (db.on()) db.println("isActivePort(" + eModel + "): " + " " + result);
	return result;
    }






    /**
     * Returns the working trunk associated to eModel.
     * If eModel is a trunk port it is returned only if it is working.
     */
    public static IEntityModel getWorkingTrunk (IEntityModel eModel)
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment
    {
	if (db.on()) db.println("getWorkingTrunk(" + eModel);
	IEntityModel eTrunkPort = null;

	if (isTrunkPort(eModel.getEqType()))
	{
	    // When called with a trunk port give back what it has
	    if (isWorkingPort(eModel)) eTrunkPort = eModel;
	}
	else
	{
	    IEntityModel eTrunkPorts[] = getTrunkPorts(eModel);

	    if (eTrunkPorts.length == 1) eTrunkPort = eTrunkPorts[0];
	    else
	    {
		int i = 0;
		while ((eTrunkPort == null) && (i < eTrunkPorts.length))
		{
		    if (OchTrailHelper.isWorkingPort(eTrunkPorts[i]))
		    {
			eTrunkPort = eTrunkPorts[i];
		    }
		    i++;
		}
	    }
	}
	if (db.on()) db.println("getWorkingTrunk() return " + eTrunkPort);
	return eTrunkPort;
    }


    /**
     * Returns an array of (either 0 or 1 or 2) trunks associated with the receving port.
     * If eModel is a trunk port, an array containing only eModel is returned.
     */
    public static IEntityModel[] getTrunkPorts(IEntityModel eModel)
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment
    {
	IEntityModel ret[] = null;
	if (isTrunkPort(eModel.getEqType()))
	{
	    ret = new IEntityModel[] {eModel};
	}
	else
	{
	    ret = getTrunkPorts(eModel.getNodeModel(), eModel.getEntityIndex());
	}
	return ret;
    }
    
    /**
     * Returns the trunk port, other than eModelA, paired with the first client port
     * of the module of eModelA.
     * Returns null if there is no such pair of trunk ports.
     */
    public static IEntityModel getOtherTrunkPort(IEntityModel eModelA)
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment
    {
	     IEntityModel retEntityModel = null;
	     IEntityModel eModels[] = OchTrailHelper.getClientPorts(eModelA);	    
	     if (eModels.length != 0)
	     {
	    		  IEntityModel aModels[] = OchTrailHelper.getTrunkPorts(eModels[0]);
	    		  
	    		  if (aModels.length == 2)
	    		  {
	    			  for (int i = 0; i < aModels.length; i++)
		    		  {
		    			  if (aModels[i].getEntityIndex() != eModelA.getEntityIndex())
		    			  {
		    				  return aModels[i];
		    			  }
		    		  }
	    		  }
	     }
	     
	     return retEntityModel;
    }


    /**
     * Returns an array of (either 0 or 1 or 2) trunks associated with the port entityIndex
     * on node.
     * Interface is the same as getTrunkPorts(IEntityModel)
     */
    public static IEntityModel[] getTrunkPorts(INodeModel node, int entityIndex) 
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment
    {
	if (db.on()) db.println("Finding trunk ports for client " + entityIndex + ", node " + node);
	IEntityModel[] ret = new IEntityModel[0];

	IEntityTableModel entityTable = node.getEntityTable();
	if (node.provides(Feature.OCH_TRAIL_PROVISIONING))
	{
	    IEntityModel eModel = entityTable.getEntityModelByIndex(entityIndex);
	    // If called on a line card return itself
	    if (isLineCard(eModel.getModuleModel().getEqType()))
	    {
		// Not read afterwards; ret alone carries the result.
		int result[] = new int[1];
		result[0] = entityIndex;
		ret = new IEntityModel[1];
		ret[0] = eModel;
	    }
	    else
	    {
		INodeOpticsTopologyModel nodeTopology = node.getINodeOpticsTopologyModel();
		int result[] = nodeTopology.getOchTrailTrunkPort((entityIndex));
		ret = new IEntityModel[result.length];
		for (int i = 0; i < result.length; i++) ret[i] = entityTable.getEntityModelByIndex(result[i]);
	    }
	    
	    // The working trunk goes first
	    if ((ret.length == 2) && isWorkingPort(ret[1]))
	    {
		IEntityModel tmp = ret[0];
		ret[0] = ret[1];
		ret[1] = tmp;
	    }
	}
	else
	{
	    if (db.on()) db.println("Node does not provide OCH_TRAIL feature");
	}

	if (db.on())
	{
	    StringBuffer sb1 = new StringBuffer();
	    for (int i = 0; i < ret.length; i++)
	    {
		sb1.append("\n" + ret[i]);
	    }
	    db.println ("Found trunk ports: " + sb1);
	}
	
	return ret;
    }


    /**
     * Returns true if clientIndex and trunkIndex are the same, or if trunkIndex
     * is in the list of trunks co-located with clientIndex on the node of ne.
     * Otherwise a warning is printed and false is returned.
     */
    public static boolean areTrunkAndClientCoLocated(INetElement ne, int clientIndex, int trunkIndex)
    {
	boolean colocated = false;
	if (clientIndex == trunkIndex) colocated = true;
	else
	{
	    try
	    {
		INodeModel nodeModel = ne.getNodeModel();
		INodeOpticsTopologyModel topologyModel = nodeModel.getINodeOpticsTopologyModel();
		int[] ochTrailTrunkPorts = topologyModel.getOchTrailTrunkPort(clientIndex);

		int idx = 0;
		String idxStr = "";
		while ((!colocated) && (idx < ochTrailTrunkPorts.length))
		{
		    if (idx > 0) idxStr += ", ";
		    idxStr += Integer.toHexString(ochTrailTrunkPorts[idx]);
		    colocated = (ochTrailTrunkPorts[idx] == trunkIndex);
		    idx++;
		}

		if (!colocated)
		{
		    if (db.on()) 
		    {
			db.println("WARNING: Client port " + 
				Integer.toHexString(clientIndex) +
				" is not co-located with Trunk port(s) " + idxStr + 
				" - Node " + ne.getName());
		    }
		}
	    }
	    catch (Exception e)
	    {
		if (db.on()) db.println("Exception checking trunk and client ports." + e);
		colocated = false;
	    }
	}

	return colocated;
    }



    /**
     * Get to Equipment Type assiciated with an OCHNC of a given size
     */
    public static int getEqTypeForSize (OchccCircuitSize cktSize)
    {
	return cktSize.intValue();
    }


    /**
     * Get the size of an OCH Trail for a given equipment type
     * returns null if there aren't valid mappings for eqType
     */
    public static OchccCircuitSize getSizeForEqType(int eqType, INodeModel mModel)
    {
	OchccCircuitSize size = OchccCircuitSize.fromInt(eqType, mModel.getFramingType());
	if (size == null) if (db.on()) db.println("Cannot find valid mapping for equipment type " + eqType + " on node " + mModel);
	return size;
    }


    /**
     * Returns true if eqType represents a DWDM (TxP or MxP) card 
     */
    public static boolean isDwdmCard(int eqType)
    {
	boolean result = isTxpCard(eqType) || isMxpCard(eqType);
	if (db.on()) db.println("isDwdmCard(" + eqType + 
		" - " + EqTypeHelper.eqTypeToName(TDMTerminology.getDefault(), eqType) + "): "+ 
		" "+ result);
	return result;	
    }
    
    /**
     * Returns true if eqType represents a TxP card 
     */
    public static boolean isTxpCard(int eqType)
    {
	boolean result = (eqType == EQ_Rw || eqType == EQ_RwP || eqType == EQ_SkT || eqType==EQ_MvT || eqType==EQ_BaT || eqType==EQ_MaT);
	if (db.on()) db.println("isTxpCard(" + eqType + ":  " + result);
	return result;	
    }
    
    /**
     * Returns true if eqType represents a MxP card 
     */
    public static boolean isMxpCard(int eqType)
    {
	boolean result = (eqType == EQ_Be || eqType == EQ_BeP || eqType == EQ_SkM || eqType == EQ_MvM|| eqType == EQ_BaM|| eqType == EQ_MaM|| eqType==EQ_AdM);
	if (db.on()) db.println("isMxpCard(" + eqType + ": " + result);
	return result;	
    }


    /**
     * Returns true if eModel is, or belongs to, a line card
     */
    public static boolean isLineCard(IEntityModel eModel)
    {
	if (eModel instanceof IModuleModel)
	{
	    return isLineCard(eModel.getEqType());
	}
	else
	{
	    return isLineCard(eModel.getModuleModel().getEqType());
	}
    }

    /**
     * Returns true if eqType represents a line card
     */
    public static boolean isLineCard(int eqType)
    {
	boolean result = (eqType == EQ_Cop || eqType == EQ_Ma || eqType == EQ_Hum);
	if (db.on()) db.println("isLineCard(" + eqType + ":  " + result);
	return result;	
    }


    /**
     * Returns true if eqType represents a trunk port
     */
    public static boolean isTrunkPort(int eqType)
    {
	// A port counts as a trunk only for these three equipment types.
	boolean result = ((eqType == eEqType._OC48_PORT) || (eqType == eEqType._OC192_PORT) || (eqType == eEqType._DWDM_TRUNK_PORT)) ;
	if (db.on()) db.println("isTrunkPort(" + eqType + 
		" - " + EqTypeHelper.eqTypeToName(TDMTerminology.getDefault(), eqType) + "):  "+ 
		                result);
	return result;
    }


    /**
     * Returns true if eqType represents a client port
     */
    public static boolean isClientPort(int eqType)
    {
	// Only this one equipment type is a client port; 0x7a is the 122 used by getClientPorts.
	boolean result = ((eqType == eEqType._DWDM_CLIENT_PORT));
	if (db.on()) db.println("isClientPort(int)(" + eqType + 
		" - " + EqTypeHelper.eqTypeToName(TDMTerminology.getDefault(), eqType) + "):  "+ 
		                result);
	return result;
    }

    

    /**
     * Returns true if entityIndex is trunk port
     */
    public static boolean isTrunkPort(INodeModel node, int entityIndex)
    {
	int eq = 0;
	boolean ret = false;

	try 
	{
	    ret = isTrunkPort(node.getEntityTable().getEntityModelByIndex(entityIndex).getEqType());
	}
	catch (Exception e) 
	{
	    if (db.on()) db.println("isTrunkPort: exception getting entity model" + e);
	}
	return ret;
    }


    /**
     * Returns true if entityIndex is client port
     */
    public static boolean isClientPort(INodeModel node, int entityIndex)
    {
	int eq = 0;
	boolean ret = false;

	try 
	{
	    ret = isClientPort(node.getEntityTable().getEntityModelByIndex(entityIndex).getEqType());
	}
	catch (Exception e) 
	{
	    if (db.on()) db.println("isClientPort: exception getting entity model" + e);
	}
	return ret;
    }


    /**
     * Returns true if entityIndex is a protected client card
     */
    public static boolean isProtected(INodeModel node, int entityIndex)
    {
	int eq = 0;
	boolean ret = false;

	try 
	{
	    ret = isProtected(node.getEntityTable().getEntityModelByIndex(entityIndex).getModuleModel().getEqType());
	}
	catch (Exception e) 
	{
	    if (db.on()) db.println("isProtected: exception getting entity model" + e);
	}
	return ret;
    }


    /**
     * Returns true if eType is a protected client card
     */
    public static boolean isProtected(IEntityModel eModel)
    {
	return isProtected(eModel.getModuleModel().getEqType());
    }



    /**
     * Returns true if eType is a protected client card
     */
    public static boolean isProtected(int eqType)
    {
	// Only the RwP and BeP module types count as protected.
	boolean result = (eqType == EQ_RwP) || (eqType == EQ_BeP);
	if (db.on()) db.println("isProtected(" + eqType + ": " + result);
	return result;
    }



    /**
     * Given eModel (that might be a MxP card slot) returns an array containing
     * the ports colocated with it through internal links. When the array has length 2,
     * element at idx 0 is the Add port, element at idx 1 is OCH Rx.
     * Returns an empty array if no colocated ports are found
     */
    public static IEntityModel[] getColocatedOchPorts (IEntityModel eModel)
    {
	IOptLinkModel[] links = OchTrailHelper.getInternalOptLinks(eModel);

	List result = new LinkedList();
	IEntityTableModel et = eModel.getNodeModel().getEntityTable();
	int eIdx = eModel.getEntityIndex();
	for (int i = 0; i < links.length; i++)
	{
	    IOptLinkModel link = links[i];
	    if (eIdx == link.getFrom())
	    {
		try
		{
		    IEntityModel nextEModel = et.getEntityModelByIndex(link.getTo());
		    result.add(0, nextEModel);
		}
		catch (AbstractCmsNoSuchEntityException e) {SDebug.printStackTrace(e);}
	    }
	    else if (eIdx == link.getTo())
	    {
		try
		{
		    IEntityModel nextEModel = et.getEntityModelByIndex(link.getFrom());
		    result.add(nextEModel);
		}
		catch (AbstractCmsNoSuchEntityException e) {SDebug.printStackTrace(e);}
	    }
	}

	IEntityModel[] ret = (IEntityModel[]) result.toArray(new IEntityModel[0]);
	if ((ret.length == 2) && (!OchPortsHelper.isAddPort(ret[0])))
	{
	    IEntityModel tmp = ret[0];
	    ret[0] = ret[1];
	    ret[1] = tmp;
	}

	if (db.on())
	{
	    StringBuffer sb1 = new StringBuffer();
	    for (int i = 0; i < ret.length; i++)
	    {
		sb1.append("\n" + ret[i]);
	    }
	    db.println ("Found " + result.size() + " OCH ports colocated:" + sb1);
	}
	
	return ret;
    }


    /**
     * Given eIdx (that might be a MxP card slot) returns an array containing
     * the entity indexes of ports colocated with it. The array is length of 2:
     * element at idx 0 is the Add port, element at idx 1 is OCH Rx
     * returns null if the colocated ports are not found
     */
    public static int[] getColocatedOchPorts (INetElement ne, int eIdx)
    throws AbstractCmsNoSuchEntityException, FeatureUnsupported, NoSuchInterface
    {
	int result[] = new int[2];
	INodeModel node = ne.getNodeModel();
	if (node == null) return null;
	IEntityTableModel er = node.getEntityTable();
	if (er == null) return null;
	IEntityModel em = er.getEntityModelByIndex(eIdx);
	if (em == null) return null;
	IEntityModel ret[] = getColocatedOchPorts(em);
	if (ret.length == 0) return null;
	int i = 0;
	while (i < ret.length)
	{
	    result[i] = ret[i].getEntityIndex();
	    i++;
	}

	return result;
    }



    /**
     * Returns the trunk port co-located with entityIndex on node node
     */
    public static int getColocatedTrunkPort (INodeModel node, int entityIndex)
    {
	int trunkIndex = 0;
	try
	{
	    IEntityModel eModel = getColocatedTrunkPort(node.getEntityTable().getEntityModelByIndex(entityIndex));
	    if (eModel != null) trunkIndex = eModel.getEntityIndex();
	}
	catch (Exception e)
	{
	    if (db.on()) db.println("getColocatedTrunkPort: exception getting entity model" + e);
	}
	return trunkIndex;
    }



    /**
     * Returns the trunk port co-located with eModel
     */
    public static IEntityModel getColocatedTrunkPort(IEntityModel eModel) 
    {
	IOptLinkModel[] links = OchTrailHelper.getInternalOptLinks(eModel);
	int eIdx = eModel.getEntityIndex();
	IEntityTableModel et = eModel.getNodeModel().getEntityTable();
	IEntityModel trunkEModel = null;

	IEntityModel nextEModel = null;
	int i = 0;
	while ((trunkEModel == null) && (i < links.length))
	{
	    IOptLinkModel link = links[i];
	    if (eIdx == link.getFrom())
	    {
		try
		{
		    nextEModel = et.getEntityModelByIndex(link.getTo());
		    if (isTrunkPort(nextEModel.getEqType()))
		    {
			trunkEModel = nextEModel;
		    }
		}
		catch (AbstractCmsNoSuchEntityException e) {SDebug.printStackTrace(e);}
	    }
	    else if (eIdx == link.getTo())
	    {
		try
		{
		    nextEModel = et.getEntityModelByIndex(link.getFrom());
		    if (isTrunkPort(nextEModel.getEqType()))
		    {
			trunkEModel = nextEModel;
		    }
		}
		catch (AbstractCmsNoSuchEntityException e) {SDebug.printStackTrace(e);}
	    }
	    i++;
	}

	if (db.on()) db.println("Found colocated trunk :" + trunkEModel);
	return trunkEModel;
    }


    /**
     * Returns the trunk port associated with the attachRing waveLength on given entityIndex
     */
    public static IEntityModel getColocatedTrunkPort(INetElement ne, int entityIndex, int waveLength)
    {
	IEntityModel trunkPort = null;
	INodeModel node = ne.getNodeModel();
	if (!node.provides(Feature.OCH_TRAIL_PROVISIONING))
	{
	    if (db.on()) db.println("Cannot check colocated trunk on node " + node +
		    " - It does not provide" + " OCH_TRAIL_PROVISIONING");
	    return trunkPort;
	}

	// Get the possible OCH Ports related to waveLength on node/eIdx	
	INodeOpticsTopologyModel opticTopoModel = node.getINodeOpticsTopologyModel();
	int[] ochPorts = new int[0];
	try
	{
	    ochPorts = opticTopoModel.getAvailOchncPathEntities(waveLength, entityIndex);
	}
	catch (AlreadyInUse e)
	{
	    if (db.on())db.println("OCH channel in use. Try to get index from exception");
	    
	    // When the channel is already taken, the occupying entity from the exception is used as
	    // the sole candidate.
	    if (e.hasEntityIndex())
	    {
		ochPorts = new int[1];
		ochPorts[0] = e.getEntityIndex();
	    }
	}
	catch (NoSuchEquipment e)
	{
	    if (db.on())db.printStackTrace(e);
	}
	
	// If some port is found, try to get the co-located trunk port
	if (ochPorts.length > 0)
	{
	    IEntityTableModel entityTable = node.getEntityTable();
	    IEntityModel ochPort = null;
	    for (int i = 0; ((trunkPort == null) && (i < ochPorts.length)); i++)
	    {
		IEntityModel ochPortCandidate = null;
		try {ochPortCandidate = entityTable.getEntityModelByIndex(ochPorts[i]); }
		catch (AbstractCmsNoSuchEntityException e) 
		{
		    if (db.on()) db.println("Cannot get entity " + ochPorts[i] + " on node " + node + " :" + e.getMessage());
		    continue;
		}

		// It is useless to go through OTS ports
		if (OchPortsHelper.isOtsPort(ochPortCandidate))
		{
		    if (db.on()) db.println("Skipping OTS port " + ochPortCandidate);
		    continue;
		}

		if (db.on()) db.println("Trying with OCH port " + ochPortCandidate);
		
		// Try this
		trunkPort = getColocatedTrunkPort(ochPortCandidate);
		if (trunkPort != null)
		{
		    // the first OCH Port on which I find a colocated trunk
		    // must be the only one
		    ochPort = ochPortCandidate;
		}
	    }

	    // Check if the candidate trunkPort is unique
	    if (db.on()) db.println("Found trunk: " + trunkPort);
	    if (trunkPort != null)
	    {
		// Get the OCH Port associated with the attachRing/colocated OCH
		IEntityModel otherOchPort = OchPortsHelper.getReversePort(waveLength, ochPort);

		if (db.on()) db.println("Trying with other OCH port " + otherOchPort);
		if (otherOchPort != null)
		{
		    // Check if there is a second colocated trunk port
		    IEntityModel otherTrunkPort = getColocatedTrunkPort(otherOchPort);

		    if (db.on()) db.println("Found other trunk: " + otherTrunkPort);
		    // Scrap the initial candidate if he discovered otherTrunkPort is
		    // different or not found
		    if ((otherTrunkPort == null) || (otherTrunkPort.getEntityIndex() != trunkPort.getEntityIndex()))
			trunkPort = null;
		}
		else
		{
		    // There was no negativeRing/matchingChannel OCH Port
		    trunkPort = null;
		}
	    }
	}
	
	if (db.on()) db.println("Found colocated trunk :" + trunkPort);
	return trunkPort;
    }

    /**
     * Returns the revertive behavior of the Y-cable associated with eModel,
     * or null if the card is not protected
     */
    public static IRevertiveBehavior getReversion (IEntityModel eModel) 
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment, AbstractCmsNoSuchElementException
    {
	int eqTypeEntity = eModel.getEqType();
	int eqTypeModule = eModel.getModuleModel().getEqType();

	IRevertiveBehavior ret = null;
	if (isProtected(eqTypeModule))
	{
	    IEntityModel eModelPort = eModel;
	    if (isClientPort(eqTypeEntity))
	    {
		// if request is on a single client eModel get trunk port
		eModelPort = OchTrailHelper.getTrunkPorts(eModelPort.getNodeModel(), eModel.getEntityIndex())[0];
	    }

	    IYCableModel eb = getYCableModel(eModelPort);
	    if (eb != null)
	    {
		ret = eb.getReversion();	     
		if (db.on()) db.println("Got Reversion = " + ret);
	    }
	}
	else
	{
	    if (db.on()) db.println("Non-protected cards have not reversion");
	}
	return ret;
    }

    /**
     * Configure the newRevertiveBehavior for the eModel trunk on his node
     */
    public static void setReversion (IRevertiveBehavior newRevertiveBehavior, IEntityModel eModel) 
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment, AbstractCmsNoSuchElementException
    {
	IElementModel eb = ((IDwdmPortModel)eModel).getElementModel();
	if ((eb != null) && (eb instanceof IYCableModel))
	{
	    ((IYCableModel)eb).setReversion(newRevertiveBehavior);
	    if (db.on()) db.println("Configured Reversion = " + newRevertiveBehavior);
	}
	else
	{
	    if (db.on()) db.println ("Cannot find Element Model or is not a IYCableModel: " + eb);
	}
    }


    /**
     * Returns the trunk attributes of the trunkPort
     */
    public static CircuitCreatInfo.TrunkInfo getTrunkAttrs(IEntityModel eModel)
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment, NoSuchInterface, WrongInterfaceType
    {
	CircuitCreatInfo.TrunkInfo trunkInfo = null;

	int eqTypeEntity = eModel.getEqType();

	if (!isLineCard(eModel.getModuleModel().getEqType()))
	{
	    IEntityModel eModelPort = eModel;
	    if (isClientPort(eqTypeEntity))
	    {
		// if request is on a single client eModel get trunk port
		eModelPort = OchTrailHelper.getTrunkPorts(eModelPort.getNodeModel(), eModel.getEntityIndex())[0];
	    }

	    IDwdmTrkLineModel iModel = (IDwdmTrkLineModel) ((IDwdmPortModel) eModelPort).getInterfaceModel();
	    if (db.on()) db.println("Found trunk port: " + eModelPort);
	    short sfBerLevelShort = iModel.getOTNSfBerLevel();
	    short sdBerLevelShort = iModel.getOTNSdBerLevel();
	    trunkInfo = new CircuitCreatInfo.TrunkInfo(iModel.getOTNStatus(), 
		    iModel.getFECModeValue(), sfBerLevelShort, sdBerLevelShort, iModel.getMappingTypeValue());
	    if (db.on()) db.println("Found trunk attrs: " + trunkInfo);
	}
	else {if (db.on()) db.println("Line cards have no trunk attrs");}
	return trunkInfo;
    }

    /**
     * Configure all the TrunkInfo attrs of the trunkPort
     */
    public static void setTrunkAttrs (CircuitCreatInfo.TrunkInfo trunkInfo, IEntityModel eModel)
    throws NoSuchEquipment, DetailedConfigError, AbstractCmsNoSuchEntityException, NoSuchInterface, WrongInterfaceType, ConfigError
    {
	if (trunkInfo == null)
	{
	    if (db.on()) db.println("Null Trunk attrs for " + eModel);
	    return;
	}

	if (db.on()) db.println("Configuring Trunk attrs for " + eModel + " to " + trunkInfo);
	int sdBerMetrics = 0;
	int fecValue = 0;
	int mappingTypeValue = 0;

	// The cast precedes the module check, so a non-DWDM port throws before the early return.
	IDwdmTrkLineModel iModel = (IDwdmTrkLineModel) ((IDwdmPortModel) eModel).getInterfaceModel();
	IModuleModel mModel = eModel.getModuleModel();

	// Only DWDM modules are configured
	if (!(mModel instanceof IDwdmModuleModel)) return;
	int eqTypeModule = mModel.getEqType();

	// Configure G709
	if (((IDwdmModuleModel)mModel).supportsOTN())
	{
	    boolean g709 = trunkInfo.isG709();

	    // Configure Mapping
	    fecValue = trunkInfo.getFecMode();
	    // Mapping is configured only for MvM, AdM and MvT. Other modules send 0 (MAPPING_NOTUSED).
	    if ((eqTypeModule == EQ_MvM) || (eqTypeModule == EQ_AdM) || (eqTypeModule == EQ_MvT))
	    {
		mappingTypeValue = trunkInfo.getMappingType();
		// Asynch mapping on MvM cards is configured as ODU_MUX
		if ((eqTypeModule == EQ_MvM) && (mappingTypeValue == MAPPING_ASYNCH))
		    mappingTypeValue = MAPPING_ODU_MUX;
		else if (!g709)
		{
		    mappingTypeValue = MAPPING_SYNCH;
		}
	    }

	    if (eqTypeModule == EQ_AdM)
	    {
		iModel.setOTNData(g709, fecValue, mappingTypeValue);
	    }
	    else
	    {
		// Order matters. Enabling turns OTN on before setting FEC and mapping; disabling sets
		// mapping and FEC first and turns OTN off last.
		if (g709)
		{
		    iModel.setOTNStatus(g709);
		    iModel.setFECModeValue (fecValue);
		    iModel.setMappingType (mappingTypeValue);
		}
		else
		{
		    iModel.setMappingType (mappingTypeValue);
		    iModel.setFECModeValue (fecValue);
		    iModel.setOTNStatus(g709);
		}
	    }

	    if (db.on()) db.println("Configured G709 = " + g709 + " FEC = " + fecValue + " Mapping = " + mappingTypeValue);
	}
	else
	{
	    if (db.on()) db.println("OTN Setup skipped (not supported by " + mModel + ")");
	}

	// Configure SD BER
	sdBerMetrics = trunkInfo.getSdBer();
	// Narrowed to short; values outside the short range wrap.
	iModel.setOTNSdBerLevel((short)sdBerMetrics);
	if (db.on()) db.println("Configured SD BER = " + sdBerMetrics);
    }


    /**
     * Falls back to "Unknown size n" when specificSize and source framing map to no size.
     */
    public static String getCircuitSizeString(OchccCircuit cObj)
    {
	OchccCircuitSize cktSize = OchccCircuitSize.fromInt(cObj.getSpecificSize(), 
		cObj.getSourceNE().getFramingType());
	if (cktSize != null) 
	{
	    return cktSize.toString();
	}
	else
	{
	    return "Unknown size " + cObj.getSpecificSize();
	}
    }


    /**
     * Returns the entity model associated with the circuit end of an OCHCC
     */
    public static IEntityModel getEntityModel (INetCircuitEnd netCktEnd) 
    throws AbstractCmsNoSuchEntityException, ObjNotFound, SanityCheckFailed {
	if (db.on()) db.println("Called getEntityModel ( " + netCktEnd + ")");
	IEntityModel ret = null;

	INodeModel node = netCktEnd.getNodeModel();
	IEntityTableModel entityTableModel = node.getEntityTable();
	NetCircuitManager cktMgr = NetCircuitManager.instance();
	INetCircuit netCkt = cktMgr.getCircuitFromCircuitEnd(netCktEnd);
	if (netCkt != null)
	{
	    INetCircuitNode netCktNode = netCkt.getCircuitNodeFromNE(netCktEnd.getNetElement());
	    int entityIndex = 0;
	    if (netCktNode instanceof OchccCircuitNode)
	    {
		entityIndex = ((IOchccPathDefModel)((OchccCircuitNode)netCktNode).getPathList().get(0)).getPortEntityIdx();
		if (db.on()) db.println("OchccCircuitNode returned index " + entityIndex);
		ret = entityTableModel.getEntityModelByIndex(entityIndex);
	    }
	    else if (netCktNode instanceof OchTrailTunnelNode)
	    {
		entityIndex = ((OchTrailTunnelNode)netCktNode).getEntityIndex();
		if (db.on()) db.println("OchTrailTunnelNode returned index " + entityIndex);
		ret = entityTableModel.getEntityModelByIndex(entityIndex);
	    }
	    else if (netCktNode == null) 
		throw new ObjNotFound ("Ckt node for cktEnd " + netCktEnd + " is null");
	    else throw new ObjNotFound ("Found unhandled ckt of type " + netCktNode.getClass().getName() + " for cktEnd " + netCktEnd);

	    if (db.on()) db.println("getEntityModel is " + ret);
	}
	else
	{
	    if (db.on())db.println("Cannot find ckt for cktEnd " + netCktEnd);
	    throw new ObjNotFound ("Cannot find ckt for cktEnd " + netCktEnd);
	}
	return ret;
    }


    /**
     * Get the OCH ports connected to a trunk port, either via a virtual link
     * or via internal links.
     * Element at idx 0 is the Add port, element at idx 1 is the other OCH port.
     * no exceptions thown, only null return
     * @return the ports connected to the trunk, null if not found
     */
    public static IEntityModel[] getConnectedOchPorts(IEntityModel trunk)
    {

	IEntityModel address[] = null;
	IEntityModel ending = null;

	int eIndex = trunk.getEntityIndex();
	INetElement trunkNE = Network.instance().findNetElem(trunk.getNodeModel());

	// 1) Try Attach Ring
	if (trunkNE != null)
	{
	    INetLink link = Network.instance().findNetLinkFromSource(false, trunkNE, eIndex, null);

	    if (link != null)
	    {
		INetElement neB = link.getDst();
		int eIdxB = link.getDstEntityIndex();

		INodeModel nodeModel = neB.getNodeModel();
		IEntityTableModel et = nodeModel.getEntityTable();

		try
		{
		    ending = et.getEntityModelByIndex(eIdxB);
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
		    if (db.on()) db.println("Cannot find Entity Model for och port " + eIdxB + " on  node " + neB.getName());
		    if (db.on()) db.printStackTrace(e);
		    return null;        
		}

		if (!OchPortsHelper.isAddPort(ending))
		{
		    if (db.on()) db.println("Found port connected to trunk " + trunk + " via VL, but it is nor OCH Rx: " + ending);
		    return null;
		}

		int lambda;
		try
		{
		    lambda = ((IOpticsChannelModel)((IPortModel)ending).getInterfaceModel()).getExpectedWaveLength();
		}
		catch (Exception e)
		{
		    if (db.on())
		    {
			db.println("Cannot find wlen for och port " + ending);
			db.printStackTrace(e);
		    }
		    return null;
		}

		IEntityModel tx = OchPortsHelper.getReversePort(lambda, ending);

		if (tx != null)
		{
		    address = new IEntityModel[2];
		    address[0] = ending;
		    address[1] = tx;
		}
		else
		{
		    if (db.on()) db.println("Cannot find wlreverse Tx port for och port " + ending);
		    return null;        
		}

		return address;
	    }
	}

	// 2) Try Internal Links
	address = getColocatedOchPorts(trunk);
	if (address.length == 2 )
	{
	    if ( OchPortsHelper.isAddPort(address[0]) && OchPortsHelper.isOchPort(address[1]) )
	    {
		return address;
	    }
	    if ( OchPortsHelper.isOchPort(address[0]) && OchPortsHelper.isAddPort(address[1]) ) // reverse if needed
	    {
		return new IEntityModel[] {address[1], address[0]};
	    }
	    if (db.on()) db.println("Found two ports connected to trunk " + trunk + " but not OCH ports: " 
		    + address[0] + ", " + address[1]);
	}
	return null;
    }

    /**
     * Get the trunk port connected to both circuit ends, either via virtual
     * links or via internal links.
     * no exceptions thown, only null return
     * @return the trunk and the links connecting it, null if not found
     */
    public static UpgradeOchncInfo getConnectedTrunk (INetCircuitEnd netCktEnd1, INetCircuitEnd netCktEnd2)
    {
	// Find through attach ring
	int eIdx1 = netCktEnd1.getEntityIndex();
	int eIdx2 = netCktEnd2.getEntityIndex();
	INetLink link1 = Network.instance().findNetLinkFromSource(false, netCktEnd1.getNetElement(), eIdx1, null);
	if (link1 == null) link1 = Network.instance().findNetLinkFromDestination(false, netCktEnd1.getNetElement(), eIdx1, null);
	INetLink link2 = Network.instance().findNetLinkFromSource(false, netCktEnd2.getNetElement(), eIdx2, null);
	if (link2 == null) link2 = Network.instance().findNetLinkFromDestination(false, netCktEnd2.getNetElement(), eIdx2, null);
	if ((link1 != null) && (link2 != null))
	{
	    int eIdxTrunk1 = 0;
	    INodeModel node1 = null;
	    int eIdxTrunk2 = 0;
	    INodeModel node2 = null;
	    // The trunk is the far side of the link from the circuit end, whichever direction the link
	    // was found in.
	    if (link1.getSrcEntityIndex() == eIdx1) 
	    {
		eIdxTrunk1 = link1.getDstEntityIndex();
		node1 = link1.getDst().getNodeModel();
	    }
	    else 
	    {
		eIdxTrunk1 = link1.getSrcEntityIndex();
		node1 = link1.getSrc().getNodeModel();
	    }
	    if (link2.getSrcEntityIndex() == eIdx2) 
	    {
		eIdxTrunk2 = link2.getDstEntityIndex();
		node2 = link2.getDst().getNodeModel();
	    }
	    else 
	    {
		eIdxTrunk2 = link2.getSrcEntityIndex();
		node2 = link2.getSrc().getNodeModel();
	    }

	    if (node1.equals(node2) && (eIdxTrunk1 == eIdxTrunk2))
	    {
		IEntityTableModel entityTable = node1.getEntityTable();
		try
		{
		    IEntityModel eTrunk = entityTable.getEntityModelByIndex(eIdxTrunk1);
		    if (isTrunkPort(eTrunk.getEqType()))
		    {
			if (db.on()) db.println("Found common trunk port: " + eTrunk);
			return new UpgradeOchncInfo(eTrunk, link1, link2);
		    }
		    else if (db.on()) db.println("Found common port linking 2 OCH ports, but it is not a Trunk port: " + eTrunk);
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
		    if (db.on()) db.println("Cannot find EM for common port " + eIdxTrunk1 + " on node " + node1);
		    return null;
		}
	    }
	    else
	    {
		if (db.on()) db.println("Found 2 VL starting from the 2 OCH ports, but they have different destinations: " + eIdxTrunk1 + "/" + node1 + " and " + eIdxTrunk2 + "/" + node2);
		return null;
	    }
	}

	if ((link1 == null) && (link2 == null))
	{
	    // Check for internal link if BOTH VL are not present
	    IOptLinkModel iLink1[] = null;
	    try {iLink1 = getInternalOptLinks(netCktEnd1.getEntityModel());}
	    catch (ObjNotFound e)
	    {
		if (db.on()) 
		{
		    db.println("Cannot find interal links for " + netCktEnd1);
		    db.printStackTrace(e);
		}
		return null;
	    }
	    IOptLinkModel iLink2[] = null;
	    try {iLink2 = getInternalOptLinks(netCktEnd2.getEntityModel());}
	    catch (ObjNotFound e)
	    {
		if (db.on()) 
		{
		    db.println("Cannot find interal links for " + netCktEnd2);
		    db.printStackTrace(e);
		}
		return null;
	    }
	    // Ends with zero or several internal links are rejected, since the shared port would be
	    // ambiguous.
	    if ((iLink1.length == 1) && (iLink2.length == 1))
	    {
		// Both internal links must terminate on the same port
		IEntityTableModel entityTable = netCktEnd1.getNodeModel().getEntityTable();
		int dst1 = iLink1[0].getFrom() == netCktEnd1.getEntityIndex() ? iLink1[0].getTo() : iLink1[0].getFrom();
		int dst2 = iLink2[0].getFrom() == netCktEnd2.getEntityIndex() ? iLink2[0].getTo() : iLink2[0].getFrom();
	    
		if (dst1 == dst2)
		{		
		    IEntityModel eTrunk = null;
		    try {eTrunk = entityTable.getEntityModelByIndex(dst1);}
		    catch (AbstractCmsNoSuchEntityException e) 
		    {
			if (db.on()) 
			{
			    db.println("Cannot find Entity Model for trunk port " + Integer.toHexString(dst1) + 
				    " on  node " + netCktEnd1.getNetElement().getName());
			    db.printStackTrace(e);
			}
			return null;
		    }
		    if (isTrunkPort(eTrunk.getEqType()))
			return new UpgradeOchncInfo (eTrunk, iLink1[0], iLink2[0]);
		    else
		    {
			if (db.on()) db.println("Found 1 internal port connected to both OCH ports but not a Trunk port: " + eTrunk);
		    }
		}
		else
		{
		    if (db.on()) db.println("Found 2 internal links starting from the OCH ports but terminating on different ports: " + 
			    Integer.toHexString(dst1) + ", " + Integer.toHexString(dst2));
		}
	    }
	    else
	    {
		db.println("Found 2 lists of internal links starting but not all of length 1: " + iLink1.length + " and " + iLink2.length);
	    }
	    return null;
	}

	// Reached only when exactly one of the two links exists.
	if (db.on()) db.println("Found only one VL starting from one of the 2 OCH ports: " + (link1 != null ? link1.prettyString() : link2.prettyString()));
	return null;
    }


    
    /**
     * Get list of client ports under the module of an entity
     * @return an array of IEntityModels that are client ports
     */
    public static IEntityModel[] getClientPorts(IEntityModel config)
    {
	// 122 is the client-port eqType tested by isClientPort (0x7a).
	List ll = config.getModuleModel().getDescendantsOfEqType(eEqType._DWDM_CLIENT_PORT);
	
	if (db.on())
	{
	    StringBuffer dbgPrint = new StringBuffer ("getClientPorts("+config+") :\n");
	    for (Iterator it = ll.iterator(); it.hasNext();)
	    {
		dbgPrint.append("\n"+it.next());
	    }
	    
	    db.println(dbgPrint.toString());
	}

	return (IEntityModel[]) ll.toArray(new IEntityModel[0]);
    }


    
    
    /**
     * Ask the node the list of client port for OCHNC creation
     * returns a list of entity models from nodeIn
     */
    public static List getAvailOchccPorts (INodeModel nodeIn) 
    {
	List result = new LinkedList();
	if (nodeIn.provides(Feature.OCH_TRAIL_PROVISIONING))
	{
	    IEntityTableModel entityTable = nodeIn.getEntityTable();
	    int[] avails = new int[0];
	    try 
	    {
		avails = nodeIn.getINodeOpticsTopologyModel().getAvailOchccPorts();
	    }
	    catch (Exception e)
	    {
		if (db.on())
		{
		    db.println ("Cannot get available client ports for OCHNC: " + e.getMessage());
		    db.printStackTrace(e);
		}
	    }
	    
	    if (db.on())
	    {
		StringBuffer sb1 = new StringBuffer();
		for (int i = 0; i < avails.length; i++)
		{
		    sb1.append(" " + Integer.toHexString(avails[i]));
		}
		db.println ("Node " + nodeIn + " - " + "ADD entities for " + ": [" + sb1 + "]");
	    }

	    for (int i = 0; (avails != null && i < avails.length); i++)
	    {
		try
		{		
		    result.add(entityTable.getEntityModelByIndex(avails[i]));
		}
		catch (AbstractCmsNoSuchEntityException e) {SDebug.printStackTrace(e);}
	    }
	}
	else
	    throw new FeatureNotSupported ("OchTrailHelper.getAvailOchccPorts() is not supported");
	return result;
    }


    /**
     * Return the opcode of the selected protection operation
     */
    public static int getProtectionOp (IEntityModel eModel)
    throws AbstractCmsNoSuchElementException
    {
	if (db.on()) db.println("getProtectionOp(" + eModel + ")");

	// -1 means no Y-cable is associated with eModel.
	int result = -1;
	IYCableModel yModel = getYCableModel(eModel);
	if (yModel != null)
	{
	    result = yModel.getProtection();
	}

	if (db.on()) db.println("getProtectionOp() return " + result);

	return result;
    }


    /**
     *  Set the protection operation
     */
    public static void setProtectionOp (IEntityModel eModel, int protection) 
    throws AbstractCmsNoSuchElementException, InvalidProtectionOp, InternalCommError
    {
	if (db.on()) db.println("switchToProtect(" + eModel + ")");

	// Without a Y-cable the call does nothing.
	IYCableModel eb = getYCableModel(eModel);
	if (eb != null)
	{
            eb.setProtection(protection);
	}

	if (db.on()) db.println("switchToProtect() completed ");
    }


    /**
     *  Return the Y-Cable Model associated with the specified eModel
     */
    public static IYCableModel getYCableModel(IEntityModel eModel) 
    throws AbstractCmsNoSuchElementException
    {
	// eModel must be a DWDM port; anything else throws ClassCastException.
	IElementModel eb = ((IDwdmPortModel)eModel).getElementModel();	
	if ((eb == null) || !(eb instanceof IYCableModel))
	{
	    if(db.on()) db.println ("Cannot find Element Model or is not a IYCableModel: " + eb);
	    return null;
	}

	return (IYCableModel) eb;
    }




    /**
     * Returns the equipment type (or -1) of the payload
     * associated with the receiving eModel object
     */
    public static int getPayloadEqType(IEntityModel eModel)
    {
	int result = -1;
	IEntityModel ppmModel = getPPM(eModel);
	if (ppmModel != null)
	    result = ppmModel.getEqType();

	if (db.on()) db.println ("getPayloadEqType( " + eModel + ") is : " + 
		EqTypeHelper.eqTypeToName(eModel.getNodeModel().getTDMTerminology(), result));
	return result;
    }



    /**
     * Returns the payload port (or null) whose first port number matches
     * the one of the receiving eModel port, looking in the PPMs or, if none,
     * in the MR slots of its module
     */
    public static IEntityModel getPPM(IEntityModel eModel)
    {
	IEntityModel result = null;
	List ppms = eModel.getModuleModel().getDescendantsOfEqType(eEqType._PPM_1_PORT);
	List ports = null;

	if (ppms.size() > 0)
	{
	    if (db.on()) db.println ("getPayloadEqType( " + eModel + ") found " + ppms.size() + " ppms");
	    ports = new LinkedList();
	    for (Iterator it = ppms.iterator(); it.hasNext();)
	    {
		IPpmModel ppmModel = (IPpmModel) it.next();
		ports.addAll(ppmModel.getContainedPorts());
		if (db.on()) db.println ("Found " + ppmModel.getContainedPorts().size() + " in container " + ppmModel);
	    }
	}
	else
	{
	    if (db.on()) db.println ("getPayloadEqType( " + eModel + ") cannot find PPMs");
	    
	    List mrSlots = eModel.getModuleModel().getDescendantsOfEqType(eEqType._MR_SLOT);
	    if ((mrSlots != null) && (mrSlots.size() > 0))
	    {
		if (db.on()) db.println ("getPayloadEqType( " + eModel + ") found " + mrSlots.size() + " MR slots");
	        ports = new LinkedList();
		for (Iterator it = mrSlots.iterator(); it.hasNext();)
		{
		    IEntityModel mrSlot = (IEntityModel) it.next();
		    ports.addAll(mrSlot.getDescendantsOfClassType(7));
		    if (db.on()) db.println ("Found " + mrSlot.getDescendantsOfClassType(7).size() + " in container " + mrSlot);
		}
	    }
	    else
	    {
		if (db.on()) db.println ("getPayloadEqType( " + eModel + ") cannot find MR slots");
	    }
	}

	if (ports != null)
	{
	    Iterator it = ports.iterator();
	    // eModel must be a port with at least one port number, or the cast or index fails.
	    int[] portArr = ((IPortModel) eModel).getPortNum();
	    while (it.hasNext() && (result == null))
	    {	
		IEntityModel tmpModel = (IEntityModel) it.next();
		if (tmpModel != null && tmpModel instanceof IPortModel)
		{
		    int[] p = ((IPortModel) tmpModel).getPortNum();
		    if (p.length > 0 && (p[0] == portArr[0]))
			result = tmpModel;
		}			
	    }
	}


	if (db.on()) db.println ("getPPM( " + eModel + ") is : " + result);

	return result;
    }


    /**
     * Returns the internal optical links that connect the eModel entity
     * to any other port on the same node
     */
    private static IOptLinkModel[] getInternalOptLinks (IEntityModel eModel)
    {
	INodeModel nodeModel = eModel.getNodeModel();
	int eIdx = eModel.getEntityIndex();
	if (db.on()) db.println("getInternalOptLinks(" + eModel + ") [" + Integer.toHexString(eIdx) + "] on node " + nodeModel.getName());

	LinkedList links = new LinkedList();
	if (eModel.getNodeModel().provides(Feature.OCH_TRAIL_PROVISIONING))
	{
	    IOpticalPatchCordModel patchModel = nodeModel.getIOpticalPatchCordModel();
	    try 
	    {
		IOptLinkModel[] allLinks = patchModel.getIOptLinkModels();
		for (int i = 0; i < allLinks.length; i++)
		{
		    IOptLinkModel link = allLinks[i];
		    if (link.getFrom() == eIdx || link.getTo() == eIdx)
		    {
			links.add(link);
		    }
		}
	    }
	    catch (FeatureUnsupported e) {SDebug.printStackTrace(e);}
	}
	else
	{
	    if (db.on()) db.println("getInternalOptLinks(" + eModel + ") Node pre 7.0 - Skipped");
	}

	IOptLinkModel[] ret = (IOptLinkModel[]) links.toArray(new IOptLinkModel[0]);
	if (db.on())
	{
	    StringBuffer sb1 = new StringBuffer();
	    for (int i  = 0; i < ret.length; i++)
	    {
		if (i > 0) sb1.append(", ");
		sb1.append(Integer.toHexString(ret[i].getFrom()) + "<--> " + Integer.toHexString(ret[i].getTo()));
	    }
	    db.println("Found " + ret.length + " optical links from/to " + Integer.toHexString(eIdx) + ": [" + sb1 + "]");
	}
	return ret;
    }


    /**
     * Returns true if trunk is in service or in use by an OCHCC path
     */
    public static boolean isTrunkInUse(IEntityModel trunk)
    throws AbstractCmsNoSuchEntityException, NoSuchEquipment, NoSuchInterface
    {
	IDwdmTrkLineModel iModel = (IDwdmTrkLineModel) ((IDwdmPortModel)trunk).getInterfaceModel();
	IServiceState sstate = iModel.getServiceSt();
	INodeModel trunkNe = trunk.getNodeModel();
	if (db.on()) db.println("Trunk port " + trunk + " is in state " + sstate.toString(trunkNe.getTDMTerminology()));
	if (sstate.equals(102))
	{
	    if (db.on())db.println("Trunk port is already in service");
	    return true;
	}
	int eIdx = trunk.getEntityIndex();

	IOchccConnectionModel[] ckts = trunkNe.getConnectionModels().getOchccConnectionModels();
	if (db.on()) db.println("Found " + ckts.length + " OCHCCs connections on this node");
	boolean inUse = false;
	int i = 0;
	while ( !inUse && (i < ckts.length))
	{
	    IOchccPathDefModel paths[] = ckts[i].getPaths();
	    int j = 0;
	    while (!inUse && (j < paths.length))
	    {
		IOchccPathDefModel model = paths[j];
		if (db.on()) db.println("Checking OCHCC path " + model);
		if (model.getPortEntityIdx() == eIdx)
		{
		    if (db.on()) db.println("This OCHCC path involves the selected trunk [" + eIdx + "]");
		    inUse = true;
		}
		j++;
	    }
	    i++;
	}
	return inUse;
    }


    /**
     * Returns true if g709a and g709b are the same value or
     *  if mModA or mModB don't support OTN
     */
    private static boolean areG709Equivalent(IModuleModel mModA, boolean g709a, IModuleModel mModB, boolean g709b)
    {
	// Filtering can always be applied if one card does not support OTN
	if ((mModA instanceof IDwdmModuleModel) && (!((IDwdmModuleModel)mModA).supportsOTN())) return true;
	if ((mModB instanceof IDwdmModuleModel) && (!((IDwdmModuleModel)mModB).supportsOTN())) return true;
	return g709a == g709b;
    }


    /**
     * Returns true if fecBehaviorA and fecBehaviorB are the same value
     * or if mModA or mModB don't support OTN
     */
    private static boolean areFECEquivalent (IModuleModel mModA, int fecBehaviorA, IModuleModel mModB, int fecBehaviorB)
    {
	// Filtering can always be applied if one card does not support OTN
	if ((mModA instanceof IDwdmModuleModel) && (!((IDwdmModuleModel)mModA).supportsOTN())) return true;
	if ((mModB instanceof IDwdmModuleModel) && (!((IDwdmModuleModel)mModB).supportsOTN())) return true;
	return fecBehaviorA == fecBehaviorB;
    }


    /**
     * Returns true if mappingTypeA and mappingTypeB are equivalent for filtering
     */
    private static boolean areMappingEquivalent (int mappingTypeA, int mappingTypeB)
    {
	if (mappingTypeA == mappingTypeB) return true;

	// MAPPING_ASYNCH and MAPPING_ODU_MUX are considered to be indistinguishable
	// when used to filter
	if ((mappingTypeA == MAPPING_ASYNCH) && (mappingTypeB == MAPPING_ODU_MUX)) return true;
	if ((mappingTypeB == MAPPING_ASYNCH) && (mappingTypeA == MAPPING_ODU_MUX)) return true;

	// MAPPING_NOTUSED and any other value are considered to be indistinguishable
	// when used to filter
	if ((mappingTypeA != MAPPING_NOTUSED) && (mappingTypeB != MAPPING_NOTUSED)) return false;
	return true;
    }


    /**
     * Pretty print an integer array
     */
    private static String dumpArray(int[] compatibility)
    {
	StringBuffer sb = new StringBuffer("[");
	for (int i = 0; (compatibility != null && i < compatibility.length); i++)
	{
	    if (i > 0) sb.append(", ");
	    sb.append(compatibility[i] + ": " + EqTypeHelper.eqTypeToName(TDMTerminology.getDefault(), compatibility[i]));
	}
	sb.append("]");
	return sb.toString();
    }
}
