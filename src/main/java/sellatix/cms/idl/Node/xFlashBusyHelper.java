/*
 * Converts the field-less xFlashBusy exception to and from CORBA streams and Any values, using its
 * repository ID string as the whole wire form. read checks that string against id() and throws
 * MARSHAL on any mismatch, while write emits it. type() builds the TypeCode once from the default
 * ORB.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xFlashBusyHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xFlashBusy",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  /**
   * Round-trips the exception through a stream taken from the Any, so the Any ends up holding the
   * written bytes under this TypeCode.
   */
  public static void insert(Any a, xFlashBusy that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xFlashBusy extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xFlashBusy:1.0";
  }

  public static xFlashBusy read(InputStream istream) {
    xFlashBusy value = new xFlashBusy();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  public static void write(OutputStream ostream, xFlashBusy value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
