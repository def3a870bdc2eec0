/*
 * Holds one xForceToPrimaryNotAllowed in a public field that starts as null unless given to the
 * constructor. _read overwrites it with what xForceToPrimaryNotAllowedHelper decodes, and _write
 * and _type forward to the same helper.
 */
package sellatix.cms.idl.SonetTopology;

final public class xForceToPrimaryNotAllowedHolder implements org.omg.CORBA.portable.Streamable
{
  public xForceToPrimaryNotAllowed value = null;

  public xForceToPrimaryNotAllowedHolder ()
  {
  }

  public xForceToPrimaryNotAllowedHolder (xForceToPrimaryNotAllowed initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xForceToPrimaryNotAllowedHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xForceToPrimaryNotAllowedHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xForceToPrimaryNotAllowedHelper.write (ostream, value);
  }

}
