/*
 * Carries an eEncapCrcType for CORBA out and inout parameters, delegating type lookup, reading and
 * writing to eEncapCrcTypeHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eEncapCrcTypeHolder implements Streamable
{
    /**
     * Null until assigned or read; calling _write while it is null fails with a
     * NullPointerException in the helper.
     */
    public eEncapCrcType value = null;

    public eEncapCrcTypeHolder ()
    {
    }

    public eEncapCrcTypeHolder (eEncapCrcType initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return eEncapCrcTypeHelper.type ();
    }

    public void _read (InputStream i)
    {
        value = eEncapCrcTypeHelper.read (i);
    }

    public void _write (OutputStream o)
    {
        eEncapCrcTypeHelper.write (o, value);
    }
}
