/*
 * Mutable box for one sOpticsPmStats used as an out or inout argument; reading, writing and the
 * TypeCode all delegate to sOpticsPmStatsHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOpticsPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _write with a null value fails inside the helper when it reads value.ifIndex.
   */
  public sellatix.cms.idl.Optics.sOpticsPmStats value = null;

  public sOpticsPmStatsHolder ()
  {
  }

  public sOpticsPmStatsHolder (sellatix.cms.idl.Optics.sOpticsPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sOpticsPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sOpticsPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sOpticsPmStatsHelper.type ();
  }

}
