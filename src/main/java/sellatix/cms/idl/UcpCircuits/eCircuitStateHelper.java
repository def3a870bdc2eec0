/*
 * Moves eCircuitState to and from CORBA streams as its signed 32-bit code, and builds the enum
 * TypeCode that insert uses to place a state into an Any.
 */
package sellatix.cms.idl.UcpCircuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eCircuitStateHelper
{
  private static TypeCode _type = null;

  public static TypeCode type()
  {
    // Built on first call and then cached. The names must stay in code order, with position 0 as
    // CLOSED and position 8 as FAILED.
    if (_type == null)
      _type = ORB.init().create_enum_tc(id(), "eCircuitState", new String[] { "CLOSED", "OPENING", "WAIT_CC", "RETRY", "LISTENING", "OPEN_PENDING", "CLEARING", "OPEN", "FAILED" });

    return _type;
  }

  public static void insert(Any a, eCircuitState that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    // The value is written to a stream and read back, so the Any holds it in marshalled form under
    // the enum TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static eCircuitState extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() { return "IDL:UcpCircuits/eCircuitState:1.0"; }

  public static eCircuitState read(InputStream istream) {
    // An unknown code from the wire becomes BAD_PARAM through from_int.
    return eCircuitState.from_int(istream.read_long());
  }

  public static void write(OutputStream ostream, eCircuitState value) { ostream.write_long(value.value()); }
}
