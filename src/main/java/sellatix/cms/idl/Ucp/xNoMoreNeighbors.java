package sellatix.cms.idl.Ucp;


// no more resources of the type requested are available
public final class xNoMoreNeighbors extends org.omg.CORBA.UserException
{
  public String message = null;

  /**
   * The exception's text is just the repository ID; message stays null.
   */
  public xNoMoreNeighbors ()
  {
    super(xNoMoreNeighborsHelper.id());
  } // ctor


  /**
   * The reason is appended directly after the ID, with no separator between them.
   */
  public xNoMoreNeighbors (String $reason, String _message)
  {
    super(xNoMoreNeighborsHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is stored apart; the exception text stays the bare ID.
   */
  public xNoMoreNeighbors (String _message)
  {
    super(xNoMoreNeighborsHelper.id());
    message = _message;
  } // ctor

} // class xNoMoreNeighbors
