/*
 * Streamable holder for an xAlreadyLocked instance. _read decodes one through
 * xAlreadyLockedHelper, which checks the repository ID, _write encodes the current value, and
 * _type gives the exception TypeCode.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xAlreadyLockedHolder implements Streamable
{
    public xAlreadyLocked value = null;

    public xAlreadyLockedHolder()
    {
    }

    public xAlreadyLockedHolder(xAlreadyLocked initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return xAlreadyLockedHelper.type();
    }

    public void _read(InputStream i)
    {
        value = xAlreadyLockedHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        xAlreadyLockedHelper.write(o, value);
    }

}
