/*
 * Wraps an xBlsrTimeslotMismatch so it can be passed as an out or inout CORBA argument, delegating
 * streaming and the TypeCode to xBlsrTimeslotMismatchHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xBlsrTimeslotMismatchHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _write works even when it is null, because the helper ignores the
   * instance.
   */
  public sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch value = null;

  public xBlsrTimeslotMismatchHolder ()
  {
  }

  public xBlsrTimeslotMismatchHolder (sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.type ();
  }

}
