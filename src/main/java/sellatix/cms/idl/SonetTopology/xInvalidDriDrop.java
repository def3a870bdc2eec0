package sellatix.cms.idl.SonetTopology;

final public class xInvalidDriDrop extends org.omg.CORBA.UserException
{

  /**
   * Default Constructor
   */
  public xInvalidDriDrop ()
  {
    // Defaults the message to the repository id that the helper writes.
    super (xInvalidDriDropHelper.id ());
  } // ctor


  /**
   * Constructor with reason
   */
  public xInvalidDriDrop (String $reason)
  {
    super ($reason);
  } // ctor
} // class xInvalidDriDrop
