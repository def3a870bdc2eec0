/*
 * Handles wire and Any conversion for eSwUpgradeActivity as a 32-bit long code, and builds its
 * seven-member enum TypeCode once on demand.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eSwUpgradeActivityHelper{

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null){
      // Names must stay in code order, since an enum TypeCode identifies members by position:
      // SWACT_BOOT sits at index 4, matching its code.
      _type = ORB.init().create_enum_tc( id(), "eSwUpgradeActivity", new String[] { "SWACT_IDLE", "SWACT_DOWNLOAD", "SWACT_QUALIFY", "SWACT_SYNC", "SWACT_BOOT", "SWACT_ACQUIRE", "SWACT_INVALID"} ) ;
    }
    return _type;
  }

  public static void insert(Any a, eSwUpgradeActivity that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eSwUpgradeActivity extract(Any a) {
    return read(a.create_input_stream());
  }

  /**
   * Repository id that labels the TypeCode.
   */
  public static String id() {
    return "IDL:Node/eSwUpgradeActivity:1.0";
  }

  public static eSwUpgradeActivity read(InputStream in) {
    return eSwUpgradeActivity.from_int(in.read_long());
  }

  public static void write(OutputStream out, eSwUpgradeActivity that) {
     out.write_long( that.value() );
  }
}
