/*
 * Carries a General reference as a CORBA out or inout argument; _read and _write go through
 * GeneralHelper, so a read reference is narrowed and one of another type raises BAD_PARAM.
 */
package sellatix.cms.idl.Ds123Media;


public final class GeneralHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Ds123Media.General value = null;

    public GeneralHolder ()
    {
    }

    public GeneralHolder (sellatix.cms.idl.Ds123Media.General initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = sellatix.cms.idl.Ds123Media.GeneralHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Ds123Media.GeneralHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Ds123Media.GeneralHelper.type ();
    }

}
