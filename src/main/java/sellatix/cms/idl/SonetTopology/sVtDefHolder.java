/*
 * Wraps one sVtDef in a mutable holder so it can be passed where CORBA expects a Streamable, such
 * as out and inout arguments; each stream call delegates to sVtDefHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtDefHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.sVtDef value;
    public sVtDefHolder ()
    {
    }
    public sVtDefHolder (sellatix.cms.idl.SonetTopology.sVtDef initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return sVtDefHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = sVtDefHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        sVtDefHelper.write (out, value);
    }
}
