/*
 * Holds an sRipAddressSummary array for out or inout passing; as a Streamable it lets the ORB
 * read, write and type the public value field through sRipAddressSummaryListHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRipAddressSummaryListHolder implements Streamable
{
    /**
     * May be null until a constructor or _read sets it.
     */
    public sRipAddressSummary[] value;

    public sRipAddressSummaryListHolder()
    {
    }

    public sRipAddressSummaryListHolder(sRipAddressSummary[] initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sRipAddressSummaryListHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sRipAddressSummaryListHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sRipAddressSummaryListHelper.write(o, value);
    }
}
