/*
 * Encodes eShellCommand as its 32-bit long code for CORBA streams and Any containers; a lazily
 * built enum TypeCode and the repository id describe the type to the ORB.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eShellCommandHelper{

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null){
      _type = ORB.init().create_enum_tc( id(), "eShellCommand", new String[] { "ospfDumpNodes", "ospfDumpLSDB"} ) ;
    }
    return _type;
  }

  public static void insert(Any a, eShellCommand that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eShellCommand extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eShellCommand:1.0";
  }

  /**
   * Trace: a stream holding 1 yields ospfDumpLSDB; 5 throws BAD_PARAM.
   */
  public static eShellCommand read(InputStream in) {
    return eShellCommand.from_int(in.read_long());
  }

  /**
   * Sends only the code, so both ends must agree on the numbering.
   */
  public static void write(OutputStream out, eShellCommand that) {
     out.write_long( that.value() );
  }
}
