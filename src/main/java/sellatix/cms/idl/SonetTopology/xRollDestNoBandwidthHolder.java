/*
 * Streamable wrapper holding one exception in the public value field for out and inout parameters;
 * _type, _read and _write call the helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollDestNoBandwidthHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth value;

    public xRollDestNoBandwidthHolder()
    {
    }

    public xRollDestNoBandwidthHolder(
        final sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xRollDestNoBandwidthHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xRollDestNoBandwidthHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // Safe to call with a null value, because the helper writes only the id.
        xRollDestNoBandwidthHelper.write(out, value);
    }
} /* .class */
