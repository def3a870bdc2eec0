/*
 * Represents a two-member IDL enum as shared instances ONEPLUSONE_STANDARD (0) and
 * ONEPLUSONE_OPTIMIZED (1), with lookup by code and with deserialization resolved to those
 * instances.
 */
package sellatix.cms.idl.SonetTopology;

public final class eOnePlusOneType implements org.omg.CORBA.portable.IDLEntity
{
    private int value = -1;
    public static final int _ONEPLUSONE_STANDARD = 0;
    public static final eOnePlusOneType ONEPLUSONE_STANDARD = new eOnePlusOneType(_ONEPLUSONE_STANDARD);
    public static final int _ONEPLUSONE_OPTIMIZED = 1;
    public static final eOnePlusOneType ONEPLUSONE_OPTIMIZED = new eOnePlusOneType(_ONEPLUSONE_OPTIMIZED);

    public int value()
    {
        return value;
    }

    /**
     * 0 and 1 map to the two constants; every other int throws BAD_PARAM.
     */
    public static eOnePlusOneType from_int(int value)
    {
        switch (value)
        {
        case 0:
            return ONEPLUSONE_STANDARD;
        case 1:
            return ONEPLUSONE_OPTIMIZED;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eOnePlusOneType(int i)
    {
        value = i;
    }

    /**
     * Replaces a deserialized copy with the shared constant of the same code.
     */
    java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
