/*
 * Turns any CircuitFactoryOperations implementation into a servant by delegation. Each of the six
 * operations forwards unchanged to _delegate, while the inherited POA base keeps doing request
 * dispatch. The delegate can be swapped at run time with _delegate(...). A POA passed at
 * construction overrides the default one used for activation.
 */
package sellatix.cms.idl.Circuits;

public class CircuitFactoryPOATie
	extends CircuitFactoryPOA
{
  /**
   * Receives every forwarded call; it must be set before any request arrives, because the
   * operations call it without a null check.
   */
  private CircuitFactoryOperations _delegate;

  /**
   * Stays null unless passed to the two-argument constructor, in which case _default_POA returns
   * it.
   */
  private org.omg.PortableServer.POA _poa;
  public CircuitFactoryPOATie(CircuitFactoryOperations delegate)
  {
    this._delegate = delegate;
  }
  public CircuitFactoryPOATie(CircuitFactoryOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public sellatix.cms.idl.Circuits.CircuitFactory _this()
  {
    return sellatix.cms.idl.Circuits.CircuitFactoryHelper.narrow(_this_object());
  }
  public sellatix.cms.idl.Circuits.CircuitFactory _this(org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.Circuits.CircuitFactoryHelper.narrow(_this_object(orb));
  }
  public CircuitFactoryOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replacing the delegate changes the target of every later request.
   */
  public void _delegate(CircuitFactoryOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  public sellatix.cms.idl.Circuits.sCircuitInfoItem getCircuitInfoItem (sellatix.cms.idl.Circuits.sCircuitId id)    throws sellatix.cms.idl.Circuits.xNoSuchCircuit
  {
    // Declared exceptions thrown by the delegate pass straight through to _invoke, which turns
    // them into exception replies.
    return _delegate.getCircuitInfoItem (id);
  } // getCircuitInfoItem

  public sellatix.cms.idl.Circuits.CircuitInfo getCircuitDefinition (sellatix.cms.idl.Circuits.sCircuitId id)    throws sellatix.cms.idl.Circuits.xNoSuchCircuit
  {
    return _delegate.getCircuitDefinition (id);
  } // getCircuitDefinition

  public sellatix.cms.idl.Circuits.CircuitInfo[] getAllCircuitDefinitions ()
  {
    return _delegate.getAllCircuitDefinitions ();
  } // getAllCircuitDefinitions

  public sellatix.cms.idl.Circuits.sCircuitId[] getCircuitIdList ()
  {
    return _delegate.getCircuitIdList ();
  } // getCircuitIdList

  public sellatix.cms.idl.Circuits.CircuitInfo CreateCircuit (sellatix.cms.idl.Circuits.sCircuitInfo in)    throws sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters, sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId, sellatix.cms.idl.Circuits.xInvalidCircuitName
  {
    return _delegate.CreateCircuit (in);
  } // CreateCircuit

  public sellatix.cms.idl.Circuits.sCircuitInfoItem[] getCircuitList ()
  {
    return _delegate.getCircuitList ();
  } // getCircuitList

} // class CircuitFactoryPOATie
