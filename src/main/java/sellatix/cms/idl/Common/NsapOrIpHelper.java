/*
 * Marshals NsapOrIp values, byte arrays of at most 20 elements sent as a bounded octet sequence,
 * between streams and Any values. write emits a long count then the bytes, read reverses it, and
 * insert and extract go through the Any's own streams. type() builds the bounded alias TypeCode
 * once and caches it in _type.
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

public final class NsapOrIpHelper {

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
      _type = ORB.init()
              .create_alias_tc(id(),
                               "NsapOrIp",
                               ORB.init()
                               .create_sequence_tc(20,
                                                   ORB.init().get_primitive_tc(TCKind.from_int(10))));
    }

    return _type;
  }
  ;

  public static String id() {
    return "IDL:Common/NsapOrIp:1.0";
  }
  ;

  public static byte[] read(InputStream in) {
    int length = in.read_long();

    // The bound is checked before the availability test, so a count of 21 fails here even when
    // enough bytes remain.
    if (length > 20) {
      throw new MARSHAL("Sequence length incorrect!");
    }
    // A non-positive available() or an IOException leaves only the bound check in force.
    try {
      int avail = in.available(); // get number of bytes available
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
    // Checked before anything is written, so a 21-byte array leaves the stream untouched; this is
    // the same limit of 20 that read applies.
    if (that.length > 20) {
      throw new MARSHAL("Incorrect sequence length");
    }
    out.write_long(that.length);
    out.write_octet_array(that, 0, that.length);
  }
  ;
}
