/*
 * Moves xRollsOnPort between Java and CORBA streams or Any values, using the repository id string
 * as the whole encoded form. type builds the exception TypeCode on first use, and read rejects any
 * other id with MARSHAL.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xRollsOnPortHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null) {
      _type = ORB.init().create_exception_tc (id(), "xRollsOnPort", new StructMember [0]);
    }
    return _type;
  }

  public static void insert (Any a, xRollsOnPort that)
  {
    // The Any's output stream is obtained before its type is set; the TypeCode is passed again to
    // read_value when the data is loaded.
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xRollsOnPort extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:If/xRollsOnPort:1.0";
  }

  public static xRollsOnPort read (InputStream istream)
  {
	  xRollsOnPort value = new xRollsOnPort ();
    String _id = istream.read_string ();
    if (!_id.equals (id ()))
      throw new MARSHAL("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xRollsOnPort value)
  {
    ostream.write_string (id ());
  }

}
