/*
 * Marshals xAlsConfigError to and from streams and Any values. The encoding is the exception's
 * repository id string followed by its dataError, which goes through eAlsDataErrorHelper. type()
 * caches an exception TypeCode that describes this single member.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xAlsConfigErrorHelper
{
  private static TypeCode _type = null;
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_exception_tc(id(), "xAlsConfigError", new StructMember[] {new StructMember("dataError", eAlsDataErrorHelper.type(), null)});
    }
    return _type;
  }
  public static void insert(Any a, xAlsConfigError that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static xAlsConfigError extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static String id()
  {
    return "IDL:If/xAlsConfigError:1.0";
  }
  public static xAlsConfigError read(InputStream in)
  {
    xAlsConfigError result = new xAlsConfigError();
    // The id must be consumed first. Any other id aborts with MARSHAL before dataError is read.
    String _id = in.read_string();
    if (!_id.equals(id()))
    {
      throw new MARSHAL("wrong id");
    }
    result.dataError = eAlsDataErrorHelper.read(in);
    return result;
  }
  public static void write(OutputStream out, xAlsConfigError s)
  {
    // Only the id and dataError go on the wire; the exception's message is not sent.
    out.write_string(id());
    eAlsDataErrorHelper.write(out, s.dataError);
  }
}
