/*
 * A CORBA user exception without fields. The no-argument constructor takes its helper's repository
 * id as the message.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonInvalidLo
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xPwrMonInvalidLo()
  {
    super(xPwrMonInvalidLoHelper.id());
  }

  public xPwrMonInvalidLo(String _reason)
  {
    super(_reason);
  }

}
