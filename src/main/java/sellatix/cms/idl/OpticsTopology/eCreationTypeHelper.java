/*
 * Marshals eCreationType for CORBA as a single 32-bit long, and wraps that same encoding in an Any
 * for insert and extract. type() builds the enum TypeCode once and shares it with the Holder.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eCreationTypeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Built lazily and cached. The names appear in code order, so CT_UNKNOWN is member 0 and
    // AUTOMATIC is member 2.
    if (_type == null) {
      _type =
        org.omg.CORBA.ORB.init().create_enum_tc(
          sellatix.cms.idl.OpticsTopology.eCreationTypeHelper.id(),
          "eCreationType",
          new String[]{
            "CT_UNKNOWN",
            "PROVISIONED",
            "AUTOMATIC"});
    }
    return _type;
  }

  public static void insert(
    final org.omg.CORBA.Any any,
    final eCreationType value) {
    any.type(sellatix.cms.idl.OpticsTopology.eCreationTypeHelper.type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    sellatix.cms.idl.OpticsTopology.eCreationTypeHelper.write(out, value);
    // Reading the written bytes back into the Any is what stores the value; the type was set
    // above.
    any.read_value(out.create_input_stream(), type());
  }

  public static eCreationType extract(final org.omg.CORBA.Any any) {
    return sellatix.cms.idl.OpticsTopology.eCreationTypeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OpticsTopology/eCreationType:1.0";
  }

  public static eCreationType read(final org.omg.CORBA.portable.InputStream _in) {
    final eCreationType _result =
      eCreationType.from_int(_in.read_long());
    return _result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream _out, final eCreationType _s) {
    _out.write_long(_s.value());
  }

}
