/*
 * Holds an eSonetSESThresholdSet for out and inout parameters, delegating _read, _write and _type
 * to eSonetSESThresholdSetHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eSonetSESThresholdSetHolder implements Streamable
{
    /**
     * Null by default; it must be assigned before _write because the helper calls value() on it,
     * and _read overwrites it.
     */
    public eSonetSESThresholdSet value = null;
    public eSonetSESThresholdSetHolder() {}

    public eSonetSESThresholdSetHolder( eSonetSESThresholdSet initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.SonetMedia.eSonetSESThresholdSetHelper.type();
    }

    public void _read( InputStream in )
    {
        value = eSonetSESThresholdSetHelper.read(in);
    }

    public void _write( OutputStream out )
    {
        eSonetSESThresholdSetHelper.write(out,value);
    }
}
