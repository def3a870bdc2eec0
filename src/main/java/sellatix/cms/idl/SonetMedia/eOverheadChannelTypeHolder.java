/*
 * Wraps an eOverheadChannelType in a mutable box so it can act as an out or inout argument; _read,
 * _write and _type all delegate to eOverheadChannelTypeHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eOverheadChannelTypeHolder implements Streamable
{
    /**
     * Starts null and must be set before _write, because the helper calls value() on it.
     */
    public eOverheadChannelType value = null;
    public eOverheadChannelTypeHolder() {}

    public eOverheadChannelTypeHolder( eOverheadChannelType initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.SonetMedia.eOverheadChannelTypeHelper.type();
    }

    public void _read( InputStream in )
    {
        value = eOverheadChannelTypeHelper.read(in);
    }

    public void _write( OutputStream out )
    {
        eOverheadChannelTypeHelper.write(out,value);
    }
}
