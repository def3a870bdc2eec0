/*
 * Provides a tie-style servant: it inherits request dispatch from OverheadFactoryPOA and forwards
 * every operation unchanged to a delegate implementing OverheadFactoryOperations, so the
 * implementation need not extend the servant class. The delegate, and optionally a POA, are
 * supplied at construction; the delegate can be replaced later through _delegate. _default_POA
 * prefers the POA given at construction and otherwise falls back to the inherited default.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.If.eUdcRate;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.OSI.xExistingLapdTerm;
import sellatix.cms.idl.OSI.xExistingSubnet;
import sellatix.cms.idl.OSI.xMaxSubnets;
import sellatix.cms.idl.OSI.xNoSuchRouter;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;
import sellatix.cms.idl.SonetMedia.sOverheadXcon;

import org.omg.PortableServer.POA;

public class OverheadFactoryPOATie extends OverheadFactoryPOA
{

  // Constructors
  private OverheadFactoryOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
   * the superclass.
   */
  private POA _poa;
  /**
   * The delegate is not checked for null; a null delegate only fails with a NullPointerException
   * when an operation is forwarded.
   */
  public OverheadFactoryPOATie(OverheadFactoryOperations delegate)
  {
    this._delegate = delegate;
  }
  public OverheadFactoryPOATie(OverheadFactoryOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public OverheadFactory _this()
  {
    return OverheadFactoryHelper.narrow(
    super._this_object());
  }
  public OverheadFactory _this(org.omg.CORBA.ORB orb)
  {
    return OverheadFactoryHelper.narrow(
    super._this_object(orb));
  }
  public OverheadFactoryOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Requests dispatched after this call go to the new delegate.
   */
  public void _delegate(OverheadFactoryOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the POA given at construction, or the inherited default when none was given.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  // Implement defined methods

  public OverheadTermination createOverheadTermWithLapd (sCircuitId circuitId, 
							 sOverheadTerm overheadTerm, 
							sLapdTerm lapdTerm,
							sSubnet osiSubnet)
                                                       throws xInvalidOverheadTerm, xNoSuchRouter, xConfigError, xOverheadMaxConnections, xInUse, xExistingSubnet, xMaxSubnets, xBusy, xExistingLapdTerm
  {
    // Exceptions thrown by the delegate pass through unchanged, so the catch clauses in _invoke
    // see exactly what the delegate threw.
    return _delegate.createOverheadTermWithLapd (circuitId, overheadTerm, lapdTerm, osiSubnet);
  }

  public OverheadTermination createOverheadIpTunnelTerm (sCircuitId circuitId, sOverheadTerm overheadTerm, sOverheadIpTunnel ipTunnel) throws xBusy, xInvalidOverheadTerm, xProvisionError, xOverheadMaxConnections
  {
    return _delegate.createOverheadIpTunnelTerm (circuitId, overheadTerm, ipTunnel);
  }

  public OverheadTermination createOverheadTermWithOsi (sCircuitId circuitId, sOverheadTerm overheadTerm, sSubnet osiSubnet) throws xConfigError, xExistingSubnet, xNoSuchRouter, xBusy, xInvalidOverheadTerm, xInUse, xOverheadMaxConnections, xMaxSubnets
  {
    return _delegate.createOverheadTermWithOsi (circuitId, overheadTerm, osiSubnet);
  }

  public sOverheadIpTunnelItem[] getOverheadIpTunnelTermList ()
  {
    return _delegate.getOverheadIpTunnelTermList ();
  }

  public OverheadXConnection createOverheadXcon (sCircuitId circuitId, sOverheadXcon overheadXcon) throws xBusy, xInvalidOverheadXcon, xInUse, xOverheadMaxConnections
  {
    return _delegate.createOverheadXcon (circuitId, overheadXcon);
  }

  public OverheadXConnection getOverheadXConnection (sOverheadXcon overheadXcon) throws xNoSuchConnection
  {
    return _delegate.getOverheadXConnection (overheadXcon);
  }

  /**
   * Serves the _get_overheadTermItemList attribute read dispatched by _invoke.
   */
  public sOverheadTermItem[] overheadTermItemList ()
  {
    return _delegate.overheadTermItemList ();
  }

  /**
   * Serves the _get_overheadXconItemList attribute read dispatched by _invoke.
   */
  public sOverheadXconItem[] overheadXconItemList ()
  {
    return _delegate.overheadXconItemList ();
  }

  public OverheadTermination getOverheadTermination (sOverheadTerm overheadTerm) throws xNoSuchConnection
  {
    return _delegate.getOverheadTermination (overheadTerm);
  }

  /**
   * The UDC rate is passed through unchecked; validating it and raising xInvalidUdcRate is up to
   * the delegate.
   */
  public OverheadTermination createOverheadUdcTerm (sCircuitId circuitId, sOverheadTerm overheadTerm, eUdcRate udcRate) throws xInvalidUdcRate, xBusy, xInvalidOverheadTerm, xInUse, xOverheadMaxConnections
  {
    return _delegate.createOverheadUdcTerm (circuitId, overheadTerm, udcRate);
  }

  public OverheadTermination createOverheadTerm (sCircuitId circuitId, sOverheadTerm overheadTerm) throws xBusy, xInvalidOverheadTerm, xInUse, xProvisionError, xOverheadMaxConnections
  {
    return _delegate.createOverheadTerm (circuitId, overheadTerm);
  }

} // class OverheadFactoryPOATie
