/*
 * Streamable wrapper that lets an s8B10BPmStats be passed as a CORBA out or inout parameter,
 * delegating type, reading and writing to s8B10BPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class s8B10BPmStatsHolder
    implements Streamable
{

    public s8B10BPmStatsHolder()
    {
    }

    public s8B10BPmStatsHolder(s8B10BPmStats initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return s8B10BPmStatsHelper.type();
    }

    public void _read(InputStream istream)
    {
        // Replaces value with a freshly built struct rather than filling in the object already
        // held.
        value = s8B10BPmStatsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        s8B10BPmStatsHelper.write(ostream, value);
    }

    public s8B10BPmStats value;
}
