/*
 * Builds the defaults registry for this node type. The static blocks run in textual order and fill
 * three maps: card or port name to defaults list, name to eqType, and eqType to name. This node's
 * own list is built lazily. It starts from the core node defaults and appends the optional groups
 * in expandCoreDefaults. The CONCLUSION block triggers that build during class initialization.
 * Callers read the results through getDefaultsList(String), getEqTypeNameMaps and
 * getListOfDefaultsLists.
 */
package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.nedefaults.CoreNodeDefaults;
import sellatix.cms.model.nedefaults.CtcDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

public class NodeDefaults extends CoreNodeDefaults {

	/** 
	 * Appends the node specific optional defaults to the core node defaults.
	 * @param defaults the core node defaults
	 * @return the combined defaults
	 */
	private static Object[][] expandCoreDefaults(Object[][] defaults) {
		// prepare
		ArrayList defaultsList = new ArrayList(Arrays.asList(defaults));
		// start additions  
		Object[][][] temp = {
				getOptionalDataComm(),
				getOptionalRaiseConditionOnEmptySlot(),
				getVariableLANAccess(getEqType()),
				getLocalOptionalBits1Timing(),
				getOptionalBits2Timing(),
				getOptionalEnhancedOnePlusOne() };
		// Flattens the groups one row at a time, keeping the order of temp and of the rows inside
		// each group. For example, the Bits-1 group adds exactly one row after the LAN access
		// rows. The unqualified getOptionalBits2Timing() above resolves to this class's static
		// method, not the core one, so the extra local bits-2 row is included.
		for (int j = 0; j < temp.length; j++) {
			Object[][] joinList = temp[j];
			for (int i = 0; i < joinList.length; i++) {
				defaultsList.add(joinList[i]);
			}
		}
		//return
		Object[][] finalArray = (Object[][])defaultsList.toArray(new Object[defaultsList.size()][]);
		return finalArray;
	}

	// Combine all defaults lists together
	private static Object[][] defaultsList = null;

	/** 
	 *  Assembles the defaults list.
	 * @return
	 */
	public static Object[][] getDefaultsList() {
		// The list is built on the first call and the same array is returned afterwards. The
		// CONCLUSION static block makes that first call during class initialization.
		if(defaultsList==null){
			defaultsList = expandCoreDefaults(getCoreNodeDefaults());
		}
		return defaultsList;
	}

	/** 
	 *  The eqType of this node.
	 * @return
	 */
	public static eEqType getEqType() {
		// Used in two places: as the argument to getVariableLANAccess while expanding the
		// defaults, and as this node's eqType in the CONCLUSION registration.
		return eEqType.CHASSIS_15310_MA_ANSI;
	}

	//DATA STRUCTURES FOR NEW CARDS
	private static final TreeMap mapOfDefaultsLists = new TreeMap();
	/**
	 * Name-to-eqType map. Its partner below maps eqType back to name. With HashMap.put, a later
	 * registration of the same key replaces the earlier value.
	 */
	private static final HashMap eqTypeNameTypeMap = new HashMap();
	private static final HashMap eqTypeTypeNameMap = new HashMap();


	/**
	 * Each row has the key, a side-effect flag, the value kind, the unit (empty here), and then
	 * the allowed choices. The same array is registered under both "CTX-2500" and "CTX".
	 */
	private static final String[][] ctxList = {
		{"CTX-2500.PPM.slotAssignment",   IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
            "UNASSIGNED", "PPM (1 Port)"},
        {"CTX-2500.PPM.portAssignment",   IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "",
            "UNASSIGNED", "OC3-PORT", "OC12-PORT", "OC48-PORT"},
	};
	public static final Object[][] ml100tList = {
		{"ML-100T-8.ios.consolePortAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},
		{"ML-100T-8.ios.radiusServerAccess", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},
	};


	// new style populating our important maps
	private static void register(String cardName, eEqType eqType, Object defaultsList) {
		// The TreeMap keeps names in sorted order, whatever the registration order. Registering
		// the same name again replaces its list.
		NodeDefaults.mapOfDefaultsLists.put(cardName, defaultsList);
		NodeDefaults.register(cardName, eqType);
	}

	// old style populating of the other defintion maps.
	private static void register(String cardName, eEqType eqType) {
		// A null eqType skips both type maps. Port-level lists registered with null therefore
		// appear only in mapOfDefaultsLists.
		if (eqType != null) {
			NodeDefaults.eqTypeNameTypeMap.put(cardName, eqType);
			NodeDefaults.eqTypeTypeNameMap.put(eqType, cardName);
		}
	}

	/**
	 * Returns the live maps, not copies. Index 0 maps name to eqType and index 1 maps eqType to
	 * name.
	 */
	public static HashMap[] getEqTypeNameMaps(){
		return new HashMap[]{NodeDefaults.eqTypeNameTypeMap, NodeDefaults.eqTypeTypeNameMap};
	}

	public static Object[][] getDefaultsList(String aidWithoutShelfSlot){
		// The key must match a registered name exactly, for example "DS1-28-DS3-EC1-3.DS1-PORT".
		// Any other name gives null.
		return (Object[][])mapOfDefaultsLists.get(aidWithoutShelfSlot);
	}

	public static Object[] getListOfDefaultsLists() {
		// Hands the sorted map to the shared model, which builds the final ordering.
		return NeDefaultsModel.orderDefaultsLists(NodeDefaults.mapOfDefaultsLists);
		
	}


	// **************************************************************************
	// CARDS SECTION
	static{
        register(CE_100T_8Defaults.getName(),
                CE_100T_8Defaults.getEqType(),
                CE_100T_8Defaults.defaultsList);
		register("CTX-2500", 		eEqType.CTX_2500_CARD, 		NodeDefaults.ctxList);
		// These ports register only type mappings, with no defaults list.
		register("OC3-PORT", 			eEqType.OC3_PORT);
		register("OC12-PORT", 			eEqType.OC12_PORT);
		register("OC48-PORT", 			eEqType.OC48_PORT);
	}
	// **************************************************************************
	// OPSM SECTION
	static{
		// Each port list is keyed by its class's getEquipmentIdentification, such as
		// "CTX-2500.OC3-PORT". Calling getDefaultsList here builds and caches that list.
		register(OC3Defaults.getEquipmentIdentification(), null, 							OC3Defaults.getDefaultsList());
		register(OC12Defaults.getEquipmentIdentification(), null, 							OC12Defaults.getDefaultsList());
		register(OC48Defaults.getEquipmentIdentification(), null, 							OC48Defaults.getDefaultsList());
	}
	// **************************************************************************
	// RHDM SECTION
	static{
		// These literals must equal the card classes' identification strings. Their port classes
		// build their keys by appending ".DS1-PORT", ".DS3-PORT" or ".EC1-PORT" to them.
		register("DS1-28-DS3-EC1-3",      eEqType.DS1_28_DS3_EC1_3_LINE_CARD, 	DS1_28_DS3_EC1_3Defaults.getDefaultsList());
		register("DS1-84-DS3-EC1-3",      eEqType.DS1_84_DS3_EC1_3_LINE_CARD, 	DS1_84_DS3_EC1_3Defaults.getDefaultsList());
		register("CTX",       			eEqType.CTX_CARD, 		                                        NodeDefaults.ctxList);
		register("DS1-PORT",              eEqType.DS1_VT_MAPPED);
		register("EC1-PORT",              eEqType.EC1_PORT);
		register("DS3-PORT",              eEqType.DS3);
		register(DS1_28_DS3_EC1_3_DS1Defaults.getEquipmentIdentification(), null, 							DS1_28_DS3_EC1_3_DS1Defaults.getDefaultsList());
		register(DS1_28_DS3_EC1_3_DS3Defaults.getEquipmentIdentification(), null, 							DS1_28_DS3_EC1_3_DS3Defaults.getDefaultsList());
		register(DS1_28_DS3_EC1_3_EC1Defaults.getEquipmentIdentification(), null, 							DS1_28_DS3_EC1_3_EC1Defaults.getDefaultsList());
		register(DS1_84_DS3_EC1_3_DS1Defaults.getEquipmentIdentification(), null, 							DS1_84_DS3_EC1_3_DS1Defaults.getDefaultsList());
		register(DS1_84_DS3_EC1_3_DS3Defaults.getEquipmentIdentification(), null, 							DS1_84_DS3_EC1_3_DS3Defaults.getDefaultsList());
		register(DS1_84_DS3_EC1_3_EC1Defaults.getEquipmentIdentification(), null, 							DS1_84_DS3_EC1_3_EC1Defaults.getDefaultsList());
	}
	// **************************************************************************
	// DIAMETER SECTION
	static{
		register("ML-100T-8",             eEqType.ML2_L2L3_LINE_CARD,                                        ml100tList);
	}
	// **************************************************************************
	// CONCLUSION SECTION
	static{
        // Registers this node's own list under getName() with this node's eqType. The
        // getDefaultsList call is where the lazy build happens.
        register(getName(), getEqType(), getDefaultsList());
        // register the CTC defaults last
		register(CtcDefaults.getName(), null, CtcDefaults.defaultsList);
	}




	private static Object[][] getLocalOptionalBits1Timing(){
		return new Object[][]{
		{"NODE.timing.bits-1.AdminSSMIn", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES"},
		};
	}
	/**
	 * Public and static, so it hides the core method of the same name. It returns the core bits-2
	 * rows followed by the local AdminSSMIn row.
	 */
	public static Object[][] getOptionalBits2Timing(){
		ArrayList defaultsList = new ArrayList(Arrays.asList(CoreNodeDefaults.getOptionalBits2Timing()));
		defaultsList.add(getLocalOptionalBits2Timing());
		return (Object[][])defaultsList.toArray(new Object[defaultsList.size()][]);
	}
	private static Object[] getLocalOptionalBits2Timing(){
		return new Object[]{"NODE.timing.bits-2.AdminSSMIn", IDefaultsElement.S_REPROVISIONS, IDefaultsElement.S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES"};
	}
	// **************************************************************************
} // end class
