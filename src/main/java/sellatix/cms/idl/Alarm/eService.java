/*
 * CORBA enum type with two values, non-service-affecting (0) and service-affecting (1), each kept
 * as one shared instance so that instances can be compared with ==.
 */
package sellatix.cms.idl.Alarm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eService implements IDLEntity {
    /**
     * Maps a wire integer back to its shared instance; any value other than 0 or 1, for example 2,
     * raises BAD_PARAM.
     */
    public static eService from_int(int value) {
        switch (value) {
            case _NonServiceAffecting:
                return NonServiceAffecting;
            case _ServiceAffecting:
                return ServiceAffecting;
            default:
                throw new BAD_PARAM();

        }
    }

    public int value() {
        return value;
    }

    protected eService(int v) {
        value = v;
    }
    /**
     * The -1 initializer runs before the constructor body, which then overwrites it, so each
     * constructed instance holds the value it was given.
     */
    private int value = -1;

    public static final int _NonServiceAffecting = 0;

    public static final eService NonServiceAffecting = new eService(_NonServiceAffecting);

    public static final int _ServiceAffecting = 1;

    public static final eService ServiceAffecting = new eService(_ServiceAffecting);

    /**
     * Java deserialization calls this and swaps the freshly read copy for the shared instance,
     * keeping == comparisons valid after a round trip.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
