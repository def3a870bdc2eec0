/*
 * Mutable Streamable holder for an sVtPathInfo array, so a sequence can be an out or inout
 * argument; _read replaces the array reference, and _write sends the current array through
 * sVtPathInfoListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathInfoListHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.sVtPathInfo[] value;
    public sVtPathInfoListHolder ()
    {
    }
    public sVtPathInfoListHolder (sellatix.cms.idl.SonetTopology.sVtPathInfo[] initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return sVtPathInfoListHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = sVtPathInfoListHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        sVtPathInfoListHelper.write (out, value);
    }
}
