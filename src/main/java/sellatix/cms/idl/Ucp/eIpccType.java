/*
 * IDL enum for the IPCC type held as shared instances, SDCC with code 0 and ROUTED with code 1, so
 * callers can compare by identity.
 */
package sellatix.cms.idl.Ucp;

//-- eIpccType
public final class eIpccType implements org.omg.CORBA.portable.IDLEntity
{
  //-- eIpccType
  private int value = -1;
  public static final int _SDCC = 0;
  public static final eIpccType SDCC = new eIpccType(_SDCC);
  public static final int _ROUTED = 1;
  public static final eIpccType ROUTED = new eIpccType(_ROUTED);
    
  
  //-- value
  public int value ()
  {
    return value;
  }
  
  //-- from_int
  public static eIpccType from_int (int value)
  {
    // Codes other than 0 and 1 raise BAD_PARAM.
    switch (value) {
    case _SDCC: return SDCC;
    case _ROUTED: return ROUTED;
    default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }
    
  //-- eIpccType
  protected eIpccType (int value)
  {
    this.value = value;
  }
 
  //-- readResolve
  Object readResolve () throws java.io.ObjectStreamException
  {
    // Returns the shared constant after Java deserialization instead of the new copy.
    return from_int(value());
  } // readResolve
  
} // class eIpccType

/* end of Ucp/eIpccType.java */
