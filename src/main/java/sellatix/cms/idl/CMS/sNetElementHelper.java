/*
 * Marshals sNetElement records to and from CORBA streams and Any values. The stream carries no
 * field names, so write and read must visit name, host, neId and connected in the same order. The
 * struct TypeCode that type() builds and caches after its first call lists the members in that
 * same order.
 */
package sellatix.cms.idl.CMS;

public final class sNetElementHelper
{
  private static String  _id = "IDL:CMS/sNetElement:1.0";

  public static void insert (org.omg.CORBA.Any a, sNetElement that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the bytes just written back into the Any under the struct TypeCode, so the Any holds
    // the encoded form and not the Java object.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sNetElement extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 in create_string_tc makes both string members unbounded.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sNetElementHelper.id (), "sNetElement", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember ("name", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
        new org.omg.CORBA.StructMember ("host", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
        new org.omg.CORBA.StructMember ("neId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("connected", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean), null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sNetElement read (org.omg.CORBA.portable.InputStream istream)
  {
    sNetElement value = new sNetElement ();
    value.name = istream.read_string ();
    value.host = istream.read_string ();
    // neId is an unsigned long on the wire but a Java int here, so wire values above 2147483647
    // arrive as negative ints.
    value.neId = istream.read_ulong ();
    value.connected = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sNetElement value)
  {
    ostream.write_string (value.name);
    ostream.write_string (value.host);
    ostream.write_ulong (value.neId);
    ostream.write_boolean (value.connected);
  }

}
