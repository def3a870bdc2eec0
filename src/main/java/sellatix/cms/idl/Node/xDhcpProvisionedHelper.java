/*
 * Converts the field-less xDhcpProvisioned exception to and from CORBA streams and Any values. Its
 * wire form is only its repository ID string: write emits that string, and read checks it before
 * returning a fresh instance, so the two must change together. insert and extract reuse write and
 * read. type() builds the exception TypeCode once from the default ORB.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDhcpProvisionedHelper {
  /**
   * Null until type() first runs, then reused.
   */
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xDhcpProvisioned",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  public static void insert(Any a, xDhcpProvisioned that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xDhcpProvisioned extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xDhcpProvisioned:1.0";
  }

  public static xDhcpProvisioned read(InputStream istream) {
    xDhcpProvisioned value = new xDhcpProvisioned();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  public static void write(OutputStream ostream, xDhcpProvisioned value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
