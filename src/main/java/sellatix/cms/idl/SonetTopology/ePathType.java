/*
 * Represents a three-member IDL enum with shared instances WORKING (0), PROTECT (1) and DROP (2);
 * from_int maps codes to them and readResolve preserves identity across serialization.
 */
package sellatix.cms.idl.SonetTopology;

public final class ePathType implements org.omg.CORBA.portable.IDLEntity
{
    private int value = -1;
    public static final int _WORKING = 0;
    public static final ePathType WORKING = new ePathType(_WORKING);
    public static final int _PROTECT = 1;
    public static final ePathType PROTECT = new ePathType(_PROTECT);
    public static final int _DROP = 2;
    public static final ePathType DROP = new ePathType(_DROP);

    public int value()
    {
        return value;
    }

    /**
     * For example, 2 gives DROP; codes outside 0..2 throw BAD_PARAM.
     */
    public static ePathType from_int(int value)
    {
        switch (value)
        {
        case 0:
            return WORKING;
        case 1:
            return PROTECT;
        case 2:
            return DROP;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected ePathType(int i)
    {
        value = i;
    }

    /**
     * Swaps a deserialized copy for the constant with the same code.
     */
    java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
