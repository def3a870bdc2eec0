/*
 * Wraps one sAsapPosPortAdminInfo in a mutable Streamable for out and inout passing, delegating
 * the TypeCode, reading and writing to sAsapPosPortAdminInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sAsapPosPortAdminInfoHolder implements Streamable
{
    public sAsapPosPortAdminInfo value;

    public sAsapPosPortAdminInfoHolder()
    {
    }

    public sAsapPosPortAdminInfoHolder(sAsapPosPortAdminInfo initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sAsapPosPortAdminInfoHelper.type();
    }

    public void _read(InputStream i)
    {
        // Replaces value with a new object read from the stream rather than filling in the
        // existing one.
        value = sAsapPosPortAdminInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sAsapPosPortAdminInfoHelper.write(o, value);
    }
}
