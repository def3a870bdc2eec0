/*
 * Field-less CORBA user exception; its message defaults to the helper's repository ID unless a
 * reason is given.
 */
package sellatix.cms.idl.Node;

public final class xLanOSPFProvisioned extends org.omg.CORBA.UserException
{
  
  public xLanOSPFProvisioned ()
  {
    super(xLanOSPFProvisionedHelper.id());
  } // ctor
  
  
  public xLanOSPFProvisioned (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xLanOSPFProvisioned
