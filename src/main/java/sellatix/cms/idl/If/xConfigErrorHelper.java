/*
 * Marshals the field-less xConfigError. Its whole encoding is the repository id string: write
 * emits it and read checks it. type() caches an exception TypeCode with an empty member list.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xConfigErrorHelper
{
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_exception_tc(id(), "xConfigError", new StructMember[] {});
    }
    return _type;
  }
  public static void insert(Any a, xConfigError that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static xConfigError extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static String id()
  {
    return "IDL:If/xConfigError:1.0";
  }
  public static xConfigError read(InputStream in)
  {
    xConfigError result = new xConfigError();
    String _id = in.read_string();
    // Any other id, including another exception's, throws MARSHAL. The returned exception's
    // message is the id, since no reason travels on the wire.
    if (!_id.equals(id()))
    {
      throw new MARSHAL("wrong id");
    }
    return result;
  }
  public static void write(OutputStream out, xConfigError s)
  {
    // s is never read; every instance encodes to the same id string.
    out.write_string(id());
  }
}
