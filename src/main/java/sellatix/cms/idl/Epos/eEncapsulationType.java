/*
 * Represents the two encapsulation types LEX (code 0) and NONLEX (code 1) as shared instances,
 * with value giving the code and from_int the instance.
 */
package sellatix.cms.idl.Epos;

public final class eEncapsulationType
    implements org.omg.CORBA.portable.IDLEntity {

    private        int __value = -1;

    public static final int _LEX = 0;
    public static final eEncapsulationType LEX = new eEncapsulationType (_LEX);
    public static final int _NONLEX = 1;
    public static final eEncapsulationType NONLEX = new eEncapsulationType (_NONLEX);

    public int value ()
    {
        return __value;
    }

    /**
     * Any code other than 0 or 1 throws BAD_PARAM.
     */
    public static eEncapsulationType from_int (int value)
    {
        switch (value)
        {
            case _LEX:
                return LEX;
            case _NONLEX:
                return NONLEX;
            default:
                throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    protected eEncapsulationType (int value)
    {
        __value = value;
    }

    /**
     * Makes deserialization return the shared constant instead of a new copy.
     */
    Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int (value ());
    }

} // class eEncapsulationType
