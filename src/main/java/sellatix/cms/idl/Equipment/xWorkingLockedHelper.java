/*
 * Translates xWorkingLocked to and from CORBA streams and Any values. Its wire form is the
 * repository ID alone: write emits it, and read compares it and returns a new instance or throws
 * MARSHAL. insert and extract wrap write and read, with type() providing a cached exception
 * TypeCode.
 */
package sellatix.cms.idl.Equipment;

public final class xWorkingLockedHelper
{
  private static String  _id = "IDL:Equipment/xWorkingLocked:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.xWorkingLocked that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the written ID into the Any under the same TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.xWorkingLocked extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Created from the default ORB on first call, with no members, and reused afterwards.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Equipment.xWorkingLockedHelper.id (), "xWorkingLocked", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.xWorkingLocked read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.xWorkingLocked value = new sellatix.cms.idl.Equipment.xWorkingLocked ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Reached only when the string read equals "IDL:Equipment/xWorkingLocked:1.0" exactly.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.xWorkingLocked value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
