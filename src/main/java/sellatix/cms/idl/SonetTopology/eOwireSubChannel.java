/*
 * Represents a two-member IDL enum with shared instances ORDER_WIRE_LOCAL (0) and
 * ORDER_WIRE_EXPRESS (1); from_int and readResolve keep each code tied to a single object.
 */
package sellatix.cms.idl.SonetTopology;

public final class eOwireSubChannel implements org.omg.CORBA.portable.IDLEntity
{
    private int value = -1;
    public static final int _ORDER_WIRE_LOCAL = 0;
    public static final eOwireSubChannel ORDER_WIRE_LOCAL = new eOwireSubChannel(_ORDER_WIRE_LOCAL);
    public static final int _ORDER_WIRE_EXPRESS = 1;
    public static final eOwireSubChannel ORDER_WIRE_EXPRESS = new eOwireSubChannel(_ORDER_WIRE_EXPRESS);

    public int value()
    {
        return value;
    }

    /**
     * Only 0 and 1 are accepted; anything else throws BAD_PARAM.
     */
    public static eOwireSubChannel from_int(int value)
    {
        switch (value)
        {
        case 0:
            return ORDER_WIRE_LOCAL;
        case 1:
            return ORDER_WIRE_EXPRESS;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eOwireSubChannel(int i)
    {
        value = i;
    }

    /**
     * Makes deserialization return the shared constant for the stored code.
     */
    java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
