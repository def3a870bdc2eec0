/*
 * CORBA user exception with no data members; the no-argument constructor uses
 * xInvalidProtectionOpHelper.id() as the message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidProtectionOp extends org.omg.CORBA.UserException
{

  public xInvalidProtectionOp ()
  {
    super(xInvalidProtectionOpHelper.id());
  } // ctor


  public xInvalidProtectionOp (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidProtectionOp
