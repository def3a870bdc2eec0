/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xInvalidVcatModeHelper.id() as its message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidVcatMode extends org.omg.CORBA.UserException
{

  public xInvalidVcatMode ()
  {
    super(xInvalidVcatModeHelper.id());
  } // ctor


  public xInvalidVcatMode (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidVcatMode
