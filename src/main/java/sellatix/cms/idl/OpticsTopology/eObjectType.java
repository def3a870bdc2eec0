/*
 * Represents the object type enum as eleven singleton constants with int codes 0 through 10, each
 * pairing a public int with a shared instance. from_int converts a wire integer into its constant
 * and throws BAD_PARAM for codes outside that range. Because IDLEntity extends Serializable,
 * readResolve feeds deserialized objects back through from_int so each code still maps to one
 * object.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL enum "eObjectType".
 */
public final class eObjectType implements IDLEntity {

    /**
     * Initialized to -1 but replaced by the constructor argument before any constant is published.
     */
    private int               value                    = (-1);

    public static final int   _SYSTEMTYPE              = 0;

    public static final eObjectType SYSTEMTYPE              = new eObjectType(_SYSTEMTYPE);

    public static final int   _RINGTYPE                = 1;

    public static final eObjectType RINGTYPE                = new eObjectType(_RINGTYPE);

    public static final int   _APCSTATUS               = 2;

    public static final eObjectType APCSTATUS               = new eObjectType(_APCSTATUS);

    public static final int   _LOCTHR                  = 3;

    public static final eObjectType LOCTHR                  = new eObjectType(_LOCTHR);

    public static final int   _OSCRINGP                = 4;

    public static final eObjectType OSCRINGP                = new eObjectType(_OSCRINGP);

    public static final int   _OPTPOWER                = 5;

    public static final eObjectType OPTPOWER                = new eObjectType(_OPTPOWER);

    public static final int   _NODETYPE                = 6;

    public static final eObjectType NODETYPE                = new eObjectType(_NODETYPE);

    public static final int   _BANDCONFIG              = 7;

    public static final eObjectType BANDCONFIG              = new eObjectType(_BANDCONFIG);

    public static final int   _APCADMINSTATUS          = 8;

    public static final eObjectType APCADMINSTATUS          = new eObjectType(_APCADMINSTATUS);

    public static final int   _APCMODIFIEDLIST         = 9;

    public static final eObjectType APCMODIFIEDLIST         = new eObjectType(_APCMODIFIEDLIST);

    /**
     * Highest code; adding a member needs a new pair of constants here, a new case in from_int and
     * the name at the matching array position in eObjectTypeHelper.
     */
    public static final int   _APCPROGRESSSTATUS       = 10;

    public static final eObjectType APCPROGRESSSTATUS       = new eObjectType(_APCPROGRESSSTATUS);

    public int value() {
        return this.value;
    }

    /**
     * Example: from_int(7) returns BANDCONFIG and from_int(11) throws BAD_PARAM.
     */
    public static eObjectType from_int(int value) {
        switch (value) {
            case _SYSTEMTYPE :
                return SYSTEMTYPE;
            case _RINGTYPE :
                return RINGTYPE;
            case _APCSTATUS :
                return APCSTATUS;
            case _LOCTHR :
                return LOCTHR;
            case _OSCRINGP :
                return OSCRINGP;
            case _OPTPOWER :
                return OPTPOWER;
            case _NODETYPE :
                return NODETYPE;
            case _BANDCONFIG :
                return BANDCONFIG;
            case _APCADMINSTATUS :
                return APCADMINSTATUS;
            case _APCMODIFIEDLIST :
                return APCMODIFIEDLIST;
            case _APCPROGRESSSTATUS :
                return APCPROGRESSSTATUS;
            default:
                throw new BAD_PARAM();
        }
    }

    /**
     * The constants above are created here once each during class initialization.
     */
    protected eObjectType(int value) {
        this.value = value;
    }

    /**
     * Swapping the deserialized copy for the shared constant keeps == comparisons against
     * APCSTATUS and the others valid.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }

}
