/*
 * Carries eProductId values over CORBA streams and Any containers as a 32-bit long code, with a
 * cached enum TypeCode naming all eight members.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eProductIdHelper{

  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null){
      _type = ORB.init().create_enum_tc( id(), "eProductId", new String[] { "PRODUCT_UNKNOWN", "ONS_15454", "ONS_15327", "ONS_15454SDH", "ONS_15600", "ONS_15310_CL", "ONS_15310_MA", "ONS_15310_MA_SDH"} ) ;
    }
    return _type;
  }

  /**
   * Encodes into a scratch output stream, then reads those bytes back into the Any under this
   * TypeCode so the Any holds the encoded value.
   */
  public static void insert(Any a, eProductId that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eProductId extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() {
    return "IDL:Node/eProductId:1.0";
  }

  /**
   * Code 0 yields PRODUCT_UNKNOWN; 8 throws BAD_PARAM.
   */
  public static eProductId read(InputStream in) {
    return eProductId.from_int(in.read_long());
  }

  public static void write(OutputStream out, eProductId that) {
     out.write_long( that.value() );
  }
}
