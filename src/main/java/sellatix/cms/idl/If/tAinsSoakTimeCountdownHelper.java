/*
 * Marshals tAinsSoakTimeCountdown, an alias of the IDL short type carried as a Java short, to and
 * from streams and Any values. The alias TypeCode is built on first use and cached.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tAinsSoakTimeCountdownHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, short that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static short extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static TypeCode type()
  {
    if (_type == null)
    {
      // The alias has its own repository id but uses the plain short encoding. An Any filled by
      // insert therefore reports tAinsSoakTimeCountdown as its type rather than bare short.
      _type = ORB.init().create_alias_tc(id(), "tAinsSoakTimeCountdown", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_short)));
    }
    return _type;
  }
  public static String id()
  {
    return "IDL:If/tAinsSoakTimeCountdown:1.0";
  }
  public static short read(InputStream in)
  {
    short result = in.read_short();
    return result;
  }
  public static void write(OutputStream out, short s)
  {
    out.write_short(s);
  }
}
