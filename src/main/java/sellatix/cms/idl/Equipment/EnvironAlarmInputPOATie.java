/*
 * Lets an object that only implements EnvironAlarmInputOperations act as an EnvironAlarmInput
 * servant. The inherited _invoke dispatches to the methods here, and each one forwards the call
 * unchanged to _delegate, including any xInvalidUpperBound that setAlarmProfileName throws. The
 * delegate can be replaced at runtime.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;

public class EnvironAlarmInputPOATie extends EnvironAlarmInputPOA
{
  private EnvironAlarmInputOperations _delegate;
  /**
   * This is null when the one-argument constructor is used, in which case _default_POA falls back
   * to the Servant default.
   */
  private org.omg.PortableServer.POA _poa;
  public EnvironAlarmInputPOATie(EnvironAlarmInputOperations delegate)
  {
    this._delegate = delegate;
  }
  public EnvironAlarmInputPOATie(EnvironAlarmInputOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public EnvironAlarmInput _this()
  {
    return EnvironAlarmInputHelper.narrow(_this_object());
  }
  public EnvironAlarmInput _this(org.omg.CORBA.ORB orb)
  {
    return EnvironAlarmInputHelper.narrow(_this_object(orb));
  }
  public EnvironAlarmInputOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(EnvironAlarmInputOperations delegate)
  {
    // Calls that start after this assignment reach the new delegate, because each forwarding
    // method reads _delegate afresh.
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

  public void suppressAlarms (boolean newVal)
  {
    _delegate.suppressAlarms (newVal);
  } // suppressAlarms

  public String getAlarmProfileName ()
  {
    return _delegate.getAlarmProfileName ();
  } // getAlarmProfileName

  public void settings (sEnvAlrmInputConfig newVal)
  {
    _delegate.settings (newVal);
  } // settings

  public sEnvAlrmInputConfig settings ()
  {
    return _delegate.settings ();
  } // settings

  public boolean suppressAlarms ()
  {
    return _delegate.suppressAlarms ();
  } // suppressAlarms

  public int lastValue ()
  {
    return _delegate.lastValue ();
  } // lastValue

  public void setAlarmProfileName (String newVal) throws xInvalidUpperBound
  {
    _delegate.setAlarmProfileName (newVal);
  } // setAlarmProfileName

} // class EnvironAlarmInputPOATie
