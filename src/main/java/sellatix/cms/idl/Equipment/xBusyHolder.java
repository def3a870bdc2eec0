/*
 * Streamable holder for one xBusy, used for out and inout arguments; _read and _write move the ID
 * and message through xBusyHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xBusyHolder implements Streamable
{
    /**
     * Null until a constructor or _read sets it.
     */
    public xBusy value = null;

    public xBusyHolder()
    {
    }

    public xBusyHolder(xBusy initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return xBusyHelper.type();
    }

    public void _read(InputStream i)
    {
        value = xBusyHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        xBusyHelper.write(o, value);
    }

}
