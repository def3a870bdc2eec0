/*
 * Carries one eCardOperMode as a Streamable, so it can be passed as a CORBA out or inout
 * parameter. Its type, read and write calls go to eCardOperModeHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eCardOperModeHolder implements Streamable
{
    /**
     * Null after the no-argument constructor. _read replaces it, and _write throws
     * NullPointerException while it is null.
     */
    public eCardOperMode value;

    public eCardOperModeHolder ()
    {
    }

    public eCardOperModeHolder (eCardOperMode initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return eCardOperModeHelper.type ();
    }

    public void _read (InputStream istream)
    {
        value = eCardOperModeHelper.read (istream);
    }

    public void _write (OutputStream ostream)
    {
        eCardOperModeHelper.write (ostream, value);
    }

}
