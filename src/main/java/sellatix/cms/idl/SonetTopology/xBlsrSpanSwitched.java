/*
 * User exception that carries no fields; the reason string, or the repository ID when none is
 * given, becomes its message, and the helper's write does not send it.
 */
package sellatix.cms.idl.SonetTopology;

public final class xBlsrSpanSwitched extends org.omg.CORBA.UserException
{

  public xBlsrSpanSwitched ()
  {
    super(sellatix.cms.idl.SonetTopology.xBlsrSpanSwitchedHelper.id());
  }

  public xBlsrSpanSwitched (String $reason)
  {
    super($reason);
  }
}
