/*
 * Wraps xPwrMonInvalidLo in a public, mutable field for CORBA out and inout use. The type, read
 * and write methods delegate to xPwrMonInvalidLoHelper.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonInvalidLoHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xPwrMonInvalidLo value;

  //  constructors
  public xPwrMonInvalidLoHolder()
  {
  }
  public xPwrMonInvalidLoHolder(xPwrMonInvalidLo initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xPwrMonInvalidLoHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held value with the instance decoded by the helper.
    value = xPwrMonInvalidLoHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xPwrMonInvalidLoHelper.write(o,value);
  }

}
