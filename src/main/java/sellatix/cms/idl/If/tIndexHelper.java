/*
 * Marshals tIndex, an alias of IDL unsigned long carried as a Java int, to and from streams and
 * Any values. The alias TypeCode is cached after first use.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tIndexHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, int that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static int extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_alias_tc(id(), "tIndex", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulong)));
    }
    return _type;
  }
  public static String id()
  {
    return "IDL:If/tIndex:1.0";
  }
  public static int read(InputStream in)
  {
    // Unsigned values above 2147483647 come back negative; for example, 4294967295 reads as -1.
    // write sends the same 32 bits back out unchanged.
    int result = in.read_ulong();
    return result;
  }
  public static void write(OutputStream out, int s)
  {
    out.write_ulong(s);
  }
}
