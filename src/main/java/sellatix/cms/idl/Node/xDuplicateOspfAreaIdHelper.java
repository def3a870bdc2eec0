/*
 * Serialises the field-less xDuplicateOspfAreaId exception for CORBA as a single repository ID
 * string. write sends that string, read requires the next string to equal id() or throws MARSHAL,
 * and insert and extract wrap the same pair around an Any. type() creates the TypeCode through the
 * default ORB on first use and stores it for later calls.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDuplicateOspfAreaIdHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xDuplicateOspfAreaId",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  public static void insert(Any a, xDuplicateOspfAreaId that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xDuplicateOspfAreaId extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xDuplicateOspfAreaId:1.0";
  }

  public static xDuplicateOspfAreaId read(InputStream istream) {
    xDuplicateOspfAreaId value = new xDuplicateOspfAreaId();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  /**
   * value is not consulted, since the exception has no fields to send.
   */
  public static void write(OutputStream ostream,
                           xDuplicateOspfAreaId value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
