/*
 * IDL enum mapped to a class with one shared instance per member, so values compare with == and
 * convert to and from their integer code, 0 for 16-bit and 1 for 32-bit.
 */
package sellatix.cms.idl.Ucp;

/** eCrcMode
 */
public final class eCrcMode implements org.omg.CORBA.portable.IDLEntity
{
  //-- eCrcMode
  private int value = -1;
  public static final int _MODE_16BIT = 0;
  public static final eCrcMode MODE_16BIT = new eCrcMode(_MODE_16BIT);
  public static final int _MODE_32BIT = 1;
  public static final eCrcMode MODE_32BIT = new eCrcMode(_MODE_32BIT);
  
  //-- value
  public int value ()
  {
    return value;
  }
        
  //-- from_int
  public static eCrcMode from_int (int value)
  {
    // Any code other than 0 or 1 raises CORBA BAD_PARAM.
    switch (value) {
    case _MODE_16BIT: return MODE_16BIT;
    case _MODE_32BIT: return MODE_32BIT;
    default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }
    
  //-- eCrcMode
  protected eCrcMode (int value)
  {
    this.value = value;
  }
  
  //-- readResolve
  Object readResolve () throws java.io.ObjectStreamException
  {
    // Swaps a deserialized copy for the shared constant so identity comparison keeps working.
    return from_int(value());
  } // readResolve
  
} // class eCrcMode

/* end of Ucp/eCrcMode.java */
