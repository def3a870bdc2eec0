/*
 * Handles CORBA marshalling for xWorkingFailedOrMissing. The exception has no members, so write
 * sends only its repository ID, and read accepts a stream only if its next string equals that ID,
 * otherwise throwing MARSHAL. insert and extract move the value into and out of an Any via write
 * and read, and type() returns a TypeCode created on first use.
 */
package sellatix.cms.idl.Equipment;

public final class xWorkingFailedOrMissingHelper
{
  private static String  _id = "IDL:Equipment/xWorkingFailedOrMissing:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.xWorkingFailedOrMissing that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any ends up holding exactly the ID written above, under this type's TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.xWorkingFailedOrMissing extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Initialised lazily on the first call; later calls return the same object.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Equipment.xWorkingFailedOrMissingHelper.id (), "xWorkingFailedOrMissing", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.xWorkingFailedOrMissing read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.xWorkingFailedOrMissing value = new sellatix.cms.idl.Equipment.xWorkingFailedOrMissing ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Example: reading "IDL:Equipment/xWorkingLocked:1.0" here throws MARSHAL, since only this
    // class's own ID is accepted.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.xWorkingFailedOrMissing value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
