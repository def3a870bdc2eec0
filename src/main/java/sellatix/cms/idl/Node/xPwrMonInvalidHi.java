/*
 * A CORBA user exception with no fields. The no-argument constructor uses the repository id from
 * its helper as the message.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonInvalidHi
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xPwrMonInvalidHi()
  {
    super(xPwrMonInvalidHiHelper.id());
  }

  public xPwrMonInvalidHi(String _reason)
  {
    super(_reason);
  }

}
