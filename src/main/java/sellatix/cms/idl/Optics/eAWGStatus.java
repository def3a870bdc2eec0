/*
 * Enumeration in the CORBA Java style: two shared instances carry the ordinals 0 and 1, and
 * from_int maps an ordinal back to its shared instance.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eAWGStatus implements IDLEntity {
    private int value = -1;

    public static final int _WARMUP = 0;
    public static final eAWGStatus WARMUP = new eAWGStatus(_WARMUP);
    public static final int _AWG_ON = 1;
    public static final eAWGStatus AWG_ON = new eAWGStatus(_AWG_ON);

    public int value() {
        return value;
    }

    public static eAWGStatus from_int(int value) {
        switch (value) {
            case _WARMUP:
                return WARMUP;
            case _AWG_ON:
                return AWG_ON;
            default:
                // Any other ordinal, for example 2 read from a stream, is rejected with BAD_PARAM.
                throw new BAD_PARAM();
        }
    }

    protected eAWGStatus(int v) {
        value = v;
    }

    /**
     * Java deserialization creates a fresh copy, so returning the shared instance keeps ==
     * comparisons against WARMUP and AWG_ON valid.
     */
    java.lang.Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
