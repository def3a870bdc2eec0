/*
 * Streamable wrapper around one factory reference, used where a value must be filled in by
 * unmarshalling; reads, writes and the type code all go through OverheadCircuitFactoryHelper.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class OverheadCircuitFactoryHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts as null; _read replaces it, and _write sends whatever it holds at that moment.
     */
    public sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory value = null;

    public OverheadCircuitFactoryHolder ()
    {
    }

    public OverheadCircuitFactoryHolder (sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = OverheadCircuitFactoryHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        OverheadCircuitFactoryHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return OverheadCircuitFactoryHelper.type ();
    }

}
