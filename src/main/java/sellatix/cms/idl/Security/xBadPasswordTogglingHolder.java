/*
 * Holds an xBadPasswordToggling in a mutable Streamable so the ORB can read or write it in place
 * through the helper.
 */
package sellatix.cms.idl.Security;

public final class xBadPasswordTogglingHolder implements org.omg.CORBA.portable.Streamable
{
  public xBadPasswordToggling value = null;

  public xBadPasswordTogglingHolder ()
  {
  }

  public xBadPasswordTogglingHolder (xBadPasswordToggling initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any previous value with the newly decoded one, unless the helper throws MARSHAL on
    // a wrong id.
    value = xBadPasswordTogglingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xBadPasswordTogglingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xBadPasswordTogglingHelper.type ();
  }

}
