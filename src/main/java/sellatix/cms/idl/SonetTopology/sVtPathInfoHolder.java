/*
 * Wraps a single sVtPathInfo as a Streamable for holder-style CORBA arguments; _read overwrites
 * value with a freshly decoded object, and _write encodes value through sVtPathInfoHelper, so
 * value must be set first.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.sVtPathInfo value;
    public sVtPathInfoHolder ()
    {
    }
    public sVtPathInfoHolder (sellatix.cms.idl.SonetTopology.sVtPathInfo initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return sVtPathInfoHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = sVtPathInfoHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        sVtPathInfoHelper.write (out, value);
    }
}
