/*
 * A checked CORBA user exception without members; the default constructor uses its repository id
 * as the message.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidWaterMarkValue extends org.omg.CORBA.UserException
{

  public xInvalidWaterMarkValue ()
  {
    super(xInvalidWaterMarkValueHelper.id());
  }

  public xInvalidWaterMarkValue (String $reason)
  {
    super($reason);
  }

}
