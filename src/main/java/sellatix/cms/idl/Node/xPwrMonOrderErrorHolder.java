/*
 * Holds one xPwrMonOrderError in a public field for CORBA out and inout parameters. Each
 * Streamable method hands off to xPwrMonOrderErrorHelper.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonOrderErrorHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xPwrMonOrderError value;

  //  constructors
  public xPwrMonOrderErrorHolder()
  {
  }
  public xPwrMonOrderErrorHolder(xPwrMonOrderError initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xPwrMonOrderErrorHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // The value read from the stream replaces the one held before.
    value = xPwrMonOrderErrorHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xPwrMonOrderErrorHelper.write(o,value);
  }

}
