/*
 * Servant that lets a class implementing OnePlusOneOperations serve requests without extending the
 * skeleton. OnePlusOnePOA's _invoke calls the overridden methods here, and each one forwards the
 * call unchanged to the stored delegate. An optional POA given at construction overrides the
 * default returned by _default_POA.
 */
package sellatix.cms.idl.SonetTopology;

public class OnePlusOnePOATie extends OnePlusOnePOA
{
  /**
   * Target of every forwarded call; it must be set before requests arrive, and it can be replaced
   * at runtime.
   */
  private sellatix.cms.idl.SonetTopology.OnePlusOneOperations _impl;
  /**
   * Null when the one-argument constructor is used, in which case _default_POA falls back to the
   * superclass.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors

  public OnePlusOnePOATie (OnePlusOneOperations delegate)
  {
    // Leaves _poa null, so activation uses the inherited default POA.
    this._impl = delegate;
  }

  public OnePlusOnePOATie (OnePlusOneOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }

  public sellatix.cms.idl.SonetTopology.OnePlusOne _this ()
  {
    return sellatix.cms.idl.SonetTopology.OnePlusOneHelper.narrow(_this_object());
  }

  public sellatix.cms.idl.SonetTopology.OnePlusOne _this (org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.SonetTopology.OnePlusOneHelper.narrow(_this_object (orb));
  }

  public OnePlusOneOperations _delegate ()
  {
    return this._impl;
  }

  /**
   * Swaps the implementation; requests dispatched after this call reach the new delegate.
   */
  public void _delegate (OnePlusOneOperations delegate)
  {
    this._impl = delegate;
  }

  /**
   * Prefers the POA given to the constructor, so the tie is activated there rather than in the
   * ORB's default.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA ();
  }

  public void setRecoveryGuardTimer (sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer recoveryGuard) throws sellatix.cms.idl.OnsError.xProvisionError
  {
    // Declared exceptions from the delegate pass through unchanged, and the skeleton marshals them
    // into an exception reply.
    _impl.setRecoveryGuardTimer (recoveryGuard);
  } // setRecoveryGuardTimer

  public void setProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp operationReq) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp, sellatix.cms.idl.SonetTopology.xForceToPrimaryNotAllowed
  {
    _impl.setProtectionOp (operationReq);
  } // setProtectionOp

  public sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide getOptimized1P1Side (int sonetInterface) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
  {
    return _impl.getOptimized1P1Side (sonetInterface);
  } // getOptimized1P1Side

  public sellatix.cms.idl.SonetMedia.Pool pool ()
  {
    return _impl.pool ();
  } // pool

  public void setVerifyGuardTimer (sellatix.cms.idl.SonetTopology.eVerifyGuardTimer verifyGuard) throws sellatix.cms.idl.OnsError.xProvisionError
  {
    _impl.setVerifyGuardTimer (verifyGuard);
  } // setVerifyGuardTimer

  public void setDetectionGuardTimer (sellatix.cms.idl.SonetTopology.eDetectionGuardTimer dectecionGuard) throws sellatix.cms.idl.OnsError.xProvisionError
  {
    _impl.setDetectionGuardTimer (dectecionGuard);
  } // setDetectionGuardTimer

  public sellatix.cms.idl.SonetTopology.sOnePlusOneProvision provision ()
  {
    return _impl.provision ();
  } // provision

  public void destroy () throws sellatix.cms.idl.SonetTopology.xBusy
  {
    _impl.destroy ();
  } // destroy

  public void setReversion (sellatix.cms.idl.Common.sRevertiveBehavior reversion) throws sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed
  {
    _impl.setReversion (reversion);
  } // setReversion

  public sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp ()
  {
    return _impl.protectionOp ();
  } // protectionOp

  public void protectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp protectionOp)
  {
    _impl.protectionOp (protectionOp);
  } // protectionOp

  public sellatix.cms.idl.SonetTopology.eElementType type ()
  {
    // Element operations are forwarded like the rest, since the delegate's interface includes
    // ElementOperations.
    return _impl.type ();
  } // type

  public String name ()
  {
    return _impl.name ();
  } // name

  public void setBidirectional (boolean bidirectional) throws sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupported
  {
    _impl.setBidirectional (bidirectional);
  } // setBidirectional

  public void name (String name)
  {
    _impl.name (name);
  } // name

} // class OnePlusOnePOATie
