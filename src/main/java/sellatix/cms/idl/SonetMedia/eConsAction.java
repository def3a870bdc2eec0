/*
 * Java form of an IDL enum with two actions, CONS_ACTION_OFF as 0 and AIS_INSERTION_PLM as 1. Each
 * is a single shared instance, from_int translates codes into them, and readResolve redirects
 * deserialised objects to the same instances.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eConsAction implements IDLEntity {

    /**
     * Replaced in the constructor; the -1 initial value is never observable through value().
     */
    private int value = -1;
    public static final int _CONS_ACTION_OFF = 0;
    public static final eConsAction CONS_ACTION_OFF = new eConsAction(_CONS_ACTION_OFF);
    public static final int _AIS_INSERTION_PLM = 1;
    public static final eConsAction AIS_INSERTION_PLM = new eConsAction(_AIS_INSERTION_PLM);

    public int value() {
        return value;
    }

    public static eConsAction from_int(int value) {
        switch (value) {
            case _CONS_ACTION_OFF:
                return CONS_ACTION_OFF;
            case _AIS_INSERTION_PLM:
                return AIS_INSERTION_PLM;
            default:
                // Any code except 0 or 1 throws BAD_PARAM instead of producing a new constant.
                throw new BAD_PARAM();
        }
    }

    /**
     * Protected, so new instances can only come from subclasses in this package or from the two
     * constants.
     */
    protected eConsAction(int i) {
        value = i;
    }

    /**
     * Keeps identity checks valid after Java deserialisation by returning the canonical constant
     * for the stored code.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
