/*
 * A checked CORBA user exception with no data; the no-argument form uses its repository id as the
 * message.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidCardMode extends org.omg.CORBA.UserException
{

  public xInvalidCardMode ()
  {
    super(xInvalidCardModeHelper.id());
  }

  public xInvalidCardMode (String $reason)
  {
    super($reason);
  }

}
