/*
 * Encodes the member-less xNoMoreSpanningTree exception as only its repository id string. write
 * sends the id, and read insists on it before returning a new instance. insert and extract route
 * through an Any. type() creates the exception type code once and then reuses it.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xNoMoreSpanningTreeHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      // The empty StructMember array matches the empty body that read and write handle, which
      // carries only the id.
      _type = orb.create_exception_tc (xNoMoreSpanningTreeHelper.id (), "xNoMoreSpanningTree", new StructMember[0]);
    }
    return _type;
  }

  public static void insert (Any a, xNoMoreSpanningTree that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xNoMoreSpanningTree extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/xNoMoreSpanningTree:1.0";

  public static xNoMoreSpanningTree read (InputStream istream)
  {
    xNoMoreSpanningTree value = new xNoMoreSpanningTree ();
    if (! istream.read_string ().equals (id())) throw new MARSHAL ("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xNoMoreSpanningTree value)
  {
    ostream.write_string (id());
  }

}
