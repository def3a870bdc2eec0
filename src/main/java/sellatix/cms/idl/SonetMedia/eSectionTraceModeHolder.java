/*
 * Mutable container for an eSectionTraceMode used for out and inout parameters; _read and _write
 * hand the stream to eSectionTraceModeHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eSectionTraceModeHolder implements Streamable
{
    /**
     * Null until assigned; _write needs a non-null mode because the helper calls value() on it.
     */
    public eSectionTraceMode value = null;
    public eSectionTraceModeHolder() {}

    public eSectionTraceModeHolder( eSectionTraceMode initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.SonetMedia.eSectionTraceModeHelper.type();
    }

    public void _read( InputStream in )
    {
        value = eSectionTraceModeHelper.read(in);
    }

    public void _write( OutputStream out )
    {
        eSectionTraceModeHelper.write(out,value);
    }
}
