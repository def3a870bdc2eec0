/*
 * Wraps an eConnectionType in a mutable box so it can serve as a CORBA out or inout argument; each
 * Streamable method defers to eConnectionTypeHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class eConnectionTypeHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts as null, so it must be set before _write, which calls value() on it.
     */
    public sellatix.cms.idl.SonetTopology.eConnectionType value = null;

    public eConnectionTypeHolder()
    {
    }

    public eConnectionTypeHolder(sellatix.cms.idl.SonetTopology.eConnectionType initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = eConnectionTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        eConnectionTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return eConnectionTypeHelper.type();
    }
}
