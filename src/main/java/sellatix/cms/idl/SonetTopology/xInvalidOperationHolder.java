/*
 * Holds an xInvalidOperation in a public field, null by default, so it can be read and written as
 * a Streamable; all three operations go through xInvalidOperationHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class xInvalidOperationHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidOperation value = null;

  public xInvalidOperationHolder ()
  {
  }

  public xInvalidOperationHolder (xInvalidOperation initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidOperationHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xInvalidOperationHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xInvalidOperationHelper.write (ostream, value);
  }

}
