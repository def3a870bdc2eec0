/*
 * Carries an OverheadXConnection reference through out and inout parameters, marshalling it
 * through OverheadXConnectionHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class OverheadXConnectionHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.OverheadXConnection value;

  public OverheadXConnectionHolder ()
  {
  }

  public OverheadXConnectionHolder (sellatix.cms.idl.SonetTopology.OverheadXConnection initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held value with the reference that the helper reads and narrows.
    value = sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.type ();
  }

}
