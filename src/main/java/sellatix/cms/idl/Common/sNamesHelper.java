/*
 * Marshals sNames as two CORBA strings, first then second. type() caches a struct TypeCode with
 * two unbounded string members (bound 0). insert() writes through write() into the Any and reloads
 * it with that TypeCode, and extract() reads straight from the Any's stream through read().
 */
package sellatix.cms.idl.Common;

public final class sNamesHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sNamesHelper.id (), "sNames", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("first", org.omg.CORBA.ORB.init ().create_string_tc (0), null), new org.omg.CORBA.StructMember ("second", org.omg.CORBA.ORB.init ().create_string_tc (0), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sNames that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sNames extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sNames:1.0";
  }

  public static sNames read (org.omg.CORBA.portable.InputStream istream)
  {
    sNames value = new sNames ();
    // Reads must follow the write order; the constructor defaults of empty strings are replaced by
    // whatever the stream holds.
    value.first = istream.read_string ();
    value.second = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sNames value)
  {
    ostream.write_string (value.first);
    ostream.write_string (value.second);
  }

}
