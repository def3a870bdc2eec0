/*
 * Streamable box for a whole sLinePmStats array. It hands _read, _write and _type to
 * sLinePmStatsListHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sLinePmStatsListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sLinePmStats value[] = null;

  public sLinePmStatsListHolder ()
  {
  }

  public sLinePmStatsListHolder (sellatix.cms.idl.Dwdm.sLinePmStats[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array reference with a newly read array of the length found on the stream.
    value = sellatix.cms.idl.Dwdm.sLinePmStatsListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sLinePmStatsListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sLinePmStatsListHelper.type ();
  }

}
