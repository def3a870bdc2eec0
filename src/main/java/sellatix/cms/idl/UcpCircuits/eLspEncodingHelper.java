/*
 * Marshals eLspEncoding as its signed 32-bit code and builds the matching enum TypeCode, which
 * insert uses to store a value in an Any and extract reads back from.
 */
package sellatix.cms.idl.UcpCircuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eLspEncodingHelper
{
  private static TypeCode _type = null;

  public static TypeCode type()
  {
    if (_type == null)
      _type = ORB.init().create_enum_tc(id(), "eLspEncoding", new String[] { "SDH", "SONET" });

    return _type;
  }

  public static void insert(Any a, eLspEncoding that) {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static eLspEncoding extract(Any a) {
    return read(a.create_input_stream());
  }

  public static String id() { return "IDL:UcpCircuits/eLspEncoding:1.0"; }

  public static eLspEncoding read(InputStream istream) {
    // Any code other than 0 or 1 read from the stream is rejected with BAD_PARAM.
    return eLspEncoding.from_int(istream.read_long());
  }

  public static void write(OutputStream ostream, eLspEncoding value) { ostream.write_long(value.value()); }
}
