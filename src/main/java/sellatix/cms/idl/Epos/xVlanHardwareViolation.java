/*
 * A CORBA user exception without fields. It uses the helper's repository id as its default
 * message, or the given reason.
 */
package sellatix.cms.idl.Epos;


public final class xVlanHardwareViolation extends org.omg.CORBA.UserException
{

  public xVlanHardwareViolation ()
  {
    super(xVlanHardwareViolationHelper.id());
  } // ctor


  public xVlanHardwareViolation (String reason)
  {
    super(reason);
  } // ctor

} // class xVlanHardwareViolation
