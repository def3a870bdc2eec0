/*
 * Marshals xSubnetsDifferent as nothing more than its repository id string, which write emits and
 * read verifies. insert and extract pass that encoding through an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xSubnetsDifferentHelper
{
  /**
   * Created by the first type() call and reused afterwards.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xSubnetsDifferent", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xSubnetsDifferent ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // A scratch stream takes the encoding, which is then read back so the Any holds it with the
    // exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xSubnetsDifferent extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xSubnetsDifferent:1.0";
  }

  public static xSubnetsDifferent read(InputStream input)
  {
    xSubnetsDifferent ex = new xSubnetsDifferent();
    // An id other than id() raises MARSHAL; there are no fields, so the new exception is returned
    // as is.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xSubnetsDifferent ex)
  {
    output.write_string(id());
  }

}
