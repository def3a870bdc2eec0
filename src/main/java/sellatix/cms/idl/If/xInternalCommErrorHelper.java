/*
 * Marshals xInternalCommError, an exception with no members, as nothing more than its repository
 * id string. read verifies that string and write emits it. The empty-member exception TypeCode is
 * built once and kept in _type.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInternalCommErrorHelper
{
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_exception_tc(id(), "xInternalCommError", new StructMember[] {});
    }
    return _type;
  }
  public static void insert(Any a, xInternalCommError that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static xInternalCommError extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static String id()
  {
    return "IDL:If/xInternalCommError:1.0";
  }
  public static xInternalCommError read(InputStream in)
  {
    xInternalCommError result = new xInternalCommError();
    String _id = in.read_string();
    // A mismatched id throws MARSHAL. On success the returned exception carries the default id
    // message, because write sends no reason.
    if (!_id.equals(id()))
    {
      throw new MARSHAL("wrong id");
    }
    return result;
  }
  public static void write(OutputStream out, xInternalCommError s)
  {
    // The argument is unused; all instances produce identical output.
    out.write_string(id());
  }
}
