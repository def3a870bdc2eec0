/*
 * Marshals sNamesWithType as two CORBA strings followed by an eDataType value. type() caches a
 * struct TypeCode with two unbounded string members and a member typed by eDataTypeHelper.type().
 * insert() and extract() reuse write() and read(), so the Any form matches the stream form.
 */
package sellatix.cms.idl.Common;

public final class sNamesWithTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (sNamesWithTypeHelper.id (), "sNamesWithType", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("first", org.omg.CORBA.ORB.init ().create_string_tc (0), null), new org.omg.CORBA.StructMember ("second", org.omg.CORBA.ORB.init ().create_string_tc (0), null), new org.omg.CORBA.StructMember ("type", eDataTypeHelper.type (), null)});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sNamesWithType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sNamesWithType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Common/sNamesWithType:1.0";
  }

  public static sNamesWithType read (org.omg.CORBA.portable.InputStream istream)
  {
    sNamesWithType value = new sNamesWithType ();
    value.first = istream.read_string ();
    value.second = istream.read_string ();
    // type comes after both strings on the wire, and its encoding is left entirely to
    // eDataTypeHelper.
    value.type = eDataTypeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sNamesWithType value)
  {
    ostream.write_string (value.first);
    ostream.write_string (value.second);
    // The same order as read(): first, second, then type.
    eDataTypeHelper.write (ostream, value.type);
  }

}
