/*
 * Represents a closed set of 21 parameter kinds as an IDL-style enumeration. Each kind is one
 * shared instance holding an int code from 0 to 20, and a public int constant is paired with it so
 * the code can be used in switch statements. from_int is the only mapping from a code back to an
 * instance. readResolve routes Java deserialization through from_int, so restored values resolve
 * to the shared constants and can be compared with ==.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eParamType implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Wire code of this instance; only the constructor assigns it, so it never changes afterwards.
     */
    private        int __value;

    /**
     * Each int code below is paired with its instance. The codes run without gaps from 0 to 20 and
     * must equal the position of the same name in eParamTypeHelper's TypeCode list; for example,
     * TY_GAIN is 16 and is the seventeenth name there.
     */
    public final static int _TY_UNKNOWN = 0;
    public final static eParamType TY_UNKNOWN = new eParamType(_TY_UNKNOWN);

    public final static int _TY_DROP         = 1;
    public final static eParamType TY_DROP    = new eParamType(_TY_DROP);

    public final static int _TY_ADD          = 2;
    public final static eParamType TY_ADD     = new eParamType(_TY_ADD);

    public final static int _TY_PIN          = 3;
    public final static eParamType TY_PIN     = new eParamType(_TY_PIN);

    public final static int _TY_POUT         = 4;
    public final static eParamType TY_POUT    = new eParamType(_TY_POUT);

    public final static int _TY_PEXP         = 5;
    public final static eParamType TY_PEXP    = new eParamType(_TY_PEXP);

    public final static int _TY_BOOSTER      = 6;
    public final static eParamType TY_BOOSTER = new eParamType(_TY_BOOSTER);

    public final static int _TY_PRE          = 7;
    public final static eParamType TY_PRE     = new eParamType(_TY_PRE);

    public final static int _TY_VOA          = 8;
    public final static eParamType TY_VOA     = new eParamType(_TY_VOA);

    public final static int _TY_SYSTYPE      = 9;
    public final static eParamType TY_SYSTYPE = new eParamType (_TY_SYSTYPE);

    public final static int _TY_NETWORKTYPE      = 10;
    public final static eParamType TY_NETWORKTYPE = new eParamType (_TY_NETWORKTYPE);

    public final static int _TY_EXPSPANLOSS  = 11;
    public final static eParamType TY_EXPSPANLOSS = new eParamType (_TY_EXPSPANLOSS);

    public final static int _TY_MINEXPSPANLOSS  = 12;
    public final static eParamType TY_MINEXPSPANLOSS = new eParamType (_TY_MINEXPSPANLOSS);

    public final static int _TY_MAXEXPSPANLOSS  = 13;
    public final static eParamType TY_MAXEXPSPANLOSS = new eParamType (_TY_MAXEXPSPANLOSS);

    public final static int _TY_OSCLOSS      = 14;
    public final static eParamType TY_OSCLOSS = new eParamType (_TY_OSCLOSS);

    public final static int _TY_CHLOSS       = 15;
    public final static eParamType TY_CHLOSS = new eParamType (_TY_CHLOSS);

    public final static int _TY_GAIN         = 16;
    public final static eParamType TY_GAIN    = new eParamType (_TY_GAIN);

    public final static int _TY_TILT         = 17;
    public final static eParamType TY_TILT    = new eParamType (_TY_TILT);

    public final static int _TY_CHPWR         = 18;
    public final static eParamType TY_CHPWR    = new eParamType (_TY_CHPWR);

    public final static int _TY_WRKMODE      = 19;
    public final static eParamType TY_WRKMODE = new eParamType (_TY_WRKMODE);

    public final static int _TY_PBYPASS      = 20;
    public final static eParamType TY_PBYPASS = new eParamType (_TY_PBYPASS);

    /**
     * Returns the code that eParamTypeHelper.write puts on the wire.
     */
    public int value (){ return __value;}

    /**
     * Maps a code back to its shared instance; for example, from_int(16) returns TY_GAIN. Any code
     * outside 0..20, such as 21 or -1, throws BAD_PARAM, which is how reading an unknown value
     * fails.
     */
    public static eParamType from_int (int value)
    {
        switch (value)
        {
            case _TY_UNKNOWN:
                return TY_UNKNOWN;

            case _TY_DROP:
                return TY_DROP;
            case _TY_ADD:
                return TY_ADD;
            case _TY_PIN:
                return TY_PIN;
            case _TY_POUT:
                return TY_POUT;
            case _TY_PEXP:
                return TY_PEXP;
            case _TY_BOOSTER:
                return TY_BOOSTER;
            case _TY_PRE:
                return TY_PRE;
            case _TY_VOA:
                return TY_VOA;

            case _TY_SYSTYPE:
                return TY_SYSTYPE;
            case _TY_NETWORKTYPE:
                return TY_NETWORKTYPE;
            case _TY_EXPSPANLOSS:
                return TY_EXPSPANLOSS;
            case _TY_MINEXPSPANLOSS:
                return TY_MINEXPSPANLOSS;
            case _TY_MAXEXPSPANLOSS:
                return TY_MAXEXPSPANLOSS;
            case _TY_OSCLOSS:
                return TY_OSCLOSS;
            case _TY_CHLOSS:
                return TY_CHLOSS;
            case _TY_GAIN:
                return TY_GAIN;
            case _TY_TILT:
                return TY_TILT;
            case _TY_CHPWR:
                return TY_CHPWR;
            case _TY_WRKMODE:
                return TY_WRKMODE;

            case _TY_PBYPASS:
                return TY_PBYPASS;

            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    /**
     * Used by the constant initializers above; an instance built any other way would not be == to
     * the matching constant.
     */
    protected eParamType (int value)
    {
        __value = value;
    }
    /**
     * Called by Java serialization after an instance is read. Replacing it with from_int's result
     * turns the deserialized object into the shared constant, so == comparisons keep working, and
     * an unknown code fails with BAD_PARAM.
     */
    java.lang.Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int (value ());
    }
}
