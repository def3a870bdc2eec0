/*
 * CORBA user exception with no fields; the default constructor uses the helper's repository id as
 * message.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xNoSuchParameter extends org.omg.CORBA.UserException
{

  public xNoSuchParameter ()
  {
    super(xNoSuchParameterHelper.id());
  } // ctor

  public xNoSuchParameter (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchParameter
