/*
 * Streamable holder carrying one uTriggerInfo for out and inout arguments. _read replaces value
 * with a union decoded by uTriggerInfoHelper, and _write encodes the current value through it.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class uTriggerInfoHolder implements Streamable
{
    public uTriggerInfo value = null;

    public uTriggerInfoHolder()
    {
    }

    public uTriggerInfoHolder(uTriggerInfo initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return uTriggerInfoHelper.type();
    }

    public void _read(InputStream i)
    {
        value = uTriggerInfoHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        uTriggerInfoHelper.write(o, value);
    }

}
