/*
 * Streamable holder with a public value field for passing this exception as an out or inout
 * parameter; each Streamable method hands off to the helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRevertiveNotAllowedHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed value;

    public xRevertiveNotAllowedHolder()
    {
    }

    public xRevertiveNotAllowedHolder(
        final sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xRevertiveNotAllowedHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xRevertiveNotAllowedHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // A null value still writes correctly, since only the id reaches the stream.
        xRevertiveNotAllowedHelper.write(out, value);
    }
} /* .class */
