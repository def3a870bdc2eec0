/*
 * Data record for a path roll with an error attached: the from and to path definitions, the roll
 * mode, a connection index and the roll error. All of these are public fields, set by the full
 * constructor or assigned directly.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsFailedPathRoll
  implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.SonetMedia.sStsPathDef rollFromPath;
  public sellatix.cms.idl.SonetMedia.sStsPathDef rollToPath;
  public sellatix.cms.idl.SonetTopology.eRollMode rollMode;
  /**
   * Sent as an unsigned 32-bit value but held in a signed int, so values above 2147483647 read
   * back negative.
   */
  public int connectionIndex;
  public sellatix.cms.idl.SonetTopology.eRollError rollError;

  public sStsFailedPathRoll()
  {
  }

  public sStsFailedPathRoll(sellatix.cms.idl.SonetMedia.sStsPathDef _rollFromPath, sellatix.cms.idl.SonetMedia.sStsPathDef _rollToPath, sellatix.cms.idl.SonetTopology.eRollMode _rollMode, int _connectionIndex, sellatix.cms.idl.SonetTopology.eRollError _rollError)
  {
    rollFromPath = _rollFromPath;
    rollToPath = _rollToPath;
    rollMode = _rollMode;
    connectionIndex = _connectionIndex;
    rollError = _rollError;
  }


}
