/*
 * Marshals eVideoTestPortSignal values as CORBA enums, each one written as a single long from
 * value() and read back through eVideoTestPortSignal.from_int. type() builds the enum TypeCode
 * once and caches it in _type. insert and extract pass a value through an Any by way of write and
 * read.
 */
package sellatix.cms.idl.Equipment;

public final class eVideoTestPortSignalHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
          // Names follow the codes 0 to 5 in order, which keeps each TypeCode member index equal
          // to the long that write puts on the stream.
          _type = orb.create_enum_tc (sellatix.cms.idl.Equipment.eVideoTestPortSignalHelper.id (), "eVideoTestPortSignal", new String[] { "NO_SIGNAL", "IF_VIDEO_SIGNAL", "BB_VIDEO_SIGNAL", "FM_AUDIO_SIGNAL", "BBV_4CHA_SIGNAL", "LAST_ENTRY"} );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eVideoTestPortSignal that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the marshalled bytes into the Any under the same TypeCode, so the Any ends up
    // holding the encoded value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eVideoTestPortSignal extract (org.omg.CORBA.Any a)
  {
    // The Any's TypeCode is not checked here; an out-of-range long makes from_int throw BAD_PARAM.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/eVideoTestPortSignal:1.0";
  }

  public static sellatix.cms.idl.Equipment.eVideoTestPortSignal read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.eVideoTestPortSignal.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eVideoTestPortSignal value)
  {
    // A null value throws NullPointerException before anything is written.
    ostream.write_long (value.value ());
  }

}
