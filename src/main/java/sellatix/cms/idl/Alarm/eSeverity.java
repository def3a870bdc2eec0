/*
 * CORBA enum of five alarm severities numbered 0 to 4, from NOT_REPORTED up to CRITICAL. Each
 * value is one shared instance, so == works, and value() gives a numeric order in which a higher
 * number means a higher severity.
 */
package sellatix.cms.idl.Alarm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eSeverity implements IDLEntity {
    /**
     * Inverse of value(): 3 returns MAJOR, and numbers outside 0..4, such as -1 or 5, raise
     * BAD_PARAM.
     */
    public static eSeverity from_int(int value) {
        switch (value) {
            case _NOT_REPORTED:
                return NOT_REPORTED;
            case _NOT_ALARMED:
                return NOT_ALARMED;
            case _MINOR:
                return MINOR;
            case _MAJOR:
                return MAJOR;
            case _CRITICAL:
                return CRITICAL;
            default:
                throw new BAD_PARAM();

        }
    }

    public int value() {
        return value;
    }

    protected eSeverity(int v) {
        value = v;
    }
    /**
     * The -1 initializer is overwritten by the constructor body, so each constant keeps its
     * assigned number.
     */
    private int value = -1;

    public static final int _NOT_REPORTED = 0;

    public static final eSeverity NOT_REPORTED = new eSeverity(_NOT_REPORTED);

    public static final int _NOT_ALARMED = 1;

    public static final eSeverity NOT_ALARMED = new eSeverity(_NOT_ALARMED);

    public static final int _MINOR = 2;

    public static final eSeverity MINOR = new eSeverity(_MINOR);

    public static final int _MAJOR = 3;

    public static final eSeverity MAJOR = new eSeverity(_MAJOR);

    public static final int _CRITICAL = 4;

    public static final eSeverity CRITICAL = new eSeverity(_CRITICAL);

    /**
     * Swaps a deserialized copy for the shared constant with the same number, so == still matches
     * after serialization.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
