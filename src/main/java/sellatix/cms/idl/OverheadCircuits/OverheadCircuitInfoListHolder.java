/*
 * Streamable wrapper around a circuit reference array, delegating to OverheadCircuitInfoListHelper
 * for marshalling and the type code.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class OverheadCircuitInfoListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until a constructor or _read supplies an array.
     */
    public sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo value[] = null;

    public OverheadCircuitInfoListHolder ()
    {
    }

    public OverheadCircuitInfoListHolder (sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = OverheadCircuitInfoListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        OverheadCircuitInfoListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return OverheadCircuitInfoListHelper.type ();
    }

}
