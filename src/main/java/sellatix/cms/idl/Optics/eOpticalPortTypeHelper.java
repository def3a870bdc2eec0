/*
 * Moves eOpticalPortType values between Java objects, CDR streams and CORBA Any containers. write
 * sends value() as a 32-bit long, and read turns a long back into an instance through
 * eOpticalPortType.from_int. insert and extract wrap those two calls around an Any, and type()
 * builds the enum TypeCode on first use and reuses it afterwards.
 */
package sellatix.cms.idl.Optics;

public final class eOpticalPortTypeHelper
{
  public static void insert (org.omg.CORBA.Any a, eOpticalPortType that)
  {
    // The Any is tagged with this enum's TypeCode before the value is written into a scratch
    // stream and copied back in with read_value.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eOpticalPortType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eOpticalPortTypeHelper.id (), "eOpticalPortType", new String[] { "INPUT", "OUTPUT", "ADD", "DROP", "IN_EXPRESS", "OUT_EXPRESS", "IN_LINE", "OUT_LINE", "IN_COM", "OUT_COM", "IN_OSC", "OUT_OSC", "IN_DC", "OUT_DC", "IN_PASS_THROUGH", "IN_EXPRESS_A", "OUT_EXPRESS_A"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/eOpticalPortType:1.0";
  }

  public static eOpticalPortType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eOpticalPortType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eOpticalPortType value)
  {
    ostream.write_long (value.value ());
  }

}
