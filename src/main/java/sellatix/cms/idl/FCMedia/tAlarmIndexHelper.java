/*
 * Marshals a single tAlarmIndex value, held in Java as a short and carried on the wire with
 * write_ushort and read_ushort. type() caches an alias TypeCode over a primitive kind. insert and
 * extract move the value through an Any using that TypeCode.
 */
package sellatix.cms.idl.FCMedia;

public final class tAlarmIndexHelper
{
  private static String  _id = "IDL:FCMedia/tAlarmIndex:1.0";

  public static void insert (org.omg.CORBA.Any a, short that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static short extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.FCMedia.tAlarmIndexHelper.id (), "tAlarmIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    short value = (short)0;
    // The stream returns the 16 bits as a Java short, so wire values above 32767 appear negative
    // here; masking with 0xFFFF recovers the unsigned number.
    value = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    ostream.write_ushort (value);
  }

}
