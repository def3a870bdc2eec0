/*
 * Marshals eConnectionType for CORBA. write sends value() as a 32-bit long and read turns it back
 * through from_int, while insert and extract apply the same encoding inside an Any tagged with the
 * lazily built TypeCode.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eConnectionTypeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Created on the first call and cached. The six names are listed so that each name's position
    // equals its code; for example, index 4 is CONN_CHANNEL, matching _CONN_CHANNEL = 4.
    if (_type == null) {
      _type =
        org.omg.CORBA.ORB.init().create_enum_tc(
          sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.id(),
          "eConnectionType",
          new String[]{
            "CONN_TYPE_UNKNOWN",
            "CONN_TRANSPORT",
            "CONN_MULTIPLEX",
            "CONN_MULTIPLEX_PASSTH",
            "CONN_CHANNEL",
            "CONN_CHANNEL_PASSTH"});
    }
    return _type;
  }

  public static void insert(
    final org.omg.CORBA.Any any,
    final eConnectionType value) {
    any.type(sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static eConnectionType extract(final org.omg.CORBA.Any any) {
    return sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OpticsTopology/eConnectionType:1.0";
  }

  /**
   * A long outside 0..5 makes from_int throw BAD_PARAM instead of returning a value.
   */
  public static eConnectionType read(final org.omg.CORBA.portable.InputStream _in) {
    final eConnectionType _result =
      eConnectionType.from_int(_in.read_long());
    return _result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream _out, final eConnectionType _s) {
    _out.write_long(_s.value());
  }

}
