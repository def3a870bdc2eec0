/*
 * Boxes an xInvalidNumOfMembers in a public mutable field so it can act as a Streamable; _type,
 * _read and _write all forward to xInvalidNumOfMembersHelper, and _read overwrites value.
 */
package sellatix.cms.idl.SonetTopology;

final public class xInvalidNumOfMembersHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidNumOfMembers value = null;

  public xInvalidNumOfMembersHolder ()
  {
  }

  public xInvalidNumOfMembersHolder (xInvalidNumOfMembers initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidNumOfMembersHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xInvalidNumOfMembersHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xInvalidNumOfMembersHelper.write (ostream, value);
  }

}
