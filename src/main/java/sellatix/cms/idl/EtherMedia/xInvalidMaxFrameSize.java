/*
 * A checked CORBA user exception without members; the default constructor uses its repository id
 * as the message.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidMaxFrameSize extends org.omg.CORBA.UserException
{

  public xInvalidMaxFrameSize ()
  {
    super(xInvalidMaxFrameSizeHelper.id());
  }

  public xInvalidMaxFrameSize (String $reason)
  {
    super($reason);
  }

}
