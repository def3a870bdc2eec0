/*
 * CORBA user exception with no data members; the no-argument form uses the repository ID as its
 * message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xAllRollsFailed extends org.omg.CORBA.UserException
{

  public xAllRollsFailed ()
  {
    super(sellatix.cms.idl.SonetTopology.xAllRollsFailedHelper.id());
  }

  public xAllRollsFailed (String $reason)
  {
    super($reason);
  }
}
