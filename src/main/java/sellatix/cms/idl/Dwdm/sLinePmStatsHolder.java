/*
 * Streamable box for one sLinePmStats. Its _read, _write and _type all delegate to
 * sLinePmStatsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sLinePmStatsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sLinePmStats value = null;

  public sLinePmStatsHolder ()
  {
  }

  public sLinePmStatsHolder (sellatix.cms.idl.Dwdm.sLinePmStats initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with a new instance on each read.
    value = sellatix.cms.idl.Dwdm.sLinePmStatsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sLinePmStatsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sLinePmStatsHelper.type ();
  }

}
