/*
 * Moves eLinkType values between CORBA streams and Any containers and describes them with an enum
 * TypeCode. write sends value() as one 32-bit integer and read turns it back through
 * eLinkType.from_int. insert and extract reuse these two, and type() builds its TypeCode once and
 * keeps it in a static field.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class eLinkTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final eLinkType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the Any from the bytes just written, so it holds the value under this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static eLinkType extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init().create_enum_tc(id(), "eLinkType",
                                  new String[]{ "LINK_TYPE_LAN", "LINK_TYPE_LDCC","LINK_TYPE_SDCC", 
                                                "LINK_TYPE_GCC","LINK_TYPE_OSC","LINK_TYPE_INTERNAL"});
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/eLinkType:1.0";
  }

  public static eLinkType read (final org.omg.CORBA.portable.InputStream _in)
  {
    return eLinkType.from_int(_in.read_long());
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final eLinkType _s)
  {
    _out.write_long(_s.value());
  }
}
