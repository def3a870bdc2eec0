/*
 * Carries one eBackPlaneRate as a Streamable, so it can serve as a CORBA out or inout parameter.
 * Type lookup, reading and writing all go through eBackPlaneRateHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eBackPlaneRateHolder implements Streamable
{
    /**
     * Stays null after the no-argument constructor until it is set or filled by _read. Writing
     * while it is null throws NullPointerException inside the helper.
     */
    public eBackPlaneRate value;

    public eBackPlaneRateHolder ()
    {
    }

    public eBackPlaneRateHolder (eBackPlaneRate initial)
    {
        value = initial;
    }

    public TypeCode _type ()
    {
        return eBackPlaneRateHelper.type ();
    }

    public void _read (InputStream istream)
    {
        value = eBackPlaneRateHelper.read (istream);
    }

    public void _write (OutputStream ostream)
    {
        eBackPlaneRateHelper.write (ostream, value);
    }

}
