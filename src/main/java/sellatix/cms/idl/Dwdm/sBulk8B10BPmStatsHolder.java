/*
 * Streamable wrapper that lets an sBulk8B10BPmStats be passed as a CORBA out or inout parameter,
 * delegating to sBulk8B10BPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sBulk8B10BPmStatsHolder
    implements Streamable
{

    public sBulk8B10BPmStatsHolder()
    {
    }

    public sBulk8B10BPmStatsHolder(sBulk8B10BPmStats initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sBulk8B10BPmStatsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sBulk8B10BPmStatsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        // Passes on the helper's MARSHAL when either array in value is shorter than its fixed
        // size.
        sBulk8B10BPmStatsHelper.write(ostream, value);
    }

    public sBulk8B10BPmStats value;
}
