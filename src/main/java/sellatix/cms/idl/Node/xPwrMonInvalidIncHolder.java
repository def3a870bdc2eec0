/*
 * Holds one xPwrMonInvalidInc in a public field for CORBA out and inout parameters. Its Streamable
 * methods forward to xPwrMonInvalidIncHelper.
 */
package sellatix.cms.idl.Node;

public final class xPwrMonInvalidIncHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xPwrMonInvalidInc value;

  //  constructors
  public xPwrMonInvalidIncHolder()
  {
  }
  public xPwrMonInvalidIncHolder(xPwrMonInvalidInc initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xPwrMonInvalidIncHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // The held value is overwritten with the newly decoded instance.
    value = xPwrMonInvalidIncHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xPwrMonInvalidIncHelper.write(o,value);
  }

}
