/*
 * Marshals xSntpHostInUse, encoding it solely as its repository id string that write emits and
 * read verifies. insert and extract move that encoding into and out of an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xSntpHostInUseHelper
{
  /**
   * Made on the first type() call and kept for every later call.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xSntpHostInUse", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xSntpHostInUse ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // A scratch stream receives the encoding, which is then read back into the Any under the
    // exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xSntpHostInUse extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xSntpHostInUse:1.0";
  }

  public static xSntpHostInUse read(InputStream input)
  {
    xSntpHostInUse ex = new xSntpHostInUse();
    // A string other than id() raises MARSHAL; no fields follow the id, so the fresh instance is
    // returned.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xSntpHostInUse ex)
  {
    output.write_string(id());
  }

}
