package sellatix.cms.model;

import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Ds123Media.eClockSource;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Ds123Media.eSignalMode;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eGccRate;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Dwdm.ePayloadType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Epos.eEncapsulationType;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.idl.Equipment.eProtectionState;
import sellatix.cms.idl.EtherMedia.eFcsType;
import sellatix.cms.idl.EtherMedia.eTransponderMode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.Lmp.eControlChannelOperationalState;
import sellatix.cms.idl.Lmp.eDataLinkOperationalState;
import sellatix.cms.idl.Lmp.eDataLinkType;
import sellatix.cms.idl.Lmp.eMuxCap;
import sellatix.cms.idl.Lmp.eWdmRoleType;
import sellatix.cms.idl.Optics.eBand;
import sellatix.cms.idl.Optics.eOpticalAmplifierRole;
import sellatix.cms.idl.Security.eAccessState;
import sellatix.cms.idl.Synchronization.eManSwitchType;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.eReferenceCondition;
import sellatix.cms.idl.Synchronization.eTimingState;
import sellatix.cms.model.enum_.SecurityEnumStrings;
import sellatix.util.EnumStrings;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The network element defaults: the attribute tables (value to display string) that the panes
 * offer in their combo boxes, one set per framing and terminology, plus the colours and names
 * shared by the shelf and PM views.
 * <p>
 * Keys are either names of their own ("timingRef", "declareSdBerLevel", ...) or an equipment
 * prefix and the full name of an IDL enum class ("DWDM.sellatix.cms.idl.If.eLoopback"); the
 * latter are built on first use from the enum's strings. A name with no table throws
 * NoSuchElementException from the AttributeMaps lookups.
 */
public class ElementDefaults extends ElAttributeMaps
{
    public static final Color IS_COLOR = new Color(0, 204, 0);
    public static final Color IS_AINS_COLOR = new Color(153, 204, 255);
    public static final Color OOS_DSBLD_COLOR = new Color(192, 192, 192);
    public static final Color OOS_MT_COLOR = new Color(102, 153, 255);
    public static final Color CRITICAL_ALARM_COLOR = new Color(255, 0, 0);
    public static final Color MAJOR_ALARM_COLOR = new Color(255, 153, 0);
    public static final Color MINOR_ALARM_COLOR = new Color(255, 255, 0);
    public static final Color PROVISIONED_COLOR = new Color(204, 204, 204);
    public static final Color DELETED_COLOR = new Color(128, 128, 128);
    public static final Color DELETED_FG = Color.gray;
    public static final Color DELETED_BG = Color.lightGray;
    public static final Color PRE_PROVISION_FG = Color.black;
    public static final Color PRE_PROVISION_BG = new Color(255, 255, 204);
    public static final Color SELECTION_FG = Color.white;
    public static final Color SELECTION_BG = new Color(0, 0, 128);

    public static final String FULL_SET_ADMIN_STATE = "fullSetAdminState";
    /** The HO circuit sizes of the framing, keyed by their width in STS-1 units. */
    public static final String CIRCUIT_SIZE_STRING = "circuitSize";

    /** The PM history series, keyed by series index as the node numbers them. */
    public static final Attribute[] PM_INTERVAL_TYPES = {
        new Attribute("15 min", 0), new Attribute("1 day", 1),
        new Attribute("1 min", 2), new Attribute("1 hour", 3)
    };
    private static final int[] MAX_BUCKETS = {32, 1, 60, 24};

    /** Column names of the previous intervals, "Prev-1" to "Prev-60". */
    public static final String[] PREV_60_COLUMN_NAMES = new String[60];
    static {
        for (int i = 0; i < PREV_60_COLUMN_NAMES.length; i++)
            PREV_60_COLUMN_NAMES[i] = "Prev-" + (i + 1);
    }

    private static final String[] EQ_STATES = {
        "Not Present", "Mismatch", "Loading", "Failed", "Standby", "Active", "Deleted"
    };
    private static final String[] OCN_EQ_STATES = {"", "MEA", "LDG", "FAIL", "Stby", "Act", "DEL"};

    private static final String[] PROTECTION_OPS = {
        "CLEAR", "LOCKOUT OF PROTECT", "LOCKOUT OF WORKING", "FORCE TO WORKING",
        "FORCE TO PROTECT", "MANUAL TO WORKING", "MANUAL TO PROTECT", "EXERCISE", "APS CLEAR"
    };
    /** Optimized 1+1 has no working and protect line, only a primary and a secondary. */
    private static final String[] ONE_PLUS_ONE_OPT_OPS = {
        "CLEAR", "LOCKOUT OF SECONDARY", "LOCKOUT OF PRIMARY", "FORCE TO PRIMARY",
        "FORCE TO SECONDARY", "MANUAL TO PRIMARY", "MANUAL TO SECONDARY", "EXERCISE", "APS CLEAR"
    };

    /** Named tables whose strings are those of an IDL enum. */
    private static final Object[][] ENUM_TABLES = {
        {"timingRef", eRef.class},
        {"timingState", eTimingState.class},
        {"timingManSwitchType", eManSwitchType.class},
        {"timingReferenceCondition", eReferenceCondition.class},
        {"protectionState", eProtectionState.class},
        {"moduleOp", eModuleOp.class},
        {"declAllWavelength", eWavelength.class},
        {"declDwdmWavelength", eWavelength.class},
        {"declDwdmReach", eReach.class},
        {"declDwdmGccRate", eGccRate.class},
        {"declTXP25GFramingType", ePayloadType.class},
        {"LMP-Control-Channel-Operational-State", eControlChannelOperationalState.class},
        {"LMP-Data-Link-Operational-State", eDataLinkOperationalState.class},
        {"LMP-Data-Link-Type", eDataLinkType.class},
        {"LMP-WDM-Role", eWdmRoleType.class},
        {"LMP-MUX-Capability", eMuxCap.class},
        {"SABIT", eSaBit.class},
        {"G1000 Transponder Mode", eTransponderMode.class},
        {"G1000 Payload Type", eFcsType.class},
        {"G1000 Loopback Type", eLoopback.class},
        {"EtherEncapsulation", eEncapsulationType.class},
        {"MxpMr25GFCGEPortEqType", eEqType.class},
    };

    /**
     * Named tables that hold some values of an IDL enum, with the enum's strings: the choices of
     * one card family (card modes, payloads, termination modes, wavelength bands).
     */
    private static final Object[][] ENUM_SUBSETS = {
        {"mxpMr25GCardMode", eCardOperMode.class, new int[] {1, 2, 3}},
        {"mxpMr10DMECardMode", eCardOperMode.class, new int[] {13, 14, 15, 16}},
        {"FcmrCardMode", eCardOperMode.class, new int[] {4, 5, 6}},
        {"DistExtnCardMode", eCardOperMode.class, new int[] {5}},
        {"L2scCardMode", eCardOperMode.class, new int[] {7, 8, 17}},
        // Each card mode of the MXP-MR-2.5G and MXP-MR-10DME alone (the 10DME's two port groups
        // both FC/GE/ISC, both 4G FC, or one of each), and the client port types each mode takes.
        {"mxpMr25GFCGECardMode", eCardOperMode.class, new int[] {1}},
        {"mxpMr25GMixedCardMode", eCardOperMode.class, new int[] {2}},
        {"mxpMr25GESCONCardMode", eCardOperMode.class, new int[] {3}},
        {"mxpMr10DMEFCGEISCCardMode", eCardOperMode.class, new int[] {13}},
        {"mxpMr10DMEFC4GCardMode", eCardOperMode.class, new int[] {16}},
        {"mxpMr10DMEFCGEISCFC4GCardMode", eCardOperMode.class, new int[] {14, 15}},
        {"MxpMr25GMixedPortEqType", eEqType.class, new int[] {167, 169, 176, 177, 179, 180}},
        {"MxpMr25GESCONPortEqType", eEqType.class, new int[] {169}},
        {"declMxpMr10DMEFCGEISCPortEqType", eEqType.class, new int[] {167, 176, 177, 179, 180, 246, 247}},
        {"declMxpMr10DMEFC4GPortEqType", eEqType.class, new int[] {244, 245}},
        {"declMxpMr10DMEPortEqType", eEqType.class, new int[] {167, 176, 177, 179, 180, 244, 245, 246, 247}},
        // The client port types of the transponders and of the MXP-2.5G-10E (OC-48 clients in
        // PPM slots); the SONET ones allow the section termination modes, the others are
        // transparent only.
        {"declMxp25G_10GPortEqType", eEqType.class, new int[] {30}},
        {"declPPMSlotAssignment", eEqType.class, new int[] {150}},
        {"declTXP10GPortEqType", eEqType.class, new int[] {61, 168, 178}},
        {"declTXP10GFullSetPortEqType", eEqType.class, new int[] {61}},
        {"declTXP10GIsOosMtOosPortEqType", eEqType.class, new int[] {168, 178}},
        {"declTXP10EPortEqType", eEqType.class, new int[] {61, 168, 178}},
        {"declTXP10EFullSetPortEqType", eEqType.class, new int[] {61}},
        {"declTXP10EIsOosMtOosPortEqType", eEqType.class, new int[] {168, 178}},
        {"declTXP25GPortEqType", eEqType.class,
         new int[] {28, 29, 30, 167, 169, 170, 171, 172, 174, 175, 176, 177, 179, 180, 194}},
        {"declTXP25GPortEqTypeFullSet", eEqType.class, new int[] {28, 29, 30}},
        {"declTXP25GPortEqTypeTransparent", eEqType.class,
         new int[] {167, 169, 170, 171, 172, 174, 175, 176, 177, 179, 180, 194}},
        {"declAllDataRate", eDataRate.class, range(0, 26)},
        {"declTXP10GPayloadDataType", eDataRate.class, new int[] {3, 7, 9}},
        {"declTXP10EPayloadDataType", eDataRate.class, new int[] {3, 7, 9, 17}},
        {"declMXP10GPayloadDataType", eDataRate.class, new int[] {2, 6}},
        {"declTXP25GPayloadDataType", eDataRate.class,
         new int[] {0, 1, 2, 4, 5, 6, 8, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22}},
        {"declFullSetDwdmFramingType", ePayloadType.class, range(0, 4)},
        {"declTXP10GDwdmFramingType", ePayloadType.class, new int[] {0, 1, 2}},
        {"declMXP10GDwdmFramingType", ePayloadType.class, new int[] {0, 1}},
        {"declTermModeFullSet", eTermMode.class, new int[] {0, 1, 2}},
        {"declTermModeTransparentSection", eTermMode.class, new int[] {0, 1}},
        {"declTermModeTransparent", eTermMode.class, new int[] {0}},
        {"mxp25GTermMode", eTermMode.class, new int[] {0, 2}},
        {"aisSquelch", eAisSquelchMode.class, new int[] {0, 1, 2}},
        {"disableAisSquelch", eAisSquelchMode.class, new int[] {0, 1, 2}},
        {"disableSquelch", eAisSquelchMode.class, new int[] {0, 2}},
        {"EFec", eDwdmFecMode.class, new int[] {0, 1, 2}},
        {"Fec", eDwdmFecMode.class, new int[] {0, 1}},
        {"DWDMFecDisabled", eDwdmFecMode.class, new int[] {0}},
        {"txpMappingType", eMappingType.class, new int[] {1, 2}},
        {"mxpMappingType", eMappingType.class, new int[] {1, 2, 3}},
        {"mappingTypeSynch", eMappingType.class, new int[] {2}},
        {"dwdmLAmpliCardMode", eOpticalAmplifierRole.class, new int[] {1, 2}},
        // The expected band of an optical port (the OADM, mux/demux and amplifier parameter panes).
        {"dwdmTermMode", eBand.class, range(1, 8)},
        // The ITU grid: C band 1530.33-1560.61 (odd) and the channels between (even), L band alike.
        {"declDwdmCWlOdd", eWavelength.class, range(1, 32)},
        {"declDwdmCWlEven", eWavelength.class, concat(range(82, 129), new int[] {170, 171})},
        {"declDwdmLWlOdd", eWavelength.class, range(33, 72)},
        {"declDwdmLWlEven", eWavelength.class, range(130, 169)},
        // The DS1/E1-56 card's E1-only and DS1-only modes, the VT mapping of its E1 ports, and
        // the VT mapping of an unframed DS1 port.
        {"DS1_E1_56_LINE_CARD." + eCardOperMode.class.getName() + "E1Only", eCardOperMode.class, new int[] {12}},
        {"DS1_E1_56_LINE_CARD." + eCardOperMode.class.getName() + "DS1Only", eCardOperMode.class, new int[] {11}},
        {"DS1_E1_56_LINE_CARD." + ePortToVtMappingMode.class.getName() + "IndustryOnly", ePortToVtMappingMode.class,
         new int[] {1}},
        {"DS1_E1_56_LINE_CARD." + eDs1Mapping.class.getName() + ".UNFRAMED", eDs1Mapping.class, new int[] {2}},
        // The clock sources, line types, coding and signal mode of the E1 and E3 cards' lines.
        {"E1N_LINE_CARD." + eClockSource.class.getName(), eClockSource.class, new int[] {0, 1, 2}},
        {"E1N_LINE_CARD." + eLineType.class.getName(), eLineType.class, new int[] {2, 3, 4, 5}},
        {"E1N_LINE_CARD." + eLineCoding.class.getName(), eLineCoding.class, new int[] {2}},
        {"E1N_LINE_CARD." + eSignalMode.class.getName(), eSignalMode.class, new int[] {0}},
        {"E3_LINE_CARD." + eClockSource.class.getName(), eClockSource.class, new int[] {0, 1, 2}},
        {"E3_LINE_CARD." + eLineType.class.getName(), eLineType.class, new int[] {5, 11, 12}},
        {"E3_LINE_CARD." + eLineCoding.class.getName(), eLineCoding.class, new int[] {2}},
        {"E3_LINE_CARD." + eSignalMode.class.getName(), eSignalMode.class, new int[] {0}},
    };

    private static final String[] DS1_LINE_LENGTHS = {
        "0 - 131 ft", "132 - 262 ft", "263 - 393 ft", "394 - 524 ft", "525 - 655 ft"
    };
    private static final String[] DS3_LINE_LENGTHS = {"0 - 225 ft", "226 - 450 ft"};
    /** The line lengths are kept by the upper end of their range in feet, as the line panes and defaults read them. */
    private static final int[] DS1_LINE_FEET = {131, 262, 393, 524, 655};
    private static final int[] DS3_LINE_FEET = {225, 450};

    /** One defaults set per framing and terminology, built on first use. */
    private static final Map maps = new HashMap();

    private final TDMTerminology terms;

    protected ElementDefaults(boolean sonet, TDMTerminology terms) {
        this.terms = terms;
        init(sonet);
    }

    /** For subclasses that only add tables to the shared sets; it builds none of its own. */
    protected ElementDefaults() {
        this.terms = null;
    }

    /**
     * The defaults for a framing (true for SONET) and the words of a terminology.
     */
    public static ElementDefaults getAttributeMap(boolean sonet, TDMTerminology terms) {
        if (terms == null)
            terms = sonet ? (TDMTerminology) SONETTDMTerminology.instance() : SDHTDMTerminology.instance();
        String key = sonet + "/" + terms.getClass().getName();
        synchronized (maps) {
            ElementDefaults ed = (ElementDefaults) maps.get(key);
            if (ed == null) {
                ed = new ElementDefaults(sonet, terms);
                maps.put(key, ed);
            }
            return ed;
        }
    }

    /** The defaults for a framing number as INodeModel.getFramingType() returns it. */
    public static ElementDefaults getAttributeMap(int framingType, TDMTerminology terms) {
        return getAttributeMap(FramingType.isSonet(framingType), terms);
    }

    /**
     * The defaults of the node a model belongs to; SONET for a model with no node.
     */
    public static ElementDefaults getAttributeMap(IModel model) {
        INodeModel node = model == null ? null : model.getNodeModel();
        if (node == null)
            return getAttributeMap(true, SONETTDMTerminology.instance());
        return getAttributeMap(node.getFramingTypeObj().isSonet(), node.getTDMTerminology());
    }

    /**
     * The defaults of a model's node, or the SDH defaults when sdh is true, as for SDH cards
     * that sit in a SONET node.
     */
    public static ElementDefaults getAttributeMap(IModel model, boolean sdh) {
        return sdh ? getAttributeMap(false, SDHTDMTerminology.instance()) : getAttributeMap(model);
    }

    /**
     * Puts a table under name whose values are the indexes of keys; null entries are skipped.
     */
    public static void addMap(AttributeMaps map, String name, String[] keys) {
        TreeMap m = new TreeMap();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null)
                m.put(new Integer(i), new Attribute(keys[i], i));
        }
        synchronized (map) {
            map.put(name, m);
        }
    }

    private static void addMap(AttributeMaps map, String name, int[] values, String[] keys) {
        TreeMap m = new TreeMap();
        for (int i = 0; i < values.length; i++)
            m.put(new Integer(values[i]), new Attribute(keys[i], values[i]));
        map.put(name, m);
    }

    private void addAccessStates(String name, int[] states) {
        String[] keys = new String[states.length];
        for (int i = 0; i < states.length; i++)
            keys[i] = SecurityEnumStrings.getString(eAccessState.class, states[i]);
        addMap(this, name, states, keys);
    }

    private void init(boolean sonet) {
        String[] adminStates = new String[5];
        for (int i = 0; i < adminStates.length; i++)
            adminStates[i] = terms.getTermForAdminState(i);
        addMap(this, FULL_SET_ADMIN_STATE, adminStates);
        addMap(this, "isOosAdminState", new String[] {adminStates[0], adminStates[1]});
        // The out-of-service states alone, and the FC-MR port's states (no AINS).
        addMap(this, "OosAdminState", new int[] {1, 2}, new String[] {adminStates[1], adminStates[2]});
        addMap(this, "FCMR_ADMIN_STATE", new String[] {adminStates[0], adminStates[1], adminStates[2]});
        addMap(this, "boolean", new String[] {"FALSE", "TRUE"});
        addMap(this, "booleanFALSE", new String[] {"FALSE"});
        addMap(this, "booleanTRUE", new int[] {1}, new String[] {"TRUE"});
        // A BLSR line's channel state (eBlsrChannelState), as the node's BLSR table shows it.
        addMap(this, "blsrChannelState", new String[] {"Active", "Standby", "PCA"});
        // The node's secure-mode settings where its control card has no secure mode: off only.
        addMap(this, "SECURITY_UNSUPPORTED", new String[] {"FALSE"});
        addMap(this, "SECURITY_LCD_BACKPLANE_IP_SETTING", LcdIpSetting.LCD_IP_SETTING);
        // The states each access mechanism may take (Security > Access).
        addAccessStates("S%E%C%U%R%I%T%YShellAccess", SecurityEnumStrings.TL1_ACCESS_STATES);
        addAccessStates("S%E%C%U%R%I%T%YTl1Access", SecurityEnumStrings.TL1_ACCESS_STATES);
        addAccessStates("S%E%C%U%R%I%T%YEmsAccess", SecurityEnumStrings.EMS_ACCESS_STATES);
        addAccessStates("S%E%C%U%R%I%T%YSnmpAccess", SecurityEnumStrings.SNMP_ACCESS_STATES);

        for (int i = 0; i < ENUM_TABLES.length; i++)
            addMap(this, (String) ENUM_TABLES[i][0], EnumStrings.getStrings((Class) ENUM_TABLES[i][1]));
        for (int i = 0; i < ENUM_SUBSETS.length; i++) {
            int[] values = (int[]) ENUM_SUBSETS[i][2];
            String[] keys = new String[values.length];
            for (int j = 0; j < values.length; j++)
                keys[j] = EnumStrings.getString(ENUM_SUBSETS[i][1], values[j]);
            addMap(this, (String) ENUM_SUBSETS[i][0], values, keys);
        }
        // The DS1 line types (framings) a DS1 card offers; auto provisioning is named as the line panes compare it.
        String lineType = "." + eLineType.class.getName();
        addMap(this, "DS1_LINE_CARD" + lineType, new int[] {0, 1, 5, 13},
               new String[] {"ESF", "D4", "UNFRAMED", "AUTO PROVISION FMT"});
        addMap(this, "DS1_E1_56_LINE_CARD" + lineType, new int[] {0, 1, 2, 3, 4, 5, 13, 20},
               new String[] {"ESF", "D4", "E1_CRC", "E1_MF", "E1_CRCMF", "UNFRAMED", "AUTO PROVISION FMT", "JESF"});
        // Those of its DS1 ports and of its E1 ports, and the framed and unframed ones.
        addMap(this, "DS1_E1_56_LINE_CARD" + lineType + "DS1-PORT", new int[] {0, 1, 5, 13, 20},
               new String[] {"ESF", "D4", "UNFRAMED", "AUTO PROVISION FMT", "JESF"});
        addMap(this, "DS1_E1_56_LINE_CARD" + lineType + "E1-PORT", new int[] {2, 3, 4, 5},
               new String[] {"E1_CRC", "E1_MF", "E1_CRCMF", "UNFRAMED"});
        addMap(this, "UNFRAMED_LINE_TYPES", new int[] {5}, new String[] {"UNFRAMED"});
        addMap(this, "FRAMED_LINE_TYPES", new int[] {0, 1, 2, 3, 4, 13, 20},
               new String[] {"ESF", "D4", "E1_CRC", "E1_MF", "E1_CRCMF", "AUTO PROVISION FMT", "JESF"});
        addMap(this, "mxpMr10DMEPortGroupMode", new String[] {"FC/GE/ISC", "4G FC"});
        // The level of a TARP manual adjacency (the OSI routing levels 1 and 2).
        addMap(this, "O%S%I%MatLevel", new int[] {1, 2}, new String[] {"L1", "L2"});
        // The node routing modes (eOsiMode): all three, End System only, and no End System.
        String[] osiModes = {IOsiConstants.OSI_MODE_END_SYSTEM_STRING,
                             IOsiConstants.OSI_MODE_INTERMEDIATE_SYSTEM_LEVEL_1_STRING,
                             IOsiConstants.OSI_MODE_INTERMEDIATE_SYSTEM_LEVEL_1_LEVEL_2_STRING};
        addMap(this, "O%S%I%ModeAll", osiModes);
        addMap(this, "O%S%I%ModeNoL1L2", new String[] {osiModes[0]});
        addMap(this, "O%S%I%ModeNoES", new int[] {1, 2}, new String[] {osiModes[1], osiModes[2]});
        addMap(this, "G%7%0%9OTN", new String[] {"Disable", "Enable"});
        addMap(this, "G%7%0%9DISABLE", new String[] {"Disable"});
        addMap(this, "G%7%0%9ENABLE", new int[] {1}, new String[] {"Enable"});
        addMap(this, "timingSsmQuality", sonet ? subset(eQualityLevel._PRS, eQualityLevel._RES)
                                               : subset(eQualityLevel._G811, eQualityLevel._RES_SDH));
        addMap(this, "timingSonetSsmQuality", subset(eQualityLevel._PRS, eQualityLevel._RES));
        addMap(this, "timingSdhSsmQuality", subset(eQualityLevel._G811, eQualityLevel._RES_SDH));

        addMap(this, "AlsMode", new String[] {"Disabled", "Auto Restart", "Manual Restart",
                                              "Manual Restart for Test"});
        addMap(this, "NoAutoAlsMode", new int[] {0, 2, 3}, new String[] {"Disabled",
                                              "Manual Restart", "Manual Restart for Test"});
        // The ALS modes whose recovery pulse may take the full range, the test restart's
        // restricted range, and the modes of the amplifier and OSC cards (no test restart).
        addMap(this, "AlsModeFullRange", new String[] {"Disabled", "Auto Restart", "Manual Restart"});
        addMap(this, "AlsModeRestrictedRange", new int[] {3}, new String[] {"Manual Restart for Test"});
        addMap(this, "AlsModeSafetyRange", new String[] {"Disabled", "Auto Restart", "Manual Restart"});
        // The FC-MR port media types (eFCMediaType) that decide its card mode and its distance
        // extension or link recovery (0 neither, 1 distance extension, 2 link recovery).
        addMap(this, "UndefinedFcmrMediaType", new int[] {5}, new String[] {"FCMR_UNDEFINED"});
        addMap(this, "FiconFcmrMediaType", new int[] {2, 3, 7},
               new String[] {"FCMR_FICON_1GIG", "FCMR_FICON_2GIG", "FCMR_FICON_4GIG"});
        addMap(this, "FiberChannelFcmrMedaType", new int[] {0, 1, 6},
               new String[] {"FCMR_FIBRE_CHANNEL_1GIG", "FCMR_FIBRE_CHANNEL_2GIG", "FCMR_FIBRE_CHANNEL_4GIG"});
        addMap(this, "FcmrDistanceExtension", new String[] {"Neither", "Distance Extension", "Link Recovery"});
        addMap(this, "FcmrDistanceExtensionLinkRecoveryNeither", new String[] {"Neither"});
        addMap(this, "Band", new String[] {"C Band", "L Band"});
        addMap(this, "Even/Odd", new String[] {"Odd", "Even"});
        addMap(this, "blsrType", new int[] {2, 3}, new String[] {"2 Fiber", "4 Fiber"});
        addMap(this, "circuitDirection", new String[] {"1-way", "2-way"});
        addMap(this, "superuserGrantPermission",
               new int[] {SecurityLevel._PROVISIONING, SecurityLevel._SUPERUSER},
               new String[] {SecurityLevel.PROVISIONING.toString(), SecurityLevel.SUPERUSER.toString()});
        addMap(this, "G1000 Water Marks Setting", new String[] {"Default", "Low Latency", "Custom"});
        addMap(this, "G1000 Transponder Port", new String[] {"None", "Port 1", "Port 2", "Port 3", "Port 4"});
        addMap(this, "G1000 Port Max Size", new String[] {"1548", "Jumbo"});
        addMap(this, "CE1000 Port Max Size", new String[] {"1548", "Jumbo"});
        addMap(this, "EtherPriority", new String[] {"Low", "High"});
        // A VLAN on an Ethernet card's port: not present, tagged or untagged (EtherVlanTableModel).
        addMap(this, "ETHER.Vlan", new String[] {"--", "Tagged", "Untag"});
        addMap(this, "FdlModeMask", new String[] {"None", "T1.403", "BFDL"});
        addMap(this, "DS123.FdlModeMask", new String[] {"None", "T1.403", "BFDL"});
        addMap(this, "DS1_E1_56_LINE_CARD.FdlModeMask", new String[] {"None", "T1.403", "BFDL"});
        addMap(this, "Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "DS123.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "DS3E_LINE_CARD.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "DS3_EC1_48_LINE_CARD.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "EC1.SonetLineBuildout", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "DS1_LINE_CARD.Line Length", DS1_LINE_FEET, DS1_LINE_LENGTHS);
        addMap(this, "DS1_E1_56_LINE_CARD.Line Length", DS1_LINE_FEET, DS1_LINE_LENGTHS);
        addMap(this, "DS3_LINE_CARD.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "DS3XM_LINE_CARD.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "DS3I_LINE_CARD.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        // An E1 line has no line length (its table model reads 0); an E3 line's is a DS3 line's.
        addMap(this, "E1N_LINE_CARD.Line Length", new int[] {0}, new String[] {"N/A"});
        addMap(this, "E3_LINE_CARD.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        addMap(this, "DS1_LINE_CARD.FdlModeMask", new String[] {"None", "T1.403", "BFDL"});
        addMap(this, "DS1_LINE_CARD.SABIT", EnumStrings.getStrings(eSaBit.class));
        addMap(this, "DS1_E1_56_LINE_CARD.SABIT", EnumStrings.getStrings(eSaBit.class));
        addMap(this, "DS3XM_12_LINE_CARD.Line Length", DS3_LINE_FEET, DS3_LINE_LENGTHS);
        // The DS1 port line types that decide its admin states (an auto-framed port is out of
        // service), its FDL modes (BFDL on ESF only) and whether it reads sync messages (ESF).
        addMap(this, "DS123.AutoFrame%%LineType", new int[] {13}, new String[] {"AUTO PROVISION FMT"});
        addMap(this, "DS1_E1_56_LINE_CARD.DS1-PORT--NonAutoFrame%%LineType", new int[] {0, 1, 5, 20},
               new String[] {"ESF", "D4", "UNFRAMED", "JESF"});
        addMap(this, "DS1_E1_56_LINE_CARD.E1-PORT++NonAutoFrame%%LineType", new int[] {2, 3, 4, 5},
               new String[] {"E1_CRC", "E1_MF", "E1_CRCMF", "UNFRAMED"});
        // The 15310's DS1 ports (line types by the enum's names) and DS3 ports.
        addMap(this, "MA310DS1-PORT--NonAutoFrame%%LineType", new int[] {0, 1, 5, 20},
               new String[] {"ESF", "D4", "UNFRAMED", "JESF"});
        addMap(this, "DS3E_LINE_CARD" + lineType + ".15310", new int[] {5, 8, 10, 13},
               new String[] {"UNFRAMED", "M13", "C_BIT_PARITY", "AUTO_PROVISION_FMT"});
        addMap(this, "MULTIMODE_LINE_TYPES", new int[] {0}, new String[] {"ESF"});
        addMap(this, "T1403_ONLY_LINE_TYPES", new int[] {1, 5, 13, 20},
               new String[] {"D4", "UNFRAMED", "AUTO PROVISION FMT", "JESF"});
        addMap(this, "T1403OnlyFdlModeMask", new int[] {1}, new String[] {"T1.403"});
        addMap(this, "SyncMsgInLineTypes", new int[] {0, 20}, new String[] {"ESF", "JESF"});
        addMap(this, "NoSyncMsgInLineTypes", new int[] {1, 5, 13},
               new String[] {"D4", "UNFRAMED", "AUTO PROVISION FMT"});
        // The same for the DS3XM-12's DS1s, whose line types carry the enum's own names.
        addMap(this, "DS3XM12DS1.FdlModeMask", new String[] {"None", "T1.403", "BFDL"});
        addMap(this, "DS3XM12DS1.T1403OnlyFdlModeMask", new int[] {1}, new String[] {"T1.403"});
        addMap(this, "DS3XM12DS1" + lineType + ".allFdlModes", new int[] {0}, new String[] {"ESF"});
        addMap(this, "DS3XM12DS1" + lineType + ".t1403FdlModeOnly", new int[] {1, 5, 13, 20},
               new String[] {"D4", "UNFRAMED", "AUTO_PROVISION_FMT", "JESF"});
        // The BITS line buildouts by their eBitsLBO value.
        addMap(this, "timingBitsLineBuildout", new String[] {"0 - 133 ft", "134 - 266 ft", "267 - 399 ft",
                                                             "400 - 533 ft", "534 - 655 ft"});
        // BITS framing and coding by their eLineType and eLineCoding values, as the timing defaults
        // apply them: a DS1 facility's (B8ZS 1, AMI 3), or an E1 one's as the SDH BITS pane names them.
        addMap(this, "fullSetTimingBitsFraming", sonet ? new int[] {0, 1} : new int[] {17, 16, 3, 2, 4},
               sonet ? new String[] {"ESF", "D4"}
                     : new String[] {"Unframed", "FAS", "FAS+CAS", "FAS+CRC", "FAS+CAS+CRC"});
        addMap(this, "fullSetTimingBitsCoding", sonet ? new int[] {1, 3} : new int[] {2, 3},
               sonet ? new String[] {"B8ZS", "AMI"} : new String[] {"HDB3", "AMI"});
        // The BITS facility types by eBitsFacility value, named as the BITS pane names them (its
        // 6 MHz output is the 64K value); a 64K facility has AMI coding and no framing.
        addMap(this, "timingBitsFacilityType", sonet ? new int[] {0, 2} : new int[] {1, 2, 3},
               sonet ? new String[] {"DS1", "64Khz+8Khz"} : new String[] {"E1", "64Khz+8Khz", "2Mhz"});
        addMap(this, "timingBitsFacilityTypeOut", sonet ? new int[] {0, 2} : new int[] {1, 3},
               sonet ? new String[] {"DS1", "6Mhz"} : new String[] {"E1", "2Mhz"});
        addMap(this, "ds1TimingBitsFaciltyType", new int[] {sonet ? 0 : 1}, new String[] {sonet ? "DS1" : "E1"});
        addMap(this, "64KTimingBitsFaciltyType", new int[] {2}, new String[] {"64Khz+8Khz"});
        addMap(this, "6MTimingBitsFaciltyType", new int[] {2}, new String[] {"6Mhz"});
        addMap(this, "64KTimingBitsCoding", new int[] {3}, new String[] {"AMI"});
        addMap(this, "64KTimingBitsFraming", new int[] {eLineType._LINETYPE_NOT_APPLICABLE}, new String[] {"N/A"});
        // A 2 MHz BITS facility (SDH) has no coding, framing or Sa bit; an E1 one has Sa bits 4 to 8.
        addMap(this, "2MTimingBitsFaciltyType", new int[] {3}, new String[] {"2Mhz"});
        addMap(this, "2MTimingBitsCoding", new int[] {eLineCoding._LINECODING_NOT_APPLICABLE}, new String[] {"N/A"});
        addMap(this, "2MTimingBitsFraming", new int[] {eLineType._LINETYPE_NOT_APPLICABLE}, new String[] {"N/A"});
        addMap(this, "NATimingBitsSabit", new int[] {eSaBit._SA_NONE}, new String[] {"N/A"});
        addMap(this, "fullSetTimingBitsSabit", new String[] {"4", "5", "6", "7", "8"});
        // The SSM message sets (eSsmGen) and the quality of RES each offers (eResQualityLevel).
        addMap(this, "TimingGeneration", new String[] {"Generation 1", "Generation 2"});
        addMap(this, "1TimingGeneration1", new String[] {"Generation 1"});
        addMap(this, "2TimingGeneration2", new int[] {1}, new String[] {"Generation 2"});
        addMap(this, "1QualityTimingGeneration1", new int[] {0, 1, 2, 5, 6, 7, 8, 9},
               new String[] {"PRS < RES", "STU < RES < PRS", "ST2 < RES < STU", "ST3 < RES < ST2",
                             "SMC < RES < ST3", "ST4 < RES < SMC", "RES < ST4", "RES = DUS"});
        addMap(this, "2QualityTimingGeneration2", range(0, 9),
               new String[] {"PRS < RES", "STU < RES < PRS", "ST2 < RES < STU", "TNC < RES < ST2",
                             "ST3E < RES < TNC", "ST3 < RES < ST3E", "SMC < RES < ST3", "ST4 < RES < SMC",
                             "RES < ST4", "RES = DUS"});
        addMap(this, "STM1E_C2", new int[] {0x00, 0x01, 0x02, 0x03, 0x04, 0x12, 0x13, 0x16, 0x1B, 0xFE, 0xFF},
               new String[] {"0x00 Unequipped", "0x01 Equipped", "0x02 TUG structure",
                             "0x03 Locked TU-n", "0x04 34/45 Mbit/s", "0x12 140 Mbit/s", "0x13 ATM",
                             "0x16 HDLC/PPP", "0x1B GFP", "0xFE Test signal", "0xFF VC-AIS"});

        int[] berLevels = {5, 6, 7, 8, 9};
        addMap(this, "declareSdBerLevel", berLevels, berNames(berLevels));
        addMap(this, "SYSTEM.declareSdBerLevel", berLevels, berNames(berLevels));
        berLevels = new int[] {5, 6, 7, 8};
        addMap(this, "declareVTSdBerLevel", berLevels, berNames(berLevels));
        berLevels = new int[] {3, 4, 5};
        addMap(this, "declareSfBerLevel", berLevels, berNames(berLevels));

        int[] ops = {0, 6, 5, 4, 3, 1};
        addMap(this, "protectionOp", ops, opNames(ops));
        ops = new int[] {0, 6, 5, 4, 3, 1, 8};
        addMap(this, "protectionOpApsClear", ops, opNames(ops));

        // HO circuit sizes by their width in STS-1 units
        TreeMap sizes = new TreeMap();
        int framing = sonet ? FramingType._SONET : FramingType._SDH_AU4;
        ICircuitSize[] all = CircuitSize.getAllCircuitSizes();
        for (int i = 0; i < all.length; i++) {
            int width = all[i].getHoPathWidth();
            if (width > 0 && all[i].isSonetTerminationSize() == sonet && !all[i].isLo(framing))
                sizes.put(new Integer(width), new Attribute(all[i].getCircuitSizeString(), width));
        }
        put(CIRCUIT_SIZE_STRING, sizes);

        String[] blsrOps = {"CLEAR", "LOCKOUT PROTECT SPAN", "FORCE SPAN", "FORCE RING",
                            "MANUAL SPAN", "MANUAL RING", "EXERCISE SPAN", "EXERCISE RING"};
        addBlsrOps("blsrOp.2F.", blsrOps, new int[][] {
            {0, 1}, {0, 1, 3}, {0, 1, 3, 5}, {0, 1, 3, 5, 7}, {0}, {0, 5}, {0, 5, 7}},
            new String[] {"forceRing.full", "manRing.full", "exerRing.full", "full",
                          "manRing.min", "exerRing.min", "min"});
        addBlsrOps("blsrOp.4F.", blsrOps, new int[][] {
            {0, 1}, {0, 1, 2}, {0, 1, 2, 3}, {0, 1, 2, 3, 4}, {0, 1, 2, 3, 4, 5},
            {0, 1, 2, 3, 4, 5, 6}, {0, 1, 2, 3, 4, 5, 6, 7},
            {0}, {0, 4}, {0, 4, 5}, {0, 4, 5, 6}, {0, 4, 5, 6, 7}},
            new String[] {"forceSpan.full", "forceRing.full", "manSpan.full", "manRing.full",
                          "exerSpan.full", "exerRing.full", "full",
                          "manSpan.min", "manRing.min", "exerSpan.min", "exerRing.min", "min"});
        addMap(this, "blsrOp.clear", new String[] {"CLEAR"});
    }

    private void addBlsrOps(String prefix, String[] names, int[][] sets, String[] suffixes) {
        for (int i = 0; i < sets.length; i++) {
            String[] keys = new String[sets[i].length];
            for (int j = 0; j < keys.length; j++)
                keys[j] = names[sets[i][j]];
            addMap(this, prefix + suffixes[i], sets[i], keys);
        }
    }

    /** The values first to last. */
    private static int[] range(int first, int last) {
        int[] values = new int[last - first + 1];
        for (int i = 0; i < values.length; i++)
            values[i] = first + i;
        return values;
    }

    private static int[] concat(int[] a, int[] b) {
        int[] values = new int[a.length + b.length];
        System.arraycopy(a, 0, values, 0, a.length);
        System.arraycopy(b, 0, values, a.length, b.length);
        return values;
    }

    private static String[] berNames(int[] levels) {
        String[] names = new String[levels.length];
        for (int i = 0; i < levels.length; i++)
            names[i] = "1E-" + levels[i];
        return names;
    }

    private static String[] opNames(int[] ops) {
        String[] names = new String[ops.length];
        for (int i = 0; i < ops.length; i++)
            names[i] = PROTECTION_OPS[ops[i]];
        return names;
    }

    /** The quality level strings from first to last, the others left out. */
    private static String[] subset(int first, int last) {
        String[] all = EnumStrings.getStrings(eQualityLevel.class);
        String[] ret = new String[last + 1];
        for (int i = first; i <= last && i < all.length; i++)
            ret[i] = all[i];
        return ret;
    }

    /**
     * Looks a table up, building the table of an "&lt;prefix&gt;.&lt;IDL enum class&gt;" or
     * "&lt;IDL enum class&gt;" key from the enum's strings the first time it is asked for.
     */
    public synchronized Object get(Object key) {
        Object ret = super.get(key);
        if (ret == null && key instanceof String) {
            String[] strings = enumStrings((String) key);
            if (strings != null) {
                addMap(this, (String) key, strings);
                ret = super.get(key);
            }
        }
        return ret;
    }

    private static String[] enumStrings(String key) {
        int i = key.indexOf("sellatix.");
        if (i < 0)
            return null;
        String className = key.substring(i);
        int end = className.indexOf(".detected");
        if (end < 0)
            end = className.indexOf(".defaults");
        if (end > 0)
            className = className.substring(0, end);
        try {
            return EnumStrings.getStrings(Class.forName(className));
        } catch (ClassNotFoundException ex) {
            return null;
        } catch (RuntimeException ex) {
            db.println("no strings for " + key + ": " + ex);
            return null;
        }
    }

    /**
     * The PM threshold column names of a line: the line number column, then the counts, with the
     * protection switching counts on the near end only.
     */
    public static String[] getPmColumnNames(int eqType, TDMTerminology terms, boolean nearEnd) {
        int[] stats = terms instanceof SDHTDMTerminology ? new int[] {1, 2, 3, 5, 9}
                                                          : new int[] {1, 2, 3, 0, 9};
        int count = stats.length + (nearEnd ? 8 : 0);
        String[] names = new String[count + 1];
        names[0] = terms.getGeneralTerms(2);
        for (int i = 0; i < stats.length; i++)
            names[i + 1] = terms.createPmColumnName(1, stats[i]);
        for (int i = stats.length; i < count; i++)
            names[i + 1] = terms.createPmColumnName(1, 14 + i - stats.length);
        return names;
    }

    public static String[] getPmColumnNames(int eqType, TDMTerminology terms) {
        return getPmColumnNames(eqType, terms, true);
    }

    public static int getMaxBuckets(int seriesIndex) {
        return MAX_BUCKETS[seriesIndex];
    }

    public static String eqStateToString(eEqState state) {
        return state == null ? "" : eqStateToString(state.value());
    }

    public static String eqStateToString(int state) {
        return state >= 0 && state < EQ_STATES.length ? EQ_STATES[state] : "Unknown";
    }

    /** The short state words shown on optical cards. */
    public static String eqStateToOCNString(eEqState state) {
        int i = state.value();
        return i >= 0 && i < OCN_EQ_STATES.length ? OCN_EQ_STATES[i] : "";
    }

    public static String securityLevelToString(SecurityLevel level) {
        return level == null ? "Unknown" : level.toString();
    }

    public static String protectionOpToString(int op) {
        return op >= 0 && op < PROTECTION_OPS.length ? PROTECTION_OPS[op] : "Unknown";
    }

    public static String protectionOpStringForOnePlusOneOpt(int op) {
        return op >= 0 && op < ONE_PLUS_ONE_OPT_OPS.length ? ONE_PLUS_ONE_OPT_OPS[op] : "Unknown";
    }

    /** The name of an eMediumType value: 0 SDH, 1 SONET. */
    public static String getPortMediumString(int mediumType) {
        return mediumType == 0 ? "SDH" : "SONET";
    }

    /**
     * The entry of the named card mode table for the card's current operating mode.
     */
    public static Attribute getAttributeForCardOperMode(ModuleModel model, String key) {
        return getAttributeMap(model).getAttributeForVal(key, model.getCardOperMode().value());
    }

    private static final SDebug db = new SDebug("ElementDefaults");
}
