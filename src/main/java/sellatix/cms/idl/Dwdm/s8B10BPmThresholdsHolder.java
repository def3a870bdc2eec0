/*
 * Streamable wrapper that lets an s8B10BPmThresholds travel as a CORBA out or inout parameter,
 * with all work delegated to s8B10BPmThresholdsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class s8B10BPmThresholdsHolder
    implements Streamable
{

    public s8B10BPmThresholdsHolder()
    {
    }

    public s8B10BPmThresholdsHolder(s8B10BPmThresholds initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return s8B10BPmThresholdsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = s8B10BPmThresholdsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        s8B10BPmThresholdsHelper.write(ostream, value);
    }

    /**
     * Left null by the no-argument constructor; calling _write before it is set fails inside the
     * helper when it reads the first field.
     */
    public s8B10BPmThresholds value;
}
