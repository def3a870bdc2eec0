/*
 * Wraps one eCardFpgaMode in a mutable field so that CORBA out and inout parameters can return it,
 * with reads and writes going through eCardFpgaModeHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eCardFpgaModeHolder implements Streamable
{
    /**
     * Stays null until it is set or read; writing while it is null throws a NullPointerException
     * inside the helper.
     */
    public eCardFpgaMode value = null;

    public eCardFpgaModeHolder ()
    {
    }

    public eCardFpgaModeHolder (eCardFpgaMode initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return eCardFpgaModeHelper.type ();
    }

    public void _read (InputStream i)
    {
        value = eCardFpgaModeHelper.read (i);
    }

    public void _write (OutputStream o)
    {
        eCardFpgaModeHelper.write (o, value);
    }
}
