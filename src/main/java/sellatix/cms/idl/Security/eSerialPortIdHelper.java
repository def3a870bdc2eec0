/*
 * Reads and writes eSerialPortId as a 32-bit long and packs it into an Any tagged with a lazily
 * built enum TypeCode. insert writes the value to a scratch stream and loads it back into the Any,
 * while extract reads from the Any's stream.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eSerialPortIdHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // The name order must match the integer values, with CRAFT_PORT_A at 0 and CRAFT_PORT_B at
      // 1.
      _type = ORB.init().create_enum_tc(id(), "eSerialPortId", new String[] { "CRAFT_PORT_A","CRAFT_PORT_B" });
    }
    return _type;
  }

  public static void insert(Any any, eSerialPortId id) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, id);
    any.read_value(out.create_input_stream(), type());
  }

  public static eSerialPortId extract(Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Security/eSerialPortId:1.0";
  }

  public static eSerialPortId read(InputStream is) {
    return eSerialPortId.from_int(is.read_long());
  }

  public static void write(OutputStream os, eSerialPortId id) {
    os.write_long(id.value());
  }

}
