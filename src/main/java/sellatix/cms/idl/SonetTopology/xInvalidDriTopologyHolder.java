/*
 * Lets xInvalidDriTopology be passed as a Streamable through a public field that starts null
 * unless set by the constructor; _read replaces the field with what xInvalidDriTopologyHelper
 * decodes.
 */
package sellatix.cms.idl.SonetTopology;

final public class xInvalidDriTopologyHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidDriTopology value = null;

  public xInvalidDriTopologyHolder ()
  {
  }

  public xInvalidDriTopologyHolder (xInvalidDriTopology initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidDriTopologyHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xInvalidDriTopologyHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xInvalidDriTopologyHelper.write (ostream, value);
  }

}
