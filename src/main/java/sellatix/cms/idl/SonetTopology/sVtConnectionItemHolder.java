/*
 * Wraps one sVtConnectionItem for CORBA out and inout parameters. Reading, writing and the
 * TypeCode all go through sVtConnectionItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtConnectionItemHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sVtConnectionItem value = null;

  public sVtConnectionItemHolder ()
  {
  }

  public sVtConnectionItemHolder (sellatix.cms.idl.SonetTopology.sVtConnectionItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a new struct decoded from the stream; the old object is not modified.
    value = sellatix.cms.idl.SonetTopology.sVtConnectionItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sVtConnectionItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sVtConnectionItemHelper.type ();
  }

}
