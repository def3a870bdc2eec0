/*
 * Marshals the xInvalidState user exception for CORBA: write puts only the repository id string on
 * the stream, read checks that string and builds an empty exception, and insert and extract route
 * both through an Any.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xInvalidStateHelper
{
  /**
   * Built on the first call to type() and reused afterwards.
   */
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null) {
      // Zero StructMembers, so the exception carries no fields beyond its id.
      _type = ORB.init().create_exception_tc (id(), "xInvalidState", new StructMember [0]);
    }
    return _type;
  }

  public static void insert (Any a, xInvalidState that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidState extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:If/xInvalidState:1.0";
  }

  public static xInvalidState read (InputStream istream)
  {
	  xInvalidState value = new xInvalidState ();
    String _id = istream.read_string ();
    // Any other id, such as one from a different exception, ends the read with MARSHAL.
    if (!_id.equals (id ()))
      throw new MARSHAL("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xInvalidState value)
  {
    ostream.write_string (id ());
  }

}
