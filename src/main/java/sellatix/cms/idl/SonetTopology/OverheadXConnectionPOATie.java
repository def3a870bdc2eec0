/*
 * Lets any OverheadXConnectionOperations object serve requests without extending the servant
 * class. Every operation is forwarded to a delegate that can be replaced at run time.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.PortableServer.POA;

public class OverheadXConnectionPOATie extends OverheadXConnectionPOA
{
  private OverheadXConnectionOperations _delegate;

  private POA _poa;
  /**
   * Without a POA argument, _default_POA falls back to the inherited choice.
   */
  public OverheadXConnectionPOATie (OverheadXConnectionOperations delegate)
  {
    this._delegate = delegate;
  }
  public OverheadXConnectionPOATie (OverheadXConnectionOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public sellatix.cms.idl.SonetTopology.OverheadXConnection _this()
  {
    return sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.narrow(super._this_object());
  }
  public sellatix.cms.idl.SonetTopology.OverheadXConnection _this(org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.narrow(super._this_object(orb));
  }
  public OverheadXConnectionOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Later requests go to the new delegate; with a null delegate, every forwarded call throws
   * NullPointerException.
   */
  public void _delegate(OverheadXConnectionOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // The POA given to the two-argument constructor takes precedence over the inherited default.
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  public sellatix.cms.idl.Circuits.sCircuitId circuitId()
  {
    return _delegate.circuitId();
  }

  public int objIndex()
  {
    return _delegate.objIndex();
  }

  public sellatix.cms.idl.SonetMedia.sOverheadXcon xcon()
  {
    return _delegate.xcon();
  }

  public void xcon(sellatix.cms.idl.SonetMedia.sOverheadXcon newXcon)
  {
    _delegate.xcon(newXcon);
  }

  public void circuitId(sellatix.cms.idl.Circuits.sCircuitId newCircuitId)
  {
    _delegate.circuitId(newCircuitId);
  }

  public void destroy() throws sellatix.cms.idl.SonetTopology.xBusy
  {
    // xBusy from the delegate propagates to _invoke, which turns it into an exception reply.
    _delegate.destroy();
  }

}
