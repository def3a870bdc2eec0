/*
 * Marshals xPwrMonSavLimits, whose wire form is only its repository id string: write emits the id
 * and read checks it. insert and extract move that same form into and out of an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xPwrMonSavLimitsHelper
{
  /**
   * Built on the first type() call and reused on later calls.
   */
  private static TypeCode _type = null;

  // The basic operators.
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null) {
       _type = ORB.init().create_exception_tc(id(), "xPwrMonSavLimits", new StructMember[] {});
     }
    return _type;
  }

  public static void insert(Any a, xPwrMonSavLimits ex)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, ex);
    // The exception is first written into a scratch stream, then loaded back so the Any holds its
    // encoded form under the exception TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static xPwrMonSavLimits extract(Any a)
  {
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:Node/xPwrMonSavLimits:1.0";
  }

  public static xPwrMonSavLimits read(InputStream input)
  {
    xPwrMonSavLimits ex = new xPwrMonSavLimits();
    // Any other id in the stream raises MARSHAL; no fields follow the id, so the new exception is
    // returned as built.
    if (!input.read_string().equals(id())) {
      throw new MARSHAL("wrong id");
    } 
    return ex;
  }

  public static void write(OutputStream output, xPwrMonSavLimits ex)
  {
    output.write_string(id());
  }

}
