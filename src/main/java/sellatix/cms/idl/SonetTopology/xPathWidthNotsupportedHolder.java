/*
 * Streamable wrapper that holds one exception instance in the public value field, used for out and
 * inout parameters; its type, read and write calls all go to the helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathWidthNotsupportedHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xPathWidthNotsupported value;

    public xPathWidthNotsupportedHolder()
    {
    }

    public xPathWidthNotsupportedHolder(
        final sellatix.cms.idl.SonetTopology.xPathWidthNotsupported s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xPathWidthNotsupportedHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xPathWidthNotsupportedHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // Works even when value is null, because the helper writes only the id.
        xPathWidthNotsupportedHelper.write(out, value);
    }
} /* .class */
