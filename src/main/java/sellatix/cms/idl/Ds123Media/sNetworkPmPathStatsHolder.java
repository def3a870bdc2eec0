/*
 * Wraps one sNetworkPmPathStats in a mutable Streamable so a CORBA call can pass the struct as an
 * out or inout argument. _read replaces value with a freshly decoded struct, and _write encodes
 * value through sNetworkPmPathStatsHelper, which reads its fields directly, so value must be set
 * before writing.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sNetworkPmPathStatsHolder
    implements Streamable
{

    public sNetworkPmPathStats value;

    public sNetworkPmPathStatsHolder()
    {
    }

    public sNetworkPmPathStatsHolder(sNetworkPmPathStats value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sNetworkPmPathStatsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sNetworkPmPathStatsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sNetworkPmPathStatsHelper.write(ostream, value);
    }
}
