/*
 * Streamable holder for an sRestoreInfo array used as an out or inout argument; _read replaces
 * value with a freshly read array, while _write and _type delegate to sRestoreInfoListHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRestoreInfoListHolder implements Streamable
{
    public sRestoreInfo[] value;

    public sRestoreInfoListHolder()
    {
    }

    public sRestoreInfoListHolder(sRestoreInfo[] initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sRestoreInfoListHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sRestoreInfoListHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sRestoreInfoListHelper.write(o, value);
    }
}
