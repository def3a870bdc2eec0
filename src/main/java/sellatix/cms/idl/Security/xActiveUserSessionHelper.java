/*
 * Marshals xActiveUserSession, an exception with no members. write sends only the repository id
 * string, and read expects that id first and throws MARSHAL with "wrong id" when a different one
 * arrives. type() describes it as an exception type code with an empty member list.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;

/** User is already logged in */
public final class xActiveUserSessionHelper
{
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (xActiveUserSessionHelper.id (),"xActiveUserSession", new org.omg.CORBA.StructMember [0]);
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xActiveUserSession s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xActiveUserSession extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/xActiveUserSession:1.0";
  }

  public static xActiveUserSession read (org.omg.CORBA.portable.InputStream istream)
  {
    xActiveUserSession value = new xActiveUserSession ();
    // The returned object carries no stream data, so this id check is the only link to the bytes
    // read.
    String _id = istream.read_string ();
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xActiveUserSession value)
  {
    ostream.write_string (id ());
  }
}
