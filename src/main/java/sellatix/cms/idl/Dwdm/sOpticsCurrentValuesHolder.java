/*
 * Streamable holder for one sOpticsCurrentValues. The ORB decodes into it or encodes from it
 * through sOpticsCurrentValuesHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sOpticsCurrentValuesHolder
        implements Streamable
{
    /**
     * Null after the no-arg constructor; _write marshals this value, so it must be set before
     * then.
     */
    public sOpticsCurrentValues value;

    public sOpticsCurrentValuesHolder()
    {
    }

    public sOpticsCurrentValuesHolder(sOpticsCurrentValues initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sOpticsCurrentValuesHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sOpticsCurrentValuesHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream theOutputStream)
    {
        sOpticsCurrentValuesHelper.write(theOutputStream, value);
    }
}
