/*
 * Marshals eSessionType as a 32-bit long and builds an Any around it with a cached enum TypeCode.
 * read relies on eSessionType.from_int, so an unknown number on the stream raises BAD_PARAM.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eSessionTypeHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // Each name's index must equal its int constant; for example, SSH sits at index 5 and _SSH
      // is 5. A new kind has to take the same position here and in eSessionType.
      _type = ORB.init().create_enum_tc(id(), "eSessionType", new String[] { "UNKNOWN","EMS","TL1","HTTP","TELNET","SSH","FTP","RLOGIN","TELNET_RELAY","SFTP" });
    }
    return _type;
  }

  public static void insert(Any any, eSessionType type) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, type);
    any.read_value(out.create_input_stream(), type());
  }

  public static eSessionType extract(Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Security/eSessionType:1.0";
  }

  public static eSessionType read(InputStream is) {
    return eSessionType.from_int(is.read_long());
  }

  public static void write(OutputStream os, eSessionType type) {
    os.write_long(type.value());
  }

}
