/*
 * Public mutable struct whose twelve fields sVtConnectionItemHelper encodes in declaration order.
 * Reference fields start as null and must be set before writing. paths and activePaths hold sVtDef
 * entries.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.SonetMedia.eDriNodeType;

public final class sVtConnectionItem implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.SonetTopology.VtConnection vtConn = null;
  /**
   * Carried on the wire as an unsigned long. Values above Integer.MAX_VALUE therefore appear
   * negative in this int.
   */
  public int objIndex = (int)0;
  public sellatix.cms.idl.Circuits.sCircuitId circuitId = null;
  public eConnectionType connectionType = null;
  /**
   * paths and activePaths have the same element type and are encoded with the same list helper.
   */
  public sellatix.cms.idl.SonetTopology.sVtDef paths[] = null;
  public sellatix.cms.idl.SonetTopology.sVtDef activePaths[] = null;
  public sellatix.cms.idl.Common.eAdminState adminState = null;
  public boolean inTopologyUpgrade = false;
  /**
   * Encoded with write_string, while the TypeCode describes it through tCktNameHelper.
   */
  public String name = null;
  public sellatix.cms.idl.Common.sServiceState serviceState = null;
  public boolean inRoll = false;
  public eDriNodeType driNodeType = null;

  public sVtConnectionItem ()
  {
  } // ctor

  /**
   * Stores each argument as given. Arrays are kept by reference, so later changes to the caller's
   * arrays show through.
   */
  public sVtConnectionItem (sellatix.cms.idl.SonetTopology.VtConnection _vtConn, int _objIndex, sellatix.cms.idl.Circuits.sCircuitId _circuitId, eConnectionType _connectionType, sellatix.cms.idl.SonetTopology.sVtDef[] _paths, sellatix.cms.idl.SonetTopology.sVtDef[] _activePaths, sellatix.cms.idl.Common.eAdminState _adminState, boolean _inTopologyUpgrade, String _name, sellatix.cms.idl.Common.sServiceState _serviceState, boolean _inRoll, eDriNodeType _driNodeType)
  {
    vtConn = _vtConn;
    objIndex = _objIndex;
    circuitId = _circuitId;
    connectionType = _connectionType;
    paths = _paths;
    activePaths = _activePaths;
    adminState = _adminState;
    inTopologyUpgrade = _inTopologyUpgrade;
    name = _name;
    serviceState = _serviceState;
    inRoll = _inRoll;
    driNodeType = _driNodeType;
  } // ctor

} // class sVtConnectionItem
