/*
 * Memberless CORBA user exception; without arguments, its message is xIoExceptionHelper's
 * repository id.
 */
package sellatix.cms.idl.CMS;

public final class xIoException extends org.omg.CORBA.UserException
{

  public xIoException ()
  {
    super(xIoExceptionHelper.id());
  } // ctor


  public xIoException (String $reason)
  {
    super($reason);
  } // ctor

} // class xIoException
