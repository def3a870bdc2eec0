/*
 * Mutable box for one sRange used as an out or inout argument, delegating reads, writes and the
 * TypeCode to sRangeHelper.
 */
package sellatix.cms.idl.Optics;

public final class sRangeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned; _write on an empty holder throws NullPointerException when the helper
   * reads value.lowValue.
   */
  public sellatix.cms.idl.Optics.sRange value = null;

  public sRangeHolder ()
  {
  }

  public sRangeHolder (sellatix.cms.idl.Optics.sRange initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sRangeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sRangeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sRangeHelper.type ();
  }

}
