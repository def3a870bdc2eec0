/*
 * CORBA user exception with no fields; the no-argument constructor passes the repository id as the
 * message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xWrongConnectionType extends org.omg.CORBA.UserException
{

  public xWrongConnectionType ()
  {
    super(xWrongConnectionTypeHelper.id());
  }

  public xWrongConnectionType (String $reason)
  {
    super($reason);
  }

}
