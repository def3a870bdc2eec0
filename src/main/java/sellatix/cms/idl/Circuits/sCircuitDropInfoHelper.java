/*
 * Converts sCircuitDropInfo to and from CORBA streams and Any values and supplies its TypeCode.
 * read and write handle dropPoint first and pathProt second, passing each field to its own helper.
 * type() describes the members in that same order, so the three must change together.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitDropInfoHelper
{
  /**
   * Repository id returned by id() and placed inside the TypeCode built by type().
   */
  private static String  _id = "IDL:Circuits/sCircuitDropInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.sCircuitDropInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the written bytes back into the Any with type() leaves the Any carrying both the
    // value and its TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.sCircuitDropInfo extract (org.omg.CORBA.Any a)
  {
    // Reads the fields straight from the Any's stream, so the Any must already hold an
    // sCircuitDropInfo.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call and then reused from __typeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Circuits.sCircuitDropInfoHelper.id (), "sCircuitDropInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "dropPoint",
              sellatix.cms.idl.Circuits.sCircuitEndHelper.type (),
              null),
            new org.omg.CORBA.StructMember (
              "pathProt",
              sellatix.cms.idl.Circuits.ePathProtectionHelper.type (),
              null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.sCircuitDropInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.sCircuitDropInfo value = new sellatix.cms.idl.Circuits.sCircuitDropInfo ();
    value.dropPoint = sellatix.cms.idl.Circuits.sCircuitEndHelper.read (istream);
    value.pathProt = sellatix.cms.idl.Circuits.ePathProtectionHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.sCircuitDropInfo value)
  {
    sellatix.cms.idl.Circuits.sCircuitEndHelper.write (ostream, value.dropPoint);
    sellatix.cms.idl.Circuits.ePathProtectionHelper.write (ostream, value.pathProt);
  }

}
