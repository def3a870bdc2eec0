/*
 * Marshals the xNoMoreStaticAddress exception, whose encoding is its repository id and nothing
 * else. read and write handle streams directly, and insert and extract go through an Any. type()
 * builds an exception type code with no members on first use and caches it.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xNoMoreStaticAddressHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      _type = orb.create_exception_tc (xNoMoreStaticAddressHelper.id (), "xNoMoreStaticAddress", new StructMember[0]);
    }
    return _type;
  }

  public static void insert (Any a, xNoMoreStaticAddress that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Feeding the output back through read_value stores the data in the Any together with its type
    // code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xNoMoreStaticAddress extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/xNoMoreStaticAddress:1.0";

  public static xNoMoreStaticAddress read (InputStream istream)
  {
    xNoMoreStaticAddress value = new xNoMoreStaticAddress ();
    if (! istream.read_string ().equals (id())) throw new MARSHAL ("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xNoMoreStaticAddress value)
  {
    ostream.write_string (id());
  }

}
