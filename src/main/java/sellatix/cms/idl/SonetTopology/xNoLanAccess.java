/*
 * CORBA user exception without data members; the no-argument constructor takes its message from
 * xNoLanAccessHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoLanAccess extends org.omg.CORBA.UserException
{

  public xNoLanAccess ()
  {
    super(xNoLanAccessHelper.id());
  } // ctor


  public xNoLanAccess (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoLanAccess
