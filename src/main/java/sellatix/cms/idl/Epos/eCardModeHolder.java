/*
 * Holds an eCardMode for out and inout parameters, handing type, read and write to
 * eCardModeHelper; value is null until set.
 */
package sellatix.cms.idl.Epos;

public final class eCardModeHolder
    implements org.omg.CORBA.portable.Streamable
{
    public eCardMode value;
    public eCardModeHolder ()
    {
    }
    public eCardModeHolder (eCardMode initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return eCardModeHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = eCardModeHelper.read (i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        eCardModeHelper.write (o, value);
    }
}
