/*
 * Represents three CRC choices as fixed shared instances keyed by the int codes 0 to 2, and
 * from_int turns a code back into its instance.
 */
package sellatix.cms.idl.EtherMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eEncapCrcType implements IDLEntity
{
    /**
     * The constructor overwrites the -1, so every constant defined below carries its own code.
     */
    private        int __value = -1;

    public static final int _CRC_NONE = 0;
    public static final eEncapCrcType CRC_NONE = new eEncapCrcType(_CRC_NONE);
    public static final int _CRC_16 = 1;
    public static final eEncapCrcType CRC_16 = new eEncapCrcType(_CRC_16);
    public static final int _CRC_32 = 2;
    public static final eEncapCrcType CRC_32 = new eEncapCrcType(_CRC_32);

    public int value ()
    {
        return __value;
    }

    /**
     * Returns the shared constant for 0, 1 or 2; for example, from_int(2) yields CRC_32, while
     * from_int(5) throws BAD_PARAM.
     */
    public static eEncapCrcType from_int (int value)
    {
        switch (value)
        {
            case _CRC_NONE:
                return CRC_NONE;
            case _CRC_16:
                return CRC_16;
            case _CRC_32:
                return CRC_32;
            default:
                throw new BAD_PARAM ();
        }
    }

    protected eEncapCrcType (int value)
    {
        __value = value;
    }

    /**
     * Keeps Java deserialization from creating a second CRC_16 or other duplicate by returning the
     * existing constant.
     */
    Object readResolve () throws ObjectStreamException
    {
        return from_int (value());
    }
}
