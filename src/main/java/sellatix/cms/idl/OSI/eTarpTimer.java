/*
 * Fixed four-member enumeration, TARP_T1 to TARP_T4, numbered 0 to 3, each a single shared
 * instance. value() returns the number and from_int turns a number back into its instance, so
 * from_int(3) gives TARP_T4. Because from_int and readResolve hand out only these shared
 * instances, members can be compared with ==.
 */
package sellatix.cms.idl.OSI;

public final class eTarpTimer implements org.omg.CORBA.portable.IDLEntity {
    private        int __value = -1;

    public static final int _TARP_T1 = 0;
    public static final eTarpTimer TARP_T1 = new eTarpTimer(_TARP_T1);
    public static final int _TARP_T2 = 1;
    public static final eTarpTimer TARP_T2 = new eTarpTimer(_TARP_T2);
    public static final int _TARP_T3 = 2;
    public static final eTarpTimer TARP_T3 = new eTarpTimer(_TARP_T3);
    public static final int _TARP_T4 = 3;
    public static final eTarpTimer TARP_T4 = new eTarpTimer(_TARP_T4);

    public int value ()
    {
        return __value;
    }

    public static eTarpTimer from_int (final int value)
    {
        switch (value) {
            case _TARP_T1:
                return TARP_T1;
            case _TARP_T2:
                return TARP_T2;
            case _TARP_T3:
                return TARP_T3;
            case _TARP_T4:
                return TARP_T4;
            default:
                // Anything outside 0 to 3 raises BAD_PARAM.
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eTarpTimer (final int value)
    {
        __value = value;
    }
    java.lang.Object readResolve ()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
