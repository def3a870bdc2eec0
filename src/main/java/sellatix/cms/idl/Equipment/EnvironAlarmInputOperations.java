/*
 * Adds a readable and writable settings attribute of type sEnvAlrmInputConfig to the operations
 * inherited from SensorOperations.
 */
package sellatix.cms.idl.Equipment;

public interface EnvironAlarmInputOperations  extends SensorOperations
{
  sEnvAlrmInputConfig settings ();
  void settings (sEnvAlrmInputConfig newVal);
} // interface EnvironAlarmInputOperations
