package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;

/**
 * The types of an overhead circuit, numbered as the IDL enum
 * sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType. Each type knows the overhead channel
 * it runs over and the AIC port type its ends use.
 */
public final class OhCircuitType implements java.io.Serializable
{
    /**
     * Must stay declared above the constants, since the constructors store into it during class
     * init. The size 7 covers type numbers 0..6.
     */
    private static final OhCircuitType[] __array = new OhCircuitType[7];

    public static final OhCircuitType F1_UDC_CIRCUIT_OBJ = new OhCircuitType(0, "F1 UDC", "F1 User Data Channel");
    public static final OhCircuitType MS_UDC_CIRCUIT_OBJ = new OhCircuitType(1, "MS UDC", "MS User Data Channel");
    public static final OhCircuitType LOW_CIRCUIT_OBJ = new OhCircuitType(2, "LOW", "Local Orderwire");
    public static final OhCircuitType EOW_CIRCUIT_OBJ = new OhCircuitType(3, "EOW", "Express Orderwire");
    public static final OhCircuitType SDCC_TUNNEL_CIRCUIT_OBJ = new OhCircuitType(4, "SDCC Tunnel", "DCC Tunnel - SDCC");
    public static final OhCircuitType LDCC_TUNNEL_CIRCUIT_OBJ = new OhCircuitType(5, "LDCC Tunnel", "DCC Tunnel - LDCC");
    public static final OhCircuitType SDCC_IPTUNNEL_CIRCUIT_OBJ = new OhCircuitType(6, "IP Tunnel", "DCC Tunnel - IP");

    /** The types whose circuits are not DCC tunnels. */
    public static final OhCircuitType[] NON_DCC_TUNNEL_CIRCUIT_TYPES = {
        F1_UDC_CIRCUIT_OBJ, MS_UDC_CIRCUIT_OBJ, LOW_CIRCUIT_OBJ, EOW_CIRCUIT_OBJ, SDCC_IPTUNNEL_CIRCUIT_OBJ
    };

    private final int index;
    private final String name;
    private final String longName;

    private OhCircuitType(int index, String name, String longName) {
        this.index = index;
        this.name = name;
        this.longName = longName;
        __array[index] = this;
    }

    /**
     * Returns the shared instance of a type number; any other number throws
     * IllegalArgumentException.
     */
    public static OhCircuitType getOhCktTypeObj(int index) {
        if (index >= 0 && index < __array.length)
            return __array[index];
        throw new IllegalArgumentException("Unknown OH circuit type " + index);
    }

    public static OhCircuitType[] getAllOhCktTypes() {
        // Cloned so callers cannot alter the lookup table. The elements are still the shared
        // instances.
        return __array.clone();
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getLongName() {
        return longName;
    }

    public OhChannelType getCorrespondingChannelType() {
        // For the tunnel channels this does not undo OhChannelType.getCorrespondingCircuitType.
        // For example, LDCC tunnel 2 gives the SDCC tunnel type, which gives SDCC, not the tunnel
        // back. The default catches only index 6.
        switch (index) {
            case 0:
                return OhChannelType.UDC_F1_OBJ;
            case 1:
                return OhChannelType.UDC_MS_OBJ;
            case 2:
                return OhChannelType.LOW_OBJ;
            case 3:
                return OhChannelType.EOW_OBJ;
            case 4:
                return OhChannelType.SDCC_OBJ;
            case 5:
                return OhChannelType.LDCC_OBJ;
            default:
                return OhChannelType.SDCC_IPTUNNEL_OBJ;
        }
    }

    /** The eEqType value of the AIC ports the ends of this circuit use, or -1 for none. */
    public int getCorrespondingAicPortEqType() {
        // Both orderwire types (2, 3) use the same port type. The DCC and IP tunnel types (4-6)
        // return -1.
        switch (index) {
            case 0:
                return eEqType._F_UDC_PORT;
            case 1:
                return eEqType._MS_UDC_PORT;
            case 2: case 3:
                return eEqType._ORDER_WIRE;
            default:
                return -1;
        }
    }

    /** The word that starts a default circuit name, as in "DCC_nodeA::12". */
    public String getShortName() {
        // The SDCC and LDCC tunnel types share "DCC", so the prefix of a default name does not
        // tell them apart.
        switch (index) {
            case 0:
                return "F1UDC";
            case 1:
                return "MSUDC";
            case 2:
                return "LOW";
            case 3:
                return "EOW";
            case 4: case 5:
                return "DCC";
            default:
                return "IPT";
        }
    }

    public boolean isF1UdcType() {
        return index == 0;
    }

    public boolean isOwCircuitType() {
        return index == 2 || index == 3;
    }

    /**
     * The IP tunnel type (6) does not count as a DCC tunnel, matching
     * NON_DCC_TUNNEL_CIRCUIT_TYPES.
     */
    public boolean isDccTunnelType() {
        return index == 4 || index == 5;
    }

    public boolean isIpTunnelType() {
        return index == 6;
    }

    /**
     * Gives the long name, unlike OhChannelType.toString, which gives the short one.
     */
    public String toString() {
        return longName;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        return getOhCktTypeObj(index);
    }
}
