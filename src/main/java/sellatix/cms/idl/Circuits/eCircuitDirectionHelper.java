/*
 * Marshals eCircuitDirection as its integer code, and supplies the matching enum TypeCode plus Any
 * insert and extract. read and write are the counterparts used by the holder class.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class eCircuitDirectionHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, eCircuitDirection that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eCircuitDirection extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // Member names are listed in code order: index 0 is UNIDIRECTIONAL and index 1 is
      // BIDIRECTIONAL, matching the constants in eCircuitDirection.
      _type = ORB.init().create_enum_tc(id(), "eCircuitDirection", new String[] { "UNIDIRECTIONAL", "BIDIRECTIONAL" });
    }

    return _type;
  }

  public static String id() {
    return "IDL:Circuits/eCircuitDirection:1.0";
  }

  public static eCircuitDirection read(InputStream istream) {
    // An unknown code on the wire surfaces as BAD_PARAM from from_int.
    return eCircuitDirection.from_int(istream.read_long());
  }

  public static void write(OutputStream ostream, eCircuitDirection value) {
    // Only the integer is sent; a null value causes a NullPointerException here.
    ostream.write_long(value.value());
  }
}
