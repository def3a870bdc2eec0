/*
 * Holder carrying a uSecurityLevelOpt as an out or inout argument, with type, reading and writing
 * done by uSecurityLevelOptHelper.
 */
package sellatix.cms.idl.Security;

/** Optional security strength
 */
public final class uSecurityLevelOptHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _write needs an object, and its discriminator decides what is sent.
   */
  public uSecurityLevelOpt value = null;

  public uSecurityLevelOptHolder ()
  {
  }

  public uSecurityLevelOptHolder (uSecurityLevelOpt initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return uSecurityLevelOptHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = uSecurityLevelOptHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    uSecurityLevelOptHelper.write (ostream, value);
  }

}
