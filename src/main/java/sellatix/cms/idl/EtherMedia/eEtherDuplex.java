/*
 * Represents three duplex settings as final shared instances with codes 0, 1 and 2, so callers
 * compare them by reference or switch on value(); from_int goes back from a code to an instance,
 * and readResolve keeps that uniqueness through Java serialization.
 */
package sellatix.cms.idl.EtherMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eEtherDuplex implements IDLEntity
{
    /**
     * Set by the constructor, so the constants hold 0 for FULL, 1 for HALF and 2 for AUTO.
     */
    private        int __value = -1;

    public static final int _ETHER_DUPLEX_FULL = 0;
    public static final eEtherDuplex ETHER_DUPLEX_FULL = new eEtherDuplex(_ETHER_DUPLEX_FULL);
    public static final int _ETHER_DUPLEX_HALF = 1;
    public static final eEtherDuplex ETHER_DUPLEX_HALF = new eEtherDuplex(_ETHER_DUPLEX_HALF);
    public static final int _ETHER_DUPLEX_AUTO = 2;
    public static final eEtherDuplex ETHER_DUPLEX_AUTO = new eEtherDuplex(_ETHER_DUPLEX_AUTO);

    public int value ()
    {
        return __value;
    }

    /**
     * For example, from_int(1) returns ETHER_DUPLEX_HALF; a code with no matching constant, such
     * as 7, throws BAD_PARAM.
     */
    public static eEtherDuplex from_int (int value)
    {
        switch (value)
        {
            case _ETHER_DUPLEX_FULL:
                return ETHER_DUPLEX_FULL;
            case _ETHER_DUPLEX_HALF:
                return ETHER_DUPLEX_HALF;
            case _ETHER_DUPLEX_AUTO:
                return ETHER_DUPLEX_AUTO;
            default:
                throw new BAD_PARAM ();
        }
    }

    protected eEtherDuplex (int value)
    {
        __value = value;
    }

    /**
     * Returns the shared constant with this object's code, so a deserialized value is the same
     * instance as the one in the static field.
     */
    Object readResolve () throws ObjectStreamException
    {
        return from_int (value());
    }
}
