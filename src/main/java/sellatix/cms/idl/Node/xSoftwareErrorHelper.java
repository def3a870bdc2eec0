/*
 * Marshals xSoftwareError as just its repository id string, emitted by write and checked by read.
 * insert and extract wrap that same encoding in an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xSoftwareErrorHelper
{
  /**
   * Created on the first type() call and reused afterwards.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xSoftwareError", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xSoftwareError ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // The value is encoded into a scratch stream and read back, so the Any ends up holding it
    // under the exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xSoftwareError extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xSoftwareError:1.0";
  }

  public static xSoftwareError read(InputStream input)
  {
    xSoftwareError ex = new xSoftwareError();
    // An unexpected id raises MARSHAL; there are no fields to read, so the new exception is
    // returned as is.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xSoftwareError ex)
  {
    output.write_string(id());
  }

}
