/*
 * CORBA user exception without fields; its no-argument constructor uses the helper's repository id
 * as message.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xNoSuchPatchCord extends org.omg.CORBA.UserException
{

  public xNoSuchPatchCord ()
  {
    super(xNoSuchPatchCordHelper.id());
  } // ctor

  public xNoSuchPatchCord (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchPatchCord
