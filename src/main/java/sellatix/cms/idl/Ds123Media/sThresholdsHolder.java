/*
 * Streamable holder for one sThresholds, letting CORBA out and inout parameters carry the struct
 * through value. _type, _read and _write all delegate to sThresholdsHelper, and _read replaces
 * value with a new struct.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sThresholdsHolder
    implements Streamable
{

    public sThresholds value;

    public sThresholdsHolder()
    {
    }

    public sThresholdsHolder(sThresholds value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sThresholdsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sThresholdsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sThresholdsHelper.write(ostream, value);
    }
}
