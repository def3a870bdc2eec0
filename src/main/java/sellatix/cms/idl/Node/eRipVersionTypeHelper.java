/*
 * Reads and writes eRipVersionType as a 32-bit long code on CORBA streams, wraps it in Any
 * containers, and builds its enum TypeCode lazily from the repository id.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eRipVersionTypeHelper{

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null){
      _type = ORB.init().create_enum_tc( id(), "eRipVersionType", new String[] { "ripVersion1", "ripVersion2"} ) ;
    }
    return _type;
  }

  public static void insert(Any a, eRipVersionType that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  /**
   * Reads straight from the Any's stream; a code other than 0 or 1 throws BAD_PARAM from from_int.
   */
  public static eRipVersionType extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eRipVersionType:1.0";
  }

  public static eRipVersionType read(InputStream in) {
    return eRipVersionType.from_int(in.read_long());
  }

  /**
   * Writes ripVersion2 as 1.
   */
  public static void write(OutputStream out, eRipVersionType that) {
     out.write_long( that.value() );
  }
}
