package sellatix.cms.idl.Ucp;


// the specified IPCC Id is not known to this control plane
public final class xNoSuchIpcc extends org.omg.CORBA.UserException
{

   /*
   * This second string may contain implementation-specific info
   * but should at least have the name of the undefined resource.
   */
  public String message = null;

  /**
   * The exception's text is just the repository ID; message stays null.
   */
  public xNoSuchIpcc ()
  {
    super(xNoSuchIpccHelper.id());
  } // ctor


  /**
   * The reason is appended straight after the ID with no separator.
   */
  public xNoSuchIpcc (String $reason, String _message)
  {
    super(xNoSuchIpccHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  /**
   * The message is stored apart; the exception text stays the bare ID.
   */
  public xNoSuchIpcc (String _message)
  {
    super(xNoSuchIpccHelper.id());
    message = _message;
  } // ctor

} // class xNoSuchIpcc
