/*
 * Represents the node type enum as three singletons, DWDM, TDM and HYBRID, with codes 0 to 2.
 * from_int maps a code to its instance and rejects other codes with BAD_PARAM, and readResolve
 * reuses that mapping after Java deserialization.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL enum "eNodeType".
 */
public final class eNodeType implements IDLEntity {

    /**
     * Replaced by the constructor argument, so no constant keeps -1.
     */
    private int               value        = (-1);

    public static final int   _DWDM        = 0;

    public static final eNodeType DWDM        = new eNodeType(_DWDM);

    public static final int   _TDM         = 1;

    public static final eNodeType TDM         = new eNodeType(_TDM);

    public static final int   _HYBRID      = 2;

    public static final eNodeType HYBRID      = new eNodeType(_HYBRID);

    public int value() {
        return this.value;
    }

    /**
     * Example: 1 gives TDM, while -1 or 3 throws.
     */
    public static eNodeType from_int(int value) {
        switch (value) {
            case _DWDM :
                return DWDM;
            case _TDM :
                return TDM;
            case _HYBRID :
                return HYBRID;
            default:
                throw new BAD_PARAM();
        }
    }

    protected eNodeType(int value) {
        this.value = value;
    }

    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }

}
