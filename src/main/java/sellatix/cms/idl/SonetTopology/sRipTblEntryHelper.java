/*
 * Converts sRipTblEntry to and from CORBA streams and Any values. read and write move the eight
 * fields as unsigned shorts in one fixed order, the same order the struct type code lists them.
 * Adding or reordering a field means changing all three together. insert and extract are built on
 * write and read, and id supplies the repository id used in the type code.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRipTblEntryHelper
{
  private static String  _id = "IDL:SonetTopology/sRipTblEntry:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sRipTblEntry that)
  {
    // The Any's type is set first, then the struct is written to a new stream whose bytes are
    // loaded into the Any.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.sRipTblEntry extract (org.omg.CORBA.Any a)
  {
    // Decodes the Any's current contents with read.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built once and cached in __typeCode; every member is tk_ushort, which matches the
      // read_ushort and write_ushort calls below.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.SonetTopology.sRipTblEntryHelper.id (), "sRipTblEntry", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "eastInStsPri",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "eastInStsTerm",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "eastOutStsPri",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "eastOutStsTerm",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "westInStsPri",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "westInStsTerm",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "westOutStsPri",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "westOutStsTerm",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Creates a new entry and fills it field by field, eastInStsPri first and westOutStsTerm last,
   * so the stream must be positioned at the start of an encoded entry.
   */
  public static sellatix.cms.idl.SonetTopology.sRipTblEntry read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.sRipTblEntry value = new sellatix.cms.idl.SonetTopology.sRipTblEntry ();
    value.eastInStsPri = istream.read_ushort ();
    value.eastInStsTerm = istream.read_ushort ();
    value.eastOutStsPri = istream.read_ushort ();
    value.eastOutStsTerm = istream.read_ushort ();
    value.westInStsPri = istream.read_ushort ();
    value.westInStsTerm = istream.read_ushort ();
    value.westOutStsPri = istream.read_ushort ();
    value.westOutStsTerm = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sRipTblEntry value)
  {
    // value must be non-null; each Java short is written bit for bit, so -1 goes out as the
    // unsigned 65535.
    ostream.write_ushort (value.eastInStsPri);
    ostream.write_ushort (value.eastInStsTerm);
    ostream.write_ushort (value.eastOutStsPri);
    ostream.write_ushort (value.eastOutStsTerm);
    ostream.write_ushort (value.westInStsPri);
    ostream.write_ushort (value.westInStsTerm);
    ostream.write_ushort (value.westOutStsPri);
    ostream.write_ushort (value.westOutStsTerm);
  }

}
