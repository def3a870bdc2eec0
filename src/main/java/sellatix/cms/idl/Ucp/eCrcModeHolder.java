/*
 * Mutable box for an eCrcMode so out and inout parameters can carry a value back through the ORB,
 * with all marshalling delegated to eCrcModeHelper.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;

//-- eCrcModeHolder
public final class eCrcModeHolder implements org.omg.CORBA.portable.Streamable
{
  //-- value
  public eCrcMode value;
  
  //-- eCrcModeHolder
  public eCrcModeHolder ()
  {
  }
  
  //-- eCrcModeHolder
  public eCrcModeHolder (eCrcMode initial)
  {
    value = initial;
  }
  
  //-- _type
  public TypeCode _type ()
  {
    return eCrcModeHelper.type();
  }
  
  //-- _read
  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = eCrcModeHelper.read(in);
  }
  
  //-- _write
  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    // value must be set first, because the helper calls value() on it.
    eCrcModeHelper.write(out, value);
  }
  
} // class eCrcModeHolder

/* end of Ucp/eCrcModeHolder.java */
