/*
 * Empty user exception; the no-argument constructor uses the repository ID as the message.
 */
package sellatix.cms.idl.Node;

public final class xInvalidRipCost extends org.omg.CORBA.UserException
{

  public xInvalidRipCost ()
  {
    super(xInvalidRipCostHelper.id());
  } // ctor


  public xInvalidRipCost (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidRipCost
