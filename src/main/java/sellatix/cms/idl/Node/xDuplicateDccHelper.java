/*
 * Marshals the xDuplicateDcc exception, whose wire form is its repository ID string followed by
 * its message string. write emits the two in that order, and read consumes them in the same order,
 * throwing MARSHAL if the first string is not id(); a change to one side must be mirrored in the
 * other. type() caches an exception TypeCode that lists message as its only member, and insert and
 * extract move the exception through an Any via write and read.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDuplicateDccHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // create_string_tc(0) declares message as an unbounded string.
      _type = ORB.init().create_exception_tc(id(), "xDuplicateDcc",
                                             new StructMember[] {
                                             new StructMember("message",
        ORB.init().create_string_tc(0), null),}
                                             );
    }
    return _type;
  }

  public static void insert(Any a, xDuplicateDcc that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xDuplicateDcc extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xDuplicateDcc:1.0";
  }

  public static xDuplicateDcc read(InputStream istream) {
    xDuplicateDcc value = new xDuplicateDcc();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    value.message = istream.read_string();
    return value;
  }

  public static void write(OutputStream ostream, xDuplicateDcc value) {
    // write the repository ID
    ostream.write_string(id());
    ostream.write_string(value.message);
  }
}
