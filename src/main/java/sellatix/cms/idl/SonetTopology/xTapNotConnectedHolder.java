/*
 * Holder whose public value field carries this exception as an out or inout parameter; the helper
 * does the type and stream work.
 */
package sellatix.cms.idl.SonetTopology;

public final class xTapNotConnectedHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xTapNotConnected value;

    public xTapNotConnectedHolder()
    {
    }

    public xTapNotConnectedHolder(
        final sellatix.cms.idl.SonetTopology.xTapNotConnected s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xTapNotConnectedHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xTapNotConnectedHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // A null value is fine here, because only the id is written.
        xTapNotConnectedHelper.write(out, value);
    }
} /* .class */
