/*
 * Converts xProtectLocked to and from CORBA streams and Any values. Because the exception carries
 * no fields, write emits only the repository ID, and read checks that ID before returning a fresh
 * instance. insert and extract are built on write and read, and type() supplies the TypeCode they
 * tag the Any with.
 */
package sellatix.cms.idl.Equipment;

public final class xProtectLockedHelper
{
  private static String  _id = "IDL:Equipment/xProtectLocked:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.xProtectLocked that)
  {
    // The TypeCode is set first; the body is then written to a stream obtained from the Any and
    // read back into it.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.xProtectLocked extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built on first use from the default ORB with an empty member array, then reused by later
      // calls.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Equipment.xProtectLockedHelper.id (), "xProtectLocked", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.xProtectLocked read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.xProtectLocked value = new sellatix.cms.idl.Equipment.xProtectLocked ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Example: if the next string on the stream is "IDL:Equipment/xWorkingLocked:1.0", MARSHAL is
    // thrown and this return is never reached.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.xProtectLocked value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
