/*
 * Reads and writes xUnsupportedTransportMode on CORBA streams and inside Any values. With no
 * members to carry, the wire form is just the repository ID, which write emits and read verifies,
 * throwing MARSHAL on mismatch. insert and extract are thin wrappers over write and read, and
 * type() builds the exception TypeCode once and caches it.
 */
package sellatix.cms.idl.Equipment;

public final class xUnsupportedTransportModeHelper
{
  private static String  _id = "IDL:Equipment/xUnsupportedTransportMode:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.xUnsupportedTransportMode that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reloads the Any from the written stream, using the same TypeCode as set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.xUnsupportedTransportMode extract (org.omg.CORBA.Any a)
  {
    // Fails with MARSHAL if the Any's first string is not this exception's ID.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built from the ID, the simple name and an empty member list, and kept for every later
      // call.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Equipment.xUnsupportedTransportModeHelper.id (), "xUnsupportedTransportMode", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.xUnsupportedTransportMode read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.xUnsupportedTransportMode value = new sellatix.cms.idl.Equipment.xUnsupportedTransportMode ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Example: "IDL:Equipment/xUnsupportedTransportMode:1.0" on the stream returns an instance,
    // while an empty string throws MARSHAL.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.xUnsupportedTransportMode value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
