package sellatix.cms.idl.SonetTopology;

final public class xInsufficientBandwidth extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xInsufficientBandwidth ()
  {
    // The default message is the repository id, the same string the helper marshals.
    super (xInsufficientBandwidthHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xInsufficientBandwidth (String $reason)
  {
    super ($reason);
  } // ctor
} // class xInsufficientBandwidth
