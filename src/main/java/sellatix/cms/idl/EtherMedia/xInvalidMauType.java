/*
 * A checked CORBA user exception with no data; the no-argument form uses its repository id as the
 * message.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidMauType extends org.omg.CORBA.UserException
{

  public xInvalidMauType ()
  {
    super(xInvalidMauTypeHelper.id());
  }

  public xInvalidMauType (String $reason)
  {
    super($reason);
  }

}
