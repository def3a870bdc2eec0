/*
 * Marshalling support for eAddressType: a value travels as a CORBA long holding its integer, and
 * the enum TypeCode is created once and then reused.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eAddressTypeHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // The name array follows the integer values, NSAP at 0 and IP_ADDR at 1, so reordering it
      // would mislabel the values.
      _type = ORB.init().create_enum_tc(id(), "eAddressType", new String[] {"NSAP", "IP_ADDR"});
    }
    return _type;
  }

  /**
   * Sets the Any's type first, then writes the value into a new stream and loads that stream back
   * into the Any under the same TypeCode.
   */
  public static void insert(Any any, eAddressType value) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static eAddressType extract(Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eAddressType:1.0";
  }

  /**
   * from_int rejects anything other than 0 or 1 with BAD_PARAM.
   */
  public static eAddressType read(InputStream in) {
    return eAddressType.from_int(in.read_long());
  }

  public static void write(OutputStream out, eAddressType value) {
    out.write_long(value.value());
  }
}
