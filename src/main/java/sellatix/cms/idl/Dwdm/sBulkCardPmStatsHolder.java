/*
 * Streamable wrapper that lets an sBulkCardPmStats be passed as a CORBA out or inout parameter,
 * delegating to sBulkCardPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sBulkCardPmStatsHolder
    implements Streamable
{

    public sBulkCardPmStatsHolder()
    {
    }

    public sBulkCardPmStatsHolder(sBulkCardPmStats initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sBulkCardPmStatsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sBulkCardPmStatsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sBulkCardPmStatsHelper.write(ostream, value);
    }

    /**
     * Null after the no-argument constructor; _write then fails in the helper when it reads
     * ifIndex.
     */
    public sBulkCardPmStats value;
}
