/*
 * Turns any CircuitTerminationOperations object into a servant. Every operation inherited from the
 * dispatch base is forwarded unchanged to the held delegate, exceptions included. The delegate can
 * be swapped at run time, and a POA passed at construction overrides the default POA.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Ucp.xInvalidParams;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class CircuitTerminationPOATie extends CircuitTerminationPOA {
  // Constructors
  public CircuitTerminationPOATie(CircuitTerminationOperations delegate) {
    // With no POA given, _poa stays null and _default_POA falls back to the inherited default.
    this._delegate = delegate;
  }
  public CircuitTerminationPOATie(CircuitTerminationOperations delegate, POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public CircuitTermination _this() {
    return CircuitTerminationHelper.narrow(_this_object());
  }
  public CircuitTermination _this(ORB orb) {
    return CircuitTerminationHelper.narrow(_this_object(orb));
  }
  public CircuitTerminationOperations _delegate() {
    return _delegate;
  }
  public void _delegate(CircuitTerminationOperations delegate) {
    // Calls made after this go to the new delegate. A null delegate makes each later operation
    // fail with NullPointerException.
    this._delegate = delegate;
  }
  public POA _default_POA() {
    return _poa != null ? _poa : super._default_POA();
  }
  public sCircuitTermination getByLabel(int circuitTerminationId, sLabel label) throws xNoSuchCircuitTermination {
    return _delegate.getByLabel(circuitTerminationId, label);
  }

  public sCircuitTermination get(int circuitTerminationId) throws xNoSuchCircuitTermination {
    return _delegate.get(circuitTerminationId);
  }

  public sCircuitTermination[] getCircuitTerminations() {
    return _delegate.getCircuitTerminations();
  }

  public void setCircuitId(int circuitTerminationId, sCircuitId circuitId) throws xNoSuchCircuitTermination {
    _delegate.setCircuitId(circuitTerminationId, circuitId);
  }

  public sCircuitTermination getByCircuitId(sCircuitId circuitId) throws xInvalidCircuitId, xNoSuchCircuitTermination {
    return _delegate.getByCircuitId(circuitId);
  }

  public int create(sCircuitTermination sCircuitTermination) throws xCircuitIdInUse, xInvalidParams, xLabelInUse, xNoMoreCircuitTerminations {
    return _delegate.create(sCircuitTermination);
  }

  public void delete(int circuitTerminationId) throws xNoSuchCircuitTermination {
    _delegate.delete(circuitTerminationId);
  }
  /**
   * Target of every forwarded call, set by either constructor or by the setter.
   */
  private CircuitTerminationOperations _delegate;
  private POA _poa;
}
