/*
 * Mutable box for one sVOA passed as an out or inout argument; sVOAHelper does all stream and
 * TypeCode work.
 */
package sellatix.cms.idl.Optics;

public final class sVOAHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default, so assign it before any _write call.
   */
  public sellatix.cms.idl.Optics.sVOA value = null;

  public sVOAHolder ()
  {
  }

  public sVOAHolder (sellatix.cms.idl.Optics.sVOA initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sVOAHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sVOAHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sVOAHelper.type ();
  }

}
