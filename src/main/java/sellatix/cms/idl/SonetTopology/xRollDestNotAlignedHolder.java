/*
 * Holder with a public value field so this exception can travel as an out or inout parameter;
 * every Streamable method goes through the helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollDestNotAlignedHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xRollDestNotAligned value;

    public xRollDestNotAlignedHolder()
    {
    }

    public xRollDestNotAlignedHolder(
        final sellatix.cms.idl.SonetTopology.xRollDestNotAligned s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xRollDestNotAlignedHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xRollDestNotAlignedHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // Does not touch value, so a null value still writes the id.
        xRollDestNotAlignedHelper.write(out, value);
    }
} /* .class */
