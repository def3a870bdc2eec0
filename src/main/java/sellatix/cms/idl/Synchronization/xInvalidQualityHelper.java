/*
 * Handles the wire form of xInvalidQuality, which has no members and is therefore sent as its
 * repository ID string alone. read verifies that string and raises MARSHAL if it differs. write
 * outputs it, insert and extract wrap those calls for Any values, and type caches an exception
 * TypeCode with an empty member list.
 */
package sellatix.cms.idl.Synchronization;

public final class xInvalidQualityHelper
{
  private static String  _id = "IDL:Synchronization/xInvalidQuality:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.xInvalidQuality that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Synchronization.xInvalidQuality extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Zero members here match the ID-only encoding that read and write use.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Synchronization.xInvalidQualityHelper.id (), "xInvalidQuality", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Synchronization.xInvalidQuality read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Synchronization.xInvalidQuality value = new sellatix.cms.idl.Synchronization.xInvalidQuality ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Only a matching ID reaches this line, and the result is always a new instance with nothing
    // else read.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.xInvalidQuality value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
