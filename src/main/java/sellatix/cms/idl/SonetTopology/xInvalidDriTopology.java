package sellatix.cms.idl.SonetTopology;

final public class xInvalidDriTopology extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xInvalidDriTopology ()
  {
    // The default message is the repository id, matching the helper's wire form.
    super (xInvalidDriTopologyHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xInvalidDriTopology (String $reason)
  {
    super ($reason);
  } // ctor
} // class xInvalidDriTopology
