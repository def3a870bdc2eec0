/*
 * Marshals eDwdmRingType for CORBA as a 32-bit long and unmarshals it through from_int. insert and
 * extract reuse that encoding inside an Any, whose TypeCode comes from the lazily cached type().
 */
package sellatix.cms.idl.OpticsTopology;

public final class eDwdmRingTypeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // The names are listed in code order, so NOT_DWDM is member 2, just as _NOT_DWDM is 2.
    if (_type == null) {
      _type =
        org.omg.CORBA.ORB.init().create_enum_tc(
          sellatix.cms.idl.OpticsTopology.eDwdmRingTypeHelper.id(),
          "eDwdmRingType",
          new String[]{"METRO_ACCESS", "METRO_CORE", "NOT_DWDM"});
    }
    return _type;
  }

  public static void insert(
    final org.omg.CORBA.Any any,
    final eDwdmRingType value) {
    any.type(sellatix.cms.idl.OpticsTopology.eDwdmRingTypeHelper.type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    sellatix.cms.idl.OpticsTopology.eDwdmRingTypeHelper.write(out, value);
    // The Any only receives the value when the written bytes are read back into it with this
    // TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static eDwdmRingType extract(final org.omg.CORBA.Any any) {
    return sellatix.cms.idl.OpticsTopology.eDwdmRingTypeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OpticsTopology/eDwdmRingType:1.0";
  }

  public static eDwdmRingType read(final org.omg.CORBA.portable.InputStream _in) {
    final eDwdmRingType _result =
      eDwdmRingType.from_int(_in.read_long());
    return _result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream _out, final eDwdmRingType _s) {
    _out.write_long(_s.value());
  }

}
