/*
 * User exception without fields, and its message is the repository id unless a reason is passed,
 * in which case the reason alone is used.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xDuplicateRemoteVlinkId extends org.omg.CORBA.UserException
{

  public xDuplicateRemoteVlinkId ()
  {
    super(xDuplicateRemoteVlinkIdHelper.id());
  } // ctor

  public xDuplicateRemoteVlinkId (String $reason)
  {
    super($reason);
  } // ctor

} // class xDuplicateRemoteVlinkId
