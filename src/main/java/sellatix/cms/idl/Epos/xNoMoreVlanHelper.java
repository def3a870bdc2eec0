/*
 * Marshals the xNoMoreVlan exception as its repository id alone. write puts the id on the stream,
 * and read checks it and yields a new instance. insert and extract apply these to an Any. type()
 * makes the member-less exception type code once and keeps it in _type.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xNoMoreVlanHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      _type = orb.create_exception_tc (xNoMoreVlanHelper.id (), "xNoMoreVlan", new StructMember[0]);
    }
    return _type;
  }

  public static void insert (Any a, xNoMoreVlan that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xNoMoreVlan extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/xNoMoreVlan:1.0";

  public static xNoMoreVlan read (InputStream istream)
  {
    xNoMoreVlan value = new xNoMoreVlan ();
    // For example, reading the string IDL:Epos/xDuplicateVlan:1.0 here throws MARSHAL with the
    // message wrong id.
    if (! istream.read_string ().equals (id())) throw new MARSHAL ("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xNoMoreVlan value)
  {
    ostream.write_string (id());
  }

}
