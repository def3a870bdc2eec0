/*
 * Converts sRange to and from the CORBA stream format and Any containers. write sends lowValue and
 * then hiValue as signed longs, and read takes them in that order. type() caches a struct TypeCode
 * with the same two members that insert stamps on the Any.
 */
package sellatix.cms.idl.Optics;

final public class sRangeHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sRange that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Optics.sRange extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Both members share the primitive TypeCode from TCKind.from_int(3), which is fetched
      // through a separate ORB.init() call for each.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Optics.sRangeHelper.id (), "sRange", new org.omg.CORBA.StructMember[]{
        new org.omg.CORBA.StructMember (
          "lowValue",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)),
          null),
        new org.omg.CORBA.StructMember (
          "hiValue",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)),
          null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/sRange:1.0";
  }

  public static sellatix.cms.idl.Optics.sRange read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Optics.sRange value = new sellatix.cms.idl.Optics.sRange ();
    // Low is read before high to match write; swapping either side would silently exchange the
    // bounds.
    value.lowValue = istream.read_long ();
    value.hiValue = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sRange value)
  {
    // Ints need no null handling, so only a null value itself fails here.
    ostream.write_long (value.lowValue);
    ostream.write_long (value.hiValue);
  }

}
