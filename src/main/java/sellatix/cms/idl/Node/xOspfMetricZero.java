/*
 * A fieldless CORBA user exception. The no-argument form takes its helper's repository id as the
 * message.
 */
package sellatix.cms.idl.Node;

public final class xOspfMetricZero
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xOspfMetricZero()
  {
    super(xOspfMetricZeroHelper.id());
  }

  public xOspfMetricZero(String _reason)
  {
    super(_reason);
  }

}
