/*
 * Wraps xPwrMonInvalidHi in a mutable Streamable for CORBA out and inout passing. All of its
 * stream and type work goes through xPwrMonInvalidHiHelper.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonInvalidHiHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xPwrMonInvalidHi value;

  //  constructors
  public xPwrMonInvalidHiHolder()
  {
  }
  public xPwrMonInvalidHiHolder(xPwrMonInvalidHi initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xPwrMonInvalidHiHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Each call replaces the held exception with the one just read.
    value = xPwrMonInvalidHiHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xPwrMonInvalidHiHelper.write(o,value);
  }

}
