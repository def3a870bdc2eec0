/*
 * Wraps one eClass as a Streamable for CORBA out or inout parameters, delegating type lookup,
 * reading and writing to eClassHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eClassHolder implements Streamable
{
    /**
     * Null after the no-argument constructor. _write throws NullPointerException until a value is
     * set.
     */
    public eClass value;

    public eClassHolder ()
    {
    }

    public eClassHolder (eClass initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return eClassHelper.type ();
    }

    public void _read (InputStream istream)
    {
        value = eClassHelper.read (istream);
    }

    @Override
    public void _write (OutputStream ostream)
    {
        eClassHelper.write (ostream, value);
    }
}
