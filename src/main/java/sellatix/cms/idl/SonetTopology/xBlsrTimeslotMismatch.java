/*
 * User exception with no data members; its message is the given reason, or the repository ID when
 * the no-argument form is used.
 */
package sellatix.cms.idl.SonetTopology;

public final class xBlsrTimeslotMismatch extends org.omg.CORBA.UserException
{

  public xBlsrTimeslotMismatch ()
  {
    super(sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatchHelper.id());
  }

  public xBlsrTimeslotMismatch (String $reason)
  {
    super($reason);
  }
}
