/*
 * User exception with no data members, and its message is the repository id or only the reason
 * given.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xDuplicateLocalVlinkId extends org.omg.CORBA.UserException
{

  public xDuplicateLocalVlinkId ()
  {
    super(xDuplicateLocalVlinkIdHelper.id());
  } // ctor

  public xDuplicateLocalVlinkId (String $reason)
  {
    super($reason);
  } // ctor

} // class xDuplicateLocalVlinkId
