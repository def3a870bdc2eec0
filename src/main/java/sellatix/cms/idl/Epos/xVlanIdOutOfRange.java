/*
 * Exception type with no fields. With no argument its message is the repository id; otherwise it
 * is the reason passed in.
 */
package sellatix.cms.idl.Epos;


public final class xVlanIdOutOfRange extends org.omg.CORBA.UserException
{

  public xVlanIdOutOfRange ()
  {
    super(xVlanIdOutOfRangeHelper.id());
  } // ctor


  public xVlanIdOutOfRange (String reason)
  {
    super(reason);
  } // ctor

} // class xVlanIdOutOfRange
