/*
 * Marshals xSwitchMatrixFailure for CORBA streams and Any values. Because the exception has no
 * members, write puts just its repository ID on the stream, and read accepts only that ID,
 * returning a new instance each time. insert and extract reuse write and read, and type() lazily
 * builds the TypeCode both sides use.
 */
package sellatix.cms.idl.Equipment;

public final class xSwitchMatrixFailureHelper
{
  private static String  _id = "IDL:Equipment/xSwitchMatrixFailure:1.0";

  /**
   * Sets the TypeCode first, then writes the body into a stream and loads that stream into the Any.
   */
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.xSwitchMatrixFailure that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Replaces the Any's contents with what write produced, tagged with the same TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.xSwitchMatrixFailure extract (org.omg.CORBA.Any a)
  {
    // Goes through read, so an Any holding any other type's ID fails with MARSHAL.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Created once from the default ORB with the ID, the name and no members, then cached.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Equipment.xSwitchMatrixFailureHelper.id (), "xSwitchMatrixFailure", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.xSwitchMatrixFailure read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.xSwitchMatrixFailure value = new sellatix.cms.idl.Equipment.xSwitchMatrixFailure ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // The instance is created before the check, but it is returned only when the IDs match
    // exactly.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.xSwitchMatrixFailure value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
