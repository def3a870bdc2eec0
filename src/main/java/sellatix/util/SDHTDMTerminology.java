/*
 * Maps integer codes to SDH names for the shared TDM terminology base. Each getter hands its table
 * and code to the inherited term helper, and PM_STATS goes to the base constructor. The tables
 * follow the SONET layout index by index, so one code gives the counterpart term in either
 * standard. A fixed map turns SONET state abbreviations into SDH state words.
 */
package sellatix.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The terminology of SDH nodes.
 */
public class SDHTDMTerminology extends TDMTerminology {
    /**
     * Index 7 holds null, so general term 7 has no SDH name; for example, index 0 is "VC HO" where
     * SONET has "STS".
     */
    private static final String[] GENERAL = {
        "VC HO", "VC LO", "MS", "RS", "SDH", "DCC Tunnel", "LAP-D", null, "RS-DCC", "PDI-P", "MS-DCC"
    };
    private static final String[] RINGS = {"SNCP", "MS-SPRing"};
    private static final String[] ADMIN_STATES = {
        "Unlocked", "Locked, disabled", "Locked, maintenance", "Unlocked, automaticInService", "Locked, outOfGroup"
    };
    private static final String[] PRIMARY_STATES = {"Unlocked", "Locked", "Locked-partial"};
    private static final String[] CONTAINERS = {"VC HO", "VC LO", "TUG3", "VC3", "VC4"};
    private static final String[] CARD_GROUPS = {
        "STM-N", "E-N", "Ethernet", "WDM", "OADM", "OSC", "Amplifier", "Mux/Demux"
    };
    /**
     * Code 0 maps to null; only speed codes 1 to 3 have names.
     */
    private static final String[] SPEEDS = {null, "STM-4", "STM-16", "STM-64"};
    private static final String[] LAYERS = {"RS", "MS", "P", "HP", "HPFE", "LP"};
    /**
     * Indexes 22 to 27 are null, which keeps PJC-DIFF at index 28 so stat codes line up with the
     * SONET table.
     */
    private static final String[] PM_STATS = {
        "FC", "EB", "ES", "SES", "OFS", "BBE", "ESR", "SESR", "BBER", "UAS",
        "PPJC-PDET", "NPJC-PDET", "PPJC-PGEN", "NPJC-PGEN",
        "PSC", "PSD", "PSC-W", "PSD-W", "PSC-S", "PSD-S", "PSC-R", "PSD-R",
        null, null, null, null, null, null, "PJC-DIFF", "PJCS-PDET", "PJCS-PGEN"
    };
    /**
     * Parallel to CIRCUIT_TYPES_SHORT: both hold 16 entries, and entry i of one pairs with entry i
     * of the other, e.g. 7 is VC_LO_PATH_AGGREGATION and LAP.
     */
    private static final String[] CIRCUIT_TYPES = {
        "Ethernet", "VC_HO_PATH_CIRCUIT", "VC_LO_PATH_CIRCUIT", "VC_LO_PATH_TUNNEL",
        "VC_HO_PATH_CIRCUIT", "VC_LO_PATH_CIRCUIT", "VC_LO_PATH_TUNNEL", "VC_LO_PATH_AGGREGATION",
        "VC_LO_PATH_AGGREGATION", "OCHNC", "VC_HO_PATH_VCAT_CIRCUIT", "VC_LO_PATH_VCAT_CIRCUIT",
        "VC_HO_PATH_VCAT_CIRCUIT", "VC_LO_PATH_VCAT_CIRCUIT", "OCHCC", "OCH Trail"
    };
    private static final String[] CIRCUIT_TYPES_SHORT = {
        "ETH", "VCHO", "VCLO", "VCT", "VCHO", "VCLO", "VCT", "LAP", "LAP", "OCHNC", "VCHOV",
        "VCLOV", "VCHOV", "VCLOV", "OCHCC", "OCHTRAIL"
    };
    private static final Map STATE_WORDS = new HashMap();
    static {
        // Alternates a SONET abbreviation and its SDH word, so the length must stay even because
        // the loop reads pairs[i + 1] for each even i.
        String[] pairs = {
            "IS-NR", "Unlocked-enabled", "OOS-AU", "Unlocked-disabled", "OOS-MA", "Locked-enabled",
            "OOS-AUMA", "Locked-disabled", "AINS", "automaticInService", "DSBLD", "disabled",
            "MT", "maintenance", "LPBK", "loopback", "MEA", "mismatchOfEquipment",
            "SWDL", "softwareDownload", "UEQ", "unequipped", "UAS", "unassigned",
            "OOG", "outOfGroup", "FLT", "failed"
        };
        for (int i = 0; i < pairs.length; i += 2) {
            STATE_WORDS.put(pairs[i], pairs[i + 1]);
        }
    }

    /** Made after the tables above, which the constructor reads. */
    private static final SDHTDMTerminology INSTANCE = new SDHTDMTerminology();

    /**
     * Passes this standard's PM_STATS table to the base constructor.
     */
    protected SDHTDMTerminology() {
        super(PM_STATS);
    }

    public static SDHTDMTerminology instance() {
        return INSTANCE;
    }

    public String getGeneralTerms(int index) { return term(GENERAL, index); }
    public String getRingTerms(int index) { return term(RINGS, index); }
    public String getTermForAdminState(int adminState) { return term(ADMIN_STATES, adminState); }
    public String getTermForPrimaryState(int primaryState) { return term(PRIMARY_STATES, primaryState); }
    public String getVirtualContainerTerm(int index) { return term(CONTAINERS, index); }
    public String getTermForAddCard(int index) { return term(CARD_GROUPS, index); }
    public String getTermForPhysicalLink(int speed) { return term(SPEEDS, speed); }

    public String getBackplaneTerm(boolean title) {
        return "MIC-C/T/P";
    }

    /**
     * An SDH count name preceded by its layer, e.g. "RS-EB".
     */
    public String createPmColumnName(int layer, int stat) {
        // The layer goes before the count, where SONET appends it; e.g. layer 3 gives a name
        // starting "HP-".
        return term(LAYERS, layer) + "-" + getPmStat(stat);
    }

    protected String[] circuitTypeNames() { return CIRCUIT_TYPES; }
    protected String[] circuitTypeShortNames() { return CIRCUIT_TYPES_SHORT; }

    protected String primaryStateName(String sonetName) {
        // Returns null for an abbreviation that is not among the 14 keys; secondaryStateName below
        // reads the same map.
        return (String) STATE_WORDS.get(sonetName);
    }

    protected String secondaryStateName(String sonetName) {
        return (String) STATE_WORDS.get(sonetName);
    }
}
