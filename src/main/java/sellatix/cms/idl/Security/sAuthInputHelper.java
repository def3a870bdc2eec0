/*
 * Marshals sAuthInput as three strings, an IP address and a short, in that order, and wraps it in
 * an Any with a struct TypeCode built once. The TypeCode declares userId as a string bounded to
 * 20, and password and response as strings bounded to 32.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sIpAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sAuthInputHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // The length bounds exist only in the TypeCode; read and write hand the strings straight to
      // the stream without checking their lengths.
      _type = ORB.init().create_struct_tc(id(), "sAuthInput", new StructMember[] {
             new StructMember("userId", ORB.init().create_string_tc(20), null)
            ,new StructMember("password", ORB.init().create_string_tc(32), null)
            ,new StructMember("response", ORB.init().create_string_tc(32), null)
            ,new StructMember("ipAddress", sIpAddrHelper.type(), null)
            ,new StructMember("sessId", ORB.init().get_primitive_tc(TCKind.from_int(2)), null)
      });
    }
    return _type;
  }

  public static void insert(Any any, sAuthInput input) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, input);
    any.read_value(out.create_input_stream(), type());
  }

  public static sAuthInput extract(Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Security/sAuthInput:1.0";
  }

  /**
   * Reads fields in the same order write emits them, and the StructMember list above follows that
   * order too.
   */
  public static sAuthInput read(InputStream is) {
    sAuthInput input = new sAuthInput();
    input.userId = is.read_string();
    input.password = is.read_string();
    input.response = is.read_string();
    input.ipAddress = sIpAddrHelper.read(is);
    input.sessId = is.read_short();
    return input;
  }

  public static void write(OutputStream os, sAuthInput input) {
    os.write_string(input.userId);
    os.write_string(input.password);
    os.write_string(input.response);
    sIpAddrHelper.write(os,input.ipAddress);
    os.write_short(input.sessId);
  }

}
