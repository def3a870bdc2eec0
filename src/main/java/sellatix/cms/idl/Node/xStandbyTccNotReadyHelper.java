/*
 * Marshals xStandbyTccNotReady: on the wire it is only the repository id string, which write sends
 * and read compares against id(). insert and extract carry that encoding through an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xStandbyTccNotReadyHelper
{
  /**
   * Set on the first type() call and then returned on every later call.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xStandbyTccNotReady", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xStandbyTccNotReady ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // A temporary output stream holds the encoding, which is read back into the Any with the
    // exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xStandbyTccNotReady extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xStandbyTccNotReady:1.0";
  }

  public static xStandbyTccNotReady read(InputStream input)
  {
    xStandbyTccNotReady ex = new xStandbyTccNotReady();
    // Throws MARSHAL when the leading string is not id(); since the exception has no fields,
    // nothing more is read.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xStandbyTccNotReady ex)
  {
    output.write_string(id());
  }

}
