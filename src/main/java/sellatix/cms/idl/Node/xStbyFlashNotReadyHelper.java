/*
 * Marshals xStbyFlashNotReady as its repository id string alone; write emits the id and read
 * checks it. insert and extract move that encoding into and out of an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xStbyFlashNotReadyHelper
{
  /**
   * Built lazily on the first type() call and reused from then on.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xStbyFlashNotReady", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xStbyFlashNotReady ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // Encodes into a scratch stream, then loads the result back so the Any holds it under the
    // exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xStbyFlashNotReady extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xStbyFlashNotReady:1.0";
  }

  public static xStbyFlashNotReady read(InputStream input)
  {
    xStbyFlashNotReady ex = new xStbyFlashNotReady();
    // Any other id raises MARSHAL; no fields follow, so the new instance is returned unchanged.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xStbyFlashNotReady ex)
  {
    output.write_string(id());
  }

}
