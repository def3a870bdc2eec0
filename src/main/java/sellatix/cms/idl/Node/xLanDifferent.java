/*
 * CORBA user exception with no fields, defaulting its message to the repository ID.
 */
package sellatix.cms.idl.Node;

public final class xLanDifferent extends org.omg.CORBA.UserException
{
  
  public xLanDifferent ()
  {
    super(xLanDifferentHelper.id());
  } // ctor
  
  
  public xLanDifferent (String $reason)
  {
    super($reason);
  } // ctor
  
  
} // class xLanDifferent
