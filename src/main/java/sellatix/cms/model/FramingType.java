package sellatix.cms.model;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.SonetMedia.eMediumType;

/**
 * The framing of a node: SONET, SDH with AU-4 mapping or SDH with AU-3 mapping. The values are
 * numbered as the IDL enum sellatix.cms.idl.Node.eSystemMode (0, 1, 2), the number a node model
 * returns from getFramingType(). Each framing knows the circuit types and widths it uses.
 */
public final class FramingType implements IFramingType, java.io.Serializable
{
    public static final int _SONET = 0;
    public static final int _SDH_AU4 = 1;
    public static final int _SDH_AU3 = 2;

    /**
     * Must be declared before the constants below. Static initializers run in text order and the
     * constructor writes into this array, so moving it lower throws NullPointerException when the
     * class loads.
     */
    private static final FramingType[] __array = new FramingType[3];

    public static final FramingType SONET = new FramingType(_SONET, "SONET", 1);
    public static final FramingType SDH_AU4 = new FramingType(_SDH_AU4, "SDH AU4", 3);
    public static final FramingType SDH_AU3 = new FramingType(_SDH_AU3, "SDH AU3", 1);

    private final int value;
    private final String name;
    /** Width of the smallest HO path, counted in STS-1 units. */
    private final int minHoPathWidth;

    private FramingType(int value, String name, int minHoPathWidth) {
        this.value = value;
        this.name = name;
        this.minHoPathWidth = minHoPathWidth;
        // Registers each constant under its number so getFramingType can return it. Numbers must
        // be unique and lie within 0..2.
        __array[value] = this;
    }

    /**
     * Returns the shared instance for a framing number; any other number throws
     * IllegalArgumentException.
     */
    public static FramingType getFramingType(int value) {
        if (value >= 0 && value < __array.length)
            return __array[value];
        throw new IllegalArgumentException("Unknown framing type " + value);
    }

    public static boolean isSonet(int value) {
        return value == _SONET;
    }

    public int getEnum() {
        return value;
    }

    public boolean isSonet() {
        return value == _SONET;
    }

    public boolean isSdh() {
        // Every value that is not SONET counts as SDH, both AU4 and AU3.
        return !isSonet();
    }

    public int getMinimumHoPathWidth() {
        return minHoPathWidth;
    }

    /**
     * The number of HO paths of this framing that a circuit of the given STS-1 width occupies;
     * at least one.
     */
    public int getFramingTypeHoPathWidth(int value) {
        // Integer division rounds down. For SDH AU4, width 12 gives 4, and width 1 gives 0, which
        // is raised to 1. A zero or negative width also gives 1.
        return Math.max(1, value / minHoPathWidth);
    }

    public int getFramingTypeHoPathWidth(short value) {
        return getFramingTypeHoPathWidth((int) value);
    }

    public int getHoCircuitType() {
        return (isSonet() ? CircuitType.STS_TYPE : CircuitType.VC_HO_TYPE).getEnum();
    }

    public int getLoCircuitType() {
        return (isSonet() ? CircuitType.VT_TYPE : CircuitType.VC_LO_TYPE).getEnum();
    }

    public int getTunnelCircuitType() {
        return (isSonet() ? CircuitType.VT_TUNNEL_TYPE : CircuitType.VC_LO_TUNNEL_TYPE).getEnum();
    }

    public int getAggCircuitType() {
        return (isSonet() ? CircuitType.VT_AGG_TYPE : CircuitType.VC_LO_AGG_TYPE).getEnum();
    }

    public int getHoVcatCircuitType() {
        return (isSonet() ? CircuitType.STS_VCAT_TYPE : CircuitType.VC_HO_VCAT_TYPE).getEnum();
    }

    public int getLoVcatCircuitType() {
        return (isSonet() ? CircuitType.VT_VCAT_TYPE : CircuitType.VC_LO_VCAT_TYPE).getEnum();
    }

    /** The circuit types that nodes of this framing carry. */
    public ICircuitType[] getSupportedCircuitTypes() {
        // A new array is built on each call, so a caller may change it without affecting others.
        if (isSonet())
            return new ICircuitType[] {CircuitType.STS_TYPE, CircuitType.VT_TYPE,
                CircuitType.VT_TUNNEL_TYPE, CircuitType.VT_AGG_TYPE, CircuitType.STS_VCAT_TYPE,
                CircuitType.VT_VCAT_TYPE};
        return new ICircuitType[] {CircuitType.VC_HO_TYPE, CircuitType.VC_LO_TYPE,
            CircuitType.VC_LO_TUNNEL_TYPE, CircuitType.VC_LO_AGG_TYPE, CircuitType.VC_HO_VCAT_TYPE,
            CircuitType.VC_LO_VCAT_TYPE};
    }

    /** The circuit size (eCircuitSize value) of the HO path that carries a LO tunnel. */
    public int getLoTunnelSize() {
        // SONET takes the default branch; only the two SDH framings are listed.
        switch (value) {
            case _SDH_AU4:
                return eCircuitSize._SIZE_VC_4;
            case _SDH_AU3:
                return eCircuitSize._SIZE_VC_3;
            default:
                return eCircuitSize._SIZE_STS_1;
        }
    }

    /** The eMediumType value of the optical ports of this framing. */
    public int getMediumType() {
        return isSonet() ? eMediumType._SONET : eMediumType._SDH;
    }

    /** The payload code of an optical port of this framing, as EntityModel.getPayloadType uses it. */
    public int getOpticalPayloadType() {
        return isSonet() ? 1 : 7;
    }

    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // A framing number in the stream outside 0..2 makes getFramingType throw
        // IllegalArgumentException here.
        return getFramingType(value);
    }
}
