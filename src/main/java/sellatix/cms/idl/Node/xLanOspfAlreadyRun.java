/*
 * Field-less CORBA user exception; its default message is the helper's repository ID.
 */
package sellatix.cms.idl.Node;

public final class xLanOspfAlreadyRun extends org.omg.CORBA.UserException
{
  
  public xLanOspfAlreadyRun ()
  {
    super(xLanOspfAlreadyRunHelper.id());
  } // ctor
  
  
  public xLanOspfAlreadyRun (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xLanOspfAlreadyRun
