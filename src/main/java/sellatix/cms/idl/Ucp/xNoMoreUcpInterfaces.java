package sellatix.cms.idl.Ucp;


// no more resources of the type requested are available
public final class xNoMoreUcpInterfaces extends org.omg.CORBA.UserException
{
  public String message = null;

  /**
   * The exception's text is just the repository ID; message stays null.
   */
  public xNoMoreUcpInterfaces ()
  {
    super(xNoMoreUcpInterfacesHelper.id());
  } // ctor


  /**
   * The reason is appended directly after the ID, with no separator, so the two run together.
   */
  public xNoMoreUcpInterfaces (String $reason, String _message)
  {
    super(xNoMoreUcpInterfacesHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is stored apart; the exception text stays the bare ID.
   */
  public xNoMoreUcpInterfaces (String _message)
  {
    super(xNoMoreUcpInterfacesHelper.id());
    message = _message;
  } // ctor

} // class xNoMoreUcpInterfaces
