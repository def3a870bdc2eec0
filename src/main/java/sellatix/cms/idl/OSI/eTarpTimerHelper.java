/*
 * Moves eTarpTimer values between CORBA streams and Any containers and builds their enum TypeCode,
 * cached in a static field after the first call to type(). The value travels as one 32-bit integer
 * from 0 to 3. read hands it to eTarpTimer.from_int, which rejects any other number.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

public final class eTarpTimerHelper 
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (final org.omg.CORBA.Any a, final eTarpTimer that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eTarpTimer extract (final org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Name order matches the numbers 0 to 3.
      _type = ORB.init().create_enum_tc(id(), "eTarpTimer",
                                  new String[]{"TARP_T1", "TARP_T2", "TARP_T3", "TARP_T4"});
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:OSI/eTarpTimer:1.0";
  }

  public static eTarpTimer read (final org.omg.CORBA.portable.InputStream _in)
  {
    return eTarpTimer.from_int(_in.read_long());
  }

  public static void write (final org.omg.CORBA.portable.OutputStream _out, final eTarpTimer _s)
  {
    _out.write_long(_s.value());
  }

}
