/*
 * Marshals a spanning tree id as one unsigned short, named by an alias type code, for direct
 * stream use or for packing into an Any via insert and extract.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tSpanningTreeIdHelper
{
  public static void insert (Any a, short that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the freshly written stream back into the Any, tying the value to the alias type.
    a.read_value (out.create_input_stream (), type ());
  }

  public static short extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      _type = orb.create_alias_tc (tSpanningTreeIdHelper.id (), "tSpanningTreeId", orb.get_primitive_tc (TCKind.from_int (4)));
    }
    return _type;
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/tSpanningTreeId:1.0";

  public static short read (InputStream istream)
  {
    // The zero start value is always overwritten by the read that follows.
    short value = (short)0;
    value = istream.read_ushort ();
    return value;
  }

  public static void write (OutputStream ostream, short value)
  {
    ostream.write_ushort (value);
  }

}
