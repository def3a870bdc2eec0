/*
 * Holds a mutable sVtDef array so a sequence can travel as a Streamable out or inout argument;
 * _read replaces the array with a freshly read one, and _write sends the current one through
 * sVtDefListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtDefListHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.sVtDef[] value;
    public sVtDefListHolder ()
    {
    }
    public sVtDefListHolder (sellatix.cms.idl.SonetTopology.sVtDef[] initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return sVtDefListHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = sVtDefListHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        sVtDefListHelper.write (out, value);
    }
}
