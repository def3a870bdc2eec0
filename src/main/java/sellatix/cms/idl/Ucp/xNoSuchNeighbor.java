package sellatix.cms.idl.Ucp;


// the specified neighbor (xRouterId OR (IpccName + TnaInterfaceId))
// is not known
public final class xNoSuchNeighbor extends org.omg.CORBA.UserException
{

   /*
   * This message is implementation-specific and should at
   * least tell which neighbor was not found.
   */
  public String message = null;

  /**
   * The exception's text is just the repository ID; message stays null until set.
   */
  public xNoSuchNeighbor ()
  {
    super(xNoSuchNeighborHelper.id());
  } // ctor


  /**
   * The reason is appended directly after the ID, with no separator between them.
   */
  public xNoSuchNeighbor (String $reason, String _message)
  {
    super(xNoSuchNeighborHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is stored apart; the exception text stays the bare ID.
   */
  public xNoSuchNeighbor (String _message)
  {
    super(xNoSuchNeighborHelper.id());
    message = _message;
  } // ctor

} // class xNoSuchNeighbor
