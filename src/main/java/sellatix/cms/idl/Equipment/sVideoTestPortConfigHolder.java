/*
 * Wraps an sVideoTestPortConfig in a Streamable so it can be passed as an out or inout argument;
 * _read replaces value and _write sends it, both through sVideoTestPortConfigHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sVideoTestPortConfigHolder implements Streamable
{
    /**
     * Stays null until a constructor or _read assigns it.
     */
    public sVideoTestPortConfig value = null;

    public sVideoTestPortConfigHolder()
    {
    }

    public sVideoTestPortConfigHolder(sVideoTestPortConfig initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sVideoTestPortConfigHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sVideoTestPortConfigHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sVideoTestPortConfigHelper.write(o, value);
    }

}
