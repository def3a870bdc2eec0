/*
 * Streamable holder for one sStats, used where a CORBA call passes the struct as an out or inout
 * argument. _read swaps in a newly decoded sStats, and _write hands value to sStatsHelper.write.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStatsHolder
    implements Streamable
{

    public sStats value;

    public sStatsHolder()
    {
    }

    public sStatsHolder(sStats value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sStatsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sStatsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sStatsHelper.write(ostream, value);
    }
}
