/*
 * Marshals tUserName, an alias for a string bounded at 20 characters in its type code; read and
 * write move the Java String as an ordinary CORBA string.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;

public final class tUserNameHelper
{
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The name members of sUserEdit and userInfo embed this type code, so its id and bound are
      // shared by those types.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc 
             (
              tUserNameHelper.id (),
             "tUserName",
              org.omg.CORBA.ORB.init ().create_string_tc (20)
             );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, String s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static String extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/tUserName:1.0";
  }

  public static String read (org.omg.CORBA.portable.InputStream istream)
  {
    String value = null;
    value = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_string (value);
  }

}
