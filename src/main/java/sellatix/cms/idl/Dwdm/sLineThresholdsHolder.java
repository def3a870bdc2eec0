/*
 * Streamable holder for one sLineThresholds, letting the ORB read into or write out a mutable
 * value slot. Each of its methods delegates to sLineThresholdsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sLineThresholdsHolder
        implements Streamable
{
    /**
     * Null after the no-arg constructor. _read replaces it with a newly decoded object, and _write
     * marshals it, so it must be set first.
     */
    public sLineThresholds value;

    public sLineThresholdsHolder()
    {
    }

    public sLineThresholdsHolder(sLineThresholds initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sLineThresholdsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sLineThresholdsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream theOutputStream)
    {
        sLineThresholdsHelper.write(theOutputStream, value);
    }
}
