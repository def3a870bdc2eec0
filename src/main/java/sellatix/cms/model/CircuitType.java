package sellatix.cms.model;

/**
 * The types of a circuit, numbered as circuit infos and preferences carry them: 0 Ethernet,
 * 1 STS, 2 VT, 3 VT tunnel, 4 VC HO path, 5 VC LO path, 6 VC LO path tunnel, 7 VT aggregation,
 * 8 VC LO path aggregation, 9 OCHNC, 10 STS VCAT, 11 VT VCAT, 12 VC HO path VCAT, 13 VC LO path
 * VCAT, 14 OCHCC and 15 OCH trail tunnel.
 */
public final class CircuitType implements ICircuitType, Comparable, java.io.Serializable
{
    /** The type number of "no type chosen". */
    public static final int UNDEFINED_TYPE = -1;

    /**
     * Must be declared before the constants: static fields initialize in order, and each
     * constructor writes into this array. Its length of 16 limits the valid type numbers to 0 to
     * 15.
     */
    private static final CircuitType[] __array = new CircuitType[16];

    public static final CircuitType ETHERNET_TYPE = new CircuitType(0, "Ethernet", "ETH", "Ethernet");
    public static final CircuitType STS_TYPE = new CircuitType(1, "STS", "STS", "HOP");
    public static final CircuitType VT_TYPE = new CircuitType(2, "VT", "VT", "LOP");
    public static final CircuitType VT_TUNNEL_TYPE = new CircuitType(3, "VT Tunnel", "VTT", "LOP Tunnel");
    public static final CircuitType VC_HO_TYPE = new CircuitType(4, "VC_HO_PATH_CIRCUIT", "VCHO", "HOP");
    public static final CircuitType VC_LO_TYPE = new CircuitType(5, "VC_LO_PATH_CIRCUIT", "VCLO", "LOP");
    public static final CircuitType VC_LO_TUNNEL_TYPE = new CircuitType(6, "VC_LO_PATH_TUNNEL", "VCT", "LOP Tunnel");
    public static final CircuitType VT_AGG_TYPE = new CircuitType(7, "VT Aggregation", "VAP", "LAP");
    public static final CircuitType VC_LO_AGG_TYPE = new CircuitType(8, "VC_LO_PATH_AGGREGATION", "LAP", "LAP");
    public static final CircuitType OCHNC_TYPE = new CircuitType(9, "OCHNC", "OCHNC", "OCHNC");
    public static final CircuitType STS_VCAT_TYPE = new CircuitType(10, "STS-v", "STSV", "HOP VCAT");
    public static final CircuitType VT_VCAT_TYPE = new CircuitType(11, "VT-v", "VTV", "LOP VCAT");
    public static final CircuitType VC_HO_VCAT_TYPE = new CircuitType(12, "VC_HO_PATH_VCAT_CIRCUIT", "VCHOV", "HOP VCAT");
    public static final CircuitType VC_LO_VCAT_TYPE = new CircuitType(13, "VC_LO_PATH_VCAT_CIRCUIT", "VCLOV", "LOP VCAT");
    public static final CircuitType OCHCC_TYPE = new CircuitType(14, "OCHCC", "OCHCC", "OCHCC");
    public static final CircuitType OCH_TRAIL_TUNNEL_TYPE = new CircuitType(15, "OCH Trail", "OCHTRAIL", "OCH Trail");

    private final int value;
    private final String name;
    private final String shortStr;
    private final String indepStr;

    private CircuitType(int value, String name, String shortStr, String indepStr) {
        this.value = value;
        this.name = name;
        this.shortStr = shortStr;
        this.indepStr = indepStr;
        // Registers the instance under its number. A second constant with the same number would
        // replace the first in every lookup.
        __array[value] = this;
    }

    /**
     * Returns the shared instance of a type number; any other number throws
     * IllegalArgumentException.
     */
    public static CircuitType getCircuitType(int value) {
        if (value >= 0 && value < __array.length)
            return __array[value];
        throw new IllegalArgumentException("Unknown circuit type " + value);
    }

    /**
     * The same lookup as getCircuitType, including the exception for numbers outside 0 to 15.
     */
    public static CircuitType from_int(int value) {
        return getCircuitType(value);
    }

    public int getEnum() {
        return value;
    }

    /**
     * Returns the same type number as getEnum().
     */
    public int value() {
        return value;
    }

    /** The name used in circuit names, e.g. "STS" or "VCHO". */
    public String getProtocolIndepCktTypeShortStr() {
        return shortStr;
    }

    /** The name shown to the user whatever the framing, e.g. "HOP" or "LOP". */
    public String getProtocolIndepCktTypeStr() {
        return indepStr;
    }

    public boolean isEthernetCircuitType() {
        return value == 0;
    }

    public boolean isHoCircuitType() {
        return value == 1 || value == 4;
    }

    public boolean isLoCircuitType() {
        return value == 2 || value == 5;
    }

    public boolean isTunnelCircuitType() {
        return value == 3 || value == 6;
    }

    public boolean isLAPCircuitType() {
        return value == 7 || value == 8;
    }

    public boolean isHoVcatCircuitType() {
        return value == 10 || value == 12;
    }

    public boolean isLoVcatCircuitType() {
        return value == 11 || value == 13;
    }

    public boolean isVcatCircuitType() {
        // Types 10 to 13, which are exactly the HO and LO VCAT types together.
        return value >= 10 && value <= 13;
    }

    public boolean isOchncType() {
        return value == 9;
    }

    public boolean isOchccCircuitType() {
        return value == 14;
    }

    public boolean isOchTrailTunnelCircuitType() {
        return value == 15;
    }

    /** True for the SONET (STS/VT) types. */
    public boolean isSonetType() {
        // Only the STS/VT family counts: 1, 2, 3, 7, 10 and 11. The VC types 4, 5, 6, 8, 12 and 13
        // and the optical types do not.
        switch (value) {
            case 1: case 2: case 3: case 7: case 10: case 11:
                return true;
            default:
                return false;
        }
    }

    public int compareTo(Object o) {
        // Orders by type number. The subtraction cannot overflow because numbers lie in 0 to 15.
        // Anything other than a CircuitType throws ClassCastException.
        return value - ((CircuitType) o).value;
    }

    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // A stream holding a number outside 0 to 15 throws IllegalArgumentException here.
        return getCircuitType(value);
    }
}
