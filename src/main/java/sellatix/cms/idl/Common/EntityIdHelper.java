/*
 * Marshals the EntityId alias, carried as a plain int, between CORBA streams and Any values.
 * type() builds the alias TypeCode under id() once and caches it in _type. insert tags the Any
 * with that TypeCode, writes the int to the Any's output stream and reloads the Any from it, while
 * extract reads the int back.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class EntityIdHelper {

  private static TypeCode _type = null;

  public static void insert(Any a, int that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  ;

  public static int extract(Any a) {
    return read(a.create_input_stream());
  }
  ;

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init()
              .create_alias_tc(id(),
                               "EntityId",
                               ORB.init().get_primitive_tc(TCKind.from_int(3)));
    }

    return _type;
  }
  ;

  public static String id() {
    return "IDL:Common/EntityId:1.0";
  }
  ;

  public static int read(InputStream in) {
    return in.read_long();
  }
  ;

  public static void write(OutputStream out,
                           int that) {
    out.write_long(that);
  }
  ;
}
