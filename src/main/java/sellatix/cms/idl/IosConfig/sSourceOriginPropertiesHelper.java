/*
 * Converts sSourceOriginProperties values to and from CORBA streams and Any containers, and
 * describes their wire layout as a struct TypeCode. write and read handle the five fields in one
 * fixed order (timeStamp, route, host, directory, file), which is also the member order in type().
 * The route field is handed to eIosConfigRouteHelper. insert goes through write and extract goes
 * through read, so all four stay consistent only while that field order is the same everywhere.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Helper class for : sSourceOriginProperties
 */
public final class sSourceOriginPropertiesHelper {

  /**
   * Built on the first type() call and reused after that; it stays null until then.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),
          "sSourceOriginProperties", new org.omg.CORBA.StructMember[] {
          new org.omg.CORBA.StructMember("timeStamp",
              org.omg.CORBA.ORB.init().get_primitive_tc(
              org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)), null),
          new org.omg.CORBA.StructMember("route",
              eIosConfigRouteHelper.type(), null),
          new org.omg.CORBA.StructMember("host",
              org.omg.CORBA.ORB.init().create_string_tc(64), null),
          new org.omg.CORBA.StructMember("directory",
              org.omg.CORBA.ORB.init().create_string_tc(64), null),
          new org.omg.CORBA.StructMember("file",
              org.omg.CORBA.ORB.init().create_string_tc(64), null)
      });
    }
    return _type;
  }

  public static void insert(final org.omg.CORBA.Any any,
      final sSourceOriginProperties s) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // Loads the freshly written bytes back into the Any together with the TypeCode, so the Any
    // holds the value in marshalled form.
    any.read_value(out.create_input_stream(), type());
  }

  public static sSourceOriginProperties extract(final org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IosConfig/sSourceOriginProperties:1.0";
  }

  /**
   * Reads fields in exactly the order write emits them; changing the order on one side shifts
   * every field after the change.
   */
  public static sSourceOriginProperties read(final org.omg.CORBA.portable.InputStream _input) {
    sSourceOriginProperties _result
        = new sSourceOriginProperties();
    _result.timeStamp = _input.read_long();
    _result.route = eIosConfigRouteHelper.read(_input);
    _result.host = _input.read_string();
    _result.directory = _input.read_string();
    _result.file = _input.read_string();
    return _result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream _out,
      final sSourceOriginProperties _s) {
    _out.write_long(_s.timeStamp);
    eIosConfigRouteHelper.write(_out, _s.route);
    _out.write_string(_s.host);
    _out.write_string(_s.directory);
    _out.write_string(_s.file);
  }

}
