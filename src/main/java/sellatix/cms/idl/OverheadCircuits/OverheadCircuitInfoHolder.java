/*
 * Streamable wrapper around one circuit reference, delegating marshalling and the type code to
 * OverheadCircuitInfoHelper.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class OverheadCircuitInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set by a constructor or by _read.
     */
    public sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo value = null;

    public OverheadCircuitInfoHolder ()
    {
    }

    public OverheadCircuitInfoHolder (sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = OverheadCircuitInfoHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        OverheadCircuitInfoHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return OverheadCircuitInfoHelper.type ();
    }

}
