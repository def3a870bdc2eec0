/*
 * Marshals xSecurityIsPermanent: the only thing on the wire is its repository id string, which
 * write sends and read compares. insert and extract carry this encoding through an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xSecurityIsPermanentHelper
{
  /**
   * Filled in on the first type() call and shared by every later call.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xSecurityIsPermanent", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xSecurityIsPermanent ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // Writes into a temporary stream, then reads that stream back so the Any holds the encoded
    // value under the exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xSecurityIsPermanent extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xSecurityIsPermanent:1.0";
  }

  public static xSecurityIsPermanent read(InputStream input)
  {
    xSecurityIsPermanent ex = new xSecurityIsPermanent();
    // A mismatched id raises MARSHAL; because the exception has no fields, nothing else is read
    // before returning.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xSecurityIsPermanent ex)
  {
    output.write_string(id());
  }

}
