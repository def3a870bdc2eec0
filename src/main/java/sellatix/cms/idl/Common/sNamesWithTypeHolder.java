/*
 * Wraps an sNamesWithType for out and inout use; _read, _write and _type pass through to
 * sNamesWithTypeHelper, and value starts null.
 */
package sellatix.cms.idl.Common;

public final class sNamesWithTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public sNamesWithType value = null;

  public sNamesWithTypeHolder ()
  {
  }

  public sNamesWithTypeHolder (sNamesWithType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sNamesWithTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sNamesWithTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sNamesWithTypeHelper.type ();
  }

}
