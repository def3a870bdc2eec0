/*
 * Represents the parameter category enum as eight singleton constants with int codes 0 through 7,
 * from CAT_UNKNOWN to CAT_AMPLI. from_int converts a received integer to its constant and throws
 * BAD_PARAM for any code outside that range. readResolve routes Java deserialization through
 * from_int so each code keeps a single shared instance.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL enum "eParamCategory".
 */
public final class eParamCategory implements IDLEntity {

    /**
     * The -1 initializer is replaced by every constructor call, so each constant carries its own
     * code.
     */
    private int               value           = (-1);

    public static final int   _CAT_UNKNOWN    = 0;

    public static final eParamCategory CAT_UNKNOWN    = new eParamCategory(_CAT_UNKNOWN);

    public static final int   _CAT_THRESHOLD  = 1;

    public static final eParamCategory CAT_THRESHOLD  = new eParamCategory(_CAT_THRESHOLD);

    public static final int   _CAT_POWER      = 2;

    public static final eParamCategory CAT_POWER      = new eParamCategory(_CAT_POWER);

    public static final int   _CAT_GAIN       = 3;

    public static final eParamCategory CAT_GAIN       = new eParamCategory(_CAT_GAIN);

    public static final int   _CAT_TILT       = 4;

    public static final eParamCategory CAT_TILT       = new eParamCategory(_CAT_TILT);

    public static final int   _CAT_ATTEN      = 5;

    public static final eParamCategory CAT_ATTEN      = new eParamCategory(_CAT_ATTEN);

    public static final int   _CAT_COMMON     = 6;

    public static final eParamCategory CAT_COMMON     = new eParamCategory(_CAT_COMMON);

    public static final int   _CAT_AMPLI      = 7;

    public static final eParamCategory CAT_AMPLI      = new eParamCategory(_CAT_AMPLI);

    public int value() {
        return this.value;
    }

    /**
     * Example: from_int(4) returns CAT_TILT, while from_int(8) falls to the default branch.
     */
    public static eParamCategory from_int(int value) {
        switch (value) {
            case _CAT_UNKNOWN :
                return CAT_UNKNOWN;
            case _CAT_THRESHOLD :
                return CAT_THRESHOLD;
            case _CAT_POWER :
                return CAT_POWER;
            case _CAT_GAIN :
                return CAT_GAIN;
            case _CAT_TILT :
                return CAT_TILT;
            case _CAT_ATTEN :
                return CAT_ATTEN;
            case _CAT_COMMON :
                return CAT_COMMON;
            case _CAT_AMPLI :
                return CAT_AMPLI;
            default:
                throw new BAD_PARAM();
        }
    }

    /**
     * Called once for each constant during class initialization.
     */
    protected eParamCategory(int value) {
        this.value = value;
    }

    /**
     * Without this, a deserialized category would be a distinct object and == against the
     * constants would fail.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }

}
