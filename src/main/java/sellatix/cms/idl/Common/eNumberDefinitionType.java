/*
 * Represents the ways a number can be interpreted as four shared instances with codes 0 to 3.
 * from_int is the only path from a code back to an instance and rejects unknown codes. readResolve
 * routes Java deserialization through the same path.
 */
package sellatix.cms.idl.Common;

/**
 * Definitions of how number is to be interpreted
 */
public final class eNumberDefinitionType implements org.omg.CORBA.portable.IDLEntity {
    private int value = (-1);
    public static final int _BOUNDED = 0;
    public static final eNumberDefinitionType BOUNDED =
        new eNumberDefinitionType(_BOUNDED);
    public static final int _BOUNDED64 = 1;
    public static final eNumberDefinitionType BOUNDED64 =
        new eNumberDefinitionType(_BOUNDED64);
    public static final int _BOUNDED_DENORMALIZED = 2;
    public static final eNumberDefinitionType BOUNDED_DENORMALIZED =
        new eNumberDefinitionType(_BOUNDED_DENORMALIZED);
    public static final int _BOUNDED_DENORMALIZED64 = 3;
    public static final eNumberDefinitionType BOUNDED_DENORMALIZED64 =
        new eNumberDefinitionType(_BOUNDED_DENORMALIZED64);


    public int value() {
        return value;
    }

    /**
     * For example, 1 gives BOUNDED64 and 3 gives BOUNDED_DENORMALIZED64, while 4 throws BAD_PARAM.
     */
    public static eNumberDefinitionType from_int(int value) {
        switch (value) {
        case _BOUNDED:
            return BOUNDED;
        case _BOUNDED64:
            return BOUNDED64;
        case _BOUNDED_DENORMALIZED:
            return BOUNDED_DENORMALIZED;
        case _BOUNDED_DENORMALIZED64:
            return BOUNDED_DENORMALIZED64;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eNumberDefinitionType(int _value) {
        value = _value;
    }

    /**
     * Replaces a deserialized copy with the shared constant, so == comparisons against BOUNDED and
     * the others still match.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return eNumberDefinitionType.from_int(value());
    }

}
