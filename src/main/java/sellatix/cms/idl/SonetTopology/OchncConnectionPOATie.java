/*
 * Tie servant that lets any OchncConnectionOperations object serve OchncConnection requests. The
 * inherited _invoke dispatches into this class, and each operation here, validateNewState
 * included, forwards unchanged to the current delegate. The delegate can be replaced through the
 * setter form of _delegate, and a POA given at construction takes precedence over Servant's
 * default.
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

public class OchncConnectionPOATie
    extends OchncConnectionPOA
{
  /**
   * Receives every forwarded call without a null check, so it must be set before the servant
   * handles requests.
   */
  private OchncConnectionOperations _delegate;
  private POA _poa;
  public OchncConnectionPOATie(OchncConnectionOperations delegate)
  {
      this._delegate = delegate;
  }
  public OchncConnectionPOATie(OchncConnectionOperations delegate, POA poa)
  {
      this._delegate = delegate;
      this._poa = poa;
  }
  public OchncConnection _this()
  {
    return OchncConnectionHelper.narrow(_this_object());
  }
  public OchncConnection _this(ORB orb)
  {
    return OchncConnectionHelper.narrow(_this_object(orb));
  }
  public OchncConnectionOperations _delegate()
  {
    return _delegate;
  }
  public void _delegate(OchncConnectionOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Uses the constructor-supplied POA when present. The one-argument constructor leaves it null,
   * so those servants fall back to Servant's default POA.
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
  public sOchncPathDef[] paths()
  {
    return _delegate.paths();
  }
  /**
   * Declared exceptions thrown by the delegate propagate unchanged to _invoke, which encodes them
   * as exception replies.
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
  public boolean validateNewState(eAdminState newState)
  {
    return _delegate.validateNewState(newState);
  }
}
