/*
 * Mutable Streamable holder for an xBadPasswordSimple, with each operation delegated to the
 * helper.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordSimpleHolder implements org.omg.CORBA.portable.Streamable
{
  public xBadPasswordSimple value = null;

  public xBadPasswordSimpleHolder ()
  {
  }

  public xBadPasswordSimpleHolder (xBadPasswordSimple initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xBadPasswordSimpleHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Works even while value is still null, because write sends only the id.
    xBadPasswordSimpleHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xBadPasswordSimpleHelper.type ();
  }

}
