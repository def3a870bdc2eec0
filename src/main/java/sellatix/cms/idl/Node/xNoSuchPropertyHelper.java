/*
 * Encodes the field-less xNoSuchProperty exception for CORBA as a lone repository ID string. write
 * writes it, and read reads one string and throws MARSHAL unless it equals id(). insert and
 * extract run an Any through that same pair, using the TypeCode that type builds once and caches.
 */
package sellatix.cms.idl.Node;


// The property was not found at the specified path.
public final class xNoSuchPropertyHelper
{
  private static String  _id = "IDL:Node/xNoSuchProperty:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xNoSuchProperty that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xNoSuchProperty extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xNoSuchPropertyHelper.id (), "xNoSuchProperty",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xNoSuchProperty read (org.omg.CORBA.portable.InputStream istream)
  {
    // Created before the check with the no-arg constructor. A stream holding another ID, such as
    // IDL:Node/xNoSuchDefault:1.0, throws MARSHAL and this instance is dropped.
    xNoSuchProperty value = new xNoSuchProperty ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xNoSuchProperty value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
