/*
 * Wraps one eTraceMode in a Streamable so it can be passed as a CORBA out or inout parameter;
 * _read, _write and _type all delegate to eTraceModeHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eTraceModeHolder
    implements Streamable
{

    public eTraceModeHolder()
    {
    }

    public eTraceModeHolder(eTraceMode initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return eTraceModeHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = eTraceModeHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        eTraceModeHelper.write(ostream, value);
    }

    /**
     * Null after the no-argument constructor; calling _write while it is still null fails when the
     * helper calls value() on it.
     */
    public eTraceMode value;
}
