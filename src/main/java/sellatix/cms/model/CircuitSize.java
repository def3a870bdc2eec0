package sellatix.cms.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The sizes of a circuit, numbered as the IDL enum sellatix.cms.idl.Circuits.eCircuitSize, plus
 * the size of an OCHCC circuit. A size knows its HO width in STS-1 units, its LO path width
 * (numbered as eVtPathWidth) and the framings it belongs to.
 */
public final class CircuitSize implements ICircuitSize, Comparable, java.io.Serializable
{
    /** The size number of "no size chosen". */
    public static final int UNDEFINED_SIZE = -1;
    /** Same as UNDEFINED_SIZE, for callers that hold a member size next to a member type. */
    public static final int UNDEFINED_TYPE = -1;

    /**
     * These are family bits. fitsAny and width2sizeOfHoCircuit test only SONET or SDH, so OPTICAL
     * sizes and SIZE_NULL (family 0) never match a framing.
     */
    private static final int SONET = 1;
    private static final int SDH = 2;
    private static final int OPTICAL = 4;
    /** eVtPathWidth value of a size that is not a LO path. */
    private static final short NO_LO_WIDTH = 4;

    /**
     * This must stay above the constants. Static initializers run in textual order and the
     * constructor stores into this array, so moving it down makes class initialization fail. Its
     * length must exceed the highest size number.
     */
    private static final CircuitSize[] __array = new CircuitSize[33];

    public static final CircuitSize SIZE_VT_1_5 = new CircuitSize(0, "VT1.5", SONET, 1, 0);
    public static final CircuitSize SIZE_STS_1 = new CircuitSize(1, "STS-1", SONET, 1, NO_LO_WIDTH);
    public static final CircuitSize SIZE_VC_3 = new CircuitSize(11, "VC3", SDH, 1, 7);
    public static final CircuitSize SIZE_VC_4 = new CircuitSize(12, "VC4", SDH, 3, NO_LO_WIDTH);
    public static final CircuitSize SIZE_OCHNC_ENS = new CircuitSize(19, "Equipped not specific", OPTICAL, 0, NO_LO_WIDTH);
    public static final CircuitSize SIZE_NULL = new CircuitSize(29, "NULL", 0, 0, NO_LO_WIDTH);
    public static final CircuitSize SIZE_OCH_TRAIL = new CircuitSize(31, "OCH Trail", OPTICAL, 0, NO_LO_WIDTH);
    public static final CircuitSize SIZE_OCHCC = new CircuitSize(32, "OCHCC", OPTICAL, 0, NO_LO_WIDTH);
    static {
        new CircuitSize(2, "STS-3c", SONET, 3, NO_LO_WIDTH);
        new CircuitSize(3, "STS-6c", SONET, 6, NO_LO_WIDTH);
        new CircuitSize(4, "STS-12c", SONET, 12, NO_LO_WIDTH);
        new CircuitSize(5, "STS-48c", SONET, 48, NO_LO_WIDTH);
        new CircuitSize(6, "STS-192c", SONET, 192, NO_LO_WIDTH);
        new CircuitSize(7, "STS-9c", SONET, 9, NO_LO_WIDTH);
        new CircuitSize(8, "STS-24c", SONET, 24, NO_LO_WIDTH);
        new CircuitSize(9, "VC11", SDH, 1, 5);
        new CircuitSize(10, "VC12", SDH, 1, 6);
        new CircuitSize(13, "VC4-2c", SDH, 6, NO_LO_WIDTH);
        new CircuitSize(14, "VC4-3c", SDH, 9, NO_LO_WIDTH);
        new CircuitSize(15, "VC4-4c", SDH, 12, NO_LO_WIDTH);
        new CircuitSize(16, "VC4-8c", SDH, 24, NO_LO_WIDTH);
        new CircuitSize(17, "VC4-16c", SDH, 48, NO_LO_WIDTH);
        new CircuitSize(18, "VC4-64c", SDH, 192, NO_LO_WIDTH);
        new CircuitSize(20, "Multi-rate", OPTICAL, 0, NO_LO_WIDTH);
        new CircuitSize(21, "2.5 Gbps No FEC", OPTICAL, 0, NO_LO_WIDTH);
        new CircuitSize(22, "2.5 Gbps FEC", OPTICAL, 0, NO_LO_WIDTH);
        new CircuitSize(23, "10 Gbps No FEC", OPTICAL, 0, NO_LO_WIDTH);
        new CircuitSize(24, "10 Gbps FEC", OPTICAL, 0, NO_LO_WIDTH);
        new CircuitSize(25, "STS-36c", SONET, 36, NO_LO_WIDTH);
        new CircuitSize(26, "VC4-12c", SDH, 36, NO_LO_WIDTH);
        new CircuitSize(27, "STS-18c", SONET, 18, NO_LO_WIDTH);
        new CircuitSize(28, "VC4-6c", SDH, 18, NO_LO_WIDTH);
        new CircuitSize(30, "VT2", SONET, 1, 1);
    }

    private final int value;
    private final String name;
    private final int family;
    /** HO width in STS-1 units; for a LO size the width of the HO path that carries it. */
    private final short hoWidth;
    private final short loWidth;

    private CircuitSize(int value, String name, int family, int hoWidth, int loWidth) {
        this.value = value;
        this.name = name;
        this.family = family;
        // Narrowed to short; the widest size here, 192, fits.
        this.hoWidth = (short) hoWidth;
        this.loWidth = (short) loWidth;
        // A second size with the same number would replace the first in the table.
        __array[value] = this;
    }

    /**
     * Returns the shared instance of a size number; any other number throws
     * IllegalArgumentException.
     */
    public static CircuitSize getCircuitSize(int value) {
        // Numbers outside 0..32 throw, and so does UNDEFINED_SIZE (-1).
        if (value >= 0 && value < __array.length && __array[value] != null)
            return __array[value];
        throw new IllegalArgumentException("Unknown circuit size " + value);
    }

    public static ICircuitSize[] getAllCircuitSizes() {
        List l = new ArrayList();
        for (int i = 0; i < __array.length; i++) {
            if (__array[i] != null)
                l.add(__array[i]);
        }
        // The lists come out in size-number order.
        return (ICircuitSize[]) l.toArray(new ICircuitSize[l.size()]);
    }

    /** The sizes of the circuits that nodes of any of the framings carry. */
    public static ICircuitSize[] getCircuitSizes(IFramingType[] framingTypes) {
        List l = new ArrayList();
        for (int i = 0; i < __array.length; i++) {
            CircuitSize s = __array[i];
            if (s != null && s.fitsAny(framingTypes))
                l.add(s);
        }
        return (ICircuitSize[]) l.toArray(new ICircuitSize[l.size()]);
    }

    /** The sizes a circuit of the given type can have on nodes of any of the framings. */
    public static ICircuitSize[] getCircuitSizes(int circuitType, IFramingType[] framingTypes) {
        ICircuitType type = CircuitType.getCircuitType(circuitType);
        List l = new ArrayList();
        // Numbers 19..24 run from "Equipped not specific" to "10 Gbps FEC". The framings are not
        // consulted in this branch or the next two.
        if (type.isOchncType()) {
            for (int i = 19; i <= 24; i++)
                l.add(__array[i]);
        } else if (type.isOchccCircuitType()) {
            l.add(SIZE_OCHCC);
        } else if (type.isOchTrailTunnelCircuitType()) {
            l.add(SIZE_OCH_TRAIL);
        } else {
            for (int f = 0; f < framingTypes.length; f++) {
                IFramingType ft = framingTypes[f];
                // Tunnel and LAP types get the LO tunnel size of each framing, whatever its kind.
                // addOnce keeps a size shared by two framings from appearing twice.
                if (type.isTunnelCircuitType() || type.isLAPCircuitType()) {
                    addOnce(l, getLoTunnelSize(ft.getEnum()));
                    continue;
                }
                // A non-Ethernet type only takes framings of its own kind; Ethernet types take
                // both SONET and SDH.
                if (type.isSonetType() != ft.isSonet() && !type.isEthernetCircuitType())
                    continue;
                for (int i = 0; i < __array.length; i++) {
                    CircuitSize s = __array[i];
                    if (s == null || !s.fitsAny(new IFramingType[] {ft}))
                        continue;
                    boolean lo = s.isLo(ft.getEnum());
                    // || binds before ?:, so LO and LO VCAT types take the LO sizes and every
                    // other type takes the HO sizes. VC3 lands on the LO side under AU4 and on the
                    // HO side otherwise.
                    if (type.isLoCircuitType() || type.isLoVcatCircuitType() ? lo : !lo)
                        addOnce(l, s);
                }
            }
        }
        return (ICircuitSize[]) l.toArray(new ICircuitSize[l.size()]);
    }

    private static void addOnce(List l, Object o) {
        if (!l.contains(o))
            l.add(o);
    }

    private boolean fitsAny(IFramingType[] framingTypes) {
        for (int i = 0; i < framingTypes.length; i++) {
            // Only the SONET or SDH bit is tested; OPTICAL is never matched here.
            if ((family & (framingTypes[i].isSonet() ? SONET : SDH)) != 0)
                return true;
        }
        return false;
    }

    /** The size of the HO path that carries LO tunnels on nodes of a framing. */
    public static CircuitSize getLoTunnelSize(int framingType) {
        return getCircuitSize(FramingType.getFramingType(framingType).getLoTunnelSize());
    }

    /** The size of the HO path that carries LO aggregation on nodes of a framing. */
    public static CircuitSize getLoAggSize(int framingType) {
        // This is the same size as getLoTunnelSize.
        return getLoTunnelSize(framingType);
    }

    /**
     * The HO size of a width in STS-1 units on nodes of a framing; SIZE_NULL for a width that no
     * size has.
     */
    public static CircuitSize width2sizeOfHoCircuit(int width, int framingType) {
        // The first match in number order wins. For width 3, SONET gives STS-3c and SDH gives VC4.
        // For width 1 on SDH, VC3 matches except under AU4, where it is LO, so the result there is
        // SIZE_NULL.
        int family = FramingType.isSonet(framingType) ? SONET : SDH;
        for (int i = 0; i < __array.length; i++) {
            CircuitSize s = __array[i];
            if (s != null && s.family == family && s.hoWidth == width && !s.isLo(framingType))
                return s;
        }
        return SIZE_NULL;
    }

    /** The LO size of an eVtPathWidth value; SIZE_NULL for a width that no size has. */
    public static CircuitSize width2sizeOfLoCircuit(int width) {
        for (int i = 0; i < __array.length; i++) {
            CircuitSize s = __array[i];
            // Returns the LO size for an eVtPathWidth, e.g. 0 gives VT1.5, 1 gives VT2 and 7 gives
            // VC3. The value 4 (NO_LO_WIDTH) never matches.
            if (s != null && s.loWidth != NO_LO_WIDTH && s.loWidth == width)
                return s;
        }
        return SIZE_NULL;
    }

    public int getEnum() {
        return value;
    }

    public int value() {
        return value;
    }

    public String getCircuitSizeString() {
        return name;
    }

    public int getHoPathWidth() {
        return hoWidth;
    }

    /** The number of HO paths of a framing that this size occupies. */
    public int getFramingTypeHoPathWidth(int framingType) {
        return FramingType.getFramingType(framingType).getFramingTypeHoPathWidth(hoWidth);
    }

    /** True for a LO path size on nodes of the framing: VC3 is LO only inside an AU4. */
    public boolean isLo(int framingType) {
        // Number 11 is SIZE_VC_3; it has a LO width but is LO only under AU4.
        if (value == 11)
            return framingType == FramingType._SDH_AU4;
        return loWidth != NO_LO_WIDTH;
    }

    public boolean isSonetTerminationSize() {
        return family == SONET;
    }

    public short size2widthOfHoCircuit() {
        return hoWidth;
    }

    public short size2widthOfLoCircuit() {
        return loWidth;
    }

    /** Orders by bandwidth, then by number. */
    public int compareTo(Object o) {
        CircuitSize s = (CircuitSize) o;
        // LO sizes count as width 0 (VC3 included, since AU4 is assumed), so VC3 sorts before
        // STS-1. Ties fall back to the number, so 0 comes only for the same size. The small values
        // cannot overflow the subtraction.
        int ret = (isLo(FramingType._SDH_AU4) ? 0 : hoWidth) - (s.isLo(FramingType._SDH_AU4) ? 0 : s.hoWidth);
        return ret != 0 ? ret : value - s.value;
    }

    public String toString() {
        return name;
    }

    // keeps the constants unique after deserialization
    Object readResolve() throws java.io.ObjectStreamException {
        // This keeps one instance per number; a stream carrying an unknown number throws
        // IllegalArgumentException here.
        return getCircuitSize(value);
    }
}
