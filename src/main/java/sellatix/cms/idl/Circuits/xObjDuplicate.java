/*
 * Exception carrying one message string next to its repository ID.
 */
package sellatix.cms.idl.Circuits;

public final class xObjDuplicate extends org.omg.CORBA.UserException
{
  public String message = "";

  public xObjDuplicate ()
  {
    super(xObjDuplicateHelper.id());
  } // ctor

  public xObjDuplicate (String _message)
  {
    super(xObjDuplicateHelper.id());
    message = _message;
  } // ctor


  public xObjDuplicate (String $reason, String _message)
  {
    // The exception text is the repository ID followed directly by the reason, with no separator.
    super(xObjDuplicateHelper.id() + "" + $reason);
    message = _message;
  } // ctor

} // class xObjDuplicate
