/*
 * Represents the node side enum as three singleton constants with int codes 0 to 2. from_int maps
 * a code to its constant and throws BAD_PARAM for anything else, and readResolve sends
 * deserialized copies through the same mapping.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL enum "eNodeSide".
 */
public final class eNodeSide implements IDLEntity {

    private int               value          = (-1);

    public static final int   _SIDE_UNKNOWN  = 0;

    public static final eNodeSide SIDE_UNKNOWN  = new eNodeSide(_SIDE_UNKNOWN);

    public static final int   _SIDE_EAST     = 1;

    public static final eNodeSide SIDE_EAST     = new eNodeSide(_SIDE_EAST);

    public static final int   _SIDE_WEST     = 2;

    public static final eNodeSide SIDE_WEST     = new eNodeSide(_SIDE_WEST);

    public int value() {
        return this.value;
    }

    /**
     * Example: 2 yields SIDE_WEST, while 3 hits the default branch.
     */
    public static eNodeSide from_int(int value) {
        switch (value) {
            case _SIDE_UNKNOWN :
                return SIDE_UNKNOWN;
            case _SIDE_EAST :
                return SIDE_EAST;
            case _SIDE_WEST :
                return SIDE_WEST;
            default:
                throw new BAD_PARAM();
        }
    }

    protected eNodeSide(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant so == comparisons hold after Java deserialization.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }

}
