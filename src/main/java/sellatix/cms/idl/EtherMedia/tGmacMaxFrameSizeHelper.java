/*
 * Marshals a Java int as the unsigned-long alias tGmacMaxFrameSize. insert and extract carry it
 * through an Any using write and read. type builds the alias type code once and caches it in a
 * static field.
 */
package sellatix.cms.idl.EtherMedia;

public final class tGmacMaxFrameSizeHelper
{

  public static void insert (org.omg.CORBA.Any a, int that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      __typeCode = orb.create_alias_tc (sellatix.cms.idl.EtherMedia.tGmacMaxFrameSizeHelper.id (), "tGmacMaxFrameSize", orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:EtherMedia/tGmacMaxFrameSize:1.0";
  }

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value = 0;
    // Java has no unsigned int, so wire values above 2147483647 come back negative; for example,
    // 4294967295 reads as -1. Writing that int back sends the same 32 bits, so round trips are
    // exact.
    value = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}
