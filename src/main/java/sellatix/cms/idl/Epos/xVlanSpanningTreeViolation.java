/*
 * A CORBA user exception with no fields. The default constructor uses the repository id from the
 * helper as its message, and the one-argument form uses the caller's reason.
 */
package sellatix.cms.idl.Epos;


public final class xVlanSpanningTreeViolation extends org.omg.CORBA.UserException
{

  public xVlanSpanningTreeViolation ()
  {
    super(xVlanSpanningTreeViolationHelper.id());
  } // ctor


  public xVlanSpanningTreeViolation (String reason)
  {
    super(reason);
  } // ctor

} // class xVlanSpanningTreeViolation
