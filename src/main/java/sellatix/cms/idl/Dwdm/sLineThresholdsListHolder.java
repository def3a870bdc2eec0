/*
 * Streamable holder for an sLineThresholds array. The ORB decodes into it or encodes from it
 * through sLineThresholdsListHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sLineThresholdsListHolder
        implements Streamable
{
    /**
     * Null until set by the constructor or by _read; _write sends its length and then each
     * element.
     */
    public sLineThresholds value[];

    public sLineThresholdsListHolder()
    {
    }

    public sLineThresholdsListHolder(sLineThresholds initial[])
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sLineThresholdsListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sLineThresholdsListHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream theOutputStream)
    {
        sLineThresholdsListHelper.write(theOutputStream, value);
    }
}
