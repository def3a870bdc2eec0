/*
 * Turns any EnvironControlOutputOperations implementation into an EnvironControlOutput servant by
 * delegation. The inherited _invoke dispatches to the methods below, and each passes its arguments
 * and result straight through to _delegate. The delegate can be swapped with _delegate(delegate),
 * and a POA given at construction overrides the Servant default.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;

public class EnvironControlOutputPOATie extends EnvironControlOutputPOA
{
  private EnvironControlOutputOperations _delegate;
  /**
   * This is left null by the one-argument constructor, which makes _default_POA use the Servant
   * default instead.
   */
  private org.omg.PortableServer.POA _poa;
  public EnvironControlOutputPOATie(EnvironControlOutputOperations delegate)
  {
    this._delegate = delegate;
  }
  public EnvironControlOutputPOATie(EnvironControlOutputOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public EnvironControlOutput _this()
  {
    return EnvironControlOutputHelper.narrow(_this_object());
  }
  public EnvironControlOutput _this(org.omg.CORBA.ORB orb)
  {
    return EnvironControlOutputHelper.narrow(_this_object(orb));
  }
  public EnvironControlOutputOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(EnvironControlOutputOperations delegate)
  {
    // Each forwarding method reads _delegate when it is called, so calls that begin after this
    // assignment go to the new object.
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  public sEntity entityInfo ()
  {
    return _delegate.entityInfo ();
  } // entityInfo

  /**
   * xBusy from the delegate passes through unchanged to the inherited _invoke, which turns it into
   * an exception reply.
   */
  public void setEnvCtrlOvrRide (sEnvCtrlManOverRide ovrRide) throws xBusy
  {
    _delegate.setEnvCtrlOvrRide (ovrRide);
  } // setEnvCtrlOvrRide

  public boolean autoClosed ()
  {
    return _delegate.autoClosed ();
  } // autoClosed

  public String getAlarmProfileName ()
  {
    return _delegate.getAlarmProfileName ();
  } // getAlarmProfileName

  public boolean currClosed ()
  {
    return _delegate.currClosed ();
  } // currClosed

  public void suppressAlarms (boolean newVal)
  {
    _delegate.suppressAlarms (newVal);
  } // suppressAlarms

  public sEnvCtrlManOverRide manOverRide ()
  {
    return _delegate.manOverRide ();
  } // manOverRide

  public void setAlarmProfileName (String newVal) throws xInvalidUpperBound
  {
    _delegate.setAlarmProfileName (newVal);
  } // setAlarmProfileName

  public void setEnvCtrlSettings (sEnvCtrlOutputConfig settings) throws xNotSupportedOnEquipment
  {
    _delegate.setEnvCtrlSettings (settings);
  } // setEnvCtrlSettings

  public boolean suppressAlarms ()
  {
    return _delegate.suppressAlarms ();
  } // suppressAlarms

  public sEnvCtrlOutputConfig settings ()
  {
    return _delegate.settings ();
  } // settings

} // class EnvironControlOutputPOATie
