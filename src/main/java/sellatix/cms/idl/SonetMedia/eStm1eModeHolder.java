/*
 * Mutable box that lets an eStm1eMode act as an out or inout argument, with streaming and the type
 * code supplied by eStm1eModeHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eStm1eModeHolder implements Streamable
{
    /**
     * Null until set; _write with a null value fails inside the helper's value() call.
     */
    public eStm1eMode value = null;
    public eStm1eModeHolder() {}

    public eStm1eModeHolder( eStm1eMode initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.SonetMedia.eStm1eModeHelper.type();
    }

    public void _read( InputStream in )
    {
        value = eStm1eModeHelper.read(in);
    }

    public void _write( OutputStream out )
    {
        eStm1eModeHelper.write(out,value);
    }
}
