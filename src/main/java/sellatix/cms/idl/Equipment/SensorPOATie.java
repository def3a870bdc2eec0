/*
 * Lets any SensorOperations implementation be served through the SensorPOA skeleton without
 * subclassing it. Every operation forwards to _delegate, which can be swapped at run time. A POA
 * given to the constructor overrides the Servant default returned by _default_POA.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;

import org.omg.PortableServer.POA;

public class SensorPOATie extends SensorPOA
{
  private SensorOperations _delegate;

  private POA _poa;
  /**
   * With this constructor _poa stays null, so _default_POA falls back to the Servant base.
   */
  public SensorPOATie(SensorOperations delegate)
  {
    this._delegate = delegate;
  }
  public SensorPOATie(SensorOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public Sensor _this()
  {
    return SensorHelper.narrow(_this_object());
  }
  public Sensor _this(org.omg.CORBA.ORB orb)
  {
    return SensorHelper.narrow(_this_object(orb));
  }
  public SensorOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * The new delegate serves the next forwarded call. While the delegate is null, each forwarded
   * call throws NullPointerException.
   */
  public void _delegate(SensorOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // A POA supplied at construction wins over the inherited default.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  // readonly attribute
  public sEntity entityInfo ()
  {
    return _delegate.entityInfo ();
  } // entityInfo

  public String getAlarmProfileName ()
  {
    return _delegate.getAlarmProfileName ();
  } // getAlarmProfileName

  // suppressAlarms(boolean)
  public void suppressAlarms (boolean newSuppressAlarms)
  {
    _delegate.suppressAlarms (newSuppressAlarms);
  } // suppressAlarms

  public boolean suppressAlarms ()
  {
    return _delegate.suppressAlarms ();
  } // suppressAlarms

  // readonly attribute
  public int lastValue ()
  {
    return _delegate.lastValue ();
  } // lastValue

  public void setAlarmProfileName (String name) throws xInvalidUpperBound
  {
    _delegate.setAlarmProfileName (name);
  } // setAlarmProfileName

}
