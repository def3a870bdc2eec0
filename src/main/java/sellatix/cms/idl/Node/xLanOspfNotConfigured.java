/*
 * A CORBA user exception with no fields; its message defaults to the repository ID from its
 * helper.
 */
package sellatix.cms.idl.Node;

public final class xLanOspfNotConfigured extends org.omg.CORBA.UserException
{
  
  public xLanOspfNotConfigured ()
  {
    super(xLanOspfNotConfiguredHelper.id());
  } // ctor
  
  
  public xLanOspfNotConfigured (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xLanOspfNotConfigured
