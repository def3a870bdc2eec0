/*
 * Carries an xGroomingModeDoesNotSupport by reference through a public field so it can be read or
 * written as a Streamable. Every operation forwards to xGroomingModeDoesNotSupportHelper, and
 * _read swaps in a freshly decoded instance.
 */
package sellatix.cms.idl.SonetTopology;

final public class xGroomingModeDoesNotSupportHolder implements org.omg.CORBA.portable.Streamable
{
  public xGroomingModeDoesNotSupport value = null;

  public xGroomingModeDoesNotSupportHolder ()
  {
  }

  public xGroomingModeDoesNotSupportHolder (xGroomingModeDoesNotSupport initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xGroomingModeDoesNotSupportHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xGroomingModeDoesNotSupportHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xGroomingModeDoesNotSupportHelper.write (ostream, value);
  }

}
