/*
 * Marshals NSAP values, byte arrays sent as a CORBA octet sequence, between streams and Any
 * values. The wire form is a long element count followed by the raw bytes: write produces it, read
 * consumes it, and insert and extract reuse that pair through the Any's streams. type() builds the
 * alias TypeCode once and caches it in _type.
 */
package sellatix.cms.idl.Common;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NSAPHelper {

  private static TypeCode _type = null;

  public static void insert(Any a, byte[] that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  ;

  public static byte[] extract(Any a) {
    return read(a.create_input_stream());
  }
  ;

  public static TypeCode type() {
    if (_type == null) {
      // Sequence bound 0 means unbounded, so the TypeCode sets no length limit; only read's
      // availability check restrains the count.
      _type = ORB.init()
              .create_alias_tc(id(),
                               "NSAP",
                               ORB.init()
                               .create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(10))));
    }

    return _type;
  }
  ;

  public static String id() {
    return "IDL:Common/NSAP:1.0";
  }
  ;

  public static byte[] read(InputStream in) {
    int length = in.read_long();

    // available() is only an estimate: a result of 0 or less skips the check, and an IOException
    // is swallowed so reading goes on.
    try {
      int avail = in.available(); // get number of bytes available
      // Example: a count of 30 with 12 bytes available throws MARSHAL before any array is
      // allocated.
      if (avail > 0 && length > avail) {
        throw new MARSHAL("Sequence length too large. Only "
                                        + avail +
                                        " available and trying to assign "
                                        + length);
      }
    }
    catch (IOException ignore) {
    };
    byte[] result = new byte[length];
    in.read_octet_array(result, 0, length);
    return result;
  }
  ;

  public static void write(OutputStream out,
                           byte[] that) {
    // The count goes first so read knows how many octets follow; a null array throws
    // NullPointerException here before anything is written.
    out.write_long(that.length);
    out.write_octet_array(that, 0, that.length);
  }
  ;
}
