/*
 * Streamable holder that carries one sRefSwitchStatus through the ORB, passing reading, writing
 * and the TypeCode to sRefSwitchStatusHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class sRefSwitchStatusHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Synchronization.sRefSwitchStatus value = null;

    public sRefSwitchStatusHolder ()
    {
    }

    public sRefSwitchStatusHolder (sellatix.cms.idl.Synchronization.sRefSwitchStatus initialValue)
    {
        value = initialValue;
    }

    /**
     * Replaces value with a new object built by the helper.
     */
    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = sellatix.cms.idl.Synchronization.sRefSwitchStatusHelper.read (i);
    }

    /**
     * value must be non-null, because the helper reads its fields directly.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Synchronization.sRefSwitchStatusHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Synchronization.sRefSwitchStatusHelper.type ();
    }

}
