/*
 * Streamable holder for one sEtherAttributes used for out and inout passing, delegating the
 * TypeCode, reading and writing to sEtherAttributesHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sEtherAttributesHolder implements Streamable
{
    public sEtherAttributes value;

    public sEtherAttributesHolder()
    {
    }

    public sEtherAttributesHolder(sEtherAttributes initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sEtherAttributesHelper.type();
    }

    public void _read(InputStream i)
    {
        // A new struct is decoded and assigned on each call, replacing any previous value object.
        value = sEtherAttributesHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sEtherAttributesHelper.write(o, value);
    }
}
