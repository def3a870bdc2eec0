/*
 * Moves eSwUpgradeState values through CORBA streams and Any containers as a 32-bit long code,
 * with a lazily cached enum TypeCode listing all six members in code order.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eSwUpgradeStateHelper{

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null){
      _type = ORB.init().create_enum_tc( id(), "eSwUpgradeState", new String[] { "SWUP_IDLE", "SWUP_DOWNLOAD", "SWUP_ACTIVATE", "SWUP_ACTIVATED", "SWUP_REVERT", "SWUP_INVALID"} ) ;
    }
    return _type;
  }

  /**
   * Sets the Any's type first, then encodes into a scratch stream and loads those bytes back so
   * the Any stores the value with that type.
   */
  public static void insert(Any a, eSwUpgradeState that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eSwUpgradeState extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eSwUpgradeState:1.0";
  }

  public static eSwUpgradeState read(InputStream in) {
    return eSwUpgradeState.from_int(in.read_long());
  }

  public static void write(OutputStream out, eSwUpgradeState that) {
     out.write_long( that.value() );
  }
}
