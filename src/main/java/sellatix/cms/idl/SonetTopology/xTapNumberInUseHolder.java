/*
 * Streamable holder with a public value field for out and inout use; all three methods go to the
 * helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xTapNumberInUseHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xTapNumberInUse value;

    public xTapNumberInUseHolder()
    {
    }

    public xTapNumberInUseHolder(
        final sellatix.cms.idl.SonetTopology.xTapNumberInUse s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xTapNumberInUseHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xTapNumberInUseHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // Works even with a null value, since the helper writes only the id.
        xTapNumberInUseHelper.write(out, value);
    }
} /* .class */
