/*
 * A CORBA user exception with no data members. The no-argument constructor uses the repository id
 * as its message, and the other uses the supplied reason.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchStaticAddress extends org.omg.CORBA.UserException
{

  public xNoSuchStaticAddress ()
  {
    super(xNoSuchStaticAddressHelper.id());
  } // ctor


  public xNoSuchStaticAddress (String reason)
  {
    super(reason);
  } // ctor

} // class xNoSuchStaticAddress
