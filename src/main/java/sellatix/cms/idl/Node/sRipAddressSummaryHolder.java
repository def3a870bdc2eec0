/*
 * Streamable wrapper so an sRipAddressSummary can be returned through an out or inout parameter;
 * _read, _write and _type all forward to sRipAddressSummaryHelper using the public value field.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRipAddressSummaryHolder
    implements Streamable
{

    public sRipAddressSummaryHolder()
    {
    }

    public sRipAddressSummaryHolder(sRipAddressSummary initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sRipAddressSummaryHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sRipAddressSummaryHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sRipAddressSummaryHelper.write(o, value);
    }

    /**
     * Stays null until assigned or read.
     */
    public sRipAddressSummary value;
}
