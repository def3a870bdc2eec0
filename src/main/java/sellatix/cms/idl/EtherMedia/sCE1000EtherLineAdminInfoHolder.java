/*
 * Streamable wrapper around one sCE1000EtherLineAdminInfo for out and inout parameters; _type,
 * _read and _write delegate to sCE1000EtherLineAdminInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sCE1000EtherLineAdminInfoHolder implements Streamable
{
    public sCE1000EtherLineAdminInfo value;

    public sCE1000EtherLineAdminInfoHolder()
    {
    }

    public sCE1000EtherLineAdminInfoHolder(sCE1000EtherLineAdminInfo initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sCE1000EtherLineAdminInfoHelper.type();
    }

    public void _read(InputStream i)
    {
        // Each read allocates a fresh struct and replaces value, so references to the old object
        // keep the old contents.
        value = sCE1000EtherLineAdminInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sCE1000EtherLineAdminInfoHelper.write(o, value);
    }
}
