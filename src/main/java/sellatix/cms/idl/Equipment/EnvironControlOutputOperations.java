/*
 * Extends EntityOperations with settings and manual override setters, each of which can throw its
 * own exception, plus read-only access to settings, the override and two closed flags.
 */
package sellatix.cms.idl.Equipment;

public interface EnvironControlOutputOperations  extends EntityOperations
{
  void setEnvCtrlSettings (sEnvCtrlOutputConfig settings) throws xNotSupportedOnEquipment;
  sEnvCtrlOutputConfig settings ();
  void setEnvCtrlOvrRide (sEnvCtrlManOverRide ovrRide) throws xBusy;
  sEnvCtrlManOverRide manOverRide ();
  boolean autoClosed ();
  boolean currClosed ();
} // interface EnvironControlOutputOperations
