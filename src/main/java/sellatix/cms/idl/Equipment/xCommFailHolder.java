/*
 * Streamable holder for an xCommFail instance. _read and _write delegate to xCommFailHelper, so
 * reading replaces value with a new exception after its repository ID is checked.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xCommFailHolder implements Streamable
{
    public xCommFail value = null;

    public xCommFailHolder()
    {
    }

    public xCommFailHolder(xCommFail initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return xCommFailHelper.type();
    }

    public void _read(InputStream i)
    {
        value = xCommFailHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        xCommFailHelper.write(o, value);
    }

}
