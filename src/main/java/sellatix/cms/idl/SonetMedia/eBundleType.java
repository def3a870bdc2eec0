/*
 * Java form of an IDL enum with two members, LINE as 0 and BACKPLANE as 1. Each code has one
 * shared instance, and from_int plus readResolve keep every lookup and deserialised copy pointing
 * at those instances.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eBundleType implements IDLEntity {

    /**
     * Overwritten by the constructor; -1 is never a valid member code.
     */
    private int value = -1;
    public static final int _LINE = 0;
    public static final eBundleType LINE = new eBundleType(_LINE);
    public static final int _BACKPLANE = 1;
    public static final eBundleType BACKPLANE = new eBundleType(_BACKPLANE);

    public int value() {
        return value;
    }

    public static eBundleType from_int(int value) {
        switch (value) {
            case _LINE:
                return LINE;
            case _BACKPLANE:
                return BACKPLANE;
            default:
                // Codes other than 0 and 1, such as 2, raise BAD_PARAM.
                throw new BAD_PARAM();
        }
    }

    protected eBundleType(int i) {
        value = i;
    }

    /**
     * Swaps a freshly deserialised object for the matching constant, so that == against LINE or
     * BACKPLANE still works.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
