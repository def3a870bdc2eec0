/*
 * Streamable wrapper whose public value field carries this exception as an out or inout parameter;
 * the helper does all the type and stream work.
 */
package sellatix.cms.idl.SonetTopology;

public final class xRollHasValidSignalHolder
    implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.xRollHasValidSignal value;

    public xRollHasValidSignalHolder()
    {
    }

    public xRollHasValidSignalHolder(
        final sellatix.cms.idl.SonetTopology.xRollHasValidSignal s)
    {
        value = s;
    }
    
    public org.omg.CORBA.TypeCode _type()
    {
        return xRollHasValidSignalHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = xRollHasValidSignalHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // Also works when value is null, since write emits only the id.
        xRollHasValidSignalHelper.write(out, value);
    }
} /* .class */
