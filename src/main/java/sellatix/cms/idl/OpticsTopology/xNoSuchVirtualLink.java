/*
 * Field-less CORBA user exception; without an argument the message becomes the repository id from
 * the helper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xNoSuchVirtualLink extends org.omg.CORBA.UserException
{

  public xNoSuchVirtualLink ()
  {
    super(xNoSuchVirtualLinkHelper.id());
  } // ctor

  public xNoSuchVirtualLink (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchVirtualLink
