/*
 * CORBA user exception that carries one eLmpError in dataError. Each constructor starts the
 * message with the repository id from xLmpExceptionHelper.
 */
package sellatix.cms.idl.Lmp;

public final class xLmpException extends org.omg.CORBA.UserException
{
  public sellatix.cms.idl.Lmp.eLmpError dataError = null;

  public xLmpException ()
  {
    super(xLmpExceptionHelper.id());
  } // ctor

  public xLmpException (String _reason, sellatix.cms.idl.Lmp.eLmpError _dataError)
  {
    // No separator is added, so the reason "timeout" gives the message
    // "IDL:Lmp/xLmpException:1.0timeout".
    super(xLmpExceptionHelper.id() + "" + _reason);
    dataError = _dataError;
  } // ctor

  public xLmpException (sellatix.cms.idl.Lmp.eLmpError _dataError)
  {
    super(xLmpExceptionHelper.id());
    dataError = _dataError;
  } // ctor

} // class xLmpException
