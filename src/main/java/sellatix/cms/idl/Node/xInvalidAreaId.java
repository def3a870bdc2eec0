/*
 * Empty CORBA user exception; the no-argument form uses its repository ID as the message.
 */
package sellatix.cms.idl.Node;

public final class xInvalidAreaId extends org.omg.CORBA.UserException
{

  public xInvalidAreaId ()
  {
    super(xInvalidAreaIdHelper.id());
  } // ctor


  public xInvalidAreaId (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidAreaId
