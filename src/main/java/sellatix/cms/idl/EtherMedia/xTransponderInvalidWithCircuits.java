/*
 * A checked CORBA user exception with no data; the default constructor uses
 * xTransponderInvalidWithCircuitsHelper.id() as the message.
 */
package sellatix.cms.idl.EtherMedia;

public final class xTransponderInvalidWithCircuits extends org.omg.CORBA.UserException
{

  public xTransponderInvalidWithCircuits ()
  {
    super(xTransponderInvalidWithCircuitsHelper.id());
  }

  public xTransponderInvalidWithCircuits (String $reason)
  {
    super($reason);
  }

}
