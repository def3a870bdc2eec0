/*
 * Marshals userInfo records. write sends the nine fields in one fixed order, from name through
 * passwordWarningDays, using eSecurityLevelHelper and sTimeHelper for the level and the login
 * time, and read fills a fresh userInfo in that same order. type() lists the nine members in the
 * same order too. Adding, removing or moving a field therefore means changing all three together,
 * or stream data shifts into the wrong fields. userListHelper reuses this type code, read and
 * write for each list element.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sTimeHelper;

import org.omg.CORBA.TypeCode;

/** User information structure
 */
public final class userInfoHelper
{
  /**
   * Built once on the first type() call, then returned unchanged.
   */
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc 
             (
              userInfoHelper.id (),
             "userInfo",
              new org.omg.CORBA.StructMember []
              {
               new org.omg.CORBA.StructMember ("name", tUserNameHelper.type (), null),
               new org.omg.CORBA.StructMember ("securityLevel", eSecurityLevelHelper.type (), null),
               new org.omg.CORBA.StructMember ("lockedOut", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
               new org.omg.CORBA.StructMember ("failedLoginCount", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)), null),
               new org.omg.CORBA.StructMember ("lastLoginTime", sTimeHelper.type (), null),
               new org.omg.CORBA.StructMember ("disabled", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
               new org.omg.CORBA.StructMember ("forcePasswordChange", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
               new org.omg.CORBA.StructMember ("remainingPasswordDays", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null),
               new org.omg.CORBA.StructMember ("passwordWarningDays", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null)
              }
             );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, userInfo s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static userInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/userInfo:1.0";
  }

  public static userInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    userInfo value = new userInfo ();
    value.name = istream.read_string ();
    value.securityLevel = eSecurityLevelHelper.read (istream);
    value.lockedOut = istream.read_boolean ();
    // The count travels as an unsigned short but lands in a Java short, so a wire value of 40000
    // reads as -25536. write sends those 16 bits back as 40000.
    value.failedLoginCount = istream.read_ushort ();
    value.lastLoginTime = sTimeHelper.read (istream);
    value.disabled = istream.read_boolean ();
    value.forcePasswordChange = istream.read_boolean ();
    // Unlike the login count, both day fields are signed shorts on the wire.
    value.remainingPasswordDays = istream.read_short ();
    value.passwordWarningDays = istream.read_short ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, userInfo value)
  {
    ostream.write_string (value.name);
    eSecurityLevelHelper.write (ostream, value.securityLevel);
    ostream.write_boolean (value.lockedOut);
    ostream.write_ushort (value.failedLoginCount);
    sTimeHelper.write (ostream, value.lastLoginTime);
    ostream.write_boolean (value.disabled);
    ostream.write_boolean (value.forcePasswordChange);
    ostream.write_short (value.remainingPasswordDays);
    ostream.write_short (value.passwordWarningDays);
  }
}
