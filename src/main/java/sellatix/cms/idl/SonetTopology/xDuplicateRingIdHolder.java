/*
 * Wraps an xDuplicateRingId in a public mutable field so it can travel as a Streamable; _read,
 * _write and _type all delegate to xDuplicateRingIdHelper, and _read replaces value with a new
 * instance.
 */
package sellatix.cms.idl.SonetTopology;

final public class xDuplicateRingIdHolder implements org.omg.CORBA.portable.Streamable
{
  public xDuplicateRingId value = null;

  public xDuplicateRingIdHolder ()
  {
  }

  public xDuplicateRingIdHolder (xDuplicateRingId initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xDuplicateRingIdHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xDuplicateRingIdHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xDuplicateRingIdHelper.write (ostream, value);
  }

}
