/*
 * Mutable box holding an ePathTraceFormat for out and inout parameters, which streams it through
 * the read and write methods of ePathTraceFormatHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ePathTraceFormatHolder implements Streamable
{
    /**
     * Null until assigned or read; _write with null fails because the helper calls value() on it.
     */
    public ePathTraceFormat value = null;
    public ePathTraceFormatHolder() {}

    public ePathTraceFormatHolder( ePathTraceFormat initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.SonetMedia.ePathTraceFormatHelper.type();
    }

    public void _read( InputStream in )
    {
        value = ePathTraceFormatHelper.read(in);
    }

    public void _write( OutputStream out )
    {
        ePathTraceFormatHelper.write(out,value);
    }
}
