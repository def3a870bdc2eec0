/*
 * Declares Roll's operations: rollCancel, destroyRoll and rollComplete, each of which can throw
 * declared exceptions, plus the read-only connectionIndex attribute and setRollControlled, which
 * returns a boolean.
 */
package sellatix.cms.idl.SonetTopology;

public interface RollOperations
{
  void rollCancel () throws sellatix.cms.idl.SonetTopology.xRollNotConnected;
  void destroyRoll () throws sellatix.cms.idl.SonetTopology.xConnectionInRoll;
  int connectionIndex ();
  void rollComplete () throws sellatix.cms.idl.SonetTopology.xNoRollCondition, sellatix.cms.idl.SonetTopology.xNoRollValidSignal, sellatix.cms.idl.SonetTopology.xInvalidRollMode, sellatix.cms.idl.SonetTopology.xRollNotConnected;
  boolean setRollControlled ();
} // interface RollOperations
