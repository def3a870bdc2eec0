/*
 * Streamable holder for a single sInfo. _read, _write and _type all pass through to sInfoHelper,
 * and value stays null until it is set or read.
 */
package sellatix.cms.idl.Synchronization;

public final class sInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Synchronization.sInfo value = null;

    public sInfoHolder ()
    {
    }

    public sInfoHolder (sellatix.cms.idl.Synchronization.sInfo initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = sellatix.cms.idl.Synchronization.sInfoHelper.read (i);
    }

    /**
     * If value is still null, the helper's write throws NullPointerException on its first field
     * access.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Synchronization.sInfoHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Synchronization.sInfoHelper.type ();
    }

}
