/*
 * User exception with no fields, and its message is the repository id or just the reason passed
 * in.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xDuplicatedPatchCord extends org.omg.CORBA.UserException
{

  public xDuplicatedPatchCord ()
  {
    super(xDuplicatedPatchCordHelper.id());
  } // ctor

  public xDuplicatedPatchCord (String $reason)
  {
    super($reason);
  } // ctor

} // class xDuplicatedPatchCord
