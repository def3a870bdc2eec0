/*
 * Streamable wrapper that keeps one exception in the public value field so it can be passed as an
 * out or inout parameter; _type, _read and _write all go to the helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xStateTransitionNotAllowedHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed value;

    public xStateTransitionNotAllowedHolder()
    {
    }

    public xStateTransitionNotAllowedHolder(
        final sellatix.cms.idl.SonetTopology.xStateTransitionNotAllowed s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xStateTransitionNotAllowedHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xStateTransitionNotAllowedHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // Does not need a non-null value, because the helper writes only the id.
        xStateTransitionNotAllowedHelper.write(out, value);
    }
} /* .class */
