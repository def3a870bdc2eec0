/*
 * Marshals sPhysAddr, an alias for an unbounded octet sequence held as byte[], to and from streams
 * and Any values. The TypeCode is built once and cached. On the wire the value is a length prefix
 * followed by the raw bytes.
 */
package sellatix.cms.idl.If;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sPhysAddrHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, byte[] that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static byte[] extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_alias_tc(id(), "sPhysAddr", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_octet))));
    }
    return _type;
  }
  public static String id()
  {
    return "IDL:If/sPhysAddr:1.0";
  }
  public static byte[] read(InputStream in)
  {
    byte result[];
    // The length is checked only when available() reports a positive count. If it reports 0 or
    // throws IOException, the array is sized from _len0 alone. With 6 bytes left and a length of
    // 10, MARSHAL is thrown.
    int _len0 = in.read_long();
    try
    {
      int remain = in.available();
      if (remain > 0 && _len0 > remain)
      {
        throw new MARSHAL("Sequence length too large. Only " + remain + " available and trying to assign " + _len0);
      }
    }
    catch (IOException e)
    { }
    result = new byte[_len0];
    in.read_octet_array(result, 0, result.length);
    return result;
  }
  public static void write(OutputStream out, byte[] s)
  {
    // The length goes out as a signed long before the bytes, as read expects.
    out.write_long(s.length);
    out.write_octet_array(s, 0, s.length);
  }
}
