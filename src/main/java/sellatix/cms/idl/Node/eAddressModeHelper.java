/*
 * Converts eAddressMode to and from CORBA streams and Any values. The enum travels as its integer
 * value through write_long and read_long, and its TypeCode is built on first use.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eAddressModeHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // The member names are listed in the order of the integer values, PROVISIONED at 0 and
      // DISCOVERED at 1, which ties each wire integer to its name.
      _type = ORB.init().create_enum_tc(id(), "eAddressMode", new String[] {"PROVISIONED", "DISCOVERED"});
    }
    return _type;
  }

  /**
   * Writes the value into a fresh stream, then loads that stream back into the Any, so the Any
   * holds both the enum TypeCode and the data.
   */
  public static void insert(Any any, eAddressMode value) {
    OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static eAddressMode extract(Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eAddressMode:1.0";
  }

  /**
   * An unknown integer on the stream propagates from from_int as BAD_PARAM.
   */
  public static eAddressMode read(InputStream in) {
    return eAddressMode.from_int(in.read_long());
  }

  public static void write(OutputStream out, eAddressMode value) {
    out.write_long(value.value());
  }
}
