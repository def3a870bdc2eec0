/*
 * Converts sSyncConfig values to and from CORBA streams and Any values. write and read handle the
 * four fields in one fixed order (timingMode, reversion, ssmGeneration, interpretResAs), passing
 * each field to its own helper. The struct TypeCode lists the members in that same order. insert
 * and extract reuse read and write, and the TypeCode is built once and then cached.
 */
package sellatix.cms.idl.Synchronization;

public final class sSyncConfigHelper
{
  private static String  _id = "IDL:Synchronization/sSyncConfig:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sSyncConfig that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // read_value loads the encoded struct into the Any under the struct TypeCode, so extract can
    // later read it back through create_input_stream.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Synchronization.sSyncConfig extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member order here must match read and write, because the TypeCode describes the same
      // sequence of fields that appears on the wire.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Synchronization.sSyncConfigHelper.id (), "sSyncConfig", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "timingMode",
            sellatix.cms.idl.Synchronization.eTimingModeHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "reversion",
            sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "ssmGeneration",
            sellatix.cms.idl.Synchronization.eSsmGenHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "interpretResAs",
            sellatix.cms.idl.Synchronization.eResQualityLevelHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Synchronization.sSyncConfig read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Synchronization.sSyncConfig value = new sellatix.cms.idl.Synchronization.sSyncConfig ();
    // Fields are read in the order that write emits them; reordering either side would misalign
    // every field after the change.
    value.timingMode = sellatix.cms.idl.Synchronization.eTimingModeHelper.read (istream);
    value.reversion = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read (istream);
    value.ssmGeneration = sellatix.cms.idl.Synchronization.eSsmGenHelper.read (istream);
    value.interpretResAs = sellatix.cms.idl.Synchronization.eResQualityLevelHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.sSyncConfig value)
  {
    sellatix.cms.idl.Synchronization.eTimingModeHelper.write (ostream, value.timingMode);
    sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write (ostream, value.reversion);
    sellatix.cms.idl.Synchronization.eSsmGenHelper.write (ostream, value.ssmGeneration);
    sellatix.cms.idl.Synchronization.eResQualityLevelHelper.write (ostream, value.interpretResAs);
  }

}
