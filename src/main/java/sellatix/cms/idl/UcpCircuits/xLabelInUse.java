/*
 * Defines a CORBA user exception carrying one message string. Each constructor hands UserException
 * a detail string that begins with the repository id from xLabelInUseHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xLabelInUse extends org.omg.CORBA.UserException
{
  public String message = null;

  public xLabelInUse ()
  {
    super(xLabelInUseHelper.id());
  } // ctor

  public xLabelInUse (String $reason, String _message)
  {
    super(xLabelInUseHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  public xLabelInUse (String _message)
  {
    super(xLabelInUseHelper.id());
    message = _message;
  } // ctor

} // class xLabelInUse
