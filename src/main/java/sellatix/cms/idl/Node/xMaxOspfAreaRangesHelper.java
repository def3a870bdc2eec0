/*
 * Encodes and decodes xMaxOspfAreaRanges, an exception without members, as nothing more than its
 * repository ID string. insert and extract route an Any through write and read, so the same ID
 * check applies on both paths, and type supplies the TypeCode used for the Any.
 */
package sellatix.cms.idl.Node;


// Maximum number of OSPF ranges has been reached.
public final class xMaxOspfAreaRangesHelper
{
  private static String  _id = "IDL:Node/xMaxOspfAreaRanges:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xMaxOspfAreaRanges that)
  {
    // The TypeCode is set before writing so that read_value below can reinterpret the buffered
    // bytes under it.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xMaxOspfAreaRanges extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xMaxOspfAreaRangesHelper.id (), "xMaxOspfAreaRanges",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xMaxOspfAreaRanges read (org.omg.CORBA.portable.InputStream istream)
  {
    xMaxOspfAreaRanges value = new xMaxOspfAreaRanges ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xMaxOspfAreaRanges value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
