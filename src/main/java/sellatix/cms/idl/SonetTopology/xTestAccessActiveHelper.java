/*
 * Marshals the field-less xTestAccessActive exception for CORBA. write puts only the repository id
 * string on a stream, and read consumes that string and checks it. insert and extract pass an Any
 * through those two methods, using the exception TypeCode that type() builds once.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xTestAccessActiveHelper
{
  /**
   * Null until the first type() call, then reused by every later call, insert included.
   */
  private static TypeCode _type = null;
  public static TypeCode type ()
   {
     if (_type == null) {
        _type = ORB.init().create_exception_tc(xTestAccessActiveHelper.id(),"xTestAccessActive",new StructMember[0]);
      }
      return _type;
    }
  public static void insert(Any any, xTestAccessActive that)
    {
      any.type(type());
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      write(out, that);
      any.read_value(out.create_input_stream(), type());
    }
  public static xTestAccessActive extract(Any any)
    {
        return read(any.create_input_stream());
    }
  public static String id()
    {
        return "IDL:SonetTopology/xTestAccessActive:1.0";
    }
  public static xTestAccessActive read(InputStream istream)
    {
        xTestAccessActive that = new xTestAccessActive();
        // The id string is the only content on the stream, so any other string ends unmarshalling
        // with MARSHAL.
        if (!istream.read_string().equals(id())) throw new MARSHAL("wrong id");
        return that;
    }
  public static void write(OutputStream ostream, xTestAccessActive that)
    {
        ostream.write_string(id());
    }
}
