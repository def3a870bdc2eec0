/*
 * Delegation-based servant for OchTrailConnection. It inherits request dispatch from
 * OchTrailConnectionPOA and forwards each operation unchanged to a separately supplied
 * OchTrailConnectionOperations object, so an implementation need not extend the skeleton. The
 * delegate can be swapped at any time through the setter form of _delegate, and an optional POA
 * passed at construction overrides the default POA.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.xInvalidState;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
  * A stateful trail of OCH facilities across the network.
  */
public class OchTrailConnectionPOATie
    extends OchTrailConnectionPOA
{
  /**
   * Target of every forwarded call. No method checks it for null, so it must be set before a
   * request is dispatched.
   */
  private OchTrailConnectionOperations _delegate;
  private POA _poa;
  public OchTrailConnectionPOATie(OchTrailConnectionOperations delegate)
  {
      this._delegate = delegate;
  }
  public OchTrailConnectionPOATie(OchTrailConnectionOperations delegate, POA poa)
  {
      this._delegate = delegate;
      this._poa = poa;
  }
  public OchTrailConnection _this()
  {
    return OchTrailConnectionHelper.narrow(_this_object());
  }
  public OchTrailConnection _this(ORB orb)
  {
    return OchTrailConnectionHelper.narrow(_this_object(orb));
  }
  public OchTrailConnectionOperations _delegate()
  {
    return _delegate;
  }
  public void _delegate(OchTrailConnectionOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the POA given to the two-argument constructor, otherwise Servant's default; servants
   * built with the one-argument constructor therefore use the default POA.
   */
  public POA _default_POA()
  {
    if(_poa != null)
    {
        return _poa;
    }
    else
    {
        return super._default_POA();
    }
  }
  public eConnectionType connectionType()
  {
    return _delegate.connectionType();
  }
  public String getConnectionName()
  {
    return _delegate.getConnectionName();
  }
  public eAdminState adminState()
  {
    return _delegate.adminState();
  }
  public void setConnectionName(String connectionName)
    throws xInvalidCircuitName
  {
    _delegate.setConnectionName(connectionName);
  }
  public sCircuitId circuitId()
  {
    return _delegate.circuitId();
  }
  public sServiceState getServiceState()
  {
    return _delegate.getServiceState();
  }
  public void circuitId(sCircuitId circuitId)
  {
    _delegate.circuitId(circuitId);
  }
  public sOchTrailPathDef[] paths()
  {
    return _delegate.paths();
  }
  /**
   * Exceptions thrown by the delegate pass straight through to the skeleton's _invoke, which turns
   * the declared ones into exception replies.
   */
  public void setAdminState(eAdminState newAdminState, eEdAdminStateCmd immediateCmd)
    throws xTestAccessActive, xInvalidState
  {
    _delegate.setAdminState(newAdminState, immediateCmd);
  }
  public void destroy()
    throws xBusy
  {
    _delegate.destroy();
  }
  public int objIndex()
  {
    return _delegate.objIndex();
  }
}
