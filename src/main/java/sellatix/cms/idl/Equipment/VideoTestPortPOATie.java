/*
 * Serves any VideoTestPortOperations implementation through the VideoTestPortPOA skeleton without
 * subclassing it. Each operation forwards unchanged to _delegate, which can be replaced at run
 * time. An optional POA given to the constructor overrides the Servant default in _default_POA.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.PortableServer.POA;

public class VideoTestPortPOATie extends VideoTestPortPOA
{
  private VideoTestPortOperations _delegate;

  private POA _poa;
  /**
   * _poa stays null here, so _default_POA uses the Servant base.
   */
  public VideoTestPortPOATie(VideoTestPortOperations delegate)
  {
    this._delegate = delegate;
  }
  public VideoTestPortPOATie(VideoTestPortOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public VideoTestPort _this()
  {
    return VideoTestPortHelper.narrow(_this_object());
  }
  public VideoTestPort _this(org.omg.CORBA.ORB orb)
  {
    return VideoTestPortHelper.narrow(_this_object(orb));
  }
  public VideoTestPortOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Swapping takes effect on the next forwarded call. A null delegate makes each forwarded call
   * throw NullPointerException.
   */
  public void _delegate(VideoTestPortOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // A POA supplied at construction takes precedence over the inherited default.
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

  public sVideoTestPortConfig getMonitoredPort ()
      throws xProvisionError
  {
    // xProvisionError from the delegate passes straight through to the skeleton, which marshals it
    // as an exception reply.
    return _delegate.getMonitoredPort ();
  } // getMonitoredPort

  public boolean suppressAlarms ()
  {
    return _delegate.suppressAlarms ();
  } // suppressAlarms

  public void setMonitoredPort (int port, eVideoTestPortSignal signal)
      throws xProvisionError
  {
    // port and signal pass through unchanged, including negative ints from an unsigned value.
    _delegate.setMonitoredPort (port, signal);
  } // setMonitoredPort

  public void setAlarmProfileName (String name) throws xInvalidUpperBound
  {
    _delegate.setAlarmProfileName (name);
  } // setAlarmProfileName

}
