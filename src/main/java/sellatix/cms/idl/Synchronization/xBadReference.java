/*
 * Field-less user exception; the no-argument constructor uses the repository ID as its message.
 */
package sellatix.cms.idl.Synchronization;

public final class xBadReference extends org.omg.CORBA.UserException
{

  public xBadReference ()
  {
    super(xBadReferenceHelper.id());
  } // ctor


  public xBadReference (String $reason)
  {
    super($reason);
  } // ctor

} // class xBadReference
