/*
 * Converts eOspfAuthType values to and from CORBA streams and Any containers as a 32-bit long
 * code, and supplies the repository id and enum TypeCode that describe them; insert and extract
 * both route through write and read.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eOspfAuthTypeHelper{

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null){
      // Built on first use and cached; names follow code order, so index 0 names NO_AUTH.
      _type = ORB.init().create_enum_tc( id(), "eOspfAuthType", new String[] { "NO_AUTH", "SIMPLE_PASSWORD"} ) ;
    }
    return _type;
  }

  public static void insert(Any a, eOspfAuthType that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eOspfAuthType extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eOspfAuthType:1.0";
  }

  public static eOspfAuthType read(InputStream in) {
    return eOspfAuthType.from_int(in.read_long());
  }

  public static void write(OutputStream out, eOspfAuthType that) {
     out.write_long( that.value() );
  }
}
