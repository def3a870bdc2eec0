/*
 * User exception without fields, and its message is the repository id or only the supplied reason.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xEndPointInUse extends org.omg.CORBA.UserException
{

  public xEndPointInUse ()
  {
    super(xEndPointInUseHelper.id());
  } // ctor

  public xEndPointInUse (String $reason)
  {
    super($reason);
  } // ctor

} // class xEndPointInUse
