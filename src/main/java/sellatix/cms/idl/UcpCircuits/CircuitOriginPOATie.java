/*
 * Tie servant that lets any CircuitOriginOperations implementation serve CircuitOrigin requests
 * without subclassing the skeleton. The inherited _invoke unmarshals a request and calls one of
 * the methods here, and each of them forwards to the held delegate. An optional POA given at
 * construction overrides the default POA.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Ucp.xInvalidParams;

public class CircuitOriginPOATie extends CircuitOriginPOA
{

  /**
   * Must be non-null before a request is dispatched, because every operation dereferences it; the
   * setter below swaps it for later calls.
   */
  private CircuitOriginOperations _delegate;

  /**
   * Null when the one-argument constructor is used, and _default_POA then falls back to the
   * Servant default.
   */
  private org.omg.PortableServer.POA _poa;
  public CircuitOriginPOATie(CircuitOriginOperations delegate)
  {
    this._delegate = delegate;
  }

  public CircuitOriginPOATie(CircuitOriginOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public sellatix.cms.idl.UcpCircuits.CircuitOrigin _this()
  {
    return CircuitOriginHelper.narrow(
    super._this_object());
  }

  public sellatix.cms.idl.UcpCircuits.CircuitOrigin _this(org.omg.CORBA.ORB orb)
  {
    return CircuitOriginHelper.narrow(
    super._this_object(orb));
  }

  public CircuitOriginOperations _delegate()
  {
    return this._delegate;
  }

  public void _delegate(CircuitOriginOperations delegate)
  {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }

  /**
   * Exceptions from the delegate pass through unchanged, so the skeleton's catch blocks still turn
   * them into exception replies.
   */
  public sCircuitOrigin getByLabel (int DummyParameter, sLabel aLabel) throws xNoSuchCircuitOrigin
  {
    return _delegate.getByLabel(DummyParameter, aLabel);
  } // getByLabel

  public sCircuitOrigin get (int Index) throws xNoSuchCircuitOrigin
  {
    return _delegate.get(Index);
  } // get

  public int create (sCircuitOrigin aCO) throws xCircuitIdInUse, xInvalidParams, xLabelInUse, xNoMoreCircuitOrigins
  {
    return _delegate.create(aCO);
  } // create

  public void setCircuitId (int Index, sCircuitId aCircuitId) throws xNoSuchCircuitOrigin
  {
    _delegate.setCircuitId(Index, aCircuitId);
  } // setCircuitId

  public sCircuitOrigin getByCircuitId (sCircuitId aCircuitId) throws xInvalidCircuitId, xNoSuchCircuitOrigin
  {
    return _delegate.getByCircuitId(aCircuitId);
  } // getByCircuitId

  public void delete (int Index) throws xNoSuchCircuitOrigin
  {
    _delegate.delete(Index);
  } // delete

  public sCircuitOrigin[] getCircuitOrigins ()
  {
    return _delegate.getCircuitOrigins();
  } // getCircuitOrigins

}
