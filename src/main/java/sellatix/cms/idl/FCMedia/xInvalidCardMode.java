/*
 * Member-less CORBA user exception whose default message is the repository ID returned by
 * xInvalidCardModeHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class xInvalidCardMode extends org.omg.CORBA.UserException
{

  public xInvalidCardMode ()
  {
    super(xInvalidCardModeHelper.id());
  } // ctor


  public xInvalidCardMode (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidCardMode
