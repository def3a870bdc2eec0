/*
 * Holds one sOpticsPmStats in a mutable public field so it can be passed as a CORBA out or inout
 * argument. _read replaces value with a freshly decoded struct and _write encodes the current
 * value. Both of them, like _type, delegate to sOpticsPmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;


/** Optics performance monitoring data */
public final class sOpticsPmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sOpticsPmStats value = null;

  public sOpticsPmStatsHolder ()
  {
  }

  public sOpticsPmStatsHolder (sellatix.cms.idl.Dwdm.sOpticsPmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.type ();
  }

}
