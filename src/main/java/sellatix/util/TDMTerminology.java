package sellatix.util;

/**
 * The words a node uses for its transport layers, states, PM counts and card groups. SONET nodes
 * use SONETTDMTerminology and SDH nodes SDHTDMTerminology; every lookup takes the index the
 * callers name in their comments (general term 0 is the HO path word, 1 the LO path word, and
 * so on). An index out of a table's range gives "Unknown".
 */
public abstract class TDMTerminology {
    /**
     * Visible in the package so that subclass tables can give the same word for a missing entry.
     */
    static final String UNKNOWN = "Unknown";

    /** Service state types 0 to 29 as primary state and secondary states, as ServiceStateFactory numbers them. */
    private static final String[][] SERVICE_STATES = {
        {"IS-NR"}, {"OOS-AU", "AINS"}, {"OOS-MA", "DSBLD"}, {"OOS-MA", "MT"},
        {"OOS-MA", "LPBK", "MT"}, {"OOS-AU", "AINS", "MEA"}, {"OOS-AU", "AINS", "SWDL"},
        {"OOS-AU", "AINS", "UEQ"}, {"OOS-AU", "MEA"}, {"OOS-AU", "SWDL"}, {"OOS-AU", "UEQ"},
        {"OOS-AUMA", "MEA", "MT"}, {"OOS-AUMA", "MEA", "UAS"}, {"OOS-AUMA", "MT", "UEQ"},
        {"OOS-AUMA", "MT", "SWDL"}, {"OOS-AUMA", "UAS"}, {"OOS-AUMA", "UAS", "UEQ"},
        {"OOS-MA", "DSBLD", "OOG"}, {"OOS-MA", "MT", "OOG"}, {"OOS-MA", "LPBK", "MT", "OOG"},
        {"OOS-MA", "FLT", "MT"}, {"OOS-MA", "FLT", "LPBK", "MT"}, {"OOS-AU", "FLT"},
        {"OOS-AU", "AINS", "FLT"}, {"OOS-AU", "FLT", "OOG"}, {"OOS-AUMA", "FLT", "MT"},
        {"OOS-AUMA", "FLT", "LPBK", "MT"}, {"OOS-AUMA", "FLT", "MT", "OOG"},
        {"OOS-AUMA", "FLT", "LPBK", "MT", "OOG"}, {"OOS-AU", "AINS", "FLT", "OOG"},
    };
    /** Service state type of the plain autonomous out of service state. */
    private static final int OOS_AU_TYPE = 105;

    /** The PM count names: 0 FC, 1 CV, 2 ES, 3 SES, 4 SEFS, 5 BBE, 6 ESR, 7 SESR, 8 BBER, 9 UAS, 10 to 13 pointer justification counts, 14 to 21 protection switching counts, 28 to 30 pointer justification difference and seconds. */
    private final String[] pmStats;

    protected TDMTerminology(String[] pmStats) {
        // The array is kept as given; its index is the PM count number listed above.
        this.pmStats = pmStats;
    }

    /**
     * The terminology of a node whose type is not known: SONET.
     */
    public static TDMTerminology getDefault() {
        return SONETTDMTerminology.instance();
    }

    /**
     * Negative or too-large indexes and null entries all give UNKNOWN, so tables may leave gaps as
     * null.
     */
    static String term(String[] table, int index) {
        return index >= 0 && index < table.length && table[index] != null ? table[index] : UNKNOWN;
    }

    /** 0 HO path, 1 LO path, 2 line, 3 section, 4 standard name, 5 tunnel, 6 LAP, 8 section DCC, 9 PDI-P, 10 line DCC. */
    public abstract String getGeneralTerms(int index);

    /** 0 path protected ring, 1 line switched ring. */
    public abstract String getRingTerms(int index);

    /** Indexed by eAdminState value. */
    public abstract String getTermForAdminState(int adminState);

    /** 0 in service, 1 out of service, 2 partly out of service. */
    public abstract String getTermForPrimaryState(int primaryState);

    /** 0 HO container, 1 LO container, 2 LO group, 3 3-size container, 4 4-size container. */
    public abstract String getVirtualContainerTerm(int index);

    /** Card groups of the add card menu: 0 optical, 1 electrical, 2 Ethernet, 3 WDM, 4 OADM, 5 OSC, 6 amplifier, 7 mux/demux. */
    public abstract String getTermForAddCard(int index);

    /** Card families of the add card menu: 0 DWDM. */
    public String getTermForAddFamilyCard(int index) {
        // Only index 0 has a word; every other index gives "Unknown".
        return term(new String[] {"DWDM"}, index);
    }

    /** Ring speeds 1 to 3. */
    public abstract String getTermForPhysicalLink(int speed);

    /** Link speeds 1 to 3, the same words as getTermForPhysicalLink. */
    public String getLinkPhysicalTypeTerm(int speed) {
        return getTermForPhysicalLink(speed);
    }

    /** The backplane LAN port: capitalised as a title, or as used inside a sentence. */
    public abstract String getBackplaneTerm(boolean title);

    /** The container word put before Ethernet circuit names. */
    public String getEthernetTypeTerm() {
        // The Ethernet word is general term 0, the HO path word.
        return getGeneralTerms(0);
    }

    public String getPmStat(int index) {
        return term(pmStats, index);
    }

    /** The name of a PM count type; the same table as getPmStat. */
    public String getPmStatType(int index) {
        return getPmStat(index);
    }

    /** Circuit type names indexed by circuit type number. */
    protected abstract String[] circuitTypeNames();

    /** Short circuit type names (used in circuit names) indexed by circuit type number. */
    protected abstract String[] circuitTypeShortNames();

    public String getCircuitTypeString(sellatix.cms.model.ICircuitType type) {
        // A null type gives "" and not "Unknown". A type number outside the table gives "Unknown".
        return type == null ? "" : term(circuitTypeNames(), type.getEnum());
    }

    public String getCircuitTypeShortString(sellatix.cms.model.ICircuitType type) {
        return type == null ? "" : term(circuitTypeShortNames(), type.getEnum());
    }

    /**
     * The terminology's own name of an equipment type, or null when it has none and the general
     * equipment name applies.
     */
    public String getEqType(int eqType) {
        // The base class has no own names, so every type gives null; terminologies that have their
        // own names override this.
        return null;
    }

    /**
     * The column name of a PM count at a layer: 0 section, 1 line, 2 path, 3 HO path, 4 far end
     * path, 5 LO path.
     */
    public abstract String createPmColumnName(int layer, int stat);

    /**
     * Type 105 is outside the table's range 0 to 29, so it is checked first. Type 4, {"OOS-MA",
     * "LPBK", "MT"}, gives "OOS-MA,LPBK&MT" when the name methods return their input unchanged.
     */
    public String getTermForServiceState(int type) {
        String[] parts;
        if (type == OOS_AU_TYPE) {
            parts = new String[] {"OOS-AU"};
        } else if (type >= 0 && type < SERVICE_STATES.length) {
            parts = SERVICE_STATES[type];
        } else {
            return UNKNOWN;
        }
        StringBuffer sb = new StringBuffer(primaryStateName(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            // A comma comes before the first secondary state and "&" before each later one.
            sb.append(i == 1 ? "," : "&").append(secondaryStateName(parts[i]));
        }
        return sb.toString();
    }

    /** The word for a SONET primary state such as "OOS-AU". */
    protected abstract String primaryStateName(String sonetName);

    /** The word for a SONET secondary state such as "AINS". */
    protected abstract String secondaryStateName(String sonetName);
}
