/*
 * Moves eOsiMode values between CORBA streams and Any containers and builds their enum TypeCode.
 * write sends the member's int as a 32-bit value, and read converts it back through
 * eOsiMode.from_int, so only 0, 1 and 2 are accepted.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class eOsiModeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final eOsiMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the Any from the bytes just written, storing the value under the enum TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static eOsiMode extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init().create_enum_tc(id(), "eOsiMode",
                                  new String[]{"OSI_MODE_ES", "OSI_MODE_ISL1", "OSI_MODE_ISL1L2"});
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/eOsiMode:1.0";
  }

  public static eOsiMode read (final org.omg.CORBA.portable.InputStream _in)
  {
    return eOsiMode.from_int(_in.read_long());
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final eOsiMode _s)
  {
    _out.write_long(_s.value());
  }

}
