/*
 * Carries an eBridgePortState for out and inout parameters, reading and writing it through
 * eBridgePortStateHelper; value stays null until assigned or read.
 */
package sellatix.cms.idl.Epos;

public final class eBridgePortStateHolder
    implements org.omg.CORBA.portable.Streamable
{
    public eBridgePortState value;
    public eBridgePortStateHolder ()
    {
    }
    public eBridgePortStateHolder (eBridgePortState initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return eBridgePortStateHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = eBridgePortStateHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        eBridgePortStateHelper.write (o, value);
    }
}
