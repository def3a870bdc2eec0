/*
 * Carries a mutable sVtFailedPathRoll array as a Streamable so it can be an out or inout argument;
 * _read swaps in a newly decoded array, _write sends the current one, and _type reports the list
 * alias TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtFailedPathRollListHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[] value;
    public sVtFailedPathRollListHolder ()
    {
    }
    public sVtFailedPathRollListHolder (sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[] initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return sVtFailedPathRollListHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = sVtFailedPathRollListHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        sVtFailedPathRollListHelper.write (out, value);
    }
}
