/*
 * CORBA user exception without data members; the no-argument constructor takes its message from
 * xInvalidParmsHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidParms extends org.omg.CORBA.UserException
{

  public xInvalidParms ()
  {
    super(xInvalidParmsHelper.id());
  } // ctor


  public xInvalidParms (String $reason)
  {
    super($reason);
  } // ctor

} // class xInvalidParms
