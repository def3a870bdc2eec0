/*
 * A field-less user exception. Its message defaults to the helper's id, or is taken from the
 * reason argument.
 */
package sellatix.cms.idl.Epos;


public final class xVlanInUse extends org.omg.CORBA.UserException
{

  public xVlanInUse ()
  {
    super(xVlanInUseHelper.id());
  } // ctor


  public xVlanInUse (String reason)
  {
    super(reason);
  } // ctor

} // class xVlanInUse
