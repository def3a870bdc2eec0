/*
 * Holds the settings of one control output as public fields, which sEnvCtrlOutputConfigHelper
 * marshals in declaration order. The last field is a union of trigger details handled by
 * uTriggerInfoHelper. By default, type and triggerInfo are null and description is empty.
 */
package sellatix.cms.idl.Equipment;

public final class sEnvCtrlOutputConfig implements org.omg.CORBA.portable.IDLEntity
{
  public boolean enabled = false;
  public sellatix.cms.idl.Equipment.eEnvCtrlType type = null;
  public String description = "";
  public sellatix.cms.idl.Equipment.uTriggerInfo triggerInfo = null;

  public sEnvCtrlOutputConfig ()
  {
  } // ctor

  public sEnvCtrlOutputConfig (boolean _enabled, sellatix.cms.idl.Equipment.eEnvCtrlType _type, String _description, sellatix.cms.idl.Equipment.uTriggerInfo _triggerInfo)
  {
    enabled = _enabled;
    type = _type;
    description = _description;
    triggerInfo = _triggerInfo;
  } // ctor

} // class sEnvCtrlOutputConfig
