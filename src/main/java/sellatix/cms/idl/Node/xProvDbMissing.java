/*
 * A CORBA user exception carrying no fields. The no-argument constructor uses the repository id
 * from its helper as the message.
 */
package sellatix.cms.idl.Node;

public final class xProvDbMissing
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xProvDbMissing()
  {
    super(xProvDbMissingHelper.id());
  }

  public xProvDbMissing(String _reason)
  {
    super(_reason);
  }

}
