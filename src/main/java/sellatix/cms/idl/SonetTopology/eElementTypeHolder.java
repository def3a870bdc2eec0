package sellatix.cms.idl.SonetTopology;

/**
 * Mutable container for an eElementType used as a CORBA out or inout parameter; it marshals
 * through eElementTypeHelper.
 */
public final class eElementTypeHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.eElementType value = null;

    public eElementTypeHolder()
    {
    }

    public eElementTypeHolder(sellatix.cms.idl.SonetTopology.eElementType initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = eElementTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        // Throws NullPointerException if value was never set, since the helper calls value() on
        // it.
        eElementTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return eElementTypeHelper.type();
    }
}
