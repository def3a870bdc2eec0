/*
 * Converts sFCLineAdminInfo to and from CORBA streams and Any values, and describes it with a
 * struct TypeCode. read and write walk the eleven fields in one fixed order: the three enums
 * first, each through its own helper, then the primitives. That order must match the TypeCode's
 * member list and the peer's IDL, since nothing on the wire names the fields. insert and extract
 * wrap the same read and write around an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineAdminInfoHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.sFCLineAdminInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the marshalled bytes into the Any with this struct's TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.FCMedia.sFCLineAdminInfo extract (org.omg.CORBA.Any a)
  {
    // No TypeCode check is made here; the Any's contents are read as if they were this struct.
    return read (a.create_input_stream ());
  }

  /**
   * Lazily built TypeCode that every call shares; it stays null until type() first runs.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Members are listed in the same order that read and write use. The ushort members match
      // read_ushort and write_ushort below, and the enum members take their helpers' TypeCodes.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sFCLineAdminInfoHelper.id (), "sFCLineAdminInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "portState",
            sellatix.cms.idl.Common.eAdminStateHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "portLoopback",
            sellatix.cms.idl.If.eLoopbackHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "portMediaType",
            sellatix.cms.idl.FCMedia.eFCMediaTypeHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "portLinkRecovery",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null),
          new org.omg.CORBA.StructMember (
            "portDistanceExtension",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null),
          new org.omg.CORBA.StructMember (
            "creditAutoDetect",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null),
          new org.omg.CORBA.StructMember (
            "numCredits",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "maxFrameSize",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "gfpBufferAutoThreshold",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null),
          new org.omg.CORBA.StructMember (
            "gfpNumBuffers",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort),
            null),
          new org.omg.CORBA.StructMember (
            "ingressFiltering",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null)
        });
    }
    return __typeCode;
  }

  /**
   * Repository ID that names this struct inside its TypeCode.
   */
  public static String id ()
  {
    return "IDL:FCMedia/sFCLineAdminInfo:1.0";
  }

  public static sellatix.cms.idl.FCMedia.sFCLineAdminInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are filled strictly in wire order, matching write below; reordering either side
    // breaks interoperability.
    sellatix.cms.idl.FCMedia.sFCLineAdminInfo value = new sellatix.cms.idl.FCMedia.sFCLineAdminInfo ();
    value.portState = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
    value.portLoopback = sellatix.cms.idl.If.eLoopbackHelper.read (istream);
    value.portMediaType = sellatix.cms.idl.FCMedia.eFCMediaTypeHelper.read (istream);
    value.portLinkRecovery = istream.read_boolean ();
    value.portDistanceExtension = istream.read_boolean ();
    value.creditAutoDetect = istream.read_boolean ();
    value.numCredits = istream.read_ushort ();
    value.maxFrameSize = istream.read_ushort ();
    value.gfpBufferAutoThreshold = istream.read_boolean ();
    value.gfpNumBuffers = istream.read_ushort ();
    value.ingressFiltering = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCLineAdminInfo value)
  {
    // value must be non-null, since each field is dereferenced; its enum fields are handed to
    // their helpers as they stand.
    sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.portState);
    sellatix.cms.idl.If.eLoopbackHelper.write (ostream, value.portLoopback);
    sellatix.cms.idl.FCMedia.eFCMediaTypeHelper.write (ostream, value.portMediaType);
    ostream.write_boolean (value.portLinkRecovery);
    ostream.write_boolean (value.portDistanceExtension);
    ostream.write_boolean (value.creditAutoDetect);
    // The Java short is written bit for bit as a ushort, so -25536 here goes out as 40000.
    ostream.write_ushort (value.numCredits);
    ostream.write_ushort (value.maxFrameSize);
    ostream.write_boolean (value.gfpBufferAutoThreshold);
    ostream.write_ushort (value.gfpNumBuffers);
    ostream.write_boolean (value.ingressFiltering);
  }

}
