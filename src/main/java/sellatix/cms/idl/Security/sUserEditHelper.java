/*
 * Marshals sUserEdit. write sends oldId, newId and password as strings, then the optional
 * privilege through uSecurityLevelOptHelper, and read rebuilds a fresh sUserEdit in that same
 * order. type() describes the same four members and reuses the tUserName type code for both names,
 * so member order there must match read and write.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;

/** Structure when creating/updating/viewing a user account
 */
public final class sUserEditHelper
{
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc 
             (
              sUserEditHelper.id (),
             "sUserEdit",
              new org.omg.CORBA.StructMember []
              {
               new org.omg.CORBA.StructMember ("oldId", tUserNameHelper.type (), null),
               new org.omg.CORBA.StructMember ("newId", tUserNameHelper.type (), null),
               new org.omg.CORBA.StructMember ("password", org.omg.CORBA.ORB.init ().create_string_tc (20), null),
               new org.omg.CORBA.StructMember ("priv", uSecurityLevelOptHelper.type (), null)
              }
             );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sUserEdit s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sUserEdit extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/sUserEdit:1.0";
  }

  public static sUserEdit read (org.omg.CORBA.portable.InputStream istream)
  {
    // The no-argument constructor sets password to an empty string, but the value read from the
    // stream replaces it at once.
    sUserEdit value = new sUserEdit ();
    value.oldId = istream.read_string ();
    value.newId = istream.read_string ();
    value.password = istream.read_string ();
    value.priv = uSecurityLevelOptHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sUserEdit value)
  {
    ostream.write_string (value.oldId);
    ostream.write_string (value.newId);
    ostream.write_string (value.password);
    uSecurityLevelOptHelper.write (ostream, value.priv);
  }
}
