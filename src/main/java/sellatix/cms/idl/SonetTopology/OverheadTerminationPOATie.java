/*
 * Plugs any OverheadTerminationOperations implementation into the POA skeleton without making it
 * extend Servant. The inherited _invoke decodes each request and calls an override here. Every
 * override forwards to the held delegate with the same arguments and passes back its result or
 * exception unchanged. An optional POA given at construction overrides the servant's default POA.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Equipment.ePCMCoding;
import sellatix.cms.idl.If.eUdcRate;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xDuplicateDcc;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;

public class OverheadTerminationPOATie extends OverheadTerminationPOA
{

  /**
   * Every operation calls through this field, so it must be set before requests arrive; a null
   * value gives a NullPointerException on the first call. It can be replaced with _delegate(…),
   * and later requests then reach the new implementation.
   */
  private OverheadTerminationOperations _delegate;

  /**
   * Null when the one-argument constructor is used, in which case _default_POA falls back to the
   * base class choice.
   */
  private org.omg.PortableServer.POA _poa;
  public OverheadTerminationPOATie(OverheadTerminationOperations delegate)
  {
    _delegate = delegate;
  }
  public OverheadTerminationPOATie(OverheadTerminationOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public OverheadTermination _this()
  {
    // Narrows the reference that the Servant base class returns for this tie, not for the
    // delegate.
    return OverheadTerminationHelper.narrow(_this_object());
  }
  public OverheadTermination _this(org.omg.CORBA.ORB orb)
  {
    return OverheadTerminationHelper.narrow(_this_object(orb));
  }
  public OverheadTerminationOperations _delegate() {
    return _delegate;
  }
  /**
   * The swap is a plain field write, so a request already running on the old delegate finishes
   * there.
   */
  public void _delegate(OverheadTerminationOperations delegate) {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // The POA given at construction takes precedence, and the inherited default is used only when
    // none was supplied.
    if (_poa != null) {
      return _poa;
    }
    return super._default_POA();
  }

  // sLapdTerm getLapdInfo ()  raises ( xNoSuchLapdTerm )
  public sLapdTerm getLapdInfo () throws sellatix.cms.idl.OSI.xNoSuchLapdTerm {
    // A declared exception from the delegate passes through here unchanged, and the skeleton's
    // _invoke encodes it into an exception reply.
    return _delegate.getLapdInfo ();
  }

  // boolean isOspfEnable ()  raises ( xUnsupportedOperation )
  public boolean isOspfEnable () throws xUnsupportedOperation {
    return _delegate.isOspfEnable ();
  }

  // int _get_objIndex ()
  public int objIndex () {
    return _delegate.objIndex ();
  }

  // sCircuitId _get_circuitId ()
  public sCircuitId circuitId () {
    return _delegate.circuitId ();
  }

  // ePCMCoding getOrderwireTermPCMCoding ()
  public ePCMCoding getOrderwireTermPCMCoding () throws xUnsupportedOperation {
    return _delegate.getOrderwireTermPCMCoding ();
  }

  // void _set_term (in sOverheadTerm newVal)
  public void term (sOverheadTerm newVal) {
    // Receives the value that the skeleton unmarshalled for a _set_term request.
    _delegate.term (newVal);
  }

  // sIpAddr getFarEndIpAddress ()
  public sIpAddr getFarEndIpAddress () {
    return _delegate.getFarEndIpAddress ();
  }

  // void setOrderwireTermPCMCoding (in ePCMCoding pcmCoding)
  public void setOrderwireTermPCMCoding (ePCMCoding pcmCoding) throws xUnsupportedOperation {
    _delegate.setOrderwireTermPCMCoding (pcmCoding);
  }

  // void setFarEndIpAddress (in sIpAddr ipAddr)
  public void setFarEndIpAddress (sIpAddr ipAddr) throws xConfigError {
     _delegate.setFarEndIpAddress (ipAddr);
  }

  // sOverheadTerm _get_term ()
  public sOverheadTerm term () {
    return _delegate.term ();
  }

  // void setFarEndIsForeign (in boolean isForeign)
  public void setFarEndIsForeign (boolean isForeign) {
    _delegate.setFarEndIsForeign (isForeign);
  }

  // eUdcRate getUdcRate ()
  public eUdcRate getUdcRate () throws xUnsupportedOperation {
    return _delegate.getUdcRate ();
  }

  // void setIpTunnel (in sOverheadIpTunnel ipTunnel)
  public void setIpTunnel (sOverheadIpTunnel ipTunnel) throws xUnsupportedOperation {
    _delegate.setIpTunnel (ipTunnel);
  }

  // boolean isFarEndForeign ()
  public boolean isFarEndForeign () {
    return _delegate.isFarEndForeign ();
  }

  // void _set_circuitId (in sCircuitId circuitId)
  public void circuitId (sCircuitId circuitId) {
    // The IDL argument name differs from the one in the interface, but only its position matters
    // when forwarding.
    _delegate.circuitId (circuitId);
  }

  // void setOspfEnable (in boolean enable)  raises ( xUnsupportedOperation, xDuplicateDcc )
  public void setOspfEnable (boolean enable) throws xUnsupportedOperation, xDuplicateDcc {
    _delegate.setOspfEnable (enable);
  }

  // sOverheadIpTunnel getIpTunnel ()
  public sOverheadIpTunnel getIpTunnel () throws xUnsupportedOperation {
    return _delegate.getIpTunnel ();
  }

  // void destroy ()  raises ( xNoLanAccess, xBusy )
  public void destroy () throws xNoLanAccess, xBusy {
     // Only forwards. Whether this servant gets deactivated or its resources released is left to
     // the delegate.
     _delegate.destroy ();
  }

  public sSubnet getSubnetInfo () throws sellatix.cms.idl.OSI.xNoSuchSubnet {
    return _delegate.getSubnetInfo ();
  }

}
