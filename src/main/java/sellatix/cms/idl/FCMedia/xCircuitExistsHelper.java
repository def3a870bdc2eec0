/*
 * Marshals the member-less xCircuitExists exception, whose only wire content is its repository ID
 * string. write puts out that ID and read checks it. type() caches an exception TypeCode with an
 * empty member list, and insert and extract move instances through an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class xCircuitExistsHelper
{
  private static String  _id = "IDL:FCMedia/xCircuitExists:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.xCircuitExists that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.FCMedia.xCircuitExists extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.FCMedia.xCircuitExistsHelper.id (), "xCircuitExists", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.FCMedia.xCircuitExists read (org.omg.CORBA.portable.InputStream istream)
  {
    // The object is built before the ID check, and a mismatch throws MARSHAL and discards it.
    // write sends no reason text, so a read instance carries the default ID message.
    sellatix.cms.idl.FCMedia.xCircuitExists value = new sellatix.cms.idl.FCMedia.xCircuitExists ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.xCircuitExists value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
