/*
 * Marshals the field-less xFtpPortInUse exception for CORBA. Its wire form is its repository ID
 * string only: write emits that string, and read consumes one string, compares it with id() and
 * throws MARSHAL if they differ. insert and extract move the exception through an Any via these
 * methods, while type() caches its TypeCode.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xFtpPortInUseHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xFtpPortInUse",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  public static void insert(Any a, xFtpPortInUse that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xFtpPortInUse extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xFtpPortInUse:1.0";
  }

  /**
   * For example, a stream whose first string is IDL:Node/xFlashBusy:1.0 fails here with MARSHAL.
   */
  public static xFtpPortInUse read(InputStream istream) {
    xFtpPortInUse value = new xFtpPortInUse();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  public static void write(OutputStream ostream, xFtpPortInUse value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
