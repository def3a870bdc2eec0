/*
 * Defines the four LAN access modes as fixed shared instances, each pairing an integer code with a
 * display name. Lookups work by code or by text, and checks report front and backplane access.
 */
package sellatix.cms.model;

public class LANAccessMode extends Attribute {
    public static final int _DCC_ONLY = 0;
    public static final int _BACKPLANE_ONLY = 1;
    public static final int _FRONT_ONLY = 2;
    public static final int _FRONT_BACKPLANE = 3;

    public int value() {
        return getIntValue();
    }

    public boolean isFrontLANAccessEnabled() {
        // Codes 2 and 3 allow front access; codes 1 and 3, below, allow backplane access.
        return (getIntValue() == _FRONT_ONLY || getIntValue() == _FRONT_BACKPLANE);
    }

    public boolean isBackLANAccessEnabled() {
        return (getIntValue() == _BACKPLANE_ONLY || getIntValue() == _FRONT_BACKPLANE);
    }

    public static LANAccessMode from_int(int val) {
        switch (val) {
        case 0:
            return DCC_ONLY;
        case 1:
            return BACKPLANE_ONLY;
        case 2:
            return FRONT_ONLY;
        case 3:
            return FRONT_BACKPLANE;
        default:
            // Any code outside 0 to 3 is rejected, with the number as the message.
            throw new java.lang.IllegalArgumentException("" + val);
        }
    }

    public static LANAccessMode from_string(String instr) {
        // Matching is exact against each constant's toString text, and a null argument throws
        // NullPointerException.
        if (instr.equals(DCC_ONLY.toString()))
            return DCC_ONLY;
        if (instr.equals(BACKPLANE_ONLY.toString()))
            return BACKPLANE_ONLY;
        if (instr.equals(FRONT_ONLY.toString()))
            return FRONT_ONLY;
        if (instr.equals(FRONT_BACKPLANE.toString()))
            return FRONT_BACKPLANE;
        throw new java.lang.IllegalArgumentException(instr);
    }

    public boolean transitionMayDisconnect(LANAccessMode other) {
        // True when the mode changes to one without front access; for example, FRONT_ONLY to
        // BACKPLANE_ONLY (2 to 1) gives true, while BACKPLANE_ONLY to FRONT_BACKPLANE gives false.
        return (value() != other.value()) && (other.value() != LANAccessMode._FRONT_ONLY && other.value() != LANAccessMode._FRONT_BACKPLANE);
    }

    public static final LANAccessMode DCC_ONLY = new LANAccessMode(_DCC_ONLY, "No LAN Access");
    public static final LANAccessMode BACKPLANE_ONLY = new LANAccessMode(_BACKPLANE_ONLY, "Backplane Only");
    public static final LANAccessMode FRONT_ONLY = new LANAccessMode(_FRONT_ONLY, "Front Only");
    public static final LANAccessMode FRONT_BACKPLANE = new LANAccessMode(_FRONT_BACKPLANE, "Front & Backplane");

    /**
     * Not public, so code outside the package and its subclasses uses the four constants; the name
     * goes first in the superclass call.
     */
    protected LANAccessMode(int value, String name) {
        super(name, value);
    }
}
