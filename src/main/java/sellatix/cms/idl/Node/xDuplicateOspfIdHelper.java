/*
 * Handles CORBA marshalling for the field-less xDuplicateOspfId exception. Its only transmitted
 * content is the repository ID: write sends it, and read checks the next string against id(),
 * throwing MARSHAL on a mismatch. insert loads an Any by writing and then re-reading, extract
 * reads from the Any's stream, and type() memoises its TypeCode.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDuplicateOspfIdHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xDuplicateOspfId",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  /**
   * The Any's TypeCode is set before the value bytes are loaded into it.
   */
  public static void insert(Any a, xDuplicateOspfId that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xDuplicateOspfId extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xDuplicateOspfId:1.0";
  }

  public static xDuplicateOspfId read(InputStream istream) {
    xDuplicateOspfId value = new xDuplicateOspfId();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  public static void write(OutputStream ostream,
                           xDuplicateOspfId value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
