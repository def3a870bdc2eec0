/*
 * Lists the calls an Entity supports: read its sEntity info, read and set the alarm-suppression
 * flag, and read and set the alarm profile name.
 */
package sellatix.cms.idl.Equipment;

public interface EntityOperations 
{
  sEntity entityInfo ();
  boolean suppressAlarms ();
  void suppressAlarms (boolean newSuppressAlarms);
  String getAlarmProfileName ();
  /**
   * The only call here that declares a checked exception.
   */
  void setAlarmProfileName (String newAlarmProfileName) throws sellatix.cms.idl.Common.xInvalidUpperBound;
} // interface EntityOperations
