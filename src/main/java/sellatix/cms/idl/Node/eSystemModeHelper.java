/*
 * Converts eSystemMode to and from its 32-bit long code on CORBA streams and in Any containers,
 * and describes it with a cached enum TypeCode under its repository id.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eSystemModeHelper{

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null){
      _type = ORB.init().create_enum_tc( id(), "eSystemMode", new String[] { "SONET", "SDH_AU4", "SDH_AU3"} ) ;
    }
    return _type;
  }

  public static void insert(Any a, eSystemMode that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eSystemMode extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eSystemMode:1.0";
  }

  /**
   * Reads the long and resolves it via from_int; 0 yields SONET, and any code past 2 throws
   * BAD_PARAM.
   */
  public static eSystemMode read(InputStream in) {
    return eSystemMode.from_int(in.read_long());
  }

  public static void write(OutputStream out, eSystemMode that) {
     out.write_long( that.value() );
  }
}
