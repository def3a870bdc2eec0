/*
 * Marshals a Java short as the unsigned-short alias tIosPortType. insert and extract move the
 * value through an Any via write and read. type lazily creates the alias type code and keeps it in
 * a static field.
 */
package sellatix.cms.idl.EtherMedia;

public final class tIosPortTypeHelper
{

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
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      __typeCode = orb.create_alias_tc (sellatix.cms.idl.EtherMedia.tIosPortTypeHelper.id (), "tIosPortType", orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:EtherMedia/tIosPortType:1.0";
  }

  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    short value = (short)0;
    // A Java short is signed, so wire values above 32767 come back negative; for example, 65535
    // reads as -1. Mask with 0xFFFF to get the unsigned number.
    value = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    ostream.write_ushort (value);
  }

}
