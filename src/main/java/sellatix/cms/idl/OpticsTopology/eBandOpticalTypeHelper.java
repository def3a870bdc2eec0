/*
 * Encodes eBandOpticalType values for CORBA. write and read turn a value into one 32-bit long and
 * back, insert and extract wrap that same encoding in an Any, and type() supplies the cached enum
 * TypeCode that both the Any and the Holder report.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eBandOpticalTypeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Built once on the first call and then reused; the names sit in the order of their wire
    // values.
    if (_type == null) {
      _type =
        org.omg.CORBA.ORB.init().create_enum_tc(
          sellatix.cms.idl.OpticsTopology.eBandOpticalTypeHelper.id(),
          "eBandOpticalType",
          new String[]{"NO_BAND", "C_BAND", "L_BAND"});
    }
    return _type;
  }

  public static void insert(
    final org.omg.CORBA.Any any,
    final eBandOpticalType value) {
    any.type(sellatix.cms.idl.OpticsTopology.eBandOpticalTypeHelper.type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    sellatix.cms.idl.OpticsTopology.eBandOpticalTypeHelper.write(out, value);
    // The value only lands in the Any when the freshly written bytes are read back into it.
    any.read_value(out.create_input_stream(), type());
  }

  public static eBandOpticalType extract(final org.omg.CORBA.Any any) {
    return sellatix.cms.idl.OpticsTopology.eBandOpticalTypeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OpticsTopology/eBandOpticalType:1.0";
  }

  public static eBandOpticalType read(final org.omg.CORBA.portable.InputStream _in) {
    final eBandOpticalType _result = eBandOpticalType.from_int(_in.read_long());
    return _result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream _out, final eBandOpticalType _s) {
    _out.write_long(_s.value());
  }

}
