/*
 * Streamable holder for one sCE1000EtherLineInfo used as an out or inout value; all three
 * operations forward to sCE1000EtherLineInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sCE1000EtherLineInfoHolder implements Streamable
{
    public sCE1000EtherLineInfo value;

    /**
     * Leaves value null; writing before a value is set throws NullPointerException in the helper.
     */
    public sCE1000EtherLineInfoHolder()
    {
    }

    public sCE1000EtherLineInfoHolder(sCE1000EtherLineInfo initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sCE1000EtherLineInfoHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sCE1000EtherLineInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sCE1000EtherLineInfoHelper.write(o, value);
    }
}
