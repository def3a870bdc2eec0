/*
 * Moves xUnsupportedOperMode between Java and CORBA streams or Any values. write emits the
 * repository ID and nothing else, and read consumes one string and throws MARSHAL unless it equals
 * that ID. insert writes through write and reloads the Any under type(), extract reads through
 * read, and type() caches its TypeCode after the first call.
 */
package sellatix.cms.idl.Equipment;

public final class xUnsupportedOperModeHelper
{
  private static String  _id = "IDL:Equipment/xUnsupportedOperMode:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.xUnsupportedOperMode that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Copies the freshly written ID back into the Any so later extraction sees the same bytes and
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.xUnsupportedOperMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The empty StructMember array matches an exception that carries no fields.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Equipment.xUnsupportedOperModeHelper.id (), "xUnsupportedOperMode", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.xUnsupportedOperMode read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.xUnsupportedOperMode value = new sellatix.cms.idl.Equipment.xUnsupportedOperMode ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Example: a stream starting with "IDL:Equipment/xUnsupportedOperMode:1.0" yields a new
    // exception, while any other string throws MARSHAL.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.xUnsupportedOperMode value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
