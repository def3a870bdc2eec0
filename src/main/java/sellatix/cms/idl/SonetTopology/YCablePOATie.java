package sellatix.cms.idl.SonetTopology;

// <interface YCable>
public class YCablePOATie extends YCablePOA
{

  // Constructors

  /**
   * Constructor for YCablePOATie.
   *
   * @param delegate	delegate operations
   * @param poa 		the POA
   */
  public YCablePOATie ( YCableOperations delegate, org.omg.PortableServer.POA poa)
  {
    // With a POA given here, _default_POA returns it instead of the inherited default.
    _delegate = delegate;
    _poa = poa;
  }

  /**
   * Constructor for YCablePOATie.
   *
   * @param delegate	delegate operations
   */
  public YCablePOATie ( YCableOperations delegate)
  {
    // Leaves _poa null, so activation uses the inherited default POA.
    _delegate = delegate;
  }

  /**
   * Function _this.
   *
   * @return 	YCable
   */
  public sellatix.cms.idl.SonetTopology.YCable _this() 
  {
    return sellatix.cms.idl.SonetTopology.YCableHelper.narrow(
    super._this_object());
  }

  /**
   * Function _this.
   *
   * @return 	YCable
   */
  public sellatix.cms.idl.SonetTopology.YCable _this(org.omg.CORBA.ORB orb) 
  {
    return sellatix.cms.idl.SonetTopology.YCableHelper.narrow(
    super._this_object(orb));
  }

  /**
   * Function _delegate.
   *
   * @return 	YCableOperations
   */
  public YCableOperations _delegate() {
    return _delegate;
  }

  /**
   * Function _delegate.
   *
   * @param delegate	new delegate
   */
  public void _delegate(YCableOperations delegate) {
    _delegate = delegate;
  }

  /**
   * Function _default_POA.
   *
   * @return 	POA
   */
  public org.omg.PortableServer.POA _default_POA()
  {
    // A null _poa means the constructor without a POA was used.
    if (_poa != null)
      {
        return _poa;
      } else {
        return super._default_POA();
      }
  }

  /**
   * Function protectionOp.
   *
   * @param   op the new protection operation
   */
  public void protectionOp (eProtectionOp op)
  {
    // Every operation forwards unchanged to the delegate, including its declared exceptions, which
    // the skeleton then marshals.
    _delegate.protectionOp (op);
  } // protectionOp

  /**
   * Function protectionOp.
   *
   * @return eProtectionOp	the current protection operation
   */
  public eProtectionOp protectionOp()
  {
    return _delegate.protectionOp ();
  }

  /**
   * Function type.
   *
   * @return 	eElementType
   */
  public eElementType type ()
  {
    return _delegate.type ();
  } // type

  /**
   * Function name.
   *
   * @return 	String
   */
  public String name ()
  {
    return _delegate.name ();
  } // name

  /**
   * Function name.
   *
   * @param   name the new name
   */
  public void name (String name)
  {
    _delegate.name (name);
  } // name

  /**
   * Function provision.
   *
   * @return 	sYCableProvision
   */
  public sYCableProvision provision ()
  {
    return _delegate.provision ();
  } // provision

  /**
   * Function setBidirectional.
   *
   * @param   newState <code>true</code> for bi-directional, <code>false</code> for uni-directional
   */
  public void setBidirectional (boolean newState) throws sellatix.cms.idl.OnsError.xProvisionError
  {
    _delegate.setBidirectional (newState);
  } // setBidirectional

  /**
   * Function setReversion.
   *
   * Sets the reversion behavior.
   */
  public void setReversion (sellatix.cms.idl.Common.sRevertiveBehavior setting)
  {
    _delegate.setReversion (setting);
  } // setReversion

  /**
   * Function setProtectionOp.
   *
   * @param   newProtcetOp the protection operation
   */
  public void setProtectionOp (sellatix.cms.idl.SonetTopology.eProtectionOp newProtcetOp) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.SonetTopology.xInvalidProtectionOp
  {
    _delegate.setProtectionOp (newProtcetOp);
  } // setProtectionOp

  /**
   * Function destroy.
   *
   */
  public void destroy () throws sellatix.cms.idl.SonetTopology.xBusy
  {
    _delegate.destroy ();
  } // destroy

  // Delegate
  private YCableOperations _delegate;
  private org.omg.PortableServer.POA _poa;

} // class YCablePOATie
