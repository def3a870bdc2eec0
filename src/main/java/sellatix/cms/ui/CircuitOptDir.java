package sellatix.cms.ui;

import sellatix.cms.model.Attribute;

/**
 * The optical direction of an OCHNC circuit or a DWDM link around the ring: 0 east to west, 1
 * west to east; -1 means none was chosen.
 */
public class CircuitOptDir {

    public static final int EAST_TO_WEST = 0;
    public static final int WEST_TO_EAST = 1;

    /**
     * Indexed by the direction constants, so the order must follow their values 0 and 1.
     */
    private static final String[] NAMES = { "East to West", "West to East" };

    /** @return the name of a direction, "" for none or an unknown value */
    public static String getCktOptDirStringFromCktOptDir(int dir) {
        // The range check keeps -1 and other unknown values from indexing NAMES out of bounds.
        return (dir == EAST_TO_WEST || dir == WEST_TO_EAST) ? NAMES[dir] : "";
    }

    /** @return the other direction; none stays none */
    public static int getOppositeCktOptDir(int dir) {
        if (dir == EAST_TO_WEST) {
            return WEST_TO_EAST;
        }
        if (dir == WEST_TO_EAST) {
            return EAST_TO_WEST;
        }
        // -1 and any other unknown value come back unchanged.
        return dir;
    }

    /** @return the directions as choices of a combo box */
    public static Attribute[] getCircuitOptDirAttrs() {
        return new Attribute[] { new Attribute(NAMES[EAST_TO_WEST], EAST_TO_WEST),
                new Attribute(NAMES[WEST_TO_EAST], WEST_TO_EAST) };
    }
}
