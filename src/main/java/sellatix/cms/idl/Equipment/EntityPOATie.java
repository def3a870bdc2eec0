/*
 * Tie servant: inherits the request dispatch of EntityPOA and forwards each of the five Entity
 * operations to a separate EntityOperations object. This lets an implementation class serve Entity
 * without extending the servant base. The tie can also carry its own POA, which _default_POA
 * prefers.
 */
package sellatix.cms.idl.Equipment;

import org.omg.PortableServer.POA;

public class EntityPOATie extends EntityPOA
{
  /**
   * Target of every forwarded call. It is set by either constructor and can be swapped at runtime.
   * A null delegate fails only when an operation is invoked.
   */
  private EntityOperations _delegate;

  /**
   * Left null by the one-argument constructor, so _default_POA then falls back to the inherited
   * default.
   */
  private POA _poa;
  public EntityPOATie (EntityOperations delegate)
  {
    this._delegate = delegate;
  }
  public EntityPOATie (EntityOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public Entity _this()
  {
    return EntityHelper.narrow(_this_object());
  }
  public Entity _this(org.omg.CORBA.ORB orb)
  {
    return EntityHelper.narrow(_this_object(orb));
  }
  public EntityOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replacing the delegate affects every later request, because each forwarding method reads the
   * field on each call.
   */
  public void _delegate(EntityOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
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

  public void suppressAlarms (boolean newSuppressAlarms)
  {
    _delegate.suppressAlarms (newSuppressAlarms);
  } // suppressAlarms

  public String getAlarmProfileName ()
  {
    return _delegate.getAlarmProfileName ();
  } // getAlarmProfileName

  public boolean suppressAlarms ()
  {
    return _delegate.suppressAlarms ();
  } // suppressAlarms

  public void setAlarmProfileName (String newAlarmProfileName) throws sellatix.cms.idl.Common.xInvalidUpperBound
  {
    // The xInvalidUpperBound raised by the delegate passes up unchanged, and EntityPOA's case 4
    // turns it into an exception reply.
    _delegate.setAlarmProfileName (newAlarmProfileName);
  } // setAlarmProfileName

} // class EntityPOATie
