/*
 * Marshals xInvalidSoakTime, an exception with no members, as just its repository id string. read
 * checks that string and write emits it. The exception TypeCode is created on first call to type()
 * and cached.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInvalidSoakTimeHelper
{
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_exception_tc(id(), "xInvalidSoakTime", new StructMember[] {});
    }
    return _type;
  }
  public static void insert(Any a, xInvalidSoakTime that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static xInvalidSoakTime extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static String id()
  {
    return "IDL:If/xInvalidSoakTime:1.0";
  }
  public static xInvalidSoakTime read(InputStream in)
  {
    xInvalidSoakTime result = new xInvalidSoakTime();
    String _id = in.read_string();
    // Any id other than this exception's throws MARSHAL. The decoded exception's message is the
    // id, since no reason is sent.
    if (!_id.equals(id()))
    {
      throw new MARSHAL("wrong id");
    }
    return result;
  }
  public static void write(OutputStream out, xInvalidSoakTime s)
  {
    // The argument is ignored; every instance encodes to the same id.
    out.write_string(id());
  }
}
