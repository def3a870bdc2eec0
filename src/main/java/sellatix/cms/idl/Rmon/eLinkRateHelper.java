/*
 * Writes and reads eLinkRate as a 32-bit long on CORBA streams and inside Any values, creating its
 * enum TypeCode once.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eLinkRateHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      // Labels follow codes 0–3; reordering them would mislabel values such as UNPLUGGED at
      // position 3.
      _type = ORB.init ().create_enum_tc (id (), "eLinkRate", new String [] { "FC_RATE_UNKNOWN","FC_RATE_1GIG","FC_RATE_2GIG","FC_RATE_UNPLUGGED"});
    }
    return _type;
  }

  public static void insert (Any a, eLinkRate that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The value is first encoded into a fresh stream, and those bytes are then loaded back into
    // the Any under the same TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static eLinkRate extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Rmon/eLinkRate:1.0";
  }

  public static eLinkRate read (InputStream istream)
  {
    return eLinkRate.from_int (istream.read_long ());
  }

  public static void write (OutputStream ostream, eLinkRate value)
  {
    ostream.write_long (value.value ());
  }

}
