/*
 * User exception with no fields, and its message is the repository id or only the reason given.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xEndPointIncompatible extends org.omg.CORBA.UserException
{

  public xEndPointIncompatible ()
  {
    super(xEndPointIncompatibleHelper.id());
  } // ctor

  public xEndPointIncompatible (String $reason)
  {
    super($reason);
  } // ctor

} // class xEndPointIncompatible
