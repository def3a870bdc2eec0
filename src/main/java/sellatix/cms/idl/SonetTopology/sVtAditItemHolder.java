/*
 * Wraps one sVtAditItem so it can travel as a CORBA out or inout argument. _read, _write and _type
 * all delegate to sVtAditItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtAditItemHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sVtAditItem value = null;

  public sVtAditItemHolder ()
  {
  }

  public sVtAditItemHolder (sellatix.cms.idl.SonetTopology.sVtAditItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly decoded struct rather than updating the old one in place.
    value = sellatix.cms.idl.SonetTopology.sVtAditItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sVtAditItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sVtAditItemHelper.type ();
  }

}
