package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.eBlsrExtensionByte;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * The overhead channels of an optical port that OH terminations and cross connects use, numbered
 * as the IDL enum sellatix.cms.idl.SonetMedia.eOverheadChannelType. Each channel knows the
 * overhead circuit type it serves, the channels that share its bytes and the BLSR extension byte
 * it collides with.
 */
public final class OhChannelType implements java.io.Serializable
{
    /**
     * Must stay declared above the constants. Statics initialize in text order, so each
     * constructor below would otherwise store into a null array during class init. The size 10
     * covers numbers 0..9, and a new channel needs a larger array.
     */
    private static final OhChannelType[] __array = new OhChannelType[10];

    public static final OhChannelType SDCC_OBJ = new OhChannelType(0, "SDCC", "Section DCC");
    public static final OhChannelType LDCC_TUNNEL1_OBJ = new OhChannelType(1, "Tunnel-1", "LDCC Tunnel 1 (D4-D6)");
    public static final OhChannelType LDCC_TUNNEL2_OBJ = new OhChannelType(2, "Tunnel-2", "LDCC Tunnel 2 (D7-D9)");
    public static final OhChannelType LDCC_TUNNEL3_OBJ = new OhChannelType(3, "Tunnel-3", "LDCC Tunnel 3 (D10-D12)");
    public static final OhChannelType LDCC_OBJ = new OhChannelType(4, "LDCC", "Line DCC");
    public static final OhChannelType LOW_OBJ = new OhChannelType(5, "LOW", "Local Orderwire");
    public static final OhChannelType EOW_OBJ = new OhChannelType(6, "EOW", "Express Orderwire");
    public static final OhChannelType UDC_F1_OBJ = new OhChannelType(7, "F1", "F1 User Data Channel");
    public static final OhChannelType UDC_MS_OBJ = new OhChannelType(8, "MS", "MS User Data Channel");
    public static final OhChannelType SDCC_IPTUNNEL_OBJ = new OhChannelType(9, "SDCC IP Tunnel", "Section DCC IP Tunnel");

    /** The channels a DCC tunnel circuit may use. */
    public static final OhChannelType[] DCC_CHANNEL_TYPES = {SDCC_OBJ, LDCC_TUNNEL1_OBJ, LDCC_TUNNEL2_OBJ, LDCC_TUNNEL3_OBJ};
    /** The channels an IP tunnel circuit may use. */
    public static final OhChannelType[] IPTUNNEL_CHANNEL_TYPES = {SDCC_IPTUNNEL_OBJ};

    private final int index;
    private final String name;
    private final String longName;

    private OhChannelType(int index, String name, String longName) {
        this.index = index;
        this.name = name;
        this.longName = longName;
        // Each constant registers itself under its number. A repeated number would silently
        // replace the earlier entry in the lookup.
        __array[index] = this;
    }

    /**
     * Returns the shared instance of a channel number; any other number throws
     * IllegalArgumentException.
     */
    public static OhChannelType getOhChannelTypeObj(int index) {
        if (index >= 0 && index < __array.length)
            return __array[index];
        throw new IllegalArgumentException("Unknown OH channel type " + index);
    }

    public static Collection getAllOhChannelTypes() {
        // Arrays.asList is a view over the shared table. Wrapping it unmodifiable stops callers
        // from replacing the constants.
        return Collections.unmodifiableList(Arrays.asList(__array));
    }

    /**
     * The channel that uses the same bytes as a BLSR extension byte (eBlsrExtensionByte value),
     * or null when no channel does.
     */
    public static OhChannelType getOhChannelTypeForBlsrExtByte(int extByte) {
        switch (extByte) {
            case eBlsrExtensionByte._E2_BYTE:
                return EOW_OBJ;
            case eBlsrExtensionByte._F1_BYTE:
                return UDC_F1_OBJ;
            default:
                return null;
        }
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

    /** The BLSR extension byte (eBlsrExtensionByte value) these bytes also carry, or -1. */
    public int getCorrespondingBlsrExtByte() {
        // Must stay the inverse of getOhChannelTypeForBlsrExtByte. E2 pairs with EOW, F1 with the
        // F1 user data channel.
        if (this == EOW_OBJ)
            return eBlsrExtensionByte._E2_BYTE;
        if (this == UDC_F1_OBJ)
            return eBlsrExtensionByte._F1_BYTE;
        return -1;
    }

    /** The overhead circuit type that a circuit over this channel has. */
    public OhCircuitType getCorrespondingCircuitType() {
        // The LDCC tunnels 1-3 (indexes 1-3) map to the SDCC tunnel circuit type, and only the
        // full line DCC (4) maps to the LDCC tunnel type. The default catches only index 9, so a
        // new channel would fall into the IP tunnel type unless listed.
        switch (index) {
            case 0: case 1: case 2: case 3:
                return OhCircuitType.SDCC_TUNNEL_CIRCUIT_OBJ;
            case 4:
                return OhCircuitType.LDCC_TUNNEL_CIRCUIT_OBJ;
            case 5:
                return OhCircuitType.LOW_CIRCUIT_OBJ;
            case 6:
                return OhCircuitType.EOW_CIRCUIT_OBJ;
            case 7:
                return OhCircuitType.F1_UDC_CIRCUIT_OBJ;
            case 8:
                return OhCircuitType.MS_UDC_CIRCUIT_OBJ;
            default:
                return OhCircuitType.SDCC_IPTUNNEL_CIRCUIT_OBJ;
        }
    }

    /**
     * The channels, this one included, that share bytes with this one, so only one of them can
     * be in use on a port: the section DCC with its IP tunnel, the whole line DCC with each of its
     * tunnels.
     */
    public OhChannelType[] getMutualExclusiveChannelTypes() {
        // Returns a fresh array on each call, so callers may modify it. A tunnel excludes only
        // itself and the full LDCC, not the other tunnels, while the full LDCC excludes all three.
        switch (index) {
            case 0: case 9:
                return new OhChannelType[] {SDCC_OBJ, SDCC_IPTUNNEL_OBJ};
            case 1: case 2: case 3:
                return new OhChannelType[] {this, LDCC_OBJ};
            case 4:
                return new OhChannelType[] {LDCC_OBJ, LDCC_TUNNEL1_OBJ, LDCC_TUNNEL2_OBJ, LDCC_TUNNEL3_OBJ};
            default:
                return new OhChannelType[] {this};
        }
    }

    public boolean isOwChannelType() {
        return this == LOW_OBJ || this == EOW_OBJ;
    }

    /** True for the channels carried in the line DCC bytes. */
    public boolean usingLDCC() {
        // Indexes 1-4 are the three LDCC tunnels and the full line DCC.
        return index >= 1 && index <= 4;
    }

    /**
     * Gives the short name; OhCircuitType.toString gives the long one.
     */
    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // A stream holding a number outside 0..9 makes this throw IllegalArgumentException.
        return getOhChannelTypeObj(index);
    }
}
