/*
 * Marshals xSubnetAddrAlreadyExists, whose whole encoding is its repository id string: write sends
 * it and read compares it with id(). insert and extract move that encoding into and out of an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xSubnetAddrAlreadyExistsHelper
{
  /**
   * Filled on the first type() call and shared by all later calls.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xSubnetAddrAlreadyExists", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xSubnetAddrAlreadyExists ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // The exception is written to a scratch stream and read back, so the Any holds the encoded
    // form under the exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xSubnetAddrAlreadyExists extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xSubnetAddrAlreadyExists:1.0";
  }

  public static xSubnetAddrAlreadyExists read(InputStream input)
  {
    xSubnetAddrAlreadyExists ex = new xSubnetAddrAlreadyExists();
    // A mismatched id raises MARSHAL; with no fields after the id, the fresh exception is returned
    // directly.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xSubnetAddrAlreadyExists ex)
  {
    output.write_string(id());
  }

}
