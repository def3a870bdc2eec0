/*
 * Streamable holder for one sOTNLinePmStats. It delegates typing, reading and writing to
 * sOTNLinePmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sOTNLinePmStatsHolder
        implements Streamable
{
    /**
     * Null after the no-arg constructor; _read replaces it and _write marshals it.
     */
    public sOTNLinePmStats value;

    public sOTNLinePmStatsHolder()
    {
    }

    public sOTNLinePmStatsHolder(sOTNLinePmStats initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sOTNLinePmStatsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sOTNLinePmStatsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream theOutputStream)
    {
        sOTNLinePmStatsHelper.write(theOutputStream, value);
    }
}
