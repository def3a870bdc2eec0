/*
 * Pairs an interface index with client and trunk performance statistics for one line.
 */
package sellatix.cms.idl.Dwdm;

public final class sLinePmStats implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Held as a signed int, but the helper carries it on the wire as an unsigned long.
   */
  public int ifIndex = (int)0;
  public sellatix.cms.idl.Dwdm.sDwdmClientPmStats clientPmStats = null;
  public sellatix.cms.idl.Dwdm.sDwdmPmStats trunkPmStats = null;

  public sLinePmStats ()
  {
  } // ctor

  public sLinePmStats (int _ifIndex, sellatix.cms.idl.Dwdm.sDwdmClientPmStats _clientPmStats, sellatix.cms.idl.Dwdm.sDwdmPmStats _trunkPmStats)
  {
    ifIndex = _ifIndex;
    clientPmStats = _clientPmStats;
    trunkPmStats = _trunkPmStats;
  } // ctor

} // class sLinePmStats
