/*
 * Holds one sAsapPosPortInfo as a Streamable for out and inout passing; every operation forwards
 * to sAsapPosPortInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sAsapPosPortInfoHolder implements Streamable
{
    public sAsapPosPortInfo value;

    /**
     * Leaves value null until _read runs or the field is set; _write on a null value throws
     * NullPointerException in the helper.
     */
    public sAsapPosPortInfoHolder()
    {
    }

    public sAsapPosPortInfoHolder(sAsapPosPortInfo initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sAsapPosPortInfoHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sAsapPosPortInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sAsapPosPortInfoHelper.write(o, value);
    }
}
