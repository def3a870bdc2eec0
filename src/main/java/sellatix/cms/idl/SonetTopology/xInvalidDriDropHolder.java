/*
 * Boxes an xInvalidDriDrop in a public field for use as a Streamable; _read, _write and _type
 * delegate to xInvalidDriDropHelper, and _read always assigns a new decoded instance.
 */
package sellatix.cms.idl.SonetTopology;

final public class xInvalidDriDropHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidDriDrop value = null;

  public xInvalidDriDropHolder ()
  {
  }

  public xInvalidDriDropHolder (xInvalidDriDrop initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidDriDropHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xInvalidDriDropHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xInvalidDriDropHelper.write (ostream, value);
  }

}
