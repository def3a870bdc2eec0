/*
 * Wraps an xInvalidDriNodeType in a public mutable field, initially null unless supplied, so it
 * can be streamed; every Streamable method forwards to xInvalidDriNodeTypeHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class xInvalidDriNodeTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidDriNodeType value = null;

  public xInvalidDriNodeTypeHolder ()
  {
  }

  public xInvalidDriNodeTypeHolder (xInvalidDriNodeType initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidDriNodeTypeHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xInvalidDriNodeTypeHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xInvalidDriNodeTypeHelper.write (ostream, value);
  }

}
