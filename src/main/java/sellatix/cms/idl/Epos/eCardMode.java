/*
 * Represents one of three card modes as shared instances with int codes 0 to 2; from_int turns a
 * code into its instance and value returns the code.
 */
package sellatix.cms.idl.Epos;

public final class eCardMode
    implements org.omg.CORBA.portable.IDLEntity {

    private        int __value = -1;

    public static final int _MULTI_CARD_SWITCH = 0;
    public static final eCardMode MULTI_CARD_SWITCH = new eCardMode (_MULTI_CARD_SWITCH);
    public static final int _SINGLE_CARD_SWITCH = 1;
    public static final eCardMode SINGLE_CARD_SWITCH = new eCardMode (_SINGLE_CARD_SWITCH);
    public static final int _LINEAR_NO_SWITCH = 2;
    public static final eCardMode LINEAR_NO_SWITCH = new eCardMode (_LINEAR_NO_SWITCH);

    public int value ()
    {
        return __value;
    }

    /**
     * For example, from_int(1) gives SINGLE_CARD_SWITCH, while 3 or any negative code throws
     * BAD_PARAM.
     */
    public static eCardMode from_int (int value)
    {
        switch (value)
        {
            case _MULTI_CARD_SWITCH:
                return MULTI_CARD_SWITCH;
            case _SINGLE_CARD_SWITCH:
                return SINGLE_CARD_SWITCH;
            case _LINEAR_NO_SWITCH:
                return LINEAR_NO_SWITCH;
            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    protected eCardMode (int value)
    {
        __value = value;
    }

    /**
     * Keeps deserialized copies identical to the shared constants by resolving them through
     * from_int.
     */
    Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int (value ());
    }

} // class eCardMode
