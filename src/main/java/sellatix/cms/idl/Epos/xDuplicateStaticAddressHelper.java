/*
 * Converts the xDuplicateStaticAddress exception to and from its wire form, which holds only its
 * repository id. read and write work on streams, and insert and extract wrap them for an Any.
 * type() lazily creates and caches an exception type code with an empty member list.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDuplicateStaticAddressHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      _type = orb.create_exception_tc (xDuplicateStaticAddressHelper.id (), "xDuplicateStaticAddress", new StructMember[0]);
    }
    return _type;
  }

  public static void insert (Any a, xDuplicateStaticAddress that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the output back fills the Any with the value under the exception type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xDuplicateStaticAddress extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/xDuplicateStaticAddress:1.0";

  public static xDuplicateStaticAddress read (InputStream istream)
  {
    xDuplicateStaticAddress value = new xDuplicateStaticAddress ();
    // Any string other than this exception's id aborts with MARSHAL.
    if (! istream.read_string ().equals (id())) throw new MARSHAL ("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xDuplicateStaticAddress value)
  {
    ostream.write_string (id());
  }

}
