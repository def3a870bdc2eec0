/*
 * Adapts any OrderwireOperations implementation into a servant by forwarding each dispatched call,
 * including both settings accessors, to _delegate. If a POA was given to the constructor,
 * _default_POA returns it; otherwise it falls back to the inherited default. The target can be
 * replaced with _delegate(OrderwireOperations), and the next request goes to the new object.
 */
package sellatix.cms.idl.Equipment;

import org.omg.PortableServer.POA;

public class OrderwirePOATie extends OrderwirePOA
{
  /**
   * Every forwarding method calls through this field without a null check, so it must be set
   * before requests are served.
   */
  private OrderwireOperations _delegate;

  private POA _poa;
  public OrderwirePOATie(OrderwireOperations delegate)
  {
    this._delegate = delegate;
  }
  public OrderwirePOATie(OrderwireOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public Orderwire _this()
  {
    return OrderwireHelper.narrow(_this_object());
  }
  public Orderwire _this(org.omg.CORBA.ORB orb)
  {
    return OrderwireHelper.narrow(_this_object(orb));
  }
  public OrderwireOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(OrderwireOperations delegate)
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

  public sOrderwireConfig settings()
  {
    return _delegate.settings();
  } // settings

  public boolean suppressAlarms()
  {
    return _delegate.suppressAlarms();
  } // suppressAlarms

  public void setAlarmProfileName (String profileName) throws sellatix.cms.idl.Common.xInvalidUpperBound
  {
    _delegate.setAlarmProfileName(profileName);
  } // setAlarmProfileName

  public void settings (sellatix.cms.idl.Equipment.sOrderwireConfig value)
  {
    _delegate.settings(value);
  } // settings

} // class OrderwirePOATie
