/*
 * Wraps xProvDbMissing in a public field so CORBA can pass it as an out or inout argument. Each
 * Streamable method forwards to xProvDbMissingHelper.
 */
package sellatix.cms.idl.Node;

public final class xProvDbMissingHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xProvDbMissing value;

  //  constructors
  public xProvDbMissingHolder()
  {
  }
  public xProvDbMissingHolder(xProvDbMissing initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xProvDbMissingHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // The held value is replaced by the instance that the helper reads.
    value = xProvDbMissingHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xProvDbMissingHelper.write(o,value);
  }

}
