/*
 * Maps twelve system-type codes, 0 to 11, to shared instances with paired int constants for use in
 * switch statements. from_int is the way back from a code to its instance and rejects unknown
 * codes with BAD_PARAM. readResolve routes Java deserialization through from_int, so restored
 * values are the same instances and compare equal with ==.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eSystemType implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;

    /**
     * Codes are consecutive from 0 and must equal each name's position in eSystemTypeHelper's
     * TypeCode list; for example, TW_RS_GAIN is 8 and is the ninth name there.
     */
    public final static int _SMF_28_GAIN          = 0;
    public final static eSystemType SMF_28_GAIN    = new eSystemType(_SMF_28_GAIN);

    public final static int _SMF_28_POWER          = 1;
    public final static eSystemType SMF_28_POWER    = new eSystemType(_SMF_28_POWER);

    public final static int _SMF_28_POWER_8CH          = 2;
    public final static eSystemType SMF_28_POWER_8CH    = new eSystemType(_SMF_28_POWER_8CH);

    public final static int _SMF_28_POWER_16CH          = 3;
    public final static eSystemType SMF_28_POWER_16CH    = new eSystemType(_SMF_28_POWER_16CH);

    public final static int _E_LEAF_GAIN          = 4;
    public final static eSystemType E_LEAF_GAIN    = new eSystemType(_E_LEAF_GAIN);

    public final static int _E_LEAF_POWER          = 5;
    public final static eSystemType E_LEAF_POWER    = new eSystemType(_E_LEAF_POWER);

    public final static int _E_LEAF_POWER_8CH          = 6;
    public final static eSystemType E_LEAF_POWER_8CH    = new eSystemType(_E_LEAF_POWER_8CH);

    public final static int _E_LEAF_POWER_16CH          = 7;
    public final static eSystemType E_LEAF_POWER_16CH    = new eSystemType(_E_LEAF_POWER_16CH);

    public final static int _TW_RS_GAIN          = 8;
    public final static eSystemType TW_RS_GAIN    = new eSystemType(_TW_RS_GAIN);

    public final static int _TW_RS_POWER          = 9;
    public final static eSystemType TW_RS_POWER    = new eSystemType(_TW_RS_POWER);

    public final static int _TW_RS_POWER_8CH          = 10;
    public final static eSystemType TW_RS_POWER_8CH    = new eSystemType(_TW_RS_POWER_8CH);

    public final static int _TW_RS_POWER_16CH          = 11;
    public final static eSystemType TW_RS_POWER_16CH    = new eSystemType(_TW_RS_POWER_16CH);

    /**
     * Code that eSystemTypeHelper.write puts on the wire.
     */
    public int value (){ return __value;}

    /**
     * Returns the shared instance for a code read off the wire; for example, from_int(5) gives
     * E_LEAF_POWER, while 12 or any negative code throws BAD_PARAM.
     */
    public static eSystemType  from_int (int value)
    {
        switch (value)
        {
            case _SMF_28_GAIN:
                return SMF_28_GAIN;

            case _SMF_28_POWER:
                return SMF_28_POWER;

            case _SMF_28_POWER_8CH:
                return SMF_28_POWER_8CH;

            case _SMF_28_POWER_16CH:
                return SMF_28_POWER_16CH;

            case _E_LEAF_GAIN:
                return E_LEAF_GAIN;

            case _E_LEAF_POWER:
                return E_LEAF_POWER;

            case _E_LEAF_POWER_8CH:
                return E_LEAF_POWER_8CH;

            case _E_LEAF_POWER_16CH:
                return E_LEAF_POWER_16CH;

            case _TW_RS_GAIN:
                return TW_RS_GAIN;

            case _TW_RS_POWER:
                return TW_RS_POWER;

            case _TW_RS_POWER_8CH:
                return TW_RS_POWER_8CH;

            case _TW_RS_POWER_16CH:
                return TW_RS_POWER_16CH;

            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    /**
     * Used by the constant initializers above; each constant holds its code for its whole life.
     */
    protected eSystemType (int value)
    {
        __value = value;
    }
    /**
     * Replaces a freshly deserialized copy with the shared constant for its code.
     */
    java.lang.Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int (value ());
    }
}
