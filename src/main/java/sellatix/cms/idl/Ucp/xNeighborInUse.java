package sellatix.cms.idl.Ucp;


// the specified neighbor (xRouterId OR (IpccName + TnaInterfaceId))
// is already in use
public final class xNeighborInUse extends org.omg.CORBA.UserException
{

   /*
   * This message is implementation-specific and may say which
   * neighbor is already in use.
   */
  public String message = null;

  /**
   * The exception's text is just the repository ID; message stays null.
   */
  public xNeighborInUse ()
  {
    super(xNeighborInUseHelper.id());
  } // ctor


  /**
   * The reason is appended directly to the ID, with no separator between them.
   */
  public xNeighborInUse (String $reason, String _message)
  {
    super(xNeighborInUseHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is stored apart; the exception text stays the bare ID.
   */
  public xNeighborInUse (String _message)
  {
    super(xNeighborInUseHelper.id());
    message = _message;
  } // ctor

} // class xNeighborInUse
