/*
 * Holds one eCardTransportMode for use as a CORBA out or inout parameter. Every type, read and
 * write request is forwarded to eCardTransportModeHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eCardTransportModeHolder implements Streamable
{
    /**
     * Null until assigned or filled by _read. _write throws NullPointerException if it is still
     * null.
     */
    public eCardTransportMode value;

    public eCardTransportModeHolder ()
    {
    }

    public eCardTransportModeHolder (eCardTransportMode initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return eCardTransportModeHelper.type ();
    }

    public void _read (InputStream istream)
    {
        value = eCardTransportModeHelper.read (istream);
    }

    public void _write (OutputStream ostream)
    {
        eCardTransportModeHelper.write (ostream, value);
    }

}
