/*
 * Wraps a VtConnection reference array for CORBA out and inout parameters. _read, _write and _type
 * all delegate to sVtConnectionListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtConnectionListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.VtConnection value[] = null;

  public sVtConnectionListHolder ()
  {
  }

  public sVtConnectionListHolder (sellatix.cms.idl.SonetTopology.VtConnection[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly decoded array rather than filling the existing one.
    value = sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sVtConnectionListHelper.type ();
  }

}
