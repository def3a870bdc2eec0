/*
 * Declares what an StsCircuitPart servant implements: a settable circuit id, read-only path width,
 * connection type, object index and admin state, and service state queries. It also declares
 * setters for admin state and connection name, which report failures through the listed user
 * exceptions.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;

public interface StsCircuitPartOperations
{
  sCircuitId circuitId ();
  void circuitId (sCircuitId newCircuitId);
  short pathWidth ();
  eConnectionType connectionType ();
  void setAdminState (eAdminState newAdminState, sellatix.cms.idl.Common.eEdAdminStateCmd edAdminStateCmd) throws sellatix.cms.idl.SonetTopology.xTestAccessActive, sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xConnectionInRoll;
  boolean validateNewState (eAdminState newAdminState);
  sServiceState getServiceState ();
  eAdminState[] validStates ();
  int objIndex ();
  eAdminState adminState ();
  void setConnectionName (String connectionName) throws sellatix.cms.idl.Circuits.xInvalidCircuitName;
  String getConnectionName ();
} // interface StsCircuitPartOperations
