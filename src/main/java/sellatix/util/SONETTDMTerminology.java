/*
 * Maps integer codes to SONET names, using the same table layout and index meanings as the SDH
 * terminology. Each getter hands its table and code to the inherited term helper, and PM_STATS
 * goes to the base constructor. The shared instance is built after the tables in static
 * initialization order. Unlike SDH, state names pass through unchanged, and protection switching
 * counts carry no layer.
 */
package sellatix.util;

/**
 * The terminology of SONET nodes.
 */
public class SONETTDMTerminology extends TDMTerminology {
    private static final String[] GENERAL = {
        "STS", "VT", "Line", "Section", "SONET", "DCC Tunnel", "LAP-D", null, "SDCC", "PDI-P", "LDCC"
    };
    private static final String[] RINGS = {"UPSR", "BLSR"};
    private static final String[] ADMIN_STATES = {"IS", "OOS,DSBLD", "OOS,MT", "IS,AINS", "OOS,OOG"};
    private static final String[] PRIMARY_STATES = {"IS", "OOS", "OOS-PARTIAL"};
    private static final String[] CONTAINERS = {"STS", "VT", "VTG", "STS-1", "STS-3c"};
    private static final String[] CARD_GROUPS = {
        "OC-N", "DS-N", "Ethernet", "WDM", "OADM", "OSC", "Amplifier", "Mux/Demux"
    };
    private static final String[] SPEEDS = {null, "OC-12", "OC-48", "OC-192"};
    /**
     * Indexes 2 and 3 both give "P", so those two layers produce the same column suffix.
     */
    private static final String[] LAYERS = {"S", "L", "P", "P", "PFE", "V"};
    /**
     * Differs from the SDH table only at indexes 1 and 4 (CV, SEFS), and keeps the same null run
     * at 22 to 27.
     */
    private static final String[] PM_STATS = {
        "FC", "CV", "ES", "SES", "SEFS", "BBE", "ESR", "SESR", "BBER", "UAS",
        "PPJC-PDET", "NPJC-PDET", "PPJC-PGEN", "NPJC-PGEN",
        "PSC", "PSD", "PSC-W", "PSD-W", "PSC-S", "PSD-S", "PSC-R", "PSD-R",
        null, null, null, null, null, null, "PJC-DIFF", "PJCS-PDET", "PJCS-PGEN"
    };

    private static final String[] CIRCUIT_TYPES = {
        "Ethernet", "STS", "VT", "VT Tunnel", "STS", "VT", "VT Tunnel", "VT Aggregation",
        "VT Aggregation", "OCHNC", "STS-v", "VT-v", "STS-v", "VT-v", "OCHCC", "OCH Trail"
    };
    private static final String[] CIRCUIT_TYPES_SHORT = {
        "ETH", "STS", "VT", "VTT", "STS", "VT", "VTT", "VAP", "VAP", "OCHNC", "STSV", "VTV",
        "STSV", "VTV", "OCHCC", "OCHTRAIL"
    };

    /** Made after the tables above, which the constructor reads. */
    private static final SONETTDMTerminology INSTANCE = new SONETTDMTerminology();

    protected SONETTDMTerminology() {
        super(PM_STATS);
    }

    public static SONETTDMTerminology instance() {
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
        // The title flag picks the capitalized form; the SDH version returns one string either
        // way.
        return title ? "Backplane" : "backplane";
    }

    /**
     * A SONET count name followed by its layer, e.g. "CV-S"; protection switching counts of the
     * line carry no layer.
     */
    public String createPmColumnName(int layer, int stat) {
        String name = getPmStat(stat);
        // Codes 14 to 21 are the PSC and PSD entries of PM_STATS, which return the bare name
        // whatever the layer; any other stat, e.g. 2 with layer 0, gets "-S" appended.
        if (stat >= 14 && stat <= 21) {
            return name;
        }
        return name + "-" + term(LAYERS, layer);
    }

    protected String[] circuitTypeNames() { return CIRCUIT_TYPES; }
    protected String[] circuitTypeShortNames() { return CIRCUIT_TYPES_SHORT; }

    /**
     * Identity mapping: SONET names are already in SONET terms, so no map is needed, and null
     * passes through as null.
     */
    protected String primaryStateName(String sonetName) { return sonetName; }
    protected String secondaryStateName(String sonetName) { return sonetName; }
}
