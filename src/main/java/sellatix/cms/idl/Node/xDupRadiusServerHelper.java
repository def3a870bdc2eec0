/*
 * Reads and writes the field-less xDupRadiusServer exception for CORBA. On the wire it is only its
 * repository ID string, so read confirms that string matches id(), throws MARSHAL otherwise, and
 * returns a new instance. insert goes through write and reloads the Any from the result, extract
 * reads it back, and type() builds the TypeCode lazily.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDupRadiusServerHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xDupRadiusServer",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  public static void insert(Any a, xDupRadiusServer that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xDupRadiusServer extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xDupRadiusServer:1.0";
  }

  /**
   * The instance is created before the check and discarded if the ID does not match.
   */
  public static xDupRadiusServer read(InputStream istream) {
    xDupRadiusServer value = new xDupRadiusServer();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  public static void write(OutputStream ostream, xDupRadiusServer value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
