/*
 * Moves eMatLevel values between CORBA streams and Any containers and builds their enum TypeCode.
 * A value crosses the wire as one 32-bit integer, 0 or 1. read passes it to eMatLevel.from_int, so
 * any other integer ends in BAD_PARAM.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class eMatLevelHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final eMatLevel that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eMatLevel extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Names are listed in the same order as the integer values, so index 0 is MAT_LEVEL_1.
      _type = ORB.init().create_enum_tc(id(), "eMatLevel",
                                  new String[]{"MAT_LEVEL_1", "MAT_LEVEL_2"});
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/eMatLevel:1.0";
  }

  public static eMatLevel read (final org.omg.CORBA.portable.InputStream _in)
  {
    return eMatLevel.from_int(_in.read_long());
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final eMatLevel _s)
  {
    _out.write_long(_s.value());
  }
}
