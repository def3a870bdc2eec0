/*
 * Converts eSecurityPaneIdx values to and from the CORBA wire form and wraps that form in an Any
 * tagged with a cached enum TypeCode. Each value travels as a 32-bit long taken from value() and
 * is turned back through from_int.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eSecurityPaneIdxHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // The position of each name sets its ordinal on the wire, so index i must match the value
      // from_int accepts for that constant. The TypeCode is built on the first call and reused
      // afterwards.
      _type = ORB.init().create_enum_tc(id(), "eSecurityPaneIdx", new String[] { "USER","DISCLAIMER","ACTIVE_LOGINS","POLICY","LOGOUT","ACCESS" });
    }
    return _type;
  }

  public static void insert(Any any, eSecurityPaneIdx idx) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, idx);
    any.read_value(out.create_input_stream(), type());
  }

  public static eSecurityPaneIdx extract(Any any) {
    // extract reads straight from the Any's stream, so the Any must already hold this enum's
    // encoding.
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Security/eSecurityPaneIdx:1.0";
  }

  public static eSecurityPaneIdx read(InputStream is) {
    return eSecurityPaneIdx.from_int(is.read_long());
  }

  public static void write(OutputStream os, eSecurityPaneIdx idx) {
    os.write_long(idx.value());
  }

}
