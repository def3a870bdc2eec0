/*
 * Encodes eDwdmIO for CORBA streams as one 32-bit long taken from value() and decodes it through
 * from_int. The same encoding fills and reads an Any tagged with the cached TypeCode from type().
 */
package sellatix.cms.idl.OpticsTopology;

public final class eDwdmIOHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Built once on demand; the name order IO_UNKNOWN, IO_RX, IO_TX matches codes 0, 1, 2.
    if (_type == null) {
      _type =
        org.omg.CORBA.ORB.init().create_enum_tc(
          sellatix.cms.idl.OpticsTopology.eDwdmIOHelper.id(),
          "eDwdmIO",
          new String[]{"IO_UNKNOWN", "IO_RX", "IO_TX"});
    }
    return _type;
  }

  public static void insert(
    final org.omg.CORBA.Any any,
    final eDwdmIO value) {
    any.type(sellatix.cms.idl.OpticsTopology.eDwdmIOHelper.type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    sellatix.cms.idl.OpticsTopology.eDwdmIOHelper.write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static eDwdmIO extract(final org.omg.CORBA.Any any) {
    return sellatix.cms.idl.OpticsTopology.eDwdmIOHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OpticsTopology/eDwdmIO:1.0";
  }

  public static eDwdmIO read(final org.omg.CORBA.portable.InputStream _in) {
    // An unknown long surfaces as BAD_PARAM from from_int.
    final eDwdmIO _result = eDwdmIO.from_int(_in.read_long());
    return _result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream _out, final eDwdmIO _s) {
    _out.write_long(_s.value());
  }

}
