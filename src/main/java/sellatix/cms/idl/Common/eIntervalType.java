/*
 * Represents performance monitoring interval types as four shared instances with codes 0 to 3.
 * from_int maps a code back to its instance and throws BAD_PARAM for any other code. readResolve
 * uses from_int to keep instance identity after Java deserialization.
 */
package sellatix.cms.idl.Common;

/**
 * Performance monitoring interval types
 */
public final class eIntervalType implements org.omg.CORBA.portable.IDLEntity {
    private int value = (-1);
    public static final int _INTERVAL_15_MIN = 0;
    public static final eIntervalType INTERVAL_15_MIN =
        new eIntervalType(_INTERVAL_15_MIN);
    public static final int _INTERVAL_DAY = 1;
    public static final eIntervalType INTERVAL_DAY =
        new eIntervalType(_INTERVAL_DAY);
    public static final int _INTERVAL_1_MIN = 2;
    public static final eIntervalType INTERVAL_1_MIN =
        new eIntervalType(_INTERVAL_1_MIN);
    public static final int _INTERVAL_1_HOUR = 3;
    public static final eIntervalType INTERVAL_1_HOUR =
        new eIntervalType(_INTERVAL_1_HOUR);


    public int value() {
        return value;
    }

    /**
     * Codes follow declaration order, not interval length: 2 gives INTERVAL_1_MIN and 3 gives
     * INTERVAL_1_HOUR.
     */
    public static eIntervalType from_int(int value) {
        switch (value) {
        case _INTERVAL_15_MIN:
            return INTERVAL_15_MIN;
        case _INTERVAL_DAY:
            return INTERVAL_DAY;
        case _INTERVAL_1_MIN:
            return INTERVAL_1_MIN;
        case _INTERVAL_1_HOUR:
            return INTERVAL_1_HOUR;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eIntervalType(int _value) {
        value = _value;
    }

    Object readResolve() throws java.io.ObjectStreamException {
        return eIntervalType.from_int(value());
    }

}
