/*
 * Marshals xInvalidALSMode, whose encoding is only its repository id string. write emits the id
 * and read checks it, and type() lazily builds and caches an exception TypeCode with no members.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInvalidALSModeHelper
{
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_exception_tc(id(), "xInvalidALSMode", new StructMember[] {});
    }
    return _type;
  }
  public static void insert(Any a, xInvalidALSMode that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static xInvalidALSMode extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static String id()
  {
    return "IDL:If/xInvalidALSMode:1.0";
  }
  public static xInvalidALSMode read(InputStream in)
  {
    xInvalidALSMode result = new xInvalidALSMode();
    String _id = in.read_string();
    // Reading any other id throws MARSHAL. The result's message is the id, because the reason is
    // not transmitted.
    if (!_id.equals(id()))
    {
      throw new MARSHAL("wrong id");
    }
    return result;
  }
  public static void write(OutputStream out, xInvalidALSMode s)
  {
    // The exception object itself is not inspected; only the id is written.
    out.write_string(id());
  }
}
