/*
 * Streamable holder for an xMaximumUsers that delegates its stream and type operations to the
 * helper.
 */
package sellatix.cms.idl.Security;

public final class xMaximumUsersHolder implements org.omg.CORBA.portable.Streamable
{
  public xMaximumUsers value = null;

  public xMaximumUsersHolder ()
  {
  }

  public xMaximumUsersHolder (xMaximumUsers initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the field with the decoded instance unless the id check throws MARSHAL.
    value = xMaximumUsersHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xMaximumUsersHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xMaximumUsersHelper.type ();
  }

}
