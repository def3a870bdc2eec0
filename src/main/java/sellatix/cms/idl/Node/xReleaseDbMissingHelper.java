/*
 * Marshals xReleaseDbMissing as nothing but its repository id string, checked on read and emitted
 * on write. insert and extract pass that encoding into and out of an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xReleaseDbMissingHelper
{
  /**
   * Created lazily by the first type() call, then returned unchanged.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xReleaseDbMissing", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xReleaseDbMissing ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // The round trip through a scratch output stream leaves the Any holding the encoded exception
    // with its exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xReleaseDbMissing extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xReleaseDbMissing:1.0";
  }

  public static xReleaseDbMissing read(InputStream input)
  {
    xReleaseDbMissing ex = new xReleaseDbMissing();
    // Throws MARSHAL when the leading string differs from id(); with no fields to read, the new
    // instance is returned directly.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xReleaseDbMissing ex)
  {
    output.write_string(id());
  }

}
