/*
 * Holder with a public value field for out and inout use of this exception; its Streamable methods
 * pass everything to the helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollNotConnectedHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xRollNotConnected value;

    public xRollNotConnectedHolder()
    {
    }

    public xRollNotConnectedHolder(
        final sellatix.cms.idl.SonetTopology.xRollNotConnected s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xRollNotConnectedHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xRollNotConnectedHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // Works with a null value, since the helper sends only the id.
        xRollNotConnectedHelper.write(out, value);
    }
} /* .class */
