/*
 * Streamable wrapper around one sInBitsConfig that passes every stream and TypeCode operation to
 * sInBitsConfigHelper, so the ORB can fill or send the struct through a mutable reference.
 */
package sellatix.cms.idl.Synchronization;

public final class sInBitsConfigHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Synchronization.sInBitsConfig value = null;

    public sInBitsConfigHolder ()
    {
    }

    public sInBitsConfigHolder (sellatix.cms.idl.Synchronization.sInBitsConfig initialValue)
    {
        value = initialValue;
    }

    /**
     * Replaces value with a newly read instance rather than updating the old one.
     */
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = sellatix.cms.idl.Synchronization.sInBitsConfigHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Synchronization.sInBitsConfigHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Synchronization.sInBitsConfigHelper.type ();
    }

}
