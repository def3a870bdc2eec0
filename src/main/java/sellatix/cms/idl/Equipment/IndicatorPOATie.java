/*
 * Lets a plain IndicatorOperations object serve requests without extending IndicatorPOA: each
 * operation _invoke dispatches is forwarded to _delegate. A POA passed to the constructor
 * overrides the default POA; otherwise the inherited default is used.
 * _delegate(IndicatorOperations) swaps the target, and the change applies to the next call.
 */
package sellatix.cms.idl.Equipment;

import org.omg.PortableServer.POA;

public class IndicatorPOATie extends IndicatorPOA
{
  /**
   * Must be non-null before any request arrives, since every forwarding method dereferences it
   * directly.
   */
  private IndicatorOperations _delegate;

  private POA _poa;
  public IndicatorPOATie(IndicatorOperations delegate)
  {
    this._delegate = delegate;
  }
  public IndicatorPOATie(IndicatorOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public Indicator _this()
  {
    return IndicatorHelper.narrow(_this_object());
  }
  public Indicator _this(org.omg.CORBA.ORB orb)
  {
    return IndicatorHelper.narrow(_this_object(orb));
  }
  public IndicatorOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(IndicatorOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  public sEntity entityInfo()
  {
    return _delegate.entityInfo();
  } // entityInfo

  public String getAlarmProfileName()
  {
    return _delegate.getAlarmProfileName();
  } // getAlarmProfileName

  public void suppressAlarms (boolean suppress)
  {
    _delegate.suppressAlarms(suppress);
  } // suppressAlarms

  public boolean suppressAlarms()
  {
    return _delegate.suppressAlarms();
  } // suppressAlarms

  public int lastValue()
  {
    return _delegate.lastValue();
  } // lastValue

  public void setAlarmProfileName (String profileName) throws sellatix.cms.idl.Common.xInvalidUpperBound
  {
    _delegate.setAlarmProfileName(profileName);
  } // setAlarmProfileName

} // class IndicatorPOATie
