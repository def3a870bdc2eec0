/*
 * Wraps one sVtPathRoll as a Streamable for holder-style CORBA arguments; _type reports
 * sVtPathRollHelper's TypeCode, _read replaces value with a newly decoded object, and _write
 * encodes the current value.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathRollHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.sVtPathRoll value;
    public sVtPathRollHolder ()
    {
    }
    public sVtPathRollHolder (sellatix.cms.idl.SonetTopology.sVtPathRoll initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return sVtPathRollHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = sVtPathRollHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        sVtPathRollHelper.write (out, value);
    }
}
