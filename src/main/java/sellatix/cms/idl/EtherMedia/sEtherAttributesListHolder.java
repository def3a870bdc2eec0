/*
 * Streamable holder for an sEtherAttributes array used for out and inout passing; every operation
 * forwards to sEtherAttributesListHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sEtherAttributesListHolder implements Streamable
{
    public sEtherAttributes value[];

    public sEtherAttributesListHolder()
    {
    }

    public sEtherAttributesListHolder(sEtherAttributes _value[])
    {
        value = _value;
    }

    public TypeCode _type()
    {
        return sEtherAttributesListHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sEtherAttributesListHelper.read(i);
    }

    /**
     * A null array throws NullPointerException at the helper's value.length, and an empty array
     * writes only a zero count.
     */
    public void _write(OutputStream o)
    {
        sEtherAttributesListHelper.write(o, value);
    }
}
