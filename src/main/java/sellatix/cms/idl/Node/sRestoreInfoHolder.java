/*
 * Streamable wrapper that lets an sRestoreInfo travel as an out or inout argument; each method
 * delegates to sRestoreInfoHelper and reads or writes the public value field.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRestoreInfoHolder
    implements Streamable
{

    public sRestoreInfoHolder()
    {
    }

    public sRestoreInfoHolder(sRestoreInfo initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sRestoreInfoHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sRestoreInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sRestoreInfoHelper.write(o, value);
    }

    /**
     * Null until set by a constructor or by _read.
     */
    public sRestoreInfo value;
}
