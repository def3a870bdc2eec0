/*
 * Holds an xBlsrSpanSwitched for out and inout CORBA arguments, passing _read, _write and _type to
 * xBlsrSpanSwitchedHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xBlsrSpanSwitchedHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * May stay null for _write, since the helper sends only the repository ID.
   */
  public sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched value = null;

  public xBlsrSpanSwitchedHolder ()
  {
  }

  public xBlsrSpanSwitchedHolder (sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.type ();
  }

}
