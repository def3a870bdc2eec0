/*
 * Records a control mode together with a flag for whether manual override is active.
 * sEnvCtrlManOverRideHelper marshals the mode first and the flag second.
 */
package sellatix.cms.idl.Equipment;

public final class sEnvCtrlManOverRide implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Equipment.eEnvCtrlMode mode = null;
  public boolean manOvrActive = false;

  public sEnvCtrlManOverRide ()
  {
  } // ctor

  public sEnvCtrlManOverRide (sellatix.cms.idl.Equipment.eEnvCtrlMode _mode, boolean _manOvrActive)
  {
    mode = _mode;
    manOvrActive = _manOvrActive;
  } // ctor

} // class sEnvCtrlManOverRide
