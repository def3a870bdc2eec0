/*
 * Field-less user exception whose message is either the repository id or the given reason alone.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xBusy extends org.omg.CORBA.UserException
{

  public xBusy ()
  {
    super(xBusyHelper.id());
  } // ctor

  public xBusy (String $reason)
  {
    super($reason);
  } // ctor

} // class xBusy
