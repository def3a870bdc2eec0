/*
 * Plain data record for one STS connection entry, with public fields that are filled either by the
 * all-arguments constructor or one at a time after the empty constructor, as
 * sStsConnectionItemHelper.read does. The record checks nothing and copies nothing, so any array
 * or object passed in stays shared with the caller.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsConnectionItem
  implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.SonetTopology.StsConnection stsConn;
  /**
   * Sent on the wire as an unsigned 32-bit value but held in a signed int, so values above
   * 2147483647 show up as negative numbers.
   */
  public int objIndex;
  public sellatix.cms.idl.Circuits.sCircuitId circuitId;
  /**
   * Sent on the wire as an unsigned 16-bit value but held in a signed short, so values above 32767
   * show up as negative.
   */
  public short pathWidth;
  public sellatix.cms.idl.SonetTopology.eConnectionType connectionType;
  public sellatix.cms.idl.SonetTopology.eConnectionType  intendedType;
  public sellatix.cms.idl.SonetMedia.sStsPathDef paths[];
  public sellatix.cms.idl.SonetMedia.sStsPathDef activePaths[];
  public sellatix.cms.idl.SonetTopology.sBridgePortAssociation bridgePortAssociations[];
  public sellatix.cms.idl.Common.eAdminState adminState;
  public boolean inRoll;
  public boolean inTopologyUpgrade;
  public String  name;
  public sellatix.cms.idl.Common.sServiceState serviceState;
  public sellatix.cms.idl.SonetMedia.eDriNodeType driNodeType;

  public sStsConnectionItem()
  {
  }

  /**
   * Each argument is stored exactly as given, without any null or range checks.
   */
  public sStsConnectionItem(sellatix.cms.idl.SonetTopology.StsConnection _stsConn, int _objIndex, sellatix.cms.idl.Circuits.sCircuitId _circuitId, short _pathWidth, sellatix.cms.idl.SonetTopology.eConnectionType _connectionType, sellatix.cms.idl.SonetTopology.eConnectionType _intendedType, sellatix.cms.idl.SonetMedia.sStsPathDef[] _paths, sellatix.cms.idl.SonetMedia.sStsPathDef[] _activePaths, sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] _bridgePortAssociations, sellatix.cms.idl.Common.eAdminState _adminState, boolean _inRoll, boolean _inTopologyUpgrade, String _name,  sellatix.cms.idl.Common.sServiceState _serviceState, sellatix.cms.idl.SonetMedia.eDriNodeType _driNodeType)
  {
    stsConn = _stsConn;
    objIndex = _objIndex;
    circuitId = _circuitId;
    pathWidth = _pathWidth;
    connectionType = _connectionType;
    intendedType = _intendedType;
    paths = _paths;
    activePaths = _activePaths;
    bridgePortAssociations = _bridgePortAssociations;
    adminState = _adminState;
    inRoll = _inRoll;
    inTopologyUpgrade = _inTopologyUpgrade;
    name = _name;
    serviceState = _serviceState;
    driNodeType = _driNodeType;
  }


}
