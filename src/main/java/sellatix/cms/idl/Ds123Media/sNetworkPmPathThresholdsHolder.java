/*
 * Streamable holder for one sNetworkPmPathThresholds, letting CORBA out and inout parameters
 * return a struct through value. _type, _read and _write delegate to
 * sNetworkPmPathThresholdsHelper, and _read always replaces value with a new instance rather than
 * filling the old one.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sNetworkPmPathThresholdsHolder
    implements Streamable
{

    public sNetworkPmPathThresholds value;

    public sNetworkPmPathThresholdsHolder()
    {
    }

    public sNetworkPmPathThresholdsHolder(sNetworkPmPathThresholds value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sNetworkPmPathThresholdsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sNetworkPmPathThresholdsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sNetworkPmPathThresholdsHelper.write(ostream, value);
    }
}
