/*
 * Wraps one xNotSupportedInSecureMode in a public field for out and inout passing under CORBA.
 * Reading, writing and the TypeCode all go through xNotSupportedInSecureModeHelper, so the holder
 * has the same wire format as the helper.
 */
package sellatix.cms.idl.Node;

public final class xNotSupportedInSecureModeHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xNotSupportedInSecureMode value;

  //  constructors
  public xNotSupportedInSecureModeHolder()
  {
  }
  public xNotSupportedInSecureModeHolder(xNotSupportedInSecureMode initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xNotSupportedInSecureModeHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Each read installs a new instance and drops the one held before.
    value = xNotSupportedInSecureModeHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xNotSupportedInSecureModeHelper.write(o,value);
  }

}
