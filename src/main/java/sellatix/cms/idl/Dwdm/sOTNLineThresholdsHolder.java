/*
 * Streamable holder for one sOTNLineThresholds, used by the ORB as a mutable value slot. Every
 * method forwards to sOTNLineThresholdsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sOTNLineThresholdsHolder
        implements Streamable
{
    /**
     * Null until a value is given or decoded; _write needs it set.
     */
    public sOTNLineThresholds value;

    public sOTNLineThresholdsHolder()
    {
    }

    public sOTNLineThresholdsHolder(sOTNLineThresholds initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sOTNLineThresholdsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sOTNLineThresholdsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream theOutputStream)
    {
        sOTNLineThresholdsHelper.write(theOutputStream, value);
    }
}
