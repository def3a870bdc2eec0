/*
 * Streamable holder for an sStats array, so a CORBA call can return a whole list through an out or
 * inout argument. _read replaces value with the array that sStatsListHelper decodes, and _write
 * sends value's count and elements.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStatsListHolder
    implements Streamable
{

    public sStats value[];

    public sStatsListHolder()
    {
    }

    public sStatsListHolder(sStats value[])
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sStatsListHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sStatsListHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sStatsListHelper.write(ostream, value);
    }
}
