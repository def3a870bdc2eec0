/*
 * Mutable Streamable wrapper for one sVtFailedPathRoll, used where CORBA passes values by holder;
 * _read replaces value with a newly decoded object and _write encodes value, which must be set
 * first.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtFailedPathRollHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.sVtFailedPathRoll value;
    public sVtFailedPathRollHolder ()
    {
    }
    public sVtFailedPathRollHolder (sellatix.cms.idl.SonetTopology.sVtFailedPathRoll initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type ()
    {
        return sVtFailedPathRollHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = sVtFailedPathRollHelper.read (in);
    }
    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        sVtFailedPathRollHelper.write (out, value);
    }
}
