/*
 * Represents the IDL enum eElementType as six shared instances with codes 0 to 5. from_int maps a
 * code back to its instance, and readResolve keeps deserialized copies identical to those
 * instances.
 */
package sellatix.cms.idl.SonetTopology;

public final class eElementType implements org.omg.CORBA.portable.IDLEntity
{
    private int value = -1;
    public static final int _UNPROTECTED_LINE = 0;
    public static final eElementType UNPROTECTED_LINE = new eElementType(_UNPROTECTED_LINE);
    public static final int _ONE_PLUS_ONE = 1;
    public static final eElementType ONE_PLUS_ONE = new eElementType(_ONE_PLUS_ONE);
    public static final int _BLSR_2_WIRE = 2;
    public static final eElementType BLSR_2_WIRE = new eElementType(_BLSR_2_WIRE);
    public static final int _BLSR_4_WIRE = 3;
    public static final eElementType BLSR_4_WIRE = new eElementType(_BLSR_4_WIRE);
    public static final int _Y_CABLE = 4;
    public static final eElementType Y_CABLE = new eElementType(_Y_CABLE);
    public static final int _SPLITTER = 5;
    public static final eElementType SPLITTER = new eElementType(_SPLITTER);

    public int value()
    {
        return value;
    }

    /**
     * For example, 5 yields SPLITTER. Codes outside 0..5 throw BAD_PARAM.
     */
    public static eElementType from_int(int value)
    {
        switch (value)
        {
        case 0:
            return UNPROTECTED_LINE;
        case 1:
            return ONE_PLUS_ONE;
        case 2:
            return BLSR_2_WIRE;
        case 3:
            return BLSR_4_WIRE;
        case 4:
            return Y_CABLE;
        case 5:
            return SPLITTER;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * Being protected, the constructor cannot be called from code outside the package; callers
     * obtain instances from the constants or from from_int.
     */
    protected eElementType(int i)
    {
        value = i;
    }

    /**
     * Hands back the canonical constant instead of a newly deserialized object, so == checks
     * against UNPROTECTED_LINE and the other constants still hold.
     */
    java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
