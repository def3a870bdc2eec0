/*
 * User exception with no fields; the no-argument constructor uses the repository ID as the
 * message.
 */
package sellatix.cms.idl.Node;

public final class xInvalidNextHop extends org.omg.CORBA.UserException
{

  public xInvalidNextHop ()
  {
    super(xInvalidNextHopHelper.id());
  } // ctor


  public xInvalidNextHop (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidNextHop
