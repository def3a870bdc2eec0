/*
 * Marshals the member-less xDuplicateVlan exception as its repository id alone. write emits the
 * id, and read verifies it and returns a new instance. insert and extract route this through an
 * Any. The exception type code is made on the first type() call and kept in _type.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDuplicateVlanHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      _type = orb.create_exception_tc (xDuplicateVlanHelper.id (), "xDuplicateVlan", new StructMember[0]);
    }
    return _type;
  }

  public static void insert (Any a, xDuplicateVlan that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xDuplicateVlan extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/xDuplicateVlan:1.0";

  public static xDuplicateVlan read (InputStream istream)
  {
    xDuplicateVlan value = new xDuplicateVlan ();
    // The instance is created before the check, but is only returned when the id matches.
    if (! istream.read_string ().equals (id())) throw new MARSHAL ("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xDuplicateVlan value)
  {
    ostream.write_string (id());
  }

}
