/*
 * Marshals eOpticalAmplifierControlMode as a CORBA long and packs it into Any values. Every method
 * works on the int code from value and from_int, and type() builds the enum TypeCode on first call
 * and caches it.
 */
package sellatix.cms.idl.Optics;

public final class eOpticalAmplifierControlModeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Names are listed in code order, so OUTPUT_POWER is member 0 and GAIN member 1.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eOpticalAmplifierControlMode", new String[] { "OUTPUT_POWER", "GAIN" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eOpticalAmplifierControlMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eOpticalAmplifierControlMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Optics/eOpticalAmplifierControlMode:1.0";
  }

  public static eOpticalAmplifierControlMode read (org.omg.CORBA.portable.InputStream istream)
  {
    // A long of 2 or more, or a negative one, raises BAD_PARAM.
    return eOpticalAmplifierControlMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eOpticalAmplifierControlMode value)
  {
    ostream.write_long (value.value ());
  }

}
