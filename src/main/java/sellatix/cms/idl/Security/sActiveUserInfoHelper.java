/*
 * Marshals sActiveUserInfo as its seven fields in declaration order and wraps it in an Any tagged
 * with a struct TypeCode. The TypeCode draws each member's type from other helpers, including the
 * Common IP address and time helpers. read and write stream userId directly as a plain string and
 * ticket as an unsigned long. The StructMember list, read and write must keep the same field
 * order.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.sTimeHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sActiveUserInfoHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_struct_tc(id(), "sActiveUserInfo", new StructMember[] {
             new StructMember("userId", tUserNameHelper.type(), null)
            ,new StructMember("securityLevel", eSecurityLevelHelper.type(), null)
            ,new StructMember("clientIpAddress", sIpAddrHelper.type(), null)
            ,new StructMember("sessionType", eSessionTypeHelper.type(), null)
            ,new StructMember("loginTime", sTimeHelper.type(), null)
            ,new StructMember("activityTime", sTimeHelper.type(), null)
            ,new StructMember("ticket", tTicketHelper.type(), null)
      });
    }
    return _type;
  }

  public static void insert(Any any, sActiveUserInfo info) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, info);
    any.read_value(out.create_input_stream(), type());
  }

  public static sActiveUserInfo extract(Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Security/sActiveUserInfo:1.0";
  }

  /**
   * Consumes bytes in the order write produced them: string, enum, address, enum, two times, then
   * ticket. Reading out of order would misparse every later field.
   */
  public static sActiveUserInfo read(InputStream is) {
    sActiveUserInfo info = new sActiveUserInfo();
    info.userId = is.read_string();
    info.securityLevel = eSecurityLevelHelper.read(is);
    info.clientIpAddress = sIpAddrHelper.read(is);
    info.sessionType = eSessionTypeHelper.read(is);
    info.loginTime = sTimeHelper.read(is);
    info.activityTime = sTimeHelper.read(is);
    // read_ulong returns a Java int, so a ticket above 2147483647 appears negative here, and
    // write_ulong sends the same 32 bits back unchanged.
    info.ticket = is.read_ulong();
    return info;
  }

  public static void write(OutputStream os, sActiveUserInfo info) {
    os.write_string(info.userId);
    eSecurityLevelHelper.write(os,info.securityLevel);
    sIpAddrHelper.write(os,info.clientIpAddress);
    eSessionTypeHelper.write(os,info.sessionType);
    sTimeHelper.write(os,info.loginTime);
    sTimeHelper.write(os,info.activityTime);
    os.write_ulong(info.ticket);
  }

}
