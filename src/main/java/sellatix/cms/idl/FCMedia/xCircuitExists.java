/*
 * Member-less CORBA user exception whose default message is the repository ID supplied by
 * xCircuitExistsHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class xCircuitExists extends org.omg.CORBA.UserException
{

  public xCircuitExists ()
  {
    super(xCircuitExistsHelper.id());
  } // ctor


  public xCircuitExists (String $reason)
  {
    super($reason);
  } // ctor

} // class xCircuitExists
