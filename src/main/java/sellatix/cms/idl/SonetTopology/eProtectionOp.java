/*
 * Models the IDL enum eProtectionOp as nine shared instances coded 0 to 8, with CLEAR at 0 and
 * APS_CLEAR at 8. from_int is the single mapping from a code to its instance, and both the stream
 * helper and readResolve go through it. That keeps one object per code, so constants can be
 * compared with ==.
 */
package sellatix.cms.idl.SonetTopology;

public final class eProtectionOp implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * -1 is only the field default; the constructor sets the real code.
     */
    private int value = -1;
    public static final int _CLEAR = 0;
    public static final eProtectionOp CLEAR = new eProtectionOp(_CLEAR);
    public static final int _LOCKOUT_OF_PROTECTION = 1;
    public static final eProtectionOp LOCKOUT_OF_PROTECTION = new eProtectionOp(_LOCKOUT_OF_PROTECTION);
    public static final int _LOCKOUT_OF_WORKING = 2;
    public static final eProtectionOp LOCKOUT_OF_WORKING = new eProtectionOp(_LOCKOUT_OF_WORKING);
    public static final int _FORCE_SWITCH_TO_WORKING = 3;
    public static final eProtectionOp FORCE_SWITCH_TO_WORKING = new eProtectionOp(_FORCE_SWITCH_TO_WORKING);
    public static final int _FORCE_SWITCH_TO_PROTECT = 4;
    public static final eProtectionOp FORCE_SWITCH_TO_PROTECT = new eProtectionOp(_FORCE_SWITCH_TO_PROTECT);
    public static final int _MANUAL_SWITCH_TO_WORKING = 5;
    public static final eProtectionOp MANUAL_SWITCH_TO_WORKING = new eProtectionOp(_MANUAL_SWITCH_TO_WORKING);
    public static final int _MANUAL_SWITCH_TO_PROTECT = 6;
    public static final eProtectionOp MANUAL_SWITCH_TO_PROTECT = new eProtectionOp(_MANUAL_SWITCH_TO_PROTECT);
    public static final int _EXERCISE = 7;
    public static final eProtectionOp EXERCISE = new eProtectionOp(_EXERCISE);
    public static final int _APS_CLEAR = 8;
    public static final eProtectionOp APS_CLEAR = new eProtectionOp(_APS_CLEAR);

    public int value()
    {
        return value;
    }

    /**
     * Each code from 0 to 8 returns its constant, e.g. 4 gives FORCE_SWITCH_TO_PROTECT and 7 gives
     * EXERCISE. Any other value throws BAD_PARAM instead of returning null, so callers never get a
     * missing constant.
     */
    public static eProtectionOp from_int(int value)
    {
        switch (value)
        {
        case 0:
            return CLEAR;
        case 1:
            return LOCKOUT_OF_PROTECTION;
        case 2:
            return LOCKOUT_OF_WORKING;
        case 3:
            return FORCE_SWITCH_TO_WORKING;
        case 4:
            return FORCE_SWITCH_TO_PROTECT;
        case 5:
            return MANUAL_SWITCH_TO_WORKING;
        case 6:
            return MANUAL_SWITCH_TO_PROTECT;
        case 7:
            return EXERCISE;
        case 8:
            return APS_CLEAR;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * Protected, so code outside the package cannot create new instances; the constants above
     * supply the nine values.
     */
    protected eProtectionOp(int i)
    {
        value = i;
    }

    /**
     * Serialization calls this after reading a copy; it substitutes the canonical constant, and a
     * corrupt code outside 0..8 throws BAD_PARAM.
     */
    java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
