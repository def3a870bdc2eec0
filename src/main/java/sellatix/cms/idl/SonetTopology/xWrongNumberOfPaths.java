/*
 * CORBA user exception without fields; the no-argument constructor uses the repository id as the
 * message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xWrongNumberOfPaths extends org.omg.CORBA.UserException
{

  public xWrongNumberOfPaths ()
  {
    super(xWrongNumberOfPathsHelper.id());
  }

  public xWrongNumberOfPaths (String $reason)
  {
    super($reason);
  }

}
