/*
 * Marshals a port id as a single unsigned short under a named alias type code, either straight to
 * a stream or wrapped in an Any through insert and extract.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class tPortIdHelper
{
  public static void insert (Any a, short that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the written value back into the Any so it carries both the alias type and the data.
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
      // Cached in _type after the first call, so later calls reuse one type code.
      _type = orb.create_alias_tc (tPortIdHelper.id (), "tPortId", orb.get_primitive_tc (TCKind.from_int (4)));
    }
    return _type;
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/tPortId:1.0";

  public static short read (InputStream istream)
  {
    short value = (short)0;
    value = istream.read_ushort ();
    return value;
  }

  public static void write (OutputStream ostream, short value)
  {
    ostream.write_ushort (value);
  }

}
