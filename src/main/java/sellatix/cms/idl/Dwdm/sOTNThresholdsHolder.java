/*
 * Streamable holder for one sOTNThresholds, with reading, writing and typing delegated to
 * sOTNThresholdsHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sOTNThresholdsHolder
        implements Streamable
{
    /**
     * Null until set; _read assigns a freshly decoded object.
     */
    public sOTNThresholds value;

    public sOTNThresholdsHolder()
    {
    }

    public sOTNThresholdsHolder(sOTNThresholds initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sOTNThresholdsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sOTNThresholdsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream theOutputStream)
    {
        sOTNThresholdsHelper.write(theOutputStream, value);
    }
}
