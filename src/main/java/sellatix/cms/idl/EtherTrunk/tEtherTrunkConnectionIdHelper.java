/*
 * Marshals a connection id, an IDL alias held in Java as an int, between CORBA streams and Any
 * values. insert and extract go through write and read, and type() builds the alias TypeCode once
 * and then caches it.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tEtherTrunkConnectionIdHelper {
  private static TypeCode _type = null;

  public static void insert(Any any, int val) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    // Reading the just-written bytes back leaves the Any holding the encoded value rather than the
    // Java int.
    any.read_value(out.create_input_stream(), type());
  }

  public static int extract(Any any) {
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      _type =
        ORB.init().create_alias_tc(
          id(),
          "tEtherTrunkConnectionId",
          ORB.init().get_primitive_tc(
            TCKind.from_int(5)));
    }
    return _type;
  }

  public static String id() {
    return "IDL:EtherTrunk/tEtherTrunkConnectionId:1.0";
  }

  public static int read(InputStream in) {
    // The value is unsigned on the wire but signed in Java, so 4294967295 arrives as -1.
    return (int) in.read_ulong ();
  }

  public static void write(OutputStream out, int val) {
    out.write_ulong (val);
  }
}
