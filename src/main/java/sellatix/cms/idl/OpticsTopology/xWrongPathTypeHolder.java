/*
 * Holds one xWrongPathType for out and inout arguments; value is public, _read overwrites it from
 * the stream, and _write and _type delegate to xWrongPathTypeHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xWrongPathTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public xWrongPathType value;

  public xWrongPathTypeHolder ()
  {
  }

  public xWrongPathTypeHolder (xWrongPathType initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xWrongPathTypeHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xWrongPathTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xWrongPathTypeHelper.write (o, value);
  }
}
