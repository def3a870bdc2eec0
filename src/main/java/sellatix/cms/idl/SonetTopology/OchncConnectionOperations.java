package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.xInvalidState;

public interface OchncConnectionOperations 
{
  /* operations  */
  /**
    * The index of the object.
    */
  int objIndex();
  /**
    * The NMS id for this circuit.
    */
  sCircuitId circuitId();
  /**
   * Setter for the circuitId attribute, sent over the wire as "_set_circuitId".
   */
  void circuitId(sCircuitId newCircuitId);
  /**
    * The type of this connection.
    */
  eConnectionType connectionType();
  /**
    * Containment path list.
    */
  sOchncPathDef[] paths();
  /**
    * Utility routine used to set the administrative state
    * of a modifiable object in the topology tree.
    */
  void setAdminState(eAdminState newAdminState, eEdAdminStateCmd immediateCmd) throws xTestAccessActive, xInvalidState;
  /**
    * Used to verify that the new administrative state
    * is valid.
    */
  boolean validateNewState(eAdminState newState);
  /**
    * Gets the NMS/EMS service state of the circuit
    */
  sServiceState getServiceState();
  /**
    * Returns the current administrative state
    */
  eAdminState adminState();
  /**
    * delete an object from the topology tree
    */
  void destroy() throws xBusy;
  /**
    * Configure an operator assigned connectionName for this object.
    */
  void setConnectionName(String connectionName) throws xInvalidCircuitName;
  /**
    * Returns an operator assigned connectionName for this object
    */
  String getConnectionName();
} // interface OchncConnectionOperations
