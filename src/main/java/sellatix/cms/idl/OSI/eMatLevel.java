/*
 * Fixed two-member enumeration in the CORBA style. Each member is one shared instance carrying an
 * int: MAT_LEVEL_1 is 0 and MAT_LEVEL_2 is 1. from_int maps an int back to that shared instance.
 */
package sellatix.cms.idl.OSI;

public final class eMatLevel implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value = -1;

    public static final int _MAT_LEVEL_1 = 0;
    public static final eMatLevel MAT_LEVEL_1 = new eMatLevel(_MAT_LEVEL_1);
    public static final int _MAT_LEVEL_2 = 1;
    public static final eMatLevel MAT_LEVEL_2 = new eMatLevel(_MAT_LEVEL_2);

    public int value ()
    {
        return __value;
    }

    public static eMatLevel from_int (final int value)
    {
        switch (value) {
            case _MAT_LEVEL_1:
                return MAT_LEVEL_1;
            case _MAT_LEVEL_2:
                return MAT_LEVEL_2;
            default:
                // Any int other than 0 or 1 is rejected here.
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eMatLevel (final int value)
    {
        __value = value;
    }
    /**
     * Java deserialization swaps in the shared instance, so == comparisons keep working.
     */
    java.lang.Object readResolve ()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
