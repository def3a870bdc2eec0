/*
 * Reads and writes eRingDirection as a 32-bit long of 0 or 1 and wraps that in CORBA Any insert
 * and extract. type() builds the enum TypeCode on its first call and returns the cached one
 * afterwards.
 */
package sellatix.cms.idl.Optics;

public final class eRingDirectionHelper
{
  public static void insert (org.omg.CORBA.Any a, eRingDirection that)
  {
    // The TypeCode is set before the scratch stream is filled and loaded back with read_value, so
    // the Any's type and its stored bytes describe the same enum.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eRingDirection extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eRingDirectionHelper.id (), "eRingDirection", new String[] { "EAST_WEST", "WEST_EAST"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/eRingDirection:1.0";
  }

  public static eRingDirection read (org.omg.CORBA.portable.InputStream istream)
  {
    // A long other than 0 or 1 ends in BAD_PARAM from from_int.
    return eRingDirection.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eRingDirection value)
  {
    ostream.write_long (value.value ());
  }

}
