/*
 * Wraps an xKeepOneSuperUser in a mutable Streamable holder, with reading, writing and the
 * TypeCode all going through the helper.
 */
package sellatix.cms.idl.Security;

public final class xKeepOneSuperUserHolder implements org.omg.CORBA.portable.Streamable
{
  public xKeepOneSuperUser value = null;

  public xKeepOneSuperUserHolder ()
  {
  }

  public xKeepOneSuperUserHolder (xKeepOneSuperUser initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xKeepOneSuperUserHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // This works while value is still null, because the helper writes only the id.
    xKeepOneSuperUserHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xKeepOneSuperUserHelper.type ();
  }

}
