/*
 * Holds an ePathTraceMode for out and inout arguments; _read replaces value with the decoded mode
 * and _write emits it through ePathTraceModeHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ePathTraceModeHolder implements Streamable
{
    /**
     * Must be non-null before _write, because the helper dereferences it.
     */
    public ePathTraceMode value = null;
    public ePathTraceModeHolder() {}

    public ePathTraceModeHolder( ePathTraceMode initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.SonetMedia.ePathTraceModeHelper.type();
    }

    public void _read( InputStream in )
    {
        value = ePathTraceModeHelper.read(in);
    }

    public void _write( OutputStream out )
    {
        ePathTraceModeHelper.write(out,value);
    }
}
