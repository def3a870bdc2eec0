/*
 * Marshals the field-less xEmptyAaaServerList exception, which is represented on the wire by its
 * repository ID string alone. read expects that exact string first and throws MARSHAL for any
 * other, matching what write emits, and insert and extract pass an Any through the same methods.
 * On first use, type() makes the exception TypeCode with an empty member list and caches it.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xEmptyAaaServerListHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_exception_tc(id(), "xEmptyAaaServerList",
                                             new StructMember[] {})
          ;
    }
    return _type;
  }

  public static void insert(Any a, xEmptyAaaServerList that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xEmptyAaaServerList extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/xEmptyAaaServerList:1.0";
  }

  /**
   * No fields follow the ID, so after the check the fresh instance is complete.
   */
  public static xEmptyAaaServerList read(InputStream istream) {
    xEmptyAaaServerList value = new xEmptyAaaServerList();
    // check the repository ID
    if (!istream.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    }
    return value;
  }

  public static void write(OutputStream ostream,
                           xEmptyAaaServerList value) {
    // write the repository ID
    ostream.write_string(id());
  }
}
