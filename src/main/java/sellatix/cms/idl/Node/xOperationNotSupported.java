/*
 * A CORBA user exception without fields. By default its message is the repository id supplied by
 * xOperationNotSupportedHelper.
 */
package sellatix.cms.idl.Node;

public final class xOperationNotSupported
    extends org.omg.CORBA.UserException
{

  //  Constructors
  public xOperationNotSupported()
  {
    super(xOperationNotSupportedHelper.id());
  }

  public xOperationNotSupported(String _reason)
  {
    super(_reason);
  }

}
