/*
 * User exception without fields, and its message is the repository id or only the supplied reason.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xCannotPerform extends org.omg.CORBA.UserException
{

  public xCannotPerform ()
  {
    super(xCannotPerformHelper.id());
  } // ctor

  public xCannotPerform (String $reason)
  {
    super($reason);
  } // ctor

} // class xCannotPerform
