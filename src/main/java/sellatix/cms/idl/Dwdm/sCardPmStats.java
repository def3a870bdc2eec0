/*
 * Data struct holding an array of sLinePmStats entries; the no-arg constructor leaves
 * linePmStatsList null.
 */
package sellatix.cms.idl.Dwdm;

public final class sCardPmStats implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.sLinePmStats linePmStatsList[] = null;

  public sCardPmStats ()
  {
  } // ctor

  public sCardPmStats (sellatix.cms.idl.Dwdm.sLinePmStats[] _linePmStatsList)
  {
    linePmStatsList = _linePmStatsList;
  } // ctor

} // class sCardPmStats
