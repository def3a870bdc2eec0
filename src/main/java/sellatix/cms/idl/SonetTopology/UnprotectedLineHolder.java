/*
 * Wraps an UnprotectedLine reference in a mutable value field so it can be passed as an out or
 * inout parameter; _read, _write and _type all delegate to UnprotectedLineHelper, and the
 * no-argument constructor leaves value null until _read fills it.
 */
package sellatix.cms.idl.SonetTopology;

/** Holder class for interface UnprotectedLine
 * @see UnprotectedLine
 * @see UnprotectedLineHelper
 */
@SuppressWarnings("serial")
public final class UnprotectedLineHolder
    implements org.omg.CORBA.portable.Streamable
{
    public UnprotectedLine value;

    public UnprotectedLineHolder()
    {
    }

    public UnprotectedLineHolder(final UnprotectedLine initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return sellatix.cms.idl.SonetTopology.UnprotectedLineHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = sellatix.cms.idl.SonetTopology.UnprotectedLineHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        sellatix.cms.idl.SonetTopology.UnprotectedLineHelper.write(out,value);
    }
}
