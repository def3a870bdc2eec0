/*
 * Builds and caches tables that map integer codes to display Attributes for BER levels, protection
 * operations, circuit protection type, direction and state, and BLSR operations, and turns codes
 * into labels. initializeAttributeMaps fills a fresh map through initializeSonet,
 * initializeCircuits and initializeBlsr, in that order. It publishes the map as the shared static
 * one only when the circuit step got its terminology from the network model. getAttributeMap
 * builds lazily or on demand, otherwise handing back the unpublished map. The label helpers read
 * these tables or switch on fixed codes, and getCmsHostTDMTerms picks SONET or SDH wording for the
 * host node.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INetProtectionType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetProtectionType;
import sellatix.cms.model.NetServiceState;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ncp.INetCircuitState;
import sellatix.util.EnumStrings;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

import java.util.TreeMap;

public abstract class NetworkDefaults
{
	/**
	 * These strings are the keys under which the initialize methods store value tables.
	 * SONET_EQTYPE_STRING, ETHERGROUP_STRING, CIRCUIT_SIZE_STRING, CIRCUIT_TYPE_STRING and
	 * PRBS_GENERATOR_STRING get no table in this class.
	 */
	public final static String DECLARE_VT_SD_BERLEVEL_STRING	= "declareVTSdBerLevel";
	public final static String DECLARE_SD_BERLEVEL_STRING	= "declareSdBerLevel";
	public final static String DECLARE_SF_BERLEVEL_STRING		= "declareSfBerLevel";
	public final static String PROTECTION_OP_STRING					= "protectionOp";
	public final static String PROTECTION_OP_STRING_APS_CLEAR = "protectionOpApsClear";
	public final static String SONET_EQTYPE_STRING 		= "SONET";
	public final static String ETHERGROUP_STRING			= "Ethergroup";
	public final static String CIRCUIT_SIZE_STRING		= "circuitSize";
	public final static String CIRCUIT_TYPE_STRING		= "circuitType";
	public final static String CIRCUIT_PROTECTION_TYPE_STRING   = "circuitProtectionType";
	public final static String CIRCUIT_DIRECTION_STRING	= "circuitDirection";
	public final static String CIRCUIT_STATE_STRING			= "circuitState";
	public final static String BLSR_OP_STRING_2F_MIN					= "blsrOp.2F.min";
	public final static String BLSR_OP_STRING_2F_FULL					= "blsrOp.2F.full";
	public final static String BLSR_OP_STRING_4F_MIN					= "blsrOp.4F.min";
	public final static String BLSR_OP_STRING_4F_FULL					= "blsrOp.4F.full";
	public final static String BLSR_OP_STRING_2F_MAN_RING_MIN	= "blsrOp.2F.manRing.min";
	public final static String BLSR_OP_STRING_2F_EXER_RING_MIN	= "blsrOp.2F.exerRing.min";
	public final static String BLSR_OP_STRING_2F_FORCE_RING_FULL	= "blsrOp.2F.forceRing.full";
	public final static String BLSR_OP_STRING_2F_MAN_RING_FULL	= "blsrOp.2F.manRing.full";
	public final static String BLSR_OP_STRING_2F_EXER_RING_FULL	= "blsrOp.2F.exerRing.full";
	public final static String BLSR_OP_STRING_2F_LOCK_FULL		= "blsrOp.2F.lock.full";
	public final static String BLSR_OP_STRING_4F_MAN_SPAN_MIN	= "blsrOp.4F.manSpan.min";
	public final static String BLSR_OP_STRING_4F_MAN_RING_MIN	= "blsrOp.4F.manRing.min";
	public final static String BLSR_OP_STRING_4F_EXER_SPAN_MIN	= "blsrOp.4F.exerSpan.min";
	public final static String BLSR_OP_STRING_4F_EXER_RING_MIN	= "blsrOp.4F.exerRing.min";
	public final static String BLSR_OP_STRING_4F_FORCE_SPAN_FULL = "blsrOp.4F.forceSpan.full";
	public final static String BLSR_OP_STRING_4F_FORCE_RING_FULL = "blsrOp.4F.forceRing.full";
	public final static String BLSR_OP_STRING_4F_MAN_SPAN_FULL	= "blsrOp.4F.manSpan.full";
	public final static String BLSR_OP_STRING_4F_MAN_RING_FULL	= "blsrOp.4F.manRing.full";
	public final static String BLSR_OP_STRING_4F_EXER_SPAN_FULL	= "blsrOp.4F.exerSpan.full";
	public final static String BLSR_OP_STRING_4F_EXER_RING_FULL	= "blsrOp.4F.exerRing.full";
	public final static String BLSR_OP_STRING_4F_LOCK_FULL	= "blsrOp.4F.lock.full";
	public final static String BLSR_OP_STRING_CLEAR					= "blsrOp.clear";
	public final static String PRBS_GENERATOR_STRING				= "PRBS Generator";
	public final static String SPAN_PROTECTION_OP_STRING		= "spanProtectionOp";

  private static String UPSR_TERM = "";
  private static String BLSR_TERM = "";

/**
 * The length of the user entered part of the circuit name is limited to this value.
 **/

  public static final int MAX_CKT_NAME_LEN = 48;

	public static final String MONITOR_CKT_SUFFIX = "_MON";

	private static String[] prefixArr = { "VT", "STS-" };

	/**
	 * attributeMap is the published table set and stays null until a build succeeds.
	 * tempAttributeMap is the set being filled, and it is also what callers get back while
	 * attributeMap is null.
	 */
	private static AttributeMaps attributeMap;
	private static AttributeMaps tempAttributeMap;

	/**
	 * With force true, or when nothing has been published yet, this rebuilds first. If the rebuild
	 * failed, it returns the partly trusted temporary map rather than null, so callers still see
	 * every table. A failed build leaves attributeMap null, so the next plain call tries again.
	 */
	public static AttributeMaps getAttributeMap(boolean force)
	{
		AttributeMaps attMap = null;
		if (attributeMap == null || force)
			initializeAttributeMaps();
		if (attributeMap != null)
			attMap = attributeMap;
		else
			attMap = tempAttributeMap;
		return attMap;
	}

	public static AttributeMaps getAttributeMap()
	{
		return getAttributeMap(false);
	}

	public static synchronized boolean initializeAttributeMaps()
	{
		// Clearing the published map first means a failed rebuild never leaves an older map in
		// place. All three builders write into this new temporary map, not into the published one.
		attributeMap 					= null;
		tempAttributeMap 	= new AttributeMaps();
		boolean success	= true;
		initializeSonet();
		// Only the circuit step's result counts. The SONET and BLSR tables are fixed and cannot
		// report failure.
		success = initializeCircuits();
		initializeBlsr();
		if(success)
			attributeMap	 = tempAttributeMap;
		return success;
	}

	private static boolean initializeCircuits()
	{
		boolean success = true;
		TDMTerminology tdmTerminology = null;
		try
		{
			// If the network model is not reachable, SONET wording is used for the protection-type
			// labels. The false result then keeps the map unpublished.
			tdmTerminology = NetworkModel.instance().getTDMTerminology();
		}
		catch(Exception e)
		{
			tdmTerminology = SONETTDMTerminology.instance();
			success = false;
		}
		String k1 = CIRCUIT_PROTECTION_TYPE_STRING;
		// Each TreeMap is keyed by Integer and sorted by key, so lists built from it come out in
		// ascending code order whatever the insertion order. For example, the states below iterate
		// 0 CREATING, 1 DISCOVERED, 2 DELETING, and so on.
		TreeMap m = new TreeMap();
		INetProtectionType[] pt = NetProtectionType.getAllNetProtectionTypes();
		for (int i = 0; i < pt.length; i++)
		{
			INetProtectionType p = pt[i];
			// Each protection type is stored under its own enum code, with a label in the chosen
			// terminology.
			m.put(new Integer(p.getEnum()), new Attribute(p.getNetProtectionTypeString(tdmTerminology), p.getEnum()));
		}
		tempAttributeMap.put(k1, m);

		k1 = CIRCUIT_DIRECTION_STRING;
		m = new TreeMap();
		m.put(new Integer(0), new Attribute("1-way", 0));
  	m.put(new Integer(1), new Attribute("2-way", 1));
		tempAttributeMap.put(k1, m);

		k1 = CIRCUIT_STATE_STRING;
		m = new TreeMap();
		m.put(new Integer(1), new Attribute("DISCOVERED", 1));
		m.put(new Integer(0), new Attribute("CREATING", 0));
		m.put(new Integer(2), new Attribute("DELETING", 2));
		m.put(new Integer(3), new Attribute("DROP_PENDING", 3));
		m.put(new Integer(7), new Attribute("ERRORED", 7));
		m.put(new Integer(4), new Attribute("PARTIAL", 4));
		m.put(new Integer(6), new Attribute("PARTIAL_TL1", 6));
		m.put(new Integer(5), new Attribute("DISCOVERED_TL1", 5));
		m.put(new Integer(8), new Attribute("ROLL_PENDING", 8));
		m.put(new Integer(11), new Attribute("CONVERSION_PENDING", 11));
		tempAttributeMap.put(k1, m);

		return success;
	}

	private static void initializeSonet()
	{
		//The tempAttributeMap needs to be used during the initialization so that the values are loaded into the right attributeMap
		String k1 = DECLARE_VT_SD_BERLEVEL_STRING;
		// For each BER table, key n is labelled "1E-n". The VT SD table covers 5 to 8, the SD
		// table 5 to 9 and the SF table 3 to 5.
		TreeMap m = new TreeMap();
		m.put(new Integer(5), new Attribute("1E-5", 5));
		m.put(new Integer(6), new Attribute("1E-6", 6));
		m.put(new Integer(7), new Attribute("1E-7", 7));
		m.put(new Integer(8), new Attribute("1E-8", 8));
		tempAttributeMap.put(k1, m);

		k1 = DECLARE_SD_BERLEVEL_STRING;
		m = new TreeMap();
		m.put(new Integer(5), new Attribute("1E-5", 5));
		m.put(new Integer(6), new Attribute("1E-6", 6));
		m.put(new Integer(7), new Attribute("1E-7", 7));
		m.put(new Integer(8), new Attribute("1E-8", 8));
		m.put(new Integer(9), new Attribute("1E-9", 9));
		tempAttributeMap.put(k1, m);

		k1 = DECLARE_SF_BERLEVEL_STRING;
		m = new TreeMap();
		m.put(new Integer(3), new Attribute("1E-3", 3));
		m.put(new Integer(4), new Attribute("1E-4", 4));
		m.put(new Integer(5), new Attribute("1E-5", 5));
		tempAttributeMap.put(k1, m);

		k1 = PROTECTION_OP_STRING;
		m = new TreeMap();
		m.put(new Integer(0), new Attribute("CLEAR", 0));
		m.put(new Integer(6), new Attribute("MANUAL TO PROTECT", 6));
		m.put(new Integer(5), new Attribute("MANUAL TO WORKING", 5));
		m.put(new Integer(4), new Attribute("FORCE TO PROTECT", 4));
		m.put(new Integer(3), new Attribute("FORCE TO WORKING", 3));
		m.put(new Integer(1), new Attribute("LOCKOUT OF PROTECT", 1));
		tempAttributeMap.put(k1, m);

		k1 = PROTECTION_OP_STRING_APS_CLEAR;
		// This is a shallow copy of the protectionOp table plus code 8. Cloning keeps APS_CLEAR
		// out of the plain protectionOp table already stored.
		TreeMap m2 = (TreeMap) m.clone();
		m2.put(new Integer(8), new Attribute("APS_CLEAR", 8));
		tempAttributeMap.put(k1, m2);

		k1 = SPAN_PROTECTION_OP_STRING;
		m = new TreeMap();
		m.put(new Integer(0), new Attribute("CLEAR", 0));
		m.put(new Integer(1), new Attribute("MANUAL", 1));
		m.put(new Integer(3), new Attribute("FORCE", 3));
		m.put(new Integer(4), new Attribute("LOCKOUT_OF_PROTECTION", 4));
		tempAttributeMap.put(k1, m);
	}

	/**
	 * Covers the same codes as the spanProtectionOp table. Code 2 and any other value give
	 * "Unknown".
	 */
	public static String spanProtectionOPToString(int i)
	{
		switch (i)
		{
			case 0:
				return "CLEAR";
			case 1:
				return "MANUAL";
			case 3:
				return "FORCE";
			case 4:
				return "LOCKOUT_OF_PROTECTION";
			default:
				return "Unknown";
		}
	}

	public static String securityLevelToString(int i)
	{
		switch (i)
		{
			case 0:
				return "Retrieve";
			case 1:
				return "Maintenance";
			case 2:
				return "Provision";
			case 3:
				return "Superuser";
			default:
				return "Unknown";
		}
	}

	/**
	 * Delegates on the numeric value, so a null level throws NullPointerException.
	 */
	public static String securityLevelToString(SecurityLevel i)
	{
		return securityLevelToString(i.value());
	}

	public static String circuitDirectionToString(int type)
	{
		// -1 means no direction and gives an empty label. 0 gives "1-way", and every other value,
		// for example 5, gives "2-way".
		if (type == -1)
		{
			return "";
		}
		else
		{
			return type == 0 ? "1-way" : "2-way";
		}
	}

	/**
	 * Tries the cached state table first. Codes missing from it are looked up by reflection on the
	 * circuit-state interface.
	 */
	public static String circuitStateToString(int i)
	{
		// Calling getAttributeMap may trigger a full build. Codes absent from the table, such as 9
		// or 10, fall through to the reflective lookup.
		TreeMap temp = (TreeMap) getAttributeMap().get(CIRCUIT_STATE_STRING);
		Attribute a = null;
		if (temp != null && (a = (Attribute) temp.get(new Integer(i))) != null)
			return a.getKey();
		return EnumStrings.getString(INetCircuitState.class, i);
	}

	public static String circuitProtTypeToString(int pt, TDMTerminology tdmTerminology)
	{
		// An unknown code gives an empty string rather than throwing.
		INetProtectionType p = NetProtectionType.getNetProtectionType(pt);
		if (null == p)
		{
			return "";
		}
		else
		{
			return p.getNetProtectionTypeString(tdmTerminology);
		}
	}

	/**
	 * Each chain starts from a map holding only CLEAR. Every later key gets a clone of the
	 * previous map plus one more code, so earlier maps stay unchanged. Traced for 2F full: lock
	 * {0}, forceRing {0,1}, manRing {0,1,3}, exerRing {0,1,3,5}, full {0,1,3,5,7}.
	 */
	private static void initializeBlsr()
	{
		String k	= BLSR_OP_STRING_2F_LOCK_FULL;
		TreeMap m	= new TreeMap();
		m.put(new Integer(0), new Attribute("CLEAR", 0));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_2F_FORCE_RING_FULL;
		TreeMap m2 = (TreeMap) m.clone();
		m2.put(new Integer(1), new Attribute("LOCKOUT PROTECT SPAN", 1));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_2F_MAN_RING_FULL;
		m = (TreeMap) m2.clone();
		m.put(new Integer(3), new Attribute("FORCE RING", 3));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_2F_EXER_RING_FULL;
		m2 = (TreeMap) m.clone();
		m2.put(new Integer(5), new Attribute("MANUAL RING", 5));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_2F_FULL;
		m = (TreeMap) m2.clone();
		m.put(new Integer(7), new Attribute("EXERCISE RING", 7));
		tempAttributeMap.put(k, m);

		// The 2F min chain grows the same way: manRing {0}, exerRing {0,5}, min {0,5,7}.
		k	= BLSR_OP_STRING_2F_MAN_RING_MIN;
		m = new TreeMap();
		m.put(new Integer(0), new Attribute("CLEAR", 0));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_2F_EXER_RING_MIN;
		m2 = (TreeMap) m.clone();
		m2.put(new Integer(5), new Attribute("MANUAL RING", 5));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_2F_MIN;
		m = (TreeMap) m2.clone();
		m.put(new Integer(7), new Attribute("EXERCISE RING", 7));
		tempAttributeMap.put(k, m);

		// The 4F full chain adds codes 1 through 7 one at a time, from lock {0} up to full {0..7}.
		k = BLSR_OP_STRING_4F_LOCK_FULL;
		m = new TreeMap();
		m.put(new Integer(0), new Attribute("CLEAR", 0));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_4F_FORCE_SPAN_FULL;
		m2 = (TreeMap) m.clone();
		m2.put(new Integer(1), new Attribute("LOCKOUT PROTECT SPAN", 1));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_4F_FORCE_RING_FULL;
		m = (TreeMap) m2.clone();
		m.put(new Integer(2), new Attribute("FORCE SPAN", 2));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_4F_MAN_SPAN_FULL;
		m2 = (TreeMap) m.clone();
		m2.put(new Integer(3), new Attribute("FORCE RING", 3));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_4F_MAN_RING_FULL;
		m = (TreeMap) m2.clone();
		m.put(new Integer(4), new Attribute("MANUAL SPAN", 4));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_4F_EXER_SPAN_FULL;
		m2 = (TreeMap) m.clone();
		m2.put(new Integer(5), new Attribute("MANUAL RING", 5));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_4F_EXER_RING_FULL;
		m	= (TreeMap) m2.clone();
		m.put(new Integer(6), new Attribute("EXERCISE SPAN", 6));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_4F_FULL;
		m2 = (TreeMap) m.clone();
		m2.put(new Integer(7), new Attribute("EXERCISE RING", 7));
		tempAttributeMap.put(k, m2);

		// The 4F min chain runs manSpan {0}, manRing {0,4}, exerSpan {0,4,5}, exerRing {0,4,5,6},
		// min {0,4,5,6,7}.
		k = BLSR_OP_STRING_4F_MAN_SPAN_MIN;
		m = new TreeMap();
		m.put(new Integer(0), new Attribute("CLEAR", 0));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_4F_MAN_RING_MIN;
		m2 = (TreeMap)m.clone();
		m2.put(new Integer(4), new Attribute("MANUAL SPAN", 4));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_4F_EXER_SPAN_MIN;
		m = (TreeMap) m2.clone();
		m.put(new Integer(5), new Attribute("MANUAL RING", 5));
		tempAttributeMap.put(k, m);

		k = BLSR_OP_STRING_4F_EXER_RING_MIN;
		m2 = (TreeMap) m.clone();
		m2.put(new Integer(6), new Attribute("EXERCISE SPAN", 6));
		tempAttributeMap.put(k, m2);

		k = BLSR_OP_STRING_4F_MIN;
		m = (TreeMap) m2.clone();
		m.put(new Integer(7), new Attribute("EXERCISE RING", 7));
		tempAttributeMap.put(k, m);

		// This gets its own new map holding only CLEAR and shares no entries with the chains
		// above.
		k 	= BLSR_OP_STRING_CLEAR;
		m2 	= new TreeMap();
		m2.put(new Integer(0), new Attribute("CLEAR", 0));
		tempAttributeMap.put(k, m2);
	}

	public static String circuitAdminStateToString(int i)
	{
    return NetAdminState.getAdminStateStringFromAdminState(i);
  }

	public static String circuitServiceStateToString(int i)
	{
    return NetServiceState.getPrimaryStateStringFromServiceState(i);
	}

	/**
	 * A host node with the FTG feature supplies its own terminology. Otherwise the node's framing
	 * type decides: SONET framing gives SONET wording, any other framing gives SDH wording.
	 */
	public static TDMTerminology getCmsHostTDMTerms()
	{
		TDMTerminology tdmTerms = null;
		INodeModel model = NetworkModel.instance().getCmsHostModel().getNodeModel();
		if(Feature.provides(model, Feature.FTG))
		{
			tdmTerms = model.getTDMTerminology();
		}
		else
		{
			FramingType ft;
			if(model == null)
			{
				//if this is null we can't determine the host framing type, so use SONET terms
				tdmTerms = SONETTDMTerminology.instance();
			}
			else if((ft = FramingType.getFramingType(model.getFramingType())).isSonet())
			{
				tdmTerms = SONETTDMTerminology.instance();
			}
			else
			{
				// Any framing type that is not SONET lands here.
				tdmTerms = SDHTDMTerminology.instance();
			}
		}
		return tdmTerms;
	}

}
