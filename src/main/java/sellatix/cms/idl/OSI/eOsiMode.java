/*
 * Fixed three-member enumeration: OSI_MODE_ES is 0, OSI_MODE_ISL1 is 1 and OSI_MODE_ISL1L2 is 2,
 * each a single shared instance. value() gives the int and from_int returns the matching instance;
 * for example, from_int(2) yields OSI_MODE_ISL1L2.
 */
package sellatix.cms.idl.OSI;

public final class eOsiMode implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value = -1;

    public static final int _OSI_MODE_ES = 0;
    public static final eOsiMode OSI_MODE_ES = new eOsiMode(_OSI_MODE_ES);
    public static final int _OSI_MODE_ISL1 = 1;
    public static final eOsiMode OSI_MODE_ISL1 = new eOsiMode(_OSI_MODE_ISL1);
    public static final int _OSI_MODE_ISL1L2 = 2;
    public static final eOsiMode OSI_MODE_ISL1L2 = new eOsiMode(_OSI_MODE_ISL1L2);

    public int value ()
    {
        return __value;
    }

    public static eOsiMode from_int (int value)
    {
        switch (value) {
            case _OSI_MODE_ES:
                return OSI_MODE_ES;
            case _OSI_MODE_ISL1:
                return OSI_MODE_ISL1;
            case _OSI_MODE_ISL1L2:
                return OSI_MODE_ISL1L2;
            default:
                // Values outside 0 to 2 raise BAD_PARAM.
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eOsiMode (int value)
    {
        __value = value;
    }
    /**
     * On Java deserialization, replaces the new copy with the shared instance so identity
     * comparisons hold.
     */
    java.lang.Object readResolve ()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
