/*
 * Defines two card transport modes as shared instances with int codes 0 and 1. from_int maps a
 * code back to its instance, and readResolve makes Java deserialization return those same
 * instances.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eCardTransportMode implements IDLEntity
{
    /**
     * Set by the constructor; this is the integer that eCardTransportModeHelper writes.
     */
    private        int value = -1;
    public  static final int _TRANSPORT_MODE_SONET = 0;
    public  static final eCardTransportMode TRANSPORT_MODE_SONET = new eCardTransportMode(_TRANSPORT_MODE_SONET);
    public  static final int _TRANSPORT_MODE_AU4 = 1;
    public  static final eCardTransportMode TRANSPORT_MODE_AU4 = new eCardTransportMode(_TRANSPORT_MODE_AU4);

    public int value ()
    {
        return value;
    }

    public static eCardTransportMode from_int (int value)
    {
        switch (value)
        {
            case _TRANSPORT_MODE_SONET: return TRANSPORT_MODE_SONET;
            case _TRANSPORT_MODE_AU4: return TRANSPORT_MODE_AU4;
            // Any other code, for example 2, throws BAD_PARAM, so a reader never gets a third
            // mode.
            default: throw new BAD_PARAM ();
        }
    }

    protected eCardTransportMode (int value)
    {
        this.value = value;
    }

    Object readResolve () throws ObjectStreamException
    {
        return from_int (value ());
    }

}
