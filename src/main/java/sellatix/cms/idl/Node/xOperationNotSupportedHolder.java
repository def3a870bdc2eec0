/*
 * Gives xOperationNotSupported a mutable Streamable wrapper for CORBA out and inout parameters.
 * All three Streamable methods hand off to xOperationNotSupportedHelper.
 */
package sellatix.cms.idl.Node;

public final class xOperationNotSupportedHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xOperationNotSupported value;

  //  constructors
  public xOperationNotSupportedHolder()
  {
  }
  public xOperationNotSupportedHolder(xOperationNotSupported initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xOperationNotSupportedHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // The decoded exception replaces the current value.
    value = xOperationNotSupportedHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xOperationNotSupportedHelper.write(o,value);
  }

}
