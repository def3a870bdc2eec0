package sellatix.cms.idl.Epos;

// Note about Tie classes
// (Means by which the inheritance model introduced by the OMG to
// allow an implementation to inherit from several skeletons can be
// implemented)
// The Tie approach involves an extra class that forwards operations
// from the skeleton to a using class instance (the implementation)

public class RPRPOATie extends RPRPOA
{

  // Constructors

  public RPRPOATie (RPROperations delegate)
  {
    // Operations are forwarded to this delegate. It is not checked for null, so a null delegate
    // fails on the first call.
    this._delegate = delegate;
  }

  public RPRPOATie (RPROperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public RPR _this()
  {
    return RPRHelper.narrow(super._this_object());
  }

  public RPR _this(org.omg.CORBA.ORB orb)
  {
    return RPRHelper.narrow(super._this_object(orb));
  }

  public RPROperations _delegate()
  {
    return this._delegate;
  }

  /**
   * Swapping the delegate redirects all later calls without re-activating the servant.
   */
  public void _delegate(RPROperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * Uses the POA given to the constructor when there is one, otherwise the servant's default POA.
   */
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public sRPRStationData[] getAllRPRStations ()
  {
    return _delegate.getAllRPRStations();
  }

  public sRPRSpanStateInfo getRPRSpanStateInfo(int i) throws  sellatix.cms.idl.OnsError.xProvisionError
  {
    return _delegate.getRPRSpanStateInfo(i);
  }

  public sRPRStationData getRPRStationByIndex(int i) throws  sellatix.cms.idl.OnsError.xProvisionError
  {
    return _delegate.getRPRStationByIndex(i);
  }

  public sRPRStationData getRPRStation(short bus, short ring) throws  sellatix.cms.idl.OnsError.xProvisionError
  {
    return _delegate.getRPRStation(bus, ring);
  }

  private RPROperations _delegate;
  private org.omg.PortableServer.POA _poa;
} // class RPRPOATie
