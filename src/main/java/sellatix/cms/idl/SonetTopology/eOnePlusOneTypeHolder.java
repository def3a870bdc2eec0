/*
 * Box for an eOnePlusOneType passed as a CORBA out or inout argument; all stream work goes through
 * eOnePlusOneTypeHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class eOnePlusOneTypeHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.eOnePlusOneType value = null;

    public eOnePlusOneTypeHolder()
    {
    }

    public eOnePlusOneTypeHolder(sellatix.cms.idl.SonetTopology.eOnePlusOneType initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = eOnePlusOneTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        // value must be set before writing, since the helper calls value() on it.
        eOnePlusOneTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return eOnePlusOneTypeHelper.type();
    }
}
