/*
 * Marshals the field-less xDoesNotExist exception, whose wire form is just its repository ID
 * string. write puts that ID on the stream, and read consumes one string, throwing MARSHAL unless
 * it equals id(). insert and extract route an Any through the same two methods, and type() caches
 * its TypeCode after the first call.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDoesNotExistHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xDoesNotExist",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  /**
   * Sets the TypeCode first, then refills the Any from the bytes that write produced.
   */
  public static void insert(Any a, xDoesNotExist that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xDoesNotExist extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xDoesNotExist:1.0";
  }

  public static xDoesNotExist read(InputStream istream) {
    xDoesNotExist value = new xDoesNotExist();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  public static void write(OutputStream ostream, xDoesNotExist value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
