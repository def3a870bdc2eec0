/*
 * CORBA user exception without data members; the no-argument constructor takes its message from
 * xInvalidPathHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidPath extends org.omg.CORBA.UserException
{

  public xInvalidPath ()
  {
    super(xInvalidPathHelper.id());
  } // ctor


  public xInvalidPath (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidPath
