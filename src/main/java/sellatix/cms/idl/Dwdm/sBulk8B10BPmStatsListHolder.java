/*
 * Streamable wrapper holding an sBulk8B10BPmStats array so the list can be passed as a CORBA out
 * or inout parameter, with the work delegated to sBulk8B10BPmStatsListHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sBulk8B10BPmStatsListHolder
    implements Streamable
{

    public sBulk8B10BPmStatsListHolder()
    {
    }

    public sBulk8B10BPmStatsListHolder(sBulk8B10BPmStats initial[])
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sBulk8B10BPmStatsListHelper.type();
    }

    public void _read(InputStream istream)
    {
        // Replaces value with a new array whose size comes from the count read off the stream.
        value = sBulk8B10BPmStatsListHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sBulk8B10BPmStatsListHelper.write(ostream, value);
    }

    public sBulk8B10BPmStats value[];
}
