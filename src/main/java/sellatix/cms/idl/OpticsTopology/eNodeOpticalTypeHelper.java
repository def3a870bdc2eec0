/*
 * Marshals eNodeOpticalType over CORBA: write sends value() as a 32-bit long, and read rebuilds
 * the constant with from_int. insert and extract carry the same encoding inside an Any, and type()
 * builds the enum TypeCode once for both the Any and the Holder.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eNodeOpticalTypeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // The thirteen names must stay in code order, because a CORBA enum member is identified by its
    // position; for example, entry 9 is ACTIVE_TDM_HYBRID_SITE, matching its code 9.
    if (_type == null) {
      _type =
        org.omg.CORBA.ORB.init().create_enum_tc(
          sellatix.cms.idl.OpticsTopology.eNodeOpticalTypeHelper.id(),
          "eNodeOpticalType",
          new String[]{
            "NODE_TYPE_UNKNOWN",
            "TERMINAL_OLD",
            "HUB",
            "ACTIVE_LINE_SITE",
            "OADM",
            "TERMINAL_HUB_EAST",
            "TERMINAL_HUB_WEST",
            "TERMINAL_OADM_EAST",
            "TERMINAL_OADM_WEST",
            "ACTIVE_TDM_HYBRID_SITE",
            "PASSIVE_LINE_SITE",
            "OSC_REGENERATION_SITE",
            "ROADM"});
    }
    return _type;
  }

  public static void insert(
    final org.omg.CORBA.Any any,
    final eNodeOpticalType value) {
    any.type(sellatix.cms.idl.OpticsTopology.eNodeOpticalTypeHelper.type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    sellatix.cms.idl.OpticsTopology.eNodeOpticalTypeHelper.write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static eNodeOpticalType extract(final org.omg.CORBA.Any any) {
    return sellatix.cms.idl.OpticsTopology.eNodeOpticalTypeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OpticsTopology/eNodeOpticalType:1.0";
  }

  public static eNodeOpticalType read(final org.omg.CORBA.portable.InputStream _in) {
    // A long above 12 or below 0 makes from_int throw BAD_PARAM.
    final eNodeOpticalType _result =
      eNodeOpticalType.from_int(_in.read_long());
    return _result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream _out, final eNodeOpticalType _s) {
    _out.write_long(_s.value());
  }

}
