/*
 * Boxes an eSectionTraceFormat so CORBA calls can pass it as out or inout, delegating streaming
 * and the type code to eSectionTraceFormatHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eSectionTraceFormatHolder implements Streamable
{
    /**
     * Null by default; set it before _write, which calls value() through the helper.
     */
    public eSectionTraceFormat value = null;
    public eSectionTraceFormatHolder() {}

    public eSectionTraceFormatHolder( eSectionTraceFormat initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.SonetMedia.eSectionTraceFormatHelper.type();
    }

    public void _read( InputStream in )
    {
        value = eSectionTraceFormatHelper.read(in);
    }

    public void _write( OutputStream out )
    {
        eSectionTraceFormatHelper.write(out,value);
    }
}
