/*
 * Holds an ePathType for CORBA out and inout parameters; marshaling goes through ePathTypeHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class ePathTypeHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.ePathType value = null;

    public ePathTypeHolder()
    {
    }

    public ePathTypeHolder(sellatix.cms.idl.SonetTopology.ePathType initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = ePathTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        // Requires a non-null value, because the helper calls value() on it.
        ePathTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ePathTypeHelper.type();
    }
}
